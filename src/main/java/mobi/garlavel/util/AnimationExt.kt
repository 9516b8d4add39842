package mobi.garlavel.util

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * AnimationUtils.animateFadeIn with the default duration and alphas.
 */
fun animateFadeIn(view: View, listener: Animator.AnimatorListener? = null): ViewPropertyAnimator =
    AnimationUtils.animateFadeIn(view, listener = listener)

/**
 * AnimationUtils.animateFadeOut with the default duration.
 */
fun animateFadeOut(view: View, listener: Animator.AnimatorListener? = null): ViewPropertyAnimator =
    AnimationUtils.animateFadeOut(view, listener = listener)
