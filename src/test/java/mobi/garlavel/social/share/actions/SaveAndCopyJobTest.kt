/*
 * Builds the copy-link and save actions by hand from the app component, hosts them in a bare
 * FragmentActivity, and checks what Android records: the clipboard, the started service and the
 * saver's LiveData. Both save tests take one contentSaver by injecting an unstarted
 * SaveContentService and give it to the view model and UI controller. The service started later is
 * expected to report on that same saver. The resumed-save test relies on Prefs keeping the id of
 * the post being saved, so that a fresh view model can pick it up.
 */
package mobi.garlavel.social.share.actions

import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.rx.RxActivityResultManager
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.NewGallerySnackViewer
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.fake.FakeInterstitialActionClickController
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.share.SaveVideoSharingCriterion
import mobi.garlavel.social.share.actions.copy.CopyLinkManager
import mobi.garlavel.social.share.actions.save.SaveContentController
import mobi.garlavel.social.share.video.model.ContentSavingRepository
import mobi.garlavel.social.share.video.model.entities.ProgressData
import mobi.garlavel.social.share.video.model.service.SaveContentService
import mobi.garlavel.social.share.video.view.SaveContentViewModel
import mobi.garlavel.social.share.video.view.empty.NoDialogUIController
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.start.StartupsInjectablesHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Save a post to the device and copy its link, as the share sheet's actions do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class SaveAndCopyJobTest {

    private val app = AppBackend()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val tracking = app.featuredTracking

    @After
    fun stop() = app.stop()

    /**
     * single() throws unless the tag search returns exactly one post.
     */
    private fun coffee(): GarlaVel =
        app.await<GarlaVelFeed> { s, cb -> GarlaVelRestRequest.Search.searchContentByTag(s, "tag", "coffee", 20, null, null, cb) }.ok().getList().single()

    @Test
    fun copyLinkPutsThePostsTrackedLinkOnTheClipboard() {
        val coffee = coffee()
        // The snack viewer gets a new, unattached NewFeaturedFragment; only the clipboard is
        // checked here.
        CopyLinkManager(activity, NewGallerySnackViewer(SnackHelper(), NewFeaturedFragment()), app.component.innerAnalytic, tracking).copyLink(coffee)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's first item holds the post link with "?s=cl" appended.
        assertEquals("${coffee.link}?s=cl", clipboard.primaryClip!!.getItemAt(0).text)
    }

    /**
     * The save asks the saving service for the post and shows it as being saved. The service loads
     * the post's file through the app's content client, which takes https only; the stand-in
     * serves plain http, so here the load is refused and the save ends with the failure shown;
     * the cache may then evict the post's file again.
     */
    @Test
    fun saveStartsTheSavingServiceForThePost() {
        val c = app.component
        // The service instance is never started; injecting it only yields the component's
        // contentSaver, which is shared with the model below.
        val saver = SaveContentService().also { c.inject(it) }.contentSaver
        val repository = ContentSavingRepository(GarlaVelContentRepository(c.databaseProvider.getGarlaVelJsonEntityDao(), c.getGson()))
        val model = SaveContentViewModel(Prefs.instance(), repository, saver, NoDialogUIController(activity, SnackHelper(), saver, tracking))
        val criterion = InterstitialActionCriterion(c.appExperimentsHelper, c.appFeaturesHelper, VerticalFeedCriterion(c.appExperimentsHelper),
            InterstitialOnButtonCriterion(c.appExperimentsHelper), VerticalFeedBarrelCriterion(c.recommendedFeedCriterion, c.appExperimentsHelper))
        val controller = SaveContentController(activity, tracking, model, RxActivityResultManager(), FakeInterstitialActionClickController(),
            criterion, SaveVideoSharingCriterion(c.appExperimentsHelper))
        controller.attach()

        val coffee = coffee()
        controller.save(coffee)
        // save() publishes the post's id on the saver's LiveData before returning; value!! throws
        // if nothing was posted.
        assertEquals(coffee.id, saver.contentSavingLiveData.value!!.contentId)
        assertEquals(coffee, model.savingContent)
        // The controller started SaveContentService with the post as a parcelable extra, which the
        // next line reads back by its key.
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(coffee.id, started.getParcelableExtra<GarlaVel>("SaveContentService.EXTRA_CONTENT")!!.id)

        // Entries are nullable because the saver's LiveData ends the save with null;
        // observeForever also delivers the current value at once, so the list starts with the
        // in-progress entry.
        val outcomes = mutableListOf<ProgressData?>()
        saver.contentSavingLiveData.observeForever { outcomes += it }
        // Creates the service from the captured intent and calls onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(SaveContentService::class.java, started).create().startCommand(0, 1)
        app.waitFor { outcomes.last() == null }
        // The entry just before the closing null is the outcome; for example, with [saving,
        // failed, null] the size is 3 and index 3 - 2 = 1 picks the failure.
        val failed = outcomes[outcomes.size - 2]!!
        assertTrue(failed.isComplete && failed.error != null && failed.contentId == coffee.id)
        // Waits until the media cache holds no files back from eviction.
        app.waitFor { unevictableCacheFiles().isEmpty() }
    }

    /** The media cache's files kept from eviction (MediaCacheManager holds them privately). */
    private fun unevictableCacheFiles(): Set<*> {
        // Reads private fields by reflection; renaming mediaCacheManager or unremovableFiles makes
        // getDeclaredField throw NoSuchFieldException.
        val init = StartupsInjectablesHolder().also { app.component.inject(it) }.mediaCacheManagerStartupInit.get()
        val manager = init.javaClass.getDeclaredField("mediaCacheManager").apply { isAccessible = true }.get(init)
        return manager.javaClass.getDeclaredField("unremovableFiles").apply { isAccessible = true }.get(manager) as Set<*>
    }

    /** A save still running when the feed closes is taken up by the feed opened next. */
    @Test
    fun aRunningSaveIsTakenUpByTheNextFeed() {
        val c = app.component
        val saver = SaveContentService().also { c.inject(it) }.contentSaver
        val repository = ContentSavingRepository(GarlaVelContentRepository(c.databaseProvider.getGarlaVelJsonEntityDao(), c.getGson()))
        // Each call builds a fresh view model over the same repository and saver, standing for a
        // feed screen opened anew.
        fun model() = SaveContentViewModel(Prefs.instance(), repository, saver, NoDialogUIController(activity, SnackHelper(), saver, tracking))
        val criterion = InterstitialActionCriterion(c.appExperimentsHelper, c.appFeaturesHelper, VerticalFeedCriterion(c.appExperimentsHelper),
            InterstitialOnButtonCriterion(c.appExperimentsHelper), VerticalFeedBarrelCriterion(c.recommendedFeedCriterion, c.appExperimentsHelper))
        val controller = SaveContentController(activity, tracking, model(), RxActivityResultManager(), FakeInterstitialActionClickController(),
            criterion, SaveVideoSharingCriterion(c.appExperimentsHelper))
        controller.attach()

        val coffee = coffee()
        controller.save(coffee)
        // Detaches while the save is still running; the saving post's id must then show up in
        // Prefs under SAVING_CONTENT_ID_KEY.
        controller.detach()
        app.waitFor { Prefs.instance().getString(Prefs.SAVING_CONTENT_ID_KEY, null) != null }
        // A model created after the detach restores savingContent from that stored id.
        assertEquals(coffee.id, model().savingContent?.id)
    }
}
