package handlers

/**
 * Marks an event callback.
 */
interface EventHook
