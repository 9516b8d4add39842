/*
 * Base activity that creates a per-instance controller in onCreate, passes each lifecycle event to
 * it, and releases it in onDestroy. A ban popup and an optional key listener get the first claim
 * on back and key presses. Injected collaborators are wrapped in Lazy, so none is built until its
 * get() is called. On the way up the superclass runs before the controller; on the way down the
 * controller runs first.
 */
package mobi.garlavel.app

import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.rx.RxActivityResultManager
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.app.controllers.ActivityAppInitAwaitController
import mobi.garlavel.app.controllers.GarlaVelActivityController
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl
import mobi.garlavel.bans.user.BanPopupController
import mobi.garlavel.captcha.presentation.view.CaptchaRequester
import mobi.garlavel.common.di.UiFeatureDependencies
import mobi.garlavel.common.di.UiFeaturesDependencyProvider
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController
import mobi.garlavel.di.Injector
import mobi.garlavel.os.MonitorActivity

abstract class GarlaVelActivity : MonitorActivity(), UiFeaturesDependencyProvider {

    @Inject
    lateinit var activityViewStatesHolderLazy: Lazy<ActivityViewStatesHolderImpl>

    @Inject
    lateinit var keyguardManager: Lazy<KeyguardManager>

    @Inject
    lateinit var leftGalleryController: Lazy<ContentUploadingLeftGalleryController>

    @Inject
    lateinit var rxActivityResultManagerLazy: Lazy<RxActivityResultManager>

    @Inject
    lateinit var captchaRequester: Lazy<CaptchaRequester>

    @Inject
    lateinit var socialTokenProvider: Lazy<SocialTokenProvider>

    @Inject
    lateinit var banPopupController: Lazy<BanPopupController>

    /**
     * Set by outside code; when present it sees key-down events before the activity does.
     */
    var keyListener: KeyEvent.Callback? = null
    /**
     * Non-null only between onCreate and onDestroy; every lifecycle override dereferences it with
     * !!, so a callback outside that window throws NullPointerException.
     */
    private var appInitAwaitController: ActivityAppInitAwaitController? = null

    override fun handleBackPress(): Boolean {
        // The superclass handles the press only if the ban popup returns false.
        return banPopupController.get().onBackPressed() || super.handleBackPress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        appInitAwaitController!!.activityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading decorView makes the window install its decor view before the controller attaches
        // and before super.onCreate runs.
        window.decorView
        appInitAwaitController = GarlaVelActivityController(this)
        // Attach happens before super.onCreate so the controller is in place for anything the
        // superclass triggers; activityCreate follows once the superclass has finished.
        appInitAwaitController!!.attach()
        super.onCreate(savedInstanceState)
        appInitAwaitController!!.activityCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Teardown reverses onCreate: the controller is told of destruction, detached and dropped
        // before the superclass finishes.
        appInitAwaitController!!.activityDestroy()
        appInitAwaitController!!.detach()
        appInitAwaitController = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With no listener, keyListener?.onKeyDown yields null, null == true is false, and the
        // superclass handles the key.
        return (keyListener?.onKeyDown(keyCode,
            event) == true) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        appInitAwaitController!!.activityPause()
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val toolbarActionBar = toolbarActionBar
        toolbarActionBar?.setHomeButtonEnabled(true)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        banPopupController.get().onRestoreInstanceState()
    }

    override fun onResume() {
        super.onResume()
        appInitAwaitController!!.activityResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        appInitAwaitController!!.activitySaveInstantState(outState)
    }

    override fun onStart() {
        super.onStart()
        appInitAwaitController!!.activityStart()
    }

    override fun onStop() {
        appInitAwaitController!!.activityStop()
        super.onStop()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        try {
            // An IllegalStateException here is passed to Assert.fail instead of propagating out of
            // this call.
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: IllegalStateException) {
            Assert.fail(e)
        }
    }

    override val uiFeatureDependencies: UiFeatureDependencies
        get() = Injector.getActivityComponent(this)!!
}
