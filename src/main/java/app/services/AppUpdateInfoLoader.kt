/*
 * Holds a ResponseMapper as its only member.
 */
package app.services

import ib.ResponseMapper

class AppUpdateInfoLoader(val mapper: ResponseMapper)
