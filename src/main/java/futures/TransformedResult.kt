package futures

/** The result of a task or a transform, completed by the runnable that produces it. */
class TransformedResult : AbstractResult()
