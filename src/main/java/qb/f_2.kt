package qb

/**
 * The options of a RuStore observer.
 */
class f_2
