package shared

import media.MediaToken

/** What a sender does once its event is scheduled; kind 26 (a plain send) ignores the outcome. */
class CodedCallback(kind: Int) : MediaToken
