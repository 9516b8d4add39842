/*
 * Picks the smile button's drawables, text colours and animation from two inputs. One is the smile
 * design type from the experiments helper. The other is the barrel-feed criterion. Both are read
 * again on every call, so nothing is fixed at construction. The unsmile icons and the active text
 * colour are the same whatever the experiment says.
 */
package mobi.garlavel.gallery.smile

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.ab.SmileButtonType
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion

/**
 * The smile and unsmile icons, colours and animations of the smile button design experiment
 * (default, awesome or heart). The barrel feed shows its inactive buttons in white over content.
 */
@ActivityScope
class SmileResourcesProvider @Inject constructor(
    resources: Resources,
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) {

    /**
     * This is a getter, so the experiment is read on every lookup rather than once when the
     * provider is built.
     */
    private val smileButtonType: SmileButtonType
        get() = experimentsHelper.smileButtonDesign.smileButtonType

    /**
     * Any type other than AWESOME and HEART, the default included, falls to the plain smile icon.
     */
    @DrawableRes
    fun smileActiveDrawableRes(): Int = when (smileButtonType) {
        SmileButtonType.AWESOME -> R.drawable.smile_awesome_active
        SmileButtonType.HEART -> R.drawable.smile_heart_active
        else -> R.drawable.smile_active
    }

    @DrawableRes
    fun smileInactiveDrawableRes(): Int = when (smileButtonType) {
        SmileButtonType.AWESOME -> R.drawable.smile_awesome
        SmileButtonType.HEART -> R.drawable.smile_heart
        else -> R.drawable.smile
    }

    @DrawableRes
    fun unsmileActiveDrawableRes(): Int = R.drawable.unsmile_active

    @DrawableRes
    fun unsmileInactiveDrawableRes(): Int = R.drawable.unsmile

    @ColorRes
    fun smileActiveTextColor(): Int = R.color.smile_active_text

    /**
     * The barrel criterion decides only this colour; the active colour ignores it.
     */
    @ColorRes
    fun smileInactiveTextColor(): Int = if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
        R.color.smile_inactive_text_over_content
    } else {
        R.color.smile_inactive_text
    }

    /**
     * Only HEART has its own ask-to-smile animation, so AWESOME gets the default one, unlike its
     * icons.
     */
    @RawRes
    fun askToSmileAnimationRes(): Int = when (smileButtonType) {
        SmileButtonType.HEART -> R.raw.ask_to_smile_heart
        else -> R.raw.ask_to_smile
    }
}
