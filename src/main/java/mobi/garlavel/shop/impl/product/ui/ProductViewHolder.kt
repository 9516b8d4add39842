/*
 * Shows the details of one product, and switches between loading, error, product and
 * purchase-confirmation views. The caller pushes a UiState and a ButtonState into it. UiState
 * picks which section is visible through updateVisibility and fills the text and image.
 * ButtonState drives the buy button on its own. Clicks go back to the caller as UiEvent values
 * through the dispatchUiEvent callback. The root view and disposal come from a
 * DefaultDisposableViewHolder built from the same view.
 */
package mobi.garlavel.shop.impl.product.ui

import android.graphics.drawable.RotateDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.getContext
import mobi.garlavel.common.extensions.getDimensionPixelSize
import mobi.garlavel.common.extensions.getString
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.common.ui.utils.startInfiniteAnimation
import mobi.garlavel.shop.impl.R

internal class ProductViewHolder(view: View, private val dispatchUiEvent: (ProductView.UiEvent) -> Unit) :
    DisposableViewHolder {
    /**
     * Holds the root view and handles disposal; the view property and dispose() below just forward
     * to it.
     */
    private val disposableHolder: DefaultDisposableViewHolder = DefaultDisposableViewHolder(view)

    private val productImage by bindView<ImageView>(R.id.productDetailsImage)
    private val titleView by bindView<TextView>(R.id.productDetailsTitle)
    private val descriptionView by bindView<TextView>(R.id.productDetailsDescription)
    private val learnMoreView by bindView<TextView>(R.id.learnMore)
    private val coinsView by bindView<TextView>(R.id.productDetailsCoins)
    private val buyButton by bindView<MaterialButton>(R.id.productDetailsBuyBtn)
    private val cancelButton by bindView<MaterialButton>(R.id.productDetailsCancelBtn)
    private val closeIcon by bindView<ImageView>(R.id.iconClose)
    private val loadingStub by bindView<View>(R.id.loadingStub)
    private val errorStub by bindView<View>(R.id.errorStub)
    private val productGroup by bindView<Group>(R.id.productGroup)

    /**
     * The close icon and the cancel button both send UiEvent.Close, so the receiver cannot tell
     * them apart. The learn-more listener is not set here; showProduct attaches it only when the
     * product offers the link.
     */
    init {
        closeIcon.setOnClickListener(::onCloseClicked)
        buyButton.setOnClickListener(::onButtonClicked)
        cancelButton.setOnClickListener(::onCancelClicked)
    }

    fun setButtonState(buttonState: ProductView.ButtonState) {
        // The icon resource is optional. A null iconRes gives a null drawable, which clears any
        // icon left on the button from an earlier state.
        val icon = buttonState.iconRes?.let { AppCompatResources.getDrawable(getContext(), it) }
        buyButton.apply {
            isVisible = buttonState.isVisible
            isEnabled = buttonState.isEnabled
            // A null textRes leaves the button with no text instead of keeping the earlier label.
            text = buttonState.textRes?.let { view.context.getString(it) }
            // Only a RotateDrawable gets the infinite animation; any other drawable is set as it
            // is.
            if (icon is RotateDrawable) {
                icon.startInfiniteAnimation()
            }
            this.icon = icon
        }
    }

    /**
     * Loading and Error each show only their own stub. ProductItem and Success both show the
     * product group, and Success turns it into a purchase confirmation.
     */
    fun setUiState(uiState: ProductView.UiState) {
        when (uiState) {
            ProductView.UiState.Error -> showError()
            ProductView.UiState.Loading -> updateVisibility(shouldShowProduct = false, shouldShowError = false, shouldShowLoading = true)
            is ProductView.UiState.ProductItem -> showProduct(uiState)
            is ProductView.UiState.Success -> showPurchased(uiState.productName)
        }
    }

    override fun dispose() {
        disposableHolder.dispose()
    }

    override val view: View
        get() = disposableHolder.view

    private fun onCloseClicked(view: View) = dispatchUiEvent(ProductView.UiEvent.Close)

    private fun onButtonClicked(view: View) = dispatchUiEvent(ProductView.UiEvent.ButtonClicked)

    private fun onCancelClicked(view: View) = dispatchUiEvent(ProductView.UiEvent.Close)

    private fun onLearnMoreClicked(view: View) = dispatchUiEvent(ProductView.UiEvent.LearnMoreClicked)

    private fun showProduct(product: ProductView.UiState.ProductItem) {
        updateVisibility(shouldShowProduct = true, shouldShowError = false, shouldShowLoading = false)

        // Long descriptions can scroll. showPurchased sets the movement method back to null, so it
        // has to be set again each time a product is shown.
        descriptionView.movementMethod = ScrollingMovementMethod()

        Glide.with(view)
            .load(product.imageUrl)
            .into(productImage)
        titleView.text = product.name
        descriptionView.text = product.description
        // A blank description, for example "  ", hides the view instead of leaving an empty gap.
        descriptionView.isVisible = product.description.isNotBlank()
        learnMoreView.isVisible = product.shouldShownLearnMoreUrl
        // The click listener is attached only when the link is visible; a hidden view takes no
        // taps anyway.
        if (product.shouldShownLearnMoreUrl) {
            learnMoreView.setOnClickListener(::onLearnMoreClicked)
        }
        coinsView.text = product.price
    }

    private fun showPurchased(productName: String) {
        updateVisibility(shouldShowProduct = true, shouldShowError = false, shouldShowLoading = false)

        // The price and learn-more link are hidden. The title and description are replaced with a
        // congratulation that names the product.
        learnMoreView.isVisible = false
        coinsView.isVisible = false
        titleView.text = getString(R.string.shop_congratulations)

        // Clearing the scrolling method keeps the short confirmation text still.
        descriptionView.movementMethod = null
        descriptionView.text = getString(R.string.shop_bought_product, productName)
        descriptionView.isVisible = true

        styleAsPurchasedImage(productImage)
    }

    /**
     * Replaces the loaded product image with a bag icon on a background. It resizes the view to a
     * fixed square, with padding and start and end margins taken from dimension resources. Nothing
     * in this class undoes these changes later.
     */
    private fun styleAsPurchasedImage(imageView: ImageView) {
        val viewSize = getDimensionPixelSize(R.dimen.shop_product_purchased_image_size)
        val margin = getDimensionPixelSize(R.dimen.shop_product_purchased_image_margin)
        val padding = getDimensionPixelSize(R.dimen.shop_product_purchased_image_padding)

        imageView.apply {
            setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_shop_bag))
            background = AppCompatResources.getDrawable(imageView.context, R.drawable.shop_ic_bag_background)
            setPadding(padding, padding, padding, padding)

            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = viewSize
                height = viewSize
                marginStart = margin
                marginEnd = margin
            }
        }
    }

    private fun showError() = updateVisibility(shouldShowProduct = false, shouldShowError = true, shouldShowLoading = false)

    /**
     * All three sections are set in one place, so the screen shows exactly the requested
     * combination.
     */
    private fun updateVisibility(shouldShowProduct: Boolean, shouldShowError: Boolean, shouldShowLoading: Boolean) {
        productGroup.isVisible = shouldShowProduct
        errorStub.isVisible = shouldShowError
        loadingStub.isVisible = shouldShowLoading
    }
}
