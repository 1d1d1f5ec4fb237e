package session

import android.content.Intent
import android.os.Bundle
import androidx.media3.session.MediaSession

/** Makes the controller that a media button intent comes from. */
object ControllerDetailsFactory {
    /** A legacy controller of the intent's package, with no known pid or uid. */
    @JvmStatic
    fun forIntent(intent: Intent): ControllerDetails = MediaSession.ControllerInfo.createTestOnlyControllerInfo(
        intent.component?.packageName ?: MediaSession.ControllerInfo.LEGACY_CONTROLLER_PACKAGE_NAME, -1, -1,
        MediaSession.ControllerInfo.LEGACY_CONTROLLER_VERSION, MediaSession.ControllerInfo.LEGACY_CONTROLLER_INTERFACE_VERSION,
        false, Bundle.EMPTY, false)
}
