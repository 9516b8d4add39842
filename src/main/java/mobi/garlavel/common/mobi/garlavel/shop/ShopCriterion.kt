/*
 * Derives shop feature flags from the shop experiment in GarlaVelAppExperimentsHelper and from the
 * store safe mode criterion. Each experiment value is read through a fastLazy holder, and every
 * public flag other than the ad settings first requires isEnabled.
 */
package mobi.garlavel.common.mobi.garlavel.shop

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.ShopExperiment
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion
import mobi.garlavel.util.kotlin.fastLazy

@Reusable
class ShopCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val safeModeCriterion: StoreSafeModeCriterion
) {
    private val shopExperimentLazy = fastLazy {
        appExperimentsHelper.shopExperiment
    }
    private fun getShopExperiment(): ShopExperiment = shopExperimentLazy.value

    private val adUnitLazy = fastLazy {
        getShopExperiment().admobAdUnit
    }
    val adUnit: String get() = adUnitLazy.value

    private val adCacheSizeLazy = fastLazy {
        getShopExperiment().adCacheSize
    }
    val adCacheLimit: Long get() = adCacheSizeLazy.value

    private val adTimeoutLazy = fastLazy {
        getShopExperiment().adTimeout
    }
    val adTimeout: Long get() = adTimeoutLazy.value

    // An ad unit of "-1" marks rewarded ads as switched off
    private val adUnitConfiguredLazy = fastLazy {
        adUnit.isNotBlank() && adUnit != AD_UNIT_DISABLED_VALUE
    }
    private fun isAdUnitConfigured() = adUnitConfiguredLazy.value

    fun isEnabled(): Boolean {
        // All three must hold: the experiment turns the shop on, the ad unit is not empty and safe
        // mode is off; e.g. an ad unit of "-1" passes here but fails isRewardedEnabled.
        return getShopExperiment().isShopEnabled() && adUnit.isNotEmpty() && !safeModeCriterion.isSafeModeEnabled
    }

    fun isStartCoinsEnabled(): Boolean {
        // Start coins also need the separate storeStartCoins experiment.
        return isEnabled() && appExperimentsHelper.storeStartCoins.isExpEnabled()
    }

    fun isAnimationEnabled(): Boolean {
        return isEnabled() && getShopExperiment().isAnimationEnabled
    }

    fun isRewardedEnabled(): Boolean {
        // Adds the ad unit check, which rejects blank units as well as the disabled marker.
        return isEnabled() && isAdUnitConfigured()
    }

    private companion object {
        const val AD_UNIT_DISABLED_VALUE = "-1"
    }
}
