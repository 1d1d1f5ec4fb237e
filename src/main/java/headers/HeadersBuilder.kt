/*
 * Gives app.constraints.ConstraintControllerList the name HeadersBuilder in this package.
 */
package headers

typealias HeadersBuilder = app.constraints.ConstraintControllerList
