package v2

import androidx.media3.extractor.metadata.id3.Id3Decoder

typealias g_2 = Id3Decoder.FramePredicate
