package fileresults

/** A file operation's failure as the web layer gets it: an error code and a message. */
class FileError(val code: String, val message: String)
