/*
 * Reports whether installation recreation is enabled by reading the current config on every call
 * instead of caching it.
 */
package mobi.garlavel.support.installation

import dagger.Reusable
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.config.ConfigProvider
import javax.inject.Inject

@Reusable
class RecreateInstallationCriterion @Inject constructor() : Criterion {

    fun recreateInstallationEnabled(): Boolean {
        return ConfigProvider.getCurrentConfig().recreateInstallationEnabled
    }
}
