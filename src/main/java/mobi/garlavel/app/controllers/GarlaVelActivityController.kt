/*
 * Forwards GarlaVelActivity's lifecycle callbacks to helpers fetched lazily from the activity's
 * providers, so each helper is obtained on first use rather than at construction. Creation forces
 * portrait on small devices, restores view states and registers the captcha and ban popup
 * observers. Start and stop add and remove the fragment attach listener, and pause and resume gate
 * the activity result manager. Stop also records whether the keyguard is locked.
 */
package mobi.garlavel.app.controllers

import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import co.`milavia`.bricks.rx.RxActivityResultManager
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.app.KeyguardManagerProvider
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl
import mobi.garlavel.captcha.presentation.view.CaptchaRequester
import mobi.garlavel.util.kotlin.fastLazy

class GarlaVelActivityController(
    private val garlaVelActivity: GarlaVelActivity
) : ActivityAppInitAwaitController() {
    private val activityViewStatesHolder: ActivityViewStatesHolderImpl by lazy { garlaVelActivity.activityViewStatesHolderLazy.get() }
    private val rxActivityResultManager: RxActivityResultManager by lazy { garlaVelActivity.rxActivityResultManagerLazy.get() }
    private val captchaRequester: CaptchaRequester by lazy { garlaVelActivity.captchaRequester.get() }
    private val socialTokenProvider by lazy { garlaVelActivity.socialTokenProvider.get() }
    private val banPopupController by lazy { garlaVelActivity.banPopupController.get() }
    private val keyguardManager by lazy { garlaVelActivity.keyguardManager.get() }
    private val leftGalleryController by lazy { garlaVelActivity.leftGalleryController.get() }
    /**
     * A single lazily built instance, so the listener removed in onStop is the same one added in onStart.
     */
    private val fragmentAttachListener: FragmentOnAttachListener by fastLazy {
        // Only the fragment manager is passed on; the attached fragment itself is ignored.
        FragmentOnAttachListener { fragmentManager: FragmentManager, fragment: Fragment ->
            leftGalleryController.fragmentAttached(
                fragmentManager
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the result manager after the superclass has handled them.
        rxActivityResultManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Driven by a resource flag, so any device whose resources set device_is_small is locked
        // to portrait.
        if (garlaVelActivity.resources.getBoolean(R.bool.device_is_small)) {
            garlaVelActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        activityViewStatesHolder.onCreate(savedInstanceState)
        // Both helpers follow the activity's lifecycle from here on without further calls from
        // this controller.
        garlaVelActivity.lifecycle.addObserver(captchaRequester)
        garlaVelActivity.lifecycle.addObserver(banPopupController)
    }

    /**
     * The result manager is paused before the superclass call, while in onResume it resumes after it.
     */
    override fun onPause() {
        rxActivityResultManager.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        rxActivityResultManager.onResume()
        // The activity is attached again on every resume, not just once at creation.
        socialTokenProvider.attachActivity(garlaVelActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activityViewStatesHolder.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        garlaVelActivity.supportFragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
    }

    override fun onStop() {
        // Removed before the superclass call, mirroring its addition after the superclass call in
        // onStart.
        garlaVelActivity.supportFragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
        // Stores whether the lock screen was showing when the activity stopped, read from the
        // keyguard manager at that moment.
        KeyguardManagerProvider.setBlockedScreenFromApp(keyguardManager.isKeyguardLocked)
        super.onStop()
    }
}
