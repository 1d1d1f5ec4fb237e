package app.core

typealias KeyedSource = androidx.media3.common.util.Consumer<Any>
