/*
 * Connects the notifications-frequency view to a store in both directions. View events are first
 * reported to analytics, then fed to the store if they map to an intent. Store labels that map to
 * a command are handed back to the view. The bindings exist only between the lifecycle's create
 * and destroy, so onViewCreated has to run before any event reaches the store. The system prompt's
 * answer does not arrive through the view stream; it goes straight to tracking and the store.
 */
package mobi.garlavel.onboarding.notifications.ui.controller

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.BindingsBuilder
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import mobi.garlavel.onboarding.notifications.analytics.NotificationsFrequencyAnalytics
import mobi.garlavel.onboarding.notifications.domain.store.NotificationsFrequencyStore
import mobi.garlavel.onboarding.notifications.domain.store.factory.NotificationsFrequencyStoreFactory
import mobi.garlavel.onboarding.notifications.ui.transformers.EventToIntentTransformer
import mobi.garlavel.onboarding.notifications.ui.transformers.LabelToCommandTransformer
import mobi.garlavel.onboarding.notifications.ui.view.NotificationsFrequencyView
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

internal class NotificationsFrequencyControllerImpl @Inject constructor(
    storeFactory: NotificationsFrequencyStoreFactory,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val eventToIntentTransformer: EventToIntentTransformer,
    private val labelToCommandTransformer: LabelToCommandTransformer,
    private val context: Context,
    private val analytics: NotificationsFrequencyAnalytics
) : NotificationsFrequencyController {

    /**
     * Created once at construction, so each onViewCreated call binds to this same store.
     */
    private val store: NotificationsFrequencyStore = storeFactory.create()

    override fun onViewCreated(view: NotificationsFrequencyView, lifecycle: Lifecycle) {
        // CREATE_DESTROY starts the bindings when the lifecycle is created and stops them at
        // destroy; both directions run on the main dispatcher, where the view handles its
        // commands.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            bindEvents(view)
            bindCommands(view)
        }
    }

    /**
     * Only appearing counts and hiding is ignored, so each appearance logs one launch.
     */
    override fun onAppearedChanged(isAppear: Boolean) {
        if (isAppear) {
            analytics.featureIsLaunched()
        }
    }

    /**
     * Tracked here rather than in trackEvent, because this answer is not a view event.
     */
    override fun postNotificationsPermissionStateChangedTiramisu(isGranted: Boolean) {
        trackPermissionAnswer(isGranted)
        store.accept(NotificationsFrequencyStore.Intent.OnPermissionStateChanged(isGranted))
    }

    private fun BindingsBuilder.bindEvents(view: NotificationsFrequencyView) {
        // onEach runs before mapNotNull, so every event is tracked, including the two
        // dialog-viewed events that the transformer drops as null.
        view.events
            .onEach(::trackEvent)
            .mapNotNull { eventToIntentTransformer(it) } bindTo store
    }

    private fun BindingsBuilder.bindCommands(view: NotificationsFrequencyView) {
        // Labels that the transformer maps to null never reach the view.
        store.labels.mapNotNull { labelToCommandTransformer(it) } bindTo { view.handleCommand(it) }
    }

    private fun trackEvent(event: NotificationsFrequencyView.Event) {
        when (event) {
            NotificationsFrequencyView.Event.LowButtonClicked -> analytics.lowNotificationsFrequencyIsChosen()
            NotificationsFrequencyView.Event.MediumButtonClicked -> analytics.mediumNotificationsFrequencyIsChosen()
            NotificationsFrequencyView.Event.HighButtonClicked -> analytics.highNotificationsFrequencyIsChosen()
            // Both kinds of dialog count as the same permission request in analytics.
            NotificationsFrequencyView.Event.OnTiramisuPermissionDialogViewed,
            NotificationsFrequencyView.Event.OnFakePermissionDialogViewed -> analytics.notificationsPermissionIsRequested()
            // Below Android 13 the app's dialog only asks; notifications are permitted when the
            // system lets the app show them.
            NotificationsFrequencyView.Event.FakePermissionAllowed ->
                trackPermissionAnswer(NotificationManagerCompat.from(context).areNotificationsEnabled())
            // A refusal in the app's dialog is tracked as prohibited without asking the system.
            NotificationsFrequencyView.Event.FakePermissionDenied -> trackPermissionAnswer(false)
        }
    }

    /**
     * Shared by the system prompt's answer and the app dialog's answers, so all of them report
     * through the same two analytics calls.
     */
    private fun trackPermissionAnswer(isGranted: Boolean) {
        if (isGranted) {
            analytics.notificationsArePermitted()
        } else {
            analytics.notificationsAreProhibited()
        }
    }
}
