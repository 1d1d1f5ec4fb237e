/*
 * One object serves five callback interfaces for media-session and sync work, and each entry point
 * reads owner, value and index its own way. sendResult() pushes serialized media items to a remote
 * session binder, choosing by kind between adding a list and replacing one item. accept() turns a
 * finished task into a CommandResult reply, and dispatchTo() forwards a command to the session
 * stub. execute() reschedules a route one position later, and invoke() reports a position jump to
 * a player listener.
 */
package app.scheduler;

import android.os.RemoteException;

import app.media.ListenerAction;
import app.media.Logger;
import app.media.ValueConsumer;

import common.ResultUtils;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import lists.ArrayFixedList;
import lists.FixedList;
import lists.FixedListBuilder;

import playback.ItemList;
import playback.MediaEntry;
import playback.PlayerListener;
import playback.Position;

import sync.CriticalSection;

import tasks.TaskResult;

import transport.Route;

import work.BinderTask;
import work.CommandHandler;
import work.CommandResult;
import work.ControllerHandle;
import work.ControllerImpl;
import work.ControllerStub;
import work.ControllerTask;
import work.ResultTarget;
import work.SessionBinder;
import work.SessionStub;

public final class ResultCallback implements CriticalSection, BinderTask, ControllerTask, ValueConsumer, ListenerAction {
    // Selects which of the merged callbacks sendResult() performs.
    public final int kind;
    public final int index;
    public final Object owner;
    public final Object value;

    /**
     * Sets kind 6 for invoke(); sendResult() is the only method that reads kind, so the other
     * entry points cast owner and value the same way whatever kind holds.
     */
    public ResultCallback(int index, Position owner, Position value) {
        this.kind = 6;
        this.index = index;
        this.owner = owner;
        this.value = value;
    }

    public ResultCallback(Object owner, int index, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.value = value;
    }

    /**
     * Same fields as the constructor above, with value and index in swapped parameter order;
     * DispatchTask uses this order with kind 0 for execute().
     */
    public ResultCallback(Object owner, Object value, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.index = index;
    }

    @Override
    public void sendResult(SessionBinder binder, int sequence) throws RemoteException {
        switch (kind) {
            case 1:
                ControllerImpl instance = (ControllerImpl) this.owner;
                List items = (List) this.value;

                ControllerStub stub = instance.stub;

                // Entries are serialized in list order with the remote's version, so the list
                // passed along with index keeps the caller's order.
                FixedListBuilder builder = FixedList.builder();
                int j = 0;
                while (j < items.size()) {
                    MediaEntry entry = (MediaEntry) items.get(j);
                    builder.add(entry.serialize(instance.remoteVersion(), true));
                    ++j;
                }

                ArrayFixedList built = builder.build();
                ItemList itemList = new ItemList(built);
                binder.addItems(stub, sequence, index, itemList);
                return;
            default:
                MediaEntry item = (MediaEntry) this.value;
                ControllerImpl controller = (ControllerImpl) this.owner;

                ControllerStub callerStub = controller.stub;

                // Version 2+ remotes replace in place. Older ones get the new item added at index + 1
                // before index is removed, so it ends up at index.
                if (controller.remoteVersion() >= 2) {
                    binder.replaceItem(callerStub, sequence, index, item.serialize(controller.remoteVersion(), true));
                } else {
                    binder.addItem(callerStub, sequence, index + 1, item.serialize(controller.remoteVersion(), true));
                    binder.removeItem(callerStub, sequence, index);
                }
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        ResultTarget target = (ResultTarget) this.owner;
        ControllerHandle key = (ControllerHandle) this.value;
        CommandResult result;
        try {
            result = (CommandResult) ((TaskResult) obj).get();
            ResultUtils.checkNotNull("SessionResult must not be null", result);
        } catch (CancellationException e) {
            Logger.warn("MediaSessionStub", "Session operation cancelled", e);
            result = new CommandResult(1);
        } catch (ExecutionException | InterruptedException e2) {
            Logger.warn("MediaSessionStub", "Session operation failed", e2);
            // Only an UnsupportedOperationException cause yields -6; every other failure,
            // including an interrupt with no cause, yields -1.
            result = new CommandResult(e2.getCause() instanceof UnsupportedOperationException ? -6 : -1);
        }
        // The reply is sent after each outcome handled above, success or failure.
        SessionStub.replyTo(target, key, index, result);
    }

    @Override
    public void dispatchTo(ControllerHandle controllerHandle, int i) {
        SessionStub sessionStub = (SessionStub) this.owner;
        ControllerHandle handle = controllerHandle;
        CommandHandler handler = (CommandHandler) this.value;
        int i2 = index;
        // The position handed in by the caller goes before the stored index in runCommand's
        // arguments.
        sessionStub.runCommand(handle, i, i2, handler);
    }

    @Override
    public Object execute() {
        SyncHost host = (SyncHost) this.owner;
        Route data = (Route) this.value;
        // Moves the route to the next position, so index 2 is scheduled as 3, with false as the
        // third argument as on DispatchTask's SyncException path.
        host.scheduler.schedule(data, index + 1, false);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        Position oldPosition = (Position) this.owner;
        Position newPosition = (Position) this.value;
        PlayerListener callback = (PlayerListener) obj;
        int i = this.index;
        // The discontinuity is reported before the position change, both with the same index, so
        // listeners see them in that order.
        callback.onDiscontinuity(i);
        callback.onPositionChanged(i, oldPosition, newPosition);
    }
}
