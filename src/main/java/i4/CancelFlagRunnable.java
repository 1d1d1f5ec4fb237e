/*
 * Running it sets the shared AtomicBoolean to true for all threads; running it again changes
 * nothing.
 */
package i4;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets the flag that a future's work reads to see that the future was cancelled.
 */
public final class CancelFlagRunnable implements Runnable {
    private final AtomicBoolean flag;

    public CancelFlagRunnable(AtomicBoolean flag, int kind) {
        this.flag = flag;
    }

    @Override
    public void run() {
        flag.set(true);
    }
}
