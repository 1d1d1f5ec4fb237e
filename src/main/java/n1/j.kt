package n1

typealias j = androidx.media3.common.util.Consumer<Any>
