/*
 * Declares access to the stored install day and a shared stream of version strings.
 */
package mobi.garlavel.common.mobi.garlavel.installation

import kotlinx.coroutines.flow.MutableSharedFlow

interface FirstInstallationRepository {

    companion object {
        const val VERSION_NONE = "none"
    }

    fun getInstallationDay(): Int
    fun initInstallDay(day: Int)

    val versionState: MutableSharedFlow<String>
}
