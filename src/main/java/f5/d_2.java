package f5;

/**
 * Priority with which a datatransport event is sent.
 */
public enum d_2 implements jobs.JobKey {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
