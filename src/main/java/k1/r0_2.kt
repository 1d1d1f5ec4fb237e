package k1

import androidx.media3.common.Metadata

typealias r0_2 = Metadata
