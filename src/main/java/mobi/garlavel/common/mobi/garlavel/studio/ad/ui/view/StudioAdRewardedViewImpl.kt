/*
 * Implements the rewarded-ad dialog with Android views. Button clicks and the end of a countdown
 * are dispatched as UiEvents, while handleCommand runs navigation, fragment removal, dialog hiding
 * or the timer. The countdown state in secondsLeft and timerJob is shared by startTimer and
 * cancelTimer and tied to the fragment's view lifecycle. Views are looked up from root at
 * construction, so root must already hold all three ids.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.arkivanov.mvikotlin.core.view.BaseMviView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdRewardedNavigation
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.view.StudioAdRewardedView.UiEvent

class StudioAdRewardedViewImpl(
    root: View,
    private val fragment: StudioAdFragment,
    private val activity: AppCompatActivity,
    private val navigation: StudioAdRewardedNavigation
) : BaseMviView<Unit, UiEvent>(), StudioAdRewardedView {

    private val parentDialog: ViewGroup = root.findViewById(R.id.parentStudioAdDialog)
    private val timerButton: Button = root.findViewById(R.id.buttonTimer)
    private val cancelButton: Button = root.findViewById(R.id.buttonCancel)

    /**
     * Never reset, so a second StartTimerShowAd continues from the remaining value rather than
     * from 5.
     */
    private var secondsLeft: Int = START_TIMER_SECONDS
    private var timerJob: Job? = null

    init {
        timerButton.setOnClickListener(::onTimerClicked)
        cancelButton.setOnClickListener(::onCancelClicked)
    }

    private fun onTimerClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dispatch(UiEvent.ButtonTimerClicked)
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dispatch(UiEvent.ButtonCancelClicked)
    }

    private fun closeScreen() {
        val supportFragmentManager = activity.supportFragmentManager
        // Lookup uses this fixed tag, so if no fragment carries it, nothing is removed.
        val adFragment = supportFragmentManager.findFragmentByTag("StudioAdFragment")
        if (adFragment != null) {
            // allowStateLoss lets the removal commit after the activity has saved its state, where
            // a plain commit would throw.
            supportFragmentManager.commit(allowStateLoss = true) {
                remove(adFragment)
            }
        }
    }

    private fun hideDialog() {
        parentDialog.visibility = View.GONE
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    private fun startTimer() {
        // Countdown runs only while the view is resumed and restarts from the remaining seconds
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Once the dialog is hidden, later resumes do not restart the countdown.
                if (parentDialog.visibility == View.GONE) return@repeatOnLifecycle

                // Launched inside the repeat block, so it is cancelled whenever the view drops
                // below RESUMED.
                timerJob = launch {
                    while (secondsLeft >= 0) {
                        // Starting at 5, the label shows 5, 4, 3, 2, 1 one second apart, and
                        // TimerAdFinished is dispatched on the sixth pass.
                        if (secondsLeft == 0) {
                            dispatch(UiEvent.TimerAdFinished)
                            break
                        }
                        timerButton.text = fragment.getString(R.string.studio_dialog_ad_accept_f, secondsLeft)
                        // Decrementing before the delay means a pause during the wait resumes at
                        // the next number; paused while showing 3, it restarts showing 2.
                        secondsLeft--
                        delay(TimeUnit.SECONDS.toMillis(1))
                    }
                }
            }
        }
    }

    override fun handleCommand(command: StudioAdRewardedView.Command) {
        when (command) {
            StudioAdRewardedView.Command.Exit -> closeScreen()
            StudioAdRewardedView.Command.OpenStudioScreen -> navigation.openStudioScreen()
            StudioAdRewardedView.Command.ShowAdRewarded -> navigation.openAdRewardedScreen()
            StudioAdRewardedView.Command.StartTimerShowAd -> startTimer()
            StudioAdRewardedView.Command.CancelTimerShowAd -> cancelTimer()
            StudioAdRewardedView.Command.HideDialog -> hideDialog()
        }
    }

    companion object {
        private const val START_TIMER_SECONDS = 5
    }
}
