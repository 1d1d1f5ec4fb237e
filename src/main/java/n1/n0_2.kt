package n1

typealias n0_2 = app.media.n0_2
