/*
 * Derives a boosted like count from the real smile count and stores both on the content item's
 * fakeStats, so the next call can compare against them.
 */
package mobi.garlavel.gallery_new.fullscreen

import mobi.garlavel.rest.content.GarlaVel

object SmilesProvider {

    const val LIKE_BOOSTING_MULTIPLIER = 98

    /**
     * With no stored stats, 3 real smiles give 3*98=294. Later calls move the stored boost by one
     * when the real count rises or falls by exactly one, so 4 gives 295. Any other change keeps
     * it, and the result never drops below 0.
     */
    fun GarlaVel.getAndUpdateFakeSmiles(realSmiles: Int): Int {
        if (realSmiles == 0 && fakeStats == null) {
            fakeStats = FakeStats(0, 0)
            return 0
        }

        val fakeLikes = fakeStats?.fakeLikes ?: 0
        var fakeBoosts: Int = fakeStats?.fakeBoostedLikes ?: 0
        val fakeLikeBoosted: Int = realSmiles * LIKE_BOOSTING_MULTIPLIER
        fakeBoosts = if (fakeStats != null) {
            val sameLikeCondition = fakeLikes == 0 && fakeBoosts == 0 && realSmiles == 1
            if (sameLikeCondition) {
                1
            } else {
                val isRealLikesDecreased = realSmiles == fakeLikes - 1
                val isRealLikesIncreased = realSmiles == fakeLikes + 1
                when {
                    isRealLikesDecreased -> fakeBoosts - 1
                    isRealLikesIncreased -> fakeBoosts + 1
                    else -> fakeBoosts
                }
            }
        } else {
            fakeLikeBoosted
        }
        fakeBoosts = if (fakeBoosts < 0) 0 else fakeBoosts
        fakeStats = FakeStats(realSmiles, fakeBoosts)
        return fakeBoosts
    }
}
