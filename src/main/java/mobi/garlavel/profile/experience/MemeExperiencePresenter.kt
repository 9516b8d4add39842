/*
 * Fills a meme-experience view for one user profile: nickname, rank, a plural-formatted day count,
 * a next-milestone line shown only on the viewer's own profile, and either a badge image or a
 * circular avatar. On attach, the Bundle supplies the profile and the own-profile flag, a tap on
 * the layout or close button finishes the activity, the two Glide targets are built and the UI is
 * bound. If the badge load fails, the badge target starts the avatar load instead. Detach clears
 * both targets from Glide and drops them.
 */
package mobi.garlavel.profile.experience

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ViewUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.rest.content.User
import mobi.garlavel.util.DynamicHeightImageView
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.glide.target.CustomSimpleTarget
import mobi.garlavel.view.progress.DelayedProgressBar

@ActivityScope
class MemeExperiencePresenter
@Inject constructor(private val activity: Activity, private val regionManager: RegionManager) :
    DefaultViewPresenter<MemeExperiencePresenter.MemeExperienceViewHolder>(
    ) {

    companion object {
        /**
         * Bundle keys read in attachInternal. ARG_PROFILE must hold a non-null parcelable User or
         * the !! there throws, while a missing ARG_IS_OWN_PROFILE reads as false.
         */
        const val ARG_PROFILE = "mobi.garlavel.profile.experience.MemeExperiencePresenter.ARG_PROFILE"
        const val ARG_IS_OWN_PROFILE = "mobi.garlavel.profile.experience.MemeExperiencePresenter.ARG_IS_OWN_PROFILE"
    }

    lateinit var profile: User
    // Both targets are created in initTargets and nulled in detachInternal, and loadAvatar and
    // loadBadge dereference them with !!, so loads can only run between those two calls.
    private var badgeTarget: Target<Bitmap>? = null
    private var avatarTarget: Target<Bitmap>? = null
    // Decides whether the milestone line is filled and shown; it is set from the Bundle on each
    // attach.
    private var ownProfile: Boolean = false

    @StringRes
    private fun getDaysPluralsRes() = R.plurals.profile_meme_xp_number_of_days_full_videos

    // Must run before updateUi, since the loads it triggers go into these targets. Each target
    // captures this viewHolder, so the targets are rebuilt on every attach.
    private fun initTargets(viewHolder: MemeExperienceViewHolder) {
        // A successful badge hides the avatar container and the spinner and reveals the badge. A
        // failed badge stays hidden and starts an avatar load instead, whose callbacks then hide
        // the spinner.
        badgeTarget = object : BitmapImageViewTarget(viewHolder.memeExperienceBadge) {
            override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                super.onResourceReady(resource, glideAnimation)
                ViewUtils.setVisibility(arrayOf<View>(viewHolder.avatarContainer, viewHolder.memeExperienceBadgeProgress), false)
                ViewUtils.setVisibility(arrayOf<View>(viewHolder.memeExperienceBadge), true)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                loadAvatar(viewHolder, profile.avatarUrl)
            }
        }

        // Every outcome (bitmap, cleared or failed) goes through applyAvatarDrawable, so the
        // avatar container is shown, the spinner hidden and the verified mark set from
        // profile.is_verified, however the load ends.
        avatarTarget = object : CustomSimpleTarget<Bitmap>() {
            private fun applyAvatarDrawable(drawable: Drawable?) {
                viewHolder.avatar.setImageDrawable(drawable)
                ViewUtils.setVisibility(arrayOf<View>(viewHolder.verifiedUser), profile.is_verified)
                ViewUtils.setVisibility(arrayOf<View>(viewHolder.avatarContainer), true)
                ViewUtils.setVisibility(arrayOf<View>(viewHolder.memeExperienceBadgeProgress), false)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The bitmap is wrapped in a circular rounded drawable built with the activity's
                // resources rather than set as-is.
                val circledDrawable = RoundedBitmapDrawableFactory.create(activity.resources, resource)
                circledDrawable.isCircular = true
                applyAvatarDrawable(circledDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                applyAvatarDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                applyAvatarDrawable(errorDrawable)
            }

        }
    }

    private fun loadAvatar(viewHolder: MemeExperienceViewHolder, avatarUrl: String?) {
        // The same profile drawable is used as both placeholder and error image, so a failed
        // avatar load reaches onLoadFailed with this drawable.
        val fallbackAvatar = AppCompatResources.getDrawable(activity, R.drawable.profile)
        Glide.with(viewHolder.view)
            .asBitmap()
            .load(avatarUrl)
            .error(fallbackAvatar)
            .placeholder(fallbackAvatar)
            .into(avatarTarget!!)
    }

    private fun loadBadge(viewHolder: MemeExperienceViewHolder, badgeUrl: String, aspectRatio: Float) {
        // heightRatio is set before the load starts. The spinner shown here is hidden later by the
        // badge target's success callback or by the avatar fallback.
        viewHolder.memeExperienceBadge.heightRatio = aspectRatio
        ViewUtils.setVisibility(arrayOf<View>(viewHolder.memeExperienceBadgeProgress), true)
        Glide.with(viewHolder.view)
            .asBitmap()
            .load(badgeUrl)
            .into(badgeTarget!!)
    }

    private fun bindBadge(viewHolder: MemeExperienceViewHolder, badgeUrl: String?) {
        // A missing region counts as UNKNOWN, which only matters for the badge-or-avatar choice
        // below.
        val currentRegionCode = regionManager.currentRegion?.regionCode ?: RegionCode.UNKNOWN
        val viewingProfile = profile
        // The ratio is badgePointSize.y / x; for example x = 200 and y = 100 give 0.5, and no size
        // gives 1.0. The !! relies on updateUi calling this only after its null check on
        // getMemeExperience().
        val widthHeightRatio =
            viewingProfile.getMemeExperience()!!.badgePointSize?.let { it.y.toFloat() / it.x.toFloat() } ?: 1.0f
        // Branches are checked in order. In Brazil the avatar is shown even when a badge URL
        // exists; elsewhere a null URL also falls back to the avatar, and only a non-null URL
        // loads the badge.
        when {
            currentRegionCode == RegionCode.BRAZIL -> {
                loadAvatar(viewHolder, viewingProfile.avatarUrl)
            }
            // no badge url, fall back to the user avatar
            badgeUrl == null -> {
                loadAvatar(viewHolder, viewingProfile.avatarUrl)
            }
            else -> {
                loadBadge(viewHolder, badgeUrl, widthHeightRatio)
            }
        }
    }

    private fun updateUi(viewHolder: MemeExperienceViewHolder) {
        Assert.assertNotNull("profile null while updateUI", profile)

        viewHolder.memeExperienceNickName.text = profile.nick
        // Without meme-experience data only the nickname is set, and the rank, days, milestone and
        // badge views keep whatever they held.
        if (profile.getMemeExperience() != null) {
            val memeExperience = profile.getMemeExperience()!!
            viewHolder.memeExperienceRank.text = memeExperience.rank
            // The plural string picked for days is then used as a format pattern with days as its
            // argument; for example, days = 3 picks the form for 3 and substitutes 3 into it.
            viewHolder.memeExperienceDays.text = String.format(
                GarlaVelUtils.getFormattedStringFromPlurals(
                    activity,
                    getDaysPluralsRes(),
                    memeExperience.days
                ), memeExperience.days
            )

            // Milestone text is only written for the owner. The visibility call below hides the
            // view otherwise, so text left over from an earlier bind is not seen.
            if (ownProfile) {
                viewHolder.memeExperienceMilestone.text = String.format(
                    GarlaVelUtils.getFormattedStringFromPlurals(
                        activity,
                        R.plurals.profile_meme_xp_next_milestone,
                        memeExperience.nextMilestone
                    ), memeExperience.nextMilestone
                )
            }

            ViewUtils.setVisibility(arrayOf<View>(viewHolder.memeExperienceMilestone), ownProfile)
            bindBadge(viewHolder, memeExperience.badgeUrl)
        }
    }

    override fun MemeExperienceViewHolder.attachInternal(args: Bundle) {
        profile = args.getParcelable(ARG_PROFILE)!!
        ownProfile = args.getBoolean(ARG_IS_OWN_PROFILE)
        // Taps on either the whole layout or the close button finish the activity, and the
        // subscription is handed to addDisposable.
        addDisposable(
            Observable.merge(
                this.memeExperienceLayout.clicks(),
                this.memeExperienceCloseButton.clicks()
            ).subscribe { activity.finish() }
        )
        // Targets must exist before updateUi starts the Glide loads.
        initTargets(this)
        updateUi(this)
    }

    override fun createViewHolder(view: View): MemeExperienceViewHolder {
        return MemeExperienceViewHolder(view)
    }

    override fun MemeExperienceViewHolder.detachInternal() {
        // Clearing cancels any pending load into each target before the reference is dropped; a
        // load started after this and before the next attach would throw on !!.
        Glide.with(this.view).clear(avatarTarget)
        avatarTarget = null
        Glide.with(this.view).clear(badgeTarget)
        badgeTarget = null
    }

    // Exposes the layout's child views and forwards view and dispose to a wrapped
    // DefaultDisposableViewHolder built from the same view.
    class MemeExperienceViewHolder constructor(view: View) : DisposableViewHolder {

        override fun dispose() {
            disposableHolder.dispose()
        }

        /**
         * This getter has no backing field, so it reads disposableHolder at call time even though
         * that property is declared below it.
         */
        override val view: View get() {
            return disposableHolder.view
        }

        private val disposableHolder = DefaultDisposableViewHolder(view)

        val memeExperienceLayout: ViewGroup by bindView(R.id.memeExperienceLayout)
        val memeExperienceCloseButton: ImageView by bindView(R.id.memeExperienceCloseButton)
        val memeExperienceBadge: DynamicHeightImageView by bindView(R.id.memeExperienceBadge)
        val avatarContainer: ViewGroup by bindView(R.id.avatarContainer)
        val memeExperienceBadgeProgress: DelayedProgressBar by bindView(R.id.memeExperienceBadgeProgress)
        val memeExperienceNickName: TextView by bindView(R.id.memeExperienceNickName)
        val avatar: ImageView by bindView(R.id.avatar)
        val verifiedUser: ImageView by bindView(R.id.verifiedUser)
        val memeExperienceRank: TextView by bindView(R.id.memeExperienceRank)
        val memeExperienceDays: TextView by bindView(R.id.memeExperienceDays)
        val memeExperienceMilestone: TextView by bindView(R.id.memeExperienceMilestone)
    }
}
