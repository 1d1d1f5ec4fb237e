package messaging

/** A push message as the messaging service receives it. */
class PushMessage
