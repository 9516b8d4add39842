/*
 * Holds one process-wide lazy PrivacyController; call setup before reading privacyController, or
 * the unset lateinit field throws.
 */
package mobi.garlavel.privacy

import kotlin.jvm.JvmStatic

object AppPrivacyHelper {

    private lateinit var lazyPrivacyController: Lazy<PrivacyController>

    @JvmStatic
    val privacyController: PrivacyController
        get() = lazyPrivacyController.value

    @JvmStatic
    fun setup(privacyController: Lazy<PrivacyController>) {
        lazyPrivacyController = privacyController
    }
}
