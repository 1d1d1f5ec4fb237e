package sinks

/** Takes the values of a stream. */
interface StreamSink
