package jobs;

/**
 * An event priority, as the scheduler's delays are keyed.
 */
public interface JobKey {
}
