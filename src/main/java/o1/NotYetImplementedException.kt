package o1

/**
 * Thrown where a bitstream uses a feature that the parser does not parse yet.
 */
class NotYetImplementedException : Exception()
