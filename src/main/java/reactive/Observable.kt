/*
 * Base for sources that push events to an EventSink once subscribe is called.
 */
package reactive

abstract class Observable {
    abstract fun subscribe(observer: EventSink)
}
