package n1

typealias b_2 = app.media.Logger
