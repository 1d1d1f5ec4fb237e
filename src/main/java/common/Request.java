package common;

/** The constraints that a unit of work asks for (WorkManager's Constraints). */
public final class Request {
}
