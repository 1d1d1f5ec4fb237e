package android.support.v4.media.session

object b_2 {
    /** Whether an HTTP request of this method may have a body: all but GET and HEAD. */
    @JvmStatic
    fun m(method: String): Boolean = !(method == "GET" || method == "HEAD")
}
