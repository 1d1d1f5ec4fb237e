/*
 * Maps the playlist calls that callers make onto media3's IMediaSession binder methods; each
 * default method is one binder call that passes the caller, sequence number and index through
 * unchanged.
 */
package work;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.session.IMediaSession;

import playback.ItemList;

/**
 * media3's IMediaSession, with the names that its callers give the playlist calls.
 */
public interface SessionBinder extends IMediaSession {
    default void addItems(ControllerStub caller, int sequence, int index, ItemList items) throws RemoteException {
        addMediaItemsWithIndex(caller, sequence, index, items.binder);
    }

    default void replaceItem(ControllerStub caller, int sequence, int index, Object item) throws RemoteException {
        // Both single-item calls cast the item to Bundle, so an item of any other type throws
        // ClassCastException before anything is sent.
        replaceMediaItem(caller, sequence, index, (Bundle) item);
    }

    default void addItem(ControllerStub caller, int sequence, int index, Object item) throws RemoteException {
        addMediaItemWithIndex(caller, sequence, index, (Bundle) item);
    }

    default void removeItem(ControllerStub caller, int sequence, int index) throws RemoteException {
        removeMediaItem(caller, sequence, index);
    }
}
