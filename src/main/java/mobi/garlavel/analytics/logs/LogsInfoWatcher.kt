/*
 * Records the app's UI and screen state into a shared crash-info controller, where crashInfo reads
 * it back. Lifecycle callbacks from the UI lifecycle owner set the created and foreground flags.
 * Callers report entering and leaving screens, the current content and screen actions. Screen
 * actions are kept as a rolling window of the newest 15, and a comma-joined summary of the newest
 * 5 is refreshed on every new action.
 */
package mobi.garlavel.analytics.logs

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.controllers.CrashLogsInfoController
import mobi.garlavel.analytics.logs.crash.ContentInfo
import mobi.garlavel.analytics.logs.crash.CrashLogsInfo
import mobi.garlavel.di.service.AppServiceLocator
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.rest.content.GarlaVel

@Singleton
class LogsInfoWatcher @Inject constructor(
    private val crashLogsInfoController: CrashLogsInfoController,
    appServiceLocator: AppServiceLocator,
) {

    /**
     * Subscribes at construction, so tracking starts as soon as the singleton is injected; only
     * create, resume, stop and destroy are observed, so the front flag turns on at resume and off
     * at stop.
     */
    init {
        appServiceLocator.uiAppLifecycleOwner.subscribeOnLifecycleEvents(createLifecycleObserver())
    }

    private fun createLifecycleObserver(): DefaultLifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = noteUiIsCreated(true)
            override fun onResume(owner: LifecycleOwner) = noteAppAtFront(true)
            override fun onStop(owner: LifecycleOwner) = noteAppAtFront(false)
            override fun onDestroy(owner: LifecycleOwner) = noteUiIsCreated(false)
        }
    }

    val crashInfo: CrashLogsInfo
        get() = crashLogsInfoController.crashInfo

    /**
     * Rebuilds lastScreenActions from the newest 5 entries, then shrinks the list in place to its
     * newest 15; with 16 actions a..p the summary becomes l,m,n,o,p and a is dropped.
     */
    private fun trimScreenActions() {
        crashLogsInfoController.lastScreenActions = crashLogsInfoController.screenActionsInfo
            .takeLast(5).joinToString(",")
        // takeLast gives a separate list, so it survives the clear() below and is copied back in.
        val list = crashLogsInfoController.screenActionsInfo.takeLast(15)
        crashLogsInfoController.screenActionsInfo.clear()
        crashLogsInfoController.screenActionsInfo.addAll(list)
    }

    fun noteAppAtFront(atFront: Boolean) {
        crashLogsInfoController.appAtFront = atFront
    }

    fun noteLeaveScreen() {
        crashLogsInfoController.currentScreen = null
    }

    fun noteResumeScreen(screen: String) {
        crashLogsInfoController.currentScreen = screen
    }

    /**
     * A null item clears the content info even if content is given, while a null content leaves id
     * and type null inside a non-null info.
     */
    fun noteCurrentContent(contentItem: GalleryAdapterItem?, content: GarlaVel?) {
        crashLogsInfoController.contentInfo =
            contentItem?.let { ContentInfo(it, content?.id, content?.type) }
    }

    fun noteUiIsCreated(isCreated: Boolean) {
        crashLogsInfoController.uiIsCreated = isCreated
    }

    fun noteScreenAction(screenAction: String) {
        crashLogsInfoController.screenActionsInfo.add(screenAction)
        trimScreenActions()
    }

    companion object {

    }
}
