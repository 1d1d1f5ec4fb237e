/*
 * Lets this package call ValueProvider by the name InstanceProvider.
 */
package inject

typealias InstanceProvider = ValueProvider
