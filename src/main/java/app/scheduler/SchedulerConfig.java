/*
 * Holds a clock and per-key delay bounds and turns a job key, target time and attempt number into
 * a retry delay; equality and hashing cover both fields.
 */
package app.scheduler;

import java.util.HashMap;

import jobs.JobKey;
import p5.Clock;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap hashMap) {
        this.clock = clock;
        this.values = hashMap;
    }

    // Exponential backoff from the key's base delay, at least the time still remaining and at most its limit.
    public final long computeDelay(JobKey key, long targetTime, int attempt) {
        long remaining = targetTime - this.clock.F();
        // A key absent from values gives null bounds, and the field read below throws
        // NullPointerException.
        DelayBounds delayBounds = (DelayBounds) this.values.get(key);
        long base = delayBounds.base;
        int exponent = attempt - 1;
        long logBase = 2;
        if (base > 1) {
            logBase = base;
        }
        // For attempt 1 the exponent is 0 and log(0) is -Infinity, so the multiplier falls back to
        // 1 and the backoff is base; with base 1000 and attempt 2 it is 1000 * 3 *
        // log(10000)/log(1000), about 4000.
        long backoff = (long) (base * Math.pow(3, exponent) * Math.max(1, Math.log(10000) / Math.log(logBase * exponent)));
        // The limit wins over remaining, so the result can be smaller than the time left.
        return Math.min(Math.max(backoff, remaining), delayBounds.limit);
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SchedulerConfig) {
                SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
                if (this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
