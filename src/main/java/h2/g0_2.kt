package h2

import androidx.media3.extractor.SniffFailure

typealias g0_2 = SniffFailure
