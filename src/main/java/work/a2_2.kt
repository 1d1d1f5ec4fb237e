package work

import androidx.media3.session.MediaSession

typealias a2_2 = MediaSession
