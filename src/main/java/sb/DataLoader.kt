/*
 * Holds just the response mapper it is constructed with.
 */
package sb

import ib.ResponseMapper

class DataLoader(val mapper: ResponseMapper)
