package work;

import android.os.RemoteException;

/**
 * A controller as its session knows it, which takes the results of its calls.
 */
public interface ControllerHandle {
    void onSessionResult(int sequence, CommandResult result) throws RemoteException;
}
