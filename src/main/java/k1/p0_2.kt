package k1

import androidx.media3.common.MediaMetadata

typealias p0_2 = MediaMetadata
