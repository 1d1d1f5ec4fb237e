package transport

import encoding.Priority

/** Where an event goes: the backend's name, its extras and the event's priority. */
class Destination(@JvmField val name: String, @JvmField val extras: ByteArray?, @JvmField val priority: Priority) {

    class Builder {
        private var name: String? = null
        var priority: Priority = Priority.DEFAULT
        var extras: ByteArray? = null

        fun setName(name: String): Builder {
            this.name = name
            return this
        }

        fun build(): Destination = Destination(name ?: throw IllegalStateException("Missing required properties: backendName"), extras, priority)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
