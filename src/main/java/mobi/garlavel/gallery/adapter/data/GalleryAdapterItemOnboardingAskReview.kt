/*
 * Adapter item typed as the ask-review onboarding entry; without an explicit id it draws a random
 * one.
 */
package mobi.garlavel.gallery.adapter.data

import co.`milavia`.bricks.extras.utils.RandomUtils

class GalleryAdapterItemOnboardingAskReview @JvmOverloads constructor(id: Long = RandomUtils.getRandom().nextLong()) :
    GalleryAdapterItem(
        id,
        "TYPE_ONBOARDING_ASK_REVIEW"
    )
