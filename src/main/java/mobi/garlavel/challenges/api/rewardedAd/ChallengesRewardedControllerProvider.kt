/*
 * Declares rewarded-ad controller operations: an enabled check, Activity attach/detach and a
 * cache-limit update.
 */
package mobi.garlavel.challenges.api.rewardedAd

import android.app.Activity

interface ChallengesRewardedControllerProvider {

    fun isAdEnabled(): Boolean

    fun attach(activity: Activity, availableAdCount: Long)

    fun detach()

    fun updateCacheSizeLimit(adCacheLimit: Long)
}
