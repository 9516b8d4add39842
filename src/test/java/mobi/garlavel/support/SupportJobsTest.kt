package mobi.garlavel.support

import kotlinx.coroutines.runBlocking
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.support.datadeletion.mvi.data.DataDeletionRequestRepositoryImpl
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 53 (feedback, sent as the feedback screen sends it) and job 54: ask for my data to be deleted,
 * without an account (once per device) and with one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class SupportJobsTest {

    private val app = AppBackend()
    private val repository = DataDeletionRequestRepositoryImpl(lazy { app.component.getApi() })

    @After
    fun stop() = app.stop()

    private fun fails(block: suspend () -> Unit) = runBlocking { runCatching { block() }.isFailure }

    @Test
    fun oneRequestPerDeviceWithoutAnAccount() = runBlocking {
        repository.getNoAccountDataDeletionRequestStatus()
        assertTrue(fails { repository.noAccountDataDeletionRequest("not an address") })
        repository.noAccountDataDeletionRequest("someone@example.org")
        assertTrue(fails { repository.getNoAccountDataDeletionRequestStatus() })
        assertTrue(fails { repository.noAccountDataDeletionRequest("someone@example.org") })
    }

    @Test
    fun signedInRequestNeedsTheAccount() = runBlocking {
        assertTrue(fails { repository.dataDeletionRequest() })
        app.signIn("lena@example.org", "lena-pass-1")
        repository.dataDeletionRequest()
    }

    @Test
    fun feedbackNeedsTheSendersAddress() {
        fun send(email: String) = app.await<Void> { subscriber, callback ->
            GarlaVelRestRequest.App.feedback(subscriber, "rest.feedback", email, "bug", null, "The feed does not load",
                "Pixel", "15", "1.0", "lena", null, callback)
        }
        assertEquals(200, send("lena@example.org").status)
        assertEquals("sender_email is required", send("").error!!.errorDescription)
    }
}
