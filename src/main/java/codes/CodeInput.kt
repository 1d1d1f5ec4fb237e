package codes

/** What a code is asked for. */
interface CodeInput
