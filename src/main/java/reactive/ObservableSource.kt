/*
 * Gives Observable a second name, ObservableSource.
 */
package reactive

typealias ObservableSource = Observable
