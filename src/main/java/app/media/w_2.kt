package app.media

typealias w_2 = n1.w_2
