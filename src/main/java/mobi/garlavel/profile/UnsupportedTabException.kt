/*
 * Thrown by the tab icon lookups for a tab name they do not recognise.
 */
package mobi.garlavel.profile

internal class UnsupportedTabException(@TabAdapter tab: String) : RuntimeException("Don't support type: $tab")
