package mobi.garlavel.common.ui.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.button.MaterialButton
import mobi.garlavel.common.ui.R

fun MaterialButton.setProgressOrDefaultState(isInProgress: Boolean, @DrawableRes defaultIconRes: Int? = null) {
    // Disabled while in progress so the button can't be pressed again.
    isEnabled = !isInProgress
    val icon: Drawable?
    if (isInProgress) {
        // The progress resource must be a RotateDrawable, or this cast throws.
        val progressDrawable = AppCompatResources.getDrawable(context, R.drawable.animation_progress) as RotateDrawable
        icon = progressDrawable
        progressDrawable.startInfiniteAnimation()
    } else if (defaultIconRes != null) {
        icon = AppCompatResources.getDrawable(context, defaultIconRes)
    } else {
        icon = null
    }
    setIcon(icon)
}

fun RotateDrawable.startInfiniteAnimation() {
    // Levels run 0 to 10000, so each one-second pass is one full turn.
    val animator = ObjectAnimator.ofInt(this, "level", 0, 10000)
    animator.duration = 1000
    animator.repeatCount = ValueAnimator.INFINITE
    animator.start()
}
