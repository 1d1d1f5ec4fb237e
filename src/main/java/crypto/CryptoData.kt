package crypto

import android.media.MediaCodec

/**
 * The encryption of a sample, as the codec takes it.
 */
class CryptoData(val cryptoInfo: MediaCodec.CryptoInfo)
