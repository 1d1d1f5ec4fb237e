package eventstore

/** The metrics events' repository: stored events, the job scheduler, the sender and the user id store. */
class EventRepository(
    val source: EventSource,
    val scheduler: JobSchedulerContext,
    sender: EventSender,
    val userIdStore: Any?
)
