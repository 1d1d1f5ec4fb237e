package storage

typealias EventStore = p5.h_2
