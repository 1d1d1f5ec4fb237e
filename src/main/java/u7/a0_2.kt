package u7

import com.google.common.util.concurrent.ListenableFuture

typealias a0_2 = ListenableFuture<*>
