package bindings

import dispatch.Dispatcher
import sinks.StreamSink

/** A stream's sink bound to the scheduler that the stream is subscribed on. */
class DispatchedBinding(sink: StreamSink, dispatcher: Dispatcher, kind: Int)
