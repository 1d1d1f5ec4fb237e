/*
 * Contract with one method, upload, which takes and returns nothing.
 */
package app.stats

/** Sends the stored RuStore stats. */
interface StatsUploader {
    fun upload()
}
