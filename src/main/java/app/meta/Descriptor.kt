package app.meta

/** The description of one stored entry. */
interface Descriptor
