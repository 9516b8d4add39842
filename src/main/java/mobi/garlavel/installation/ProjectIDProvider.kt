/*
 * Supplies the configured project id and a form of it left-padded with one "0" to even length, so
 * "123" becomes "0123".
 */
package mobi.garlavel.installation

import mobi.garlavel.config.ConfigProvider

object ProjectIDProvider {
    val evenSymbolsProjectId: String
        get() = when (projectId.length % 2) {
            0 -> projectId
            else -> "0$projectId"
        }

    val projectId: String
        get() = ConfigProvider.getCurrentConfig().projectId
}
