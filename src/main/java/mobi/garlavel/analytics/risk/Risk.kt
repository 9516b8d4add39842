/*
 * Pairs an optional integer risk level with an optional reason; both default to null.
 */
package mobi.garlavel.analytics.risk

data class Risk(val level: Int? = null, val reason: String? = null)
