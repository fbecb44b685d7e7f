/*
 * Turns a full timestamp or a plain date string into a Date one calendar day later, trying a fixed
 * list of formats in order. Null or empty input yields null.
 */
package de.melteza.updatemanager.data.formatting

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * The timestamp pattern must stay first. DateFormat.parse accepts a leading match, so the
     * date-only pattern would also take a timestamp string and silently drop its time.
     */
    private val dateFormats = arrayOf(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US),
        SimpleDateFormat("yyyy-MM-dd")
    )

    @JvmStatic
    fun getDateFromString(_dateString: String?): Date? {
        var result: Date? = null
        if (_dateString != null) {
            try {
                if (_dateString.isNotEmpty()) {
                    var foundDate: Date? = null
                    for (df in dateFormats) {
                        try {
                            foundDate = df.parse(_dateString)
                            break
                        } catch (ex: Exception) {
                            // not this format, try the next one
                        }
                    }
                    val cal: Calendar = Calendar.getInstance()
                    if (foundDate != null)
                        cal.time = foundDate
                    // The parsed value is moved forward by exactly one day, keeping its time of
                    // day.
                    cal.add(Calendar.DATE, 1)
                    result = cal.time
                }
            } catch (ex: Exception) {
                // any failure yields null
            }
        }
        return result
    }
}
