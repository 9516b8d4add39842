/*
 * Pairs a Startup with a downtime value held as a Long.
 */
package co.`milavia`.start

data class StartupWithDowntime(
    val startup: Startup,
    val downtime: Long
)
