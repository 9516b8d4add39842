/*
 * Checks the force-update feature from the backend setting to the store page, against this build's
 * version 9.19.4. forceUpdate writes the setting into AppBackend's store and makes the app's
 * features manager fetch its params again. It then waits until the app features helper holds the
 * new version and URL, and returns a ForceUpdateCriterion that reads that helper. The first test
 * passes the criterion to AppUpdatesPresenter to see which prompt it attaches, then sends the URL
 * through the shared router to a SupportAppNavigator. The second test checks only the criterion's
 * verdict for several version and URL pairs.
 */
package mobi.garlavel.forceupdate

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.module.NavigationModule
import mobi.garlavel.inappupdate.criterion.InAppUpdatesCriterion
import mobi.garlavel.inappupdate.presenter.AppUpdatesPresenter
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.android.support.SupportAppNavigator

/** The backend forces an update (this build is 9.19.4): the start's update prompt is the forced one, and it opens the store page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ForceUpdateJobTest {

    private val app = AppBackend()

    @After
    fun stop() {
        // The holder comes from a static provider, so a navigator set in one test would otherwise
        // stay set, with its activity, for the next.
        NavigationModule.provideNavigatorHolder().removeNavigator()
        app.stop()
    }

    /**
     * The backend's operators set the force update; the app asks for its features as on a change of
     * region at start (ApplicationController: reset what an earlier answer brought, connect, request).
     */
    private fun forceUpdate(version: String, url: String): ForceUpdateCriterion {
        // The setting goes under the "features" group with the flag, the target version and the
        // store URL that the criterion and the navigator read back.
        app.store.putAppSetting("features", FeatureName.GARLAVEL_FORCE_UPDATE, JsonObject().apply {
            addProperty("is_enabled", true); addProperty("new_version", version); addProperty("url", url)
        })
        val application = RuntimeEnvironment.getApplication() as GraphApplication
        app.component.inject(application)
        application.applicationController.get().featuresManagerFacade.apply {
            // onlyANewerVersionWithAStoreLinkIsForced calls this four times. From the second call
            // on, the params are already updated, and the reset clears them so the new request
            // brings the changed setting.
            if (isParamsUpdated) reset(true, true)
            connectWithRepository()
            requestParams(true)
        }
        val features = app.component.appFeaturesHelper
        // The request answers later, so this polls until the helper holds both the version and the
        // URL just written.
        app.waitFor { features.forceUpdateParams.newVersion == version && features.forceUpdateParams.url == url }
        return ForceUpdateCriterion(features)
    }

    @Test
    fun newerVersionBringsTheForcedPromptToTheStore() {
        val criterion = forceUpdate("9.20.0", "https://store.example/app")
        var shown = false
        val forcedPrompt = object : Presenter {
            override fun attach(view: View, args: Bundle) { shown = true }
            override fun detach() {}
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The in-app factory throws, so the test fails if the presenter picks the in-app offer
        // instead of the forced prompt. With 9.20.0 against 9.19.4 the forced one must win.
        AppUpdatesPresenter(InAppUpdatesCriterion(app.component.appFeaturesHelper), criterion, { forcedPrompt }, { error("the in-app offer") })
            .attach(View(activity), Bundle.EMPTY)
        assertTrue(shown)

        // The prompt's button: the store page the backend named (the device has a store app that opens it).
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/app")),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store.example"; name = "Store" } })
        // Router commands go only to a navigator set on the holder, so without this line
        // navigateTo would start no activity.
        NavigationModule.provideNavigatorHolder().setNavigator(SupportAppNavigator(activity, android.R.id.content))
        ForceUpdateNavigator(NavigationModule.provideRouter()).navigateTo(app.component.appFeaturesHelper.forceUpdateParams.url)
        val store = shadowOf(activity).nextStartedActivity
        // Comparing pairs checks the intent's action and data in one assertion.
        assertEquals(Intent.ACTION_VIEW to "https://store.example/app", store.action to store.dataString)
    }

    @Test
    fun onlyANewerVersionWithAStoreLinkIsForced() {
        // Compared segment by segment, 10 > 4 makes 9.19.10 newer than 9.19.4, although "9.19.10"
        // sorts before "9.19.4" as text.
        assertTrue(forceUpdate("9.19.10", "https://store.example/app").isForceUpdateEnabled()) // by number, not by text
        // An equal version is not newer, so no update is forced.
        assertFalse(forceUpdate("9.19.4", "https://store.example/app").isForceUpdateEnabled())
        // The second segment 3 < 19 makes 9.3 older, although "9.3" sorts after "9.19.4" as text.
        assertFalse(forceUpdate("9.3", "https://store.example/app").isForceUpdateEnabled())
        // 10.0 is newer, but with an empty store URL nothing is forced.
        assertFalse(forceUpdate("10.0", "").isForceUpdateEnabled())
    }
}
