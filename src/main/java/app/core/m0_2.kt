package app.core

typealias m0_2 = MultiHolder
