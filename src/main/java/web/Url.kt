package web

import java.net.URI

/** An http or https URL. */
class Url(@JvmField val uri: URI) {
    override fun toString(): String = uri.toString()
}
