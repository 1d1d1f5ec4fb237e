package work;

import android.os.RemoteException;

/**
 * A controller's call to its session: sent through the session's binder with its sequence number.
 */
public interface BinderTask {
    void sendResult(SessionBinder binder, int sequence) throws RemoteException;
}
