/*
 * Defines an experiment that is on for every variant except A. It carries AdMob ad settings and an
 * icon animation flag that defaults to false.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class ShopExperiment : GarlaVelExperiment("2023_01_10_store") {
    open val admobAdUnit by parameter("admob_ad_unit", "")

    open val adCacheSize by parameter("ad_cache_limit", 1L)

    open val adTimeout by parameter("ad_timeout", 10L)

    /**
     * The delegate object is kept in a private field, and isAnimationEnabled delegates to that
     * same instance.
     */
    private val animationEnabled = parameter("icon_animation", false)
    open val isAnimationEnabled by animationEnabled

    open fun isShopEnabled() = !isVariantA()
}
