/*
 * Lets code refer to TaggedHolder under the name ServiceConnector.
 */
package app.combined

typealias ServiceConnector = TaggedHolder
