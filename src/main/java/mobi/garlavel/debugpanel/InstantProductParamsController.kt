package mobi.garlavel.debugpanel

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * The debug switch that makes the product parameters (features and experiments) update at once
 * instead of on the next start; kept in the prefs.
 */
@Singleton
class InstantProductParamsController @Inject constructor(
    private val prefs: Prefs
) {
    var isInstantProductParamsUpdateEnable: Boolean
        get() = prefs.getBoolean(Prefs.INSTANT_PRODUCT_PARAMS_UPDATE_ENABLED, false)
        set(value) {
            prefs.putBoolean(Prefs.INSTANT_PRODUCT_PARAMS_UPDATE_ENABLED, value)
        }
}
