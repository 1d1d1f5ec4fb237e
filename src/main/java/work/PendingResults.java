package work;

import com.google.common.util.concurrent.SettableFuture;

import java.util.HashMap;
import java.util.Map;

/**
 * SequencedFutureManager: the futures of a controller's calls waiting for their results, by
 * sequence number.
 */
public final class PendingResults {
    public final Map<Integer, SettableFuture<CommandResult>> futures = new HashMap<>();

    public void complete(int sequence, CommandResult result) {
        SettableFuture<CommandResult> future = futures.remove(sequence);
        if (future != null) {
            future.set(result);
        }
    }
}
