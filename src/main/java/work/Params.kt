package work

/** The parameters that a controller's request was made with. */
interface Params
