/*
 * Local name for Guava's ListenableFuture, keeping the type parameter.
 */
package futures

typealias ObservableFuture<T> = com.google.common.util.concurrent.ListenableFuture<T>
