package work;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.legacy.MediaSessionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The legacy session stub of the session q: r keeps the legacy controllers that connected.
 */
public final class MediaSessionServiceLegacyStub {
    public final MediaSessionImpl q;
    public final ConnectedControllers r = new ConnectedControllers();

    public MediaSessionServiceLegacyStub(MediaSessionImpl session) {
        this.q = session;
    }

    /**
     * The connected legacy controllers, by their remote user, with the commands they may send.
     */
    public static final class ConnectedControllers {
        private final Map<MediaSessionManager.RemoteUserInfo, MediaSession.ControllerInfo> controllers = new HashMap<>();
        private final Map<MediaSession.ControllerInfo, SessionCommands> sessionCommands = new HashMap<>();
        private final Map<MediaSession.ControllerInfo, Player.Commands> playerCommands = new HashMap<>();

        public synchronized void n(MediaSessionManager.RemoteUserInfo remote, MediaSession.ControllerInfo controller,
                SessionCommands session, Player.Commands player) {
            controllers.put(remote, controller);
            sessionCommands.put(controller, session);
            playerCommands.put(controller, player);
        }
    }
}
