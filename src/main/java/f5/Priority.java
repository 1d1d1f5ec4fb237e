/*
 * Three send priorities, each usable wherever a jobs.JobKey is expected.
 */
package f5;

/**
 * Priority with which a datatransport event is sent.
 */
public enum Priority implements jobs.JobKey {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
