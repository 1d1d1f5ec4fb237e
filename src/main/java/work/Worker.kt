/*
 * Lets code in this package call PlayerWrapper by the name Worker.
 */
package work

typealias Worker = PlayerWrapper
