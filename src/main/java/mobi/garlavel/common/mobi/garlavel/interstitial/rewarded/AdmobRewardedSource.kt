/*
 * Names the three sources of rewarded ads: challenges, open studio and shop.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.rewarded

enum class AdmobRewardedSource {
    CHALLENGES,
    OPEN_STUDIO,
    SHOP
}
