package mobi.garlavel.interstitial

import javax.inject.Inject

/**
 * Whether the AdMob on-start loaders start their load timeout before the SDK's initialization, so
 * the limit also covers the initialization time. No setting changes it: the timeout always covers
 * it, as the MAX loader's does.
 */
class AdmobTimeoutBeforeInitializationCriterion @Inject constructor() {

    val isTimeoutBeforeInitializationEnabled: Boolean = true
}
