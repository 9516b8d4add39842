/*
 * Robolectric tests of the support area, each with a fresh AppBackend. One test calls
 * DataDeletionRequestRepositoryImpl directly inside runBlocking; two drive SupportActivity and
 * FeedbackActivity through clicks and dialogs. The repository takes its API from the backend's
 * graph lazily, so building it as a field needs no request yet.
 */
package mobi.garlavel.support

import kotlinx.coroutines.runBlocking
import mobi.garlavel.support.datadeletion.mvi.data.DataDeletionRequestRepositoryImpl
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import mobi.garlavel.R
import mobi.garlavel.support.datadeletion.DeletionRequestSuccessFragment
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.view.MultifunctionalEditText
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Feedback sent from the feedback screen; asking for my data to be deleted, without an account
 * (once per device) and with one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class SupportJobsTest {

    private val app = AppBackend()
    private val repository = DataDeletionRequestRepositoryImpl(lazy { app.component.getApi() })

    @After
    fun stop() = app.stop()

    /**
     * True when the block throws anything at all, so these checks show that a call fails, not why.
     */
    private fun fails(block: suspend () -> Unit) = runBlocking { runCatching { block() }.isFailure }

    @Test
    fun oneRequestPerDeviceWithoutAnAccount() = runBlocking {
        // With no request made yet, the status query must succeed; a throw here fails the test.
        repository.getNoAccountDataDeletionRequestStatus()
        assertTrue(fails { repository.noAccountDataDeletionRequest("not an address") })
        repository.noAccountDataDeletionRequest("someone@example.org")
        // After one request from this device, both the status query and a repeat request for the
        // same address fail.
        assertTrue(fails { repository.getNoAccountDataDeletionRequestStatus() })
        assertTrue(fails { repository.noAccountDataDeletionRequest("someone@example.org") })
    }

    /** The deletion request on its screen: support, request deletion, confirm; the request is sent for the account. */
    @Test
    fun signedInRequestFromTheSupportScreen() {
        // Before sign-in the account request fails; the same request then succeeds through the
        // screens.
        assertTrue(fails { repository.dataDeletionRequest() })
        app.signIn("lena@example.org", "lena-pass-1")
        val screen = Robolectric.buildActivity(SupportActivity::class.java).setup()
        val support = screen.get()
        support.findViewById<View>(R.id.btnRequestPrivacyDeletion).performClick()
        ShadowLooper.idleMainLooper()
        support.findViewById<Button>(R.id.btnCreateRequest).performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The success fragment only appears once the confirmed request has gone through, so
        // waiting for it checks the send.
        app.waitFor { support.supportFragmentManager.fragments.any { it is DeletionRequestSuccessFragment } }
        // The controller is local here, so the test closes it itself; @After only stops the
        // backend.
        screen.pause().stop().destroy()
    }

    /** The feedback screen: the send action waits for an address and a claim, then sends and closes. */
    @Test
    fun feedbackScreenSends() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val feedback = screen.get()
        val send = feedback.findViewById<TextView>(R.id.action_view)
        feedback.findViewById<MultifunctionalEditText>(R.id.email).setText("lena@example.org")
        // The description has the focus as on a device (Robolectric's activity keeps its own).
        shadowOf(feedback).setCurrentFocus(feedback.findViewById<EditText>(R.id.description).apply { setText("The feed does not load") })
        // This also runs delayed UI tasks, so any validation posted with a delay has run before
        // the check.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        // An address and a description alone do not enable sending while no claim is chosen.
        assertFalse(send.isEnabled)
        feedback.findViewById<TextView>(R.id.claim).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertTrue(send.isEnabled)
        send.performClick()
        // A successful send finishes the activity, which the loop waits for.
        app.waitFor { feedback.isFinishing }
        screen.pause().stop().destroy()
    }
}
