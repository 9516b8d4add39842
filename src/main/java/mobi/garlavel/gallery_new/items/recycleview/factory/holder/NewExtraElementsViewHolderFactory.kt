/*
 * Chooses the holder for an extra-element view type and delegates its creation to
 * NewViewHolderFactory. Construction goes through injection, and the class is bound to
 * GalleryScope. The when expression matches the type against GalleryItemViewType constants. Any
 * type not listed throws IllegalArgumentException naming the type, so every new extra-element type
 * needs its own branch here.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder

@GalleryScope
class NewExtraElementsViewHolderFactory @Inject constructor(
    private val viewHolderFactory: NewViewHolderFactory
) {

    /**
     * root is passed unchanged to the chosen creator. The result is always a
     * NewGalleryItemViewHolder or an exception; the method never returns null.
     */
    fun createHolder(viewType: Int, root: ViewGroup): NewGalleryItemViewHolder {
        return when (viewType) {
            GalleryItemViewType.ELEMENTS_MAP -> viewHolderFactory.createElementMapsHolder(root)
            // Each branch maps exactly one constant to one creator, so two types can share a
            // creator only by naming it in two branches.
            GalleryItemViewType.ELEMENTS_EMAIL_VERIFICATION -> viewHolderFactory.createElementsEmailVerification(root)
            GalleryItemViewType.ELEMENTS_USERS_TOP -> viewHolderFactory.createElementUsersTopHolder(root)
            GalleryItemViewType.ELEMENTS_OPEN_CHATS_V2 -> viewHolderFactory.createElementsOpenChatsV2Holder(root)
            GalleryItemViewType.ELEMENT_ASK_TO_SMILE -> viewHolderFactory.createElementAskToSmile(root)
            GalleryItemViewType.ELEMENTS_EXPLAIN_UNREADS -> viewHolderFactory.createElementExplainUnreads(root)
            GalleryItemViewType.ELEMENTS_CREATE_PROFILE -> viewHolderFactory.createElementCreateProfile(root)
            GalleryItemViewType.ELEMENTS_GARLAVEL_X_TRANSITION -> viewHolderFactory.createIFunnyxTransitionElement(root)
            GalleryItemViewType.ELEMENTS_TOP_CREATORS -> viewHolderFactory.createElementTopCreators(root)
            GalleryItemViewType.ELEMENTS_TRENDING_COMMENTS -> viewHolderFactory.createElementsTrendingCommentsRequest(root)
            GalleryItemViewType.ELEMENTS_UPLOAD_CONTENT -> viewHolderFactory.createElementUploadContent(root)
            GalleryItemViewType.ELEMENT_NEW_STUDIO -> viewHolderFactory.createNewStudioItem(root)
            // Plain ELEMENT_SHOP uses the variant B creator, while variants C and D have their own
            // constants below.
            GalleryItemViewType.ELEMENT_SHOP -> viewHolderFactory.createShopVariantBItem(root)
            GalleryItemViewType.ELEMENT_SHOP_VARIANT_C -> viewHolderFactory.createShopVariantCItem(root)
            GalleryItemViewType.ELEMENT_SHOP_VARIANT_D -> viewHolderFactory.createShopVariantDItem(root)
            GalleryItemViewType.ELEMENT_NEW_STUDIO_V2 -> viewHolderFactory.createNewStudioV2Item(root)
            GalleryItemViewType.ELEMENT_SHOP_SCRATCH_LOTTERY -> viewHolderFactory.createShopScratchLotteryItem(root)
            // This is the last supported type; anything after it falls to the throwing branch.
            GalleryItemViewType.ELEMENT_SHOP_WHEEL_FORTUNE -> viewHolderFactory.createShopWheelFortuneItem(root)
            else -> throw IllegalArgumentException("unsupported extra element's view type=$viewType")
        }
    }
}
