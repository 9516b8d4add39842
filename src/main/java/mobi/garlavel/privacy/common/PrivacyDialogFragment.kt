/*
 * Base for full-screen, non-cancellable privacy dialogs. Attaching marks privacy as shown in the
 * UI session storage and stops the start-up timers that are running; detaching restarts those that
 * are stopped, so the timers pause while a dialog is attached. Subclasses supply the layout and
 * privacyType. The view is reported to the controller in onViewCreated. Click subscriptions added
 * through getDisposables are cleared when the view is destroyed. Back finishes the activity unless
 * a subclass overrides handleBackPressed.
 */
package mobi.garlavel.privacy.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.splash.SplashTimersController
import mobi.garlavel.terms.model.UserUISessionStorage

abstract class PrivacyDialogFragment : DialogFragment() {

    /**
     * These lateinit fields must be injected before onAttach reads userUISessionStorage and
     * splashTimersController, or access throws.
     */
    @Inject
    lateinit var analyticsTracker: PrivacyAnalyticsTracker
    @Inject
    lateinit var dialogController: PrivacyDialogController
    @Inject
    lateinit var splashTimersController: SplashTimersController
    @Inject
    lateinit var userUISessionStorage: UserUISessionStorage
    @Inject
    lateinit var screenCriterion: PrivacyScreenCriterion

    /**
     * clear, not dispose, is used in onDestroyView, so the same composite still accepts
     * subscriptions if the view is created again.
     */
    private val clickDisposables = CompositeDisposable()

    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    protected abstract val privacyType: PrivacyType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutRes(), container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userUISessionStorage.put("privacy.shown", true)

        // Each timer is stopped only if it is running; onDetach restarts only the ones found
        // stopped.
        if (TimeToStartController.isStarted(TimeGapType.FULL)) {
            TimeToStartController.stop(TimeGapType.FULL)
        }
        if (TimeToStartController.isStarted(TimeGapType.SPLASH)) {
            TimeToStartController.stop(TimeGapType.SPLASH)
        }
        splashTimersController.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_GarlaVel_Dialog_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Only the release of the back key goes to handleBackPressed. Other keys and the back
            // key press return false and get default handling.
            setOnKeyListener { di, keyCode, event -> onDialogKey(di, keyCode, event) }
        }
    }

    /**
     * Clearing before super stops click streams from reaching handlers after the views are gone.
     */
    override fun onDestroyView() {
        clickDisposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        if (TimeToStartController.isStopped(TimeGapType.FULL)) {
            TimeToStartController.start(TimeGapType.FULL)
        }
        if (TimeToStartController.isStopped(TimeGapType.SPLASH)) {
            TimeToStartController.start(TimeGapType.SPLASH)
        }
        splashTimersController.start()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogController.onViewed(privacyType)
    }

    private fun onDialogKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handleBackPressed()
            } else {
                false
            }

    /**
     * The default finishes the host activity and returns true to consume the key.
     */
    open fun handleBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    /**
     * If any fragment already holds the tag, nothing is shown, so dialogs never stack. showNow
     * commits at once, so a later call sees the fragment already there.
     */
    fun showNowIfNeeded(activity: FragmentActivity, tag: String) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag(tag) == null) {
            showNow(fragmentManager, tag)
        }
    }

    protected fun getDisposables(): CompositeDisposable {
        return clickDisposables
    }

    companion object {
        /**
         * Shared by the controller and by the chained GDPR dialog, so only one privacy dialog
         * holds it at a time.
         */
        const val TAG = "mobi.garlavel.gdpr.PrivacyDialogFragment.TAG"
    }
}
