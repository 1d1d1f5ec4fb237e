package encoding

typealias Priority = f5.d_2
