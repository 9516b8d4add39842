/*
 * Drives PublicationManager by upload id: addPublication gives an id a live status in LOADING,
 * setSuccessStatus or setErrorStatus replaces it with SUCCESS and the post id or ERROR and the
 * message, and removePublication drops the id. The tests idle the main looper before reading a
 * value, so updates handed to that looper are applied first.
 */
package mobi.garlavel.studio.publish

import android.app.Application
import mobi.garlavel.messenger.repository.livedata.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A background upload reports loading, then the published post's id, or its error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicationManagerTest {

    private val manager = PublicationManager()

    @Test
    fun publishedPostStaysKnownAfterTheUploadEnds() {
        manager.addPublication(1L)
        ShadowLooper.idleMainLooper()
        assertEquals(Status.LOADING, manager.getPublicationLiveData(1L)!!.value!!.status)
        manager.setSuccessStatus(1L, "c42")
        ShadowLooper.idleMainLooper()
        val published = manager.getPublicationLiveData(1L)!!.value!!
        assertEquals(Status.SUCCESS, published.status)
        assertEquals("c42", published.data)
    }

    @Test
    fun failedOrRemovedUploads() {
        manager.addPublication(2L)
        // The holder fetched before the error is the one read after it, so an observer of the
        // upload sees the failure without fetching again.
        val observed = manager.getPublicationLiveData(2L)!!
        manager.setErrorStatus(2L, "too large")
        ShadowLooper.idleMainLooper()
        assertEquals(Status.ERROR, observed.value!!.status)
        assertEquals("too large", observed.value!!.data)
        manager.removePublication(2L)
        // A removed id reads as null, as id 3 does, which was never added.
        assertNull(manager.getPublicationLiveData(2L))
        assertNull(manager.getPublicationLiveData(3L))
    }
}
