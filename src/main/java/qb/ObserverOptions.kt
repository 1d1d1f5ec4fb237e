package qb

/**
 * The options of a RuStore observer.
 */
class ObserverOptions
