/*
 * Holds a per-instance Calendar in the default time zone and locale, plus shared Russian-locale
 * and UTC constants.
 */
package app.services

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CalendarFormatter {
    val calendar: Calendar = Calendar.getInstance()

    companion object {
        val defaultLocale = Locale("ru", "RU")
        val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
