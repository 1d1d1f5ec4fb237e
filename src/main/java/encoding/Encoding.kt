package encoding

typealias Encoding = f5.c_2
