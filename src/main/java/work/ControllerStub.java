package work;

import androidx.media3.session.IMediaController;

/**
 * The controller's binder, through which its session calls it back.
 */
public interface ControllerStub extends IMediaController {
}
