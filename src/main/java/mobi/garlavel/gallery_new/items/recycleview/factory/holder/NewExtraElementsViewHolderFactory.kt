package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder

/**
 * Maps each extra-element view type, 300 to 317, to its holder creator. There is one instance per
 * GalleryScope.
 */
@GalleryScope
class NewExtraElementsViewHolderFactory @Inject constructor(
    private val viewHolderFactory: NewViewHolderFactory
) {

    /**
     * Each type must appear exactly once. The order of branches does not matter.
     */
    fun createHolder(viewType: Int, root: ViewGroup): NewGalleryItemViewHolder {
        return when (viewType) {
            302 -> viewHolderFactory.createElementMapsHolder(root)
            300 -> viewHolderFactory.createElementsEmailVerification(root)
            303 -> viewHolderFactory.createElementUsersTopHolder(root)
            309 -> viewHolderFactory.createElementsOpenChatsV2Holder(root)
            304 -> viewHolderFactory.createElementAskToSmile(root)
            305 -> viewHolderFactory.createElementExplainUnreads(root)
            306 -> viewHolderFactory.createElementCreateProfile(root)
            310 -> viewHolderFactory.createIFunnyxTransitionElement(root)
            308 -> viewHolderFactory.createElementTopCreators(root)
            301 -> viewHolderFactory.createElementsTrendingCommentsRequest(root)
            307 -> viewHolderFactory.createElementUploadContent(root)
            311 -> viewHolderFactory.createNewStudioItem(root)
            312 -> viewHolderFactory.createShopVariantBItem(root)
            313 -> viewHolderFactory.createShopVariantCItem(root)
            314 -> viewHolderFactory.createShopVariantDItem(root)
            315 -> viewHolderFactory.createNewStudioV2Item(root)
            316 -> viewHolderFactory.createShopScratchLotteryItem(root)
            // An unknown view type throws IllegalArgumentException, so every new extra-element
            // type needs its own branch here.
            317 -> viewHolderFactory.createShopWheelFortuneItem(root)
            else -> throw IllegalArgumentException("unsupported extra element's view type=$viewType")
        }
    }
}
