package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder
import mobi.garlavel.di.scope.GalleryScope

/**
 * Builds the holders of the gallery's extra items: the collective announcement, the report page,
 * the review onboarding and the interstitial button, and an empty page for unknown types.
 */
@GalleryScope
class NewExtraViewHolderFactory @Inject constructor(
    private val viewHolderFactory: NewViewHolderFactory
) {

    fun createHolder(viewType: Int, parent: ViewGroup): NewGalleryItemViewHolder = when (viewType) {
        GalleryItemViewType.COLLECTIVE_ANNOUNCEMENT -> viewHolderFactory.createCollectiveAnnounceHolder(parent)
        GalleryItemViewType.REPORT -> viewHolderFactory.createReportHolder(parent)
        GalleryItemViewType.ONBOARDING_ASK_REVIEW -> viewHolderFactory.createOnboardingAskReviewHolder(parent)
        GalleryItemViewType.INTERSTITIAL_ON_BUTTON -> viewHolderFactory.createInterstitialOnButtonHolder(parent)
        else -> viewHolderFactory.createEmptyHolder(parent)
    }
}
