package mapping

/** Maps stored metrics events; kind selects the mapping. */
class EventMapper(kind: Int)
