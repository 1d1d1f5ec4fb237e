package guards

typealias Guard = guardimpl.StoreGuard
