/*
 * Drives the collapsing profile app bar. It loads or sets the cover bitmap, and on every offset
 * change it scales the avatar, toggles avatar and toolbar-background visibility, and asks the blur
 * controller for a blur radius that follows the scroll. URL loads go through Glide into
 * coverTarget, which feeds setCover(Bitmap), while coverLoadingListener tracks coverLoading so
 * cover updates pause until a load ends. attachInternal registers the offset listener and attaches
 * the blur controller; detachInternal clears the Glide target, unregisters the listener and
 * detaches the blur controller.
 */
package mobi.garlavel.profile

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.SoftAssert
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlin.Lazy
import kotlin.math.abs
import kotlin.math.min
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.AnimationUtils
import mobi.garlavel.util.glide.SimpleRequestListener
import mobi.garlavel.util.glide.target.CustomSimpleTarget

@FragmentScope
class ProfileAppBarController @Inject constructor(
    resources: Resources,
    private val fragment: Fragment,
    private val blurController: IProfileBlurController
) : DefaultViewPresenter<ProfileAppBarController.ProfileAppBarViewHolder>(), AppBarLayout.OnOffsetChangedListener {

    class ProfileAppBarViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        override val view: View
            get() = disposableHolder.view

        private val profileAppBarLayoutView: Lazy<AppBarLayout> = bindView(R.id.profileAppBarLayout)
        val profileAppBarLayout: AppBarLayout
            get() = profileAppBarLayoutView.value

        private val profileCoverView: Lazy<ImageView> = bindView(R.id.profileCover)
        val profileCover: ImageView
            get() = profileCoverView.value

        private val toolbarView: Lazy<Toolbar> = bindView(R.id.toolbar)
        val toolbar: Toolbar
            get() = toolbarView.value

        private val avatarContainerProfileView: Lazy<ViewGroup> = bindView(R.id.avatarContainerProfile)
        val avatarContainerProfile: ViewGroup
            get() = avatarContainerProfileView.value

        private val avatarProfileView: Lazy<ImageView> = bindView(R.id.avatarProfile)
        val avatarProfile: ImageView
            get() = avatarProfileView.value

        override fun dispose() {
            disposableHolder.dispose()
        }
    }

    /**
     * Pixel sizes are read once, at construction.
     */
    private val statusBarPadding: Int = resources.getDimensionPixelSize(R.dimen.status_bar_padding)
    private val avatarSizeSmall: Int = resources.getDimensionPixelSize(R.dimen.profile_avatar_small)
    private val avatarSize: Int = resources.getDimensionPixelSize(R.dimen.profile_avatar)

    private var cover: Bitmap? = null
    /**
     * True from the start of a URL load until the listener reports it ready or failed.
     */
    private var coverLoading = false
    /**
     * -1 means no blur has been requested, so the next blurred offset always sends a request, even
     * one with radius 0.
     */
    private var lastBlurRadius = -1

    override fun ProfileAppBarViewHolder.attachInternal(args: Bundle) {
        blurController.attach()
        profileAppBarLayout.addOnOffsetChangedListener(this@ProfileAppBarController)
    }

    override fun ProfileAppBarViewHolder.detachInternal() {
        // Clearing cancels any pending load; Glide then calls onLoadCleared, which resets the
        // cover.
        val coverTarget = this@ProfileAppBarController.coverTarget
        Glide.with(fragment).clear(coverTarget)
        viewHolder.profileAppBarLayout.removeOnOffsetChangedListener(this@ProfileAppBarController)
        blurController.detach()
    }

    override fun createViewHolder(view: View) = ProfileAppBarViewHolder(view)

    fun setCover(coverUrl: String?) {
        // Drops blur work on the previous cover before a new one arrives.
        cancelBlur()
        if (TextUtils.isEmpty(coverUrl)) {
            resetCover()
        } else {
            coverLoading = true
            // Software ARGB_8888 decoding keeps the bitmap's pixels readable for the blur
            // controller, which hardware bitmaps do not allow.
            Glide.with(fragment)
                .asBitmap()
                .apply(RequestOptions().disallowHardwareConfig().format(DecodeFormat.PREFER_ARGB_8888))
                .load(coverUrl)
                .addListener(coverLoadingListener)
                .into(this.coverTarget)
        }
    }

    /**
     * A null bitmap resets the cover. A recycled one only triggers a soft assertion and leaves the
     * current cover as it is.
     */
    fun setCover(bitmap: Bitmap?) {
        cancelBlur()
        if (bitmap == null) {
            resetCover()
        } else if (!bitmap.isRecycled) {
            cover = bitmap
            viewHolder.profileCover.apply {
                if (!isVisible) {
                    isVisible = true
                }
                setImageBitmap(cover)
                // The tag records cover state: "set" here and "not set" in resetCover.
                tag = "set"
                AnimationUtils.animateFadeIn(this)
            }
            blurController.onUpdateCover(bitmap)
        } else {
            SoftAssert.fail("Bitmap is already recycled")
        }
    }

    private fun resetCover() {
        blurController.reset()
        cover = null
        viewHolder.profileCover.apply {
            setImageDrawable(null)
            tag = "not set"
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Gap between the cover bottom and the toolbar bottom, as a fraction of the scroll range;
        // for example, a 200 px gap over a 400 px range gives 0.5.
        val scale = (viewHolder.profileCover.bottom - viewHolder.toolbar.bottom).toFloat() / computeScrollRange()
        // Equals computeScrollRange. For example, cover 600, padding 50 and toolbar 150 give 400,
        // and the toolbar background shows once the offset passes 400.
        val shouldAnimate = (viewHolder.profileCover.height - statusBarPadding) - viewHolder.toolbar.height
        applyAvatarScale(viewHolder.avatarContainerProfile, scale)
        updateAvatarVisibility()
        blurController.setToolbarBackgroundVisibility(abs(verticalOffset) > shouldAnimate)
        // While a URL load is pending the cover image is left alone, but the avatar and toolbar
        // updates above still run.
        if (coverLoading) {
            return
        }
        // Near the expanded position the sharp cover is restored and the radius reset, so
        // scrolling back out always sends a fresh blur request.
        if (abs(verticalOffset) < BLUR_BORDER) {
            viewHolder.profileCover.setImageBitmap(cover)
            lastBlurRadius = -1
        } else if (cover != null) {
            // Blur grows with the scroll offset, capped at radius 16
            val radius = min(abs(verticalOffset) / shouldAnimate.toFloat(), 1f)
            val newBlurRadius = (radius * 16).toInt()
            // A request is sent only when the integer radius changes; offsets 200 and 210 over 400
            // both give 8, so the second is skipped.
            if (newBlurRadius != lastBlurRadius) {
                blurController.onCoverBlurChanged(newBlurRadius, cover!!, true)
                lastBlurRadius = newBlurRadius
            }
        }
    }

    /**
     * Applies when the scaled avatar stays larger than the small size or when the scale differs
     * from the current one.
     */
    private fun applyAvatarScale(container: ViewGroup, scale: Float) {
        if (avatarSize * scale > avatarSizeSmall || container.scaleY != scale) {
            container.scaleX = scale
            container.scaleY = scale
            // Keep the scaled avatar anchored to the bottom edge of the cover
            val offset = avatarSize * (1 - container.scaleY) / 2
            // For example, with avatarSize 100, scale 0.5 and a cover of 600: offset is 25, so y =
            // 600 + 50 - (50 + 25) = 575.
            container.y = viewHolder.profileCover.height.toFloat() + avatarSize / 2 - (avatarSize * container.scaleY + offset)
        }
    }

    /**
     * Number of pixels between the cover height and the toolbar plus status-bar padding, used as
     * the denominator of the avatar scale.
     */
    private fun computeScrollRange(): Int {
        val profileCoverHeight = viewHolder.profileCover.height
        val toolbarHeight = viewHolder.toolbar.height
        return profileCoverHeight - toolbarHeight - statusBarPadding
    }

    /**
     * Hides the avatar once its container's bottom reaches the toolbar bottom, and shows it again
     * when the container drops below. Each branch acts only on a state change, and a GONE avatar
     * is never touched.
     */
    private fun updateAvatarVisibility() {
        val avatarProfile = viewHolder.avatarProfile
        val avatarCenterY = viewHolder.avatarContainerProfile.bottom - viewHolder.toolbar.bottom
        when {
            avatarCenterY <= 0 && avatarProfile.isVisible -> {
                avatarProfile.visibility = View.INVISIBLE
            }
            avatarCenterY > 0 && avatarProfile.visibility == View.INVISIBLE -> {
                avatarProfile.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A bitmap delivered by Glide goes through setCover(Bitmap), and clearing the load resets the
     * cover.
     */
    private val coverTarget = object : CustomSimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            setCover(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            resetCover()
        }
    }

    /**
     * Only clears coverLoading; the bitmap reaches the view through coverTarget.
     */
    private val coverLoadingListener = object : SimpleRequestListener<Bitmap>() {
        override fun onLoadFailed(e: GlideException?) {
            coverLoading = false
        }

        override fun onResourceReady(resource: Bitmap) {
            coverLoading = false
        }
    }

    private fun cancelBlur() {
        blurController.cancelBlurOperations()
    }

    private companion object {
        /**
         * Offsets under this many pixels count as expanded and show the unblurred cover.
         */
        const val BLUR_BORDER = 30
    }
}
