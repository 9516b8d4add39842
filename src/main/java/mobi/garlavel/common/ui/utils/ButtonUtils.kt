/*
 * Switches a MaterialButton's icon between a spinning progress drawable and an optional default
 * icon, disabling the button while in progress. Two weak maps tie each button to its progress
 * drawable and each drawable to its animator, so every later call can cancel the running animation
 * before the icon is replaced.
 */
package mobi.garlavel.common.ui.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.button.MaterialButton
import mobi.garlavel.common.ui.R
import java.util.WeakHashMap

/**
 * Weak keys let buttons and drawables be collected without any explicit removal.
 */
private val progressDrawables = WeakHashMap<MaterialButton, Drawable>()
private val drawableAnimators = WeakHashMap<Drawable, ValueAnimator>()

fun MaterialButton.setProgressOrDefaultState(isInProgress: Boolean, @DrawableRes defaultIconRes: Int? = null) {
    isEnabled = !isInProgress
    // Runs on every call, whatever the new state, so an old spinner never keeps animating.
    progressDrawables.remove(this)?.let { drawableAnimators.remove(it)?.cancel() }
    val icon: Drawable?
    if (isInProgress) {
        val progressDrawable = AppCompatResources.getDrawable(context, R.drawable.animation_progress) as RotateDrawable
        icon = progressDrawable
        progressDrawable.startInfiniteAnimation()
        progressDrawables[this] = progressDrawable
    } else if (defaultIconRes != null) {
        icon = AppCompatResources.getDrawable(context, defaultIconRes)
    } else {
        icon = null
    }
    setIcon(icon)
}

fun RotateDrawable.startInfiniteAnimation() {
    // The level goes from 0 to 10000, the full range of the RotateDrawable's rotation, once per
    // second and repeating forever.
    val animator = ObjectAnimator.ofInt(this, "level", 0, 10000)
    animator.duration = 1000
    animator.repeatCount = ValueAnimator.INFINITE
    drawableAnimators.remove(this)?.cancel()
    drawableAnimators[this] = animator
    animator.start()
}
