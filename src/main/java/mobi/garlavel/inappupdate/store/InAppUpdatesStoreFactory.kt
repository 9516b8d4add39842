/*
 * Runs the in-app update store on MVIKotlin. The bootstrapper dispatches one CheckUpdate action,
 * and the executor asks Play Core's AppUpdateManager for AppUpdateInfo. The executor keeps that
 * info and turns it into an UpdateStatus message, which the reducer writes into State. StartUpdate
 * needs both the kept info and a status in State, so it does nothing until a check has succeeded.
 * For a flexible update, an install listener marks the status downloaded and publishes a label,
 * after which CompleteUpdate installs.
 */
package mobi.garlavel.inappupdate.store

import android.content.Context
import android.content.IntentSender
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import mobi.garlavel.inappupdate.UpdateType
import mobi.garlavel.inappupdate.store.InAppUpdatesStore.Intent
import mobi.garlavel.inappupdate.store.InAppUpdatesStore.Label
import mobi.garlavel.inappupdate.store.InAppUpdatesStore.State
import mobi.garlavel.inappupdate.store.InAppUpdatesStore.UpdateStatus
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * The AppUpdateManager is made inside executorFactory, so it is created when the store builds its
 * executor, not when this class is injected.
 */
class InAppUpdatesStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val context: Context,
    private val dispatchersProvider: CoroutinesDispatchersProvider
) {

    /**
     * The anonymous object gets all Store members by delegation to the MVIKotlin store; it starts
     * from State() with nothing checked and no update offered.
     */
    fun create(): InAppUpdatesStore =
        object : InAppUpdatesStore, Store<Intent, State, Label> by storeFactory.create(
            name = "InAppUpdatesStore",
            initialState = State(),
            bootstrapper = CheckUpdateBootstrapper(),
            executorFactory = { ExecutorImpl(AppUpdateManagerFactory.create(context)) },
            reducer = ReducerImpl
        ) {}

    private sealed interface Action {
        object CheckUpdate : Action
    }

    private sealed interface Message {
        /**
         * A null status still counts as a finished check: the reducer sets isUpdateChecked with no
         * update on offer.
         */
        class UpdateChecked(val status: UpdateStatus?) : Message
        object UpdateCheckFailed : Message
        object UpdateDownloaded : Message
        object UpdateSkipped : Message
    }

    private inner class CheckUpdateBootstrapper : CoroutineBootstrapper<Action>(dispatchersProvider.mainDispatcher) {
        override fun invoke() {
            dispatch(Action.CheckUpdate)
        }
    }

    /**
     * The store's answers arrive on the main thread. A flexible update reports its download through
     * the install listener, registered when the flow starts and dropped on dispose.
     */
    private inner class ExecutorImpl(
        private val appUpdateManager: AppUpdateManager
    ) : CoroutineExecutor<Intent, Action, State, Message, Label>(dispatchersProvider.mainDispatcher) {

        /**
         * Set only by a successful check. StartUpdate passes this same object to
         * startUpdateFlowForResult, so the flow cannot start while it is null.
         */
        private var appUpdateInfo: AppUpdateInfo? = null

        /**
         * Only DOWNLOADED is acted on; other install statuses pass through unnoticed. The message
         * is dispatched before the label is published, so State already shows isDownloaded when
         * label subscribers react.
         */
        private val installListener = InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                dispatch(Message.UpdateDownloaded)
                publish(Label.UpdateDownloaded)
            }
        }

        override fun executeAction(action: Action, getState: () -> State) {
            when (action) {
                Action.CheckUpdate -> appUpdateManager.appUpdateInfo
                    .addOnSuccessListener { info ->
                        appUpdateInfo = info
                        dispatch(Message.UpdateChecked(info.toUpdateStatus()))
                    }
                    .addOnFailureListener { dispatch(Message.UpdateCheckFailed) }
            }
        }

        override fun executeIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is Intent.StartUpdate -> {
                    // Either guard returns silently: before a successful check, or after a skip
                    // has cleared updateStatus.
                    val info = appUpdateInfo ?: return
                    val updateType = getState().updateStatus?.updateType ?: return
                    // Only a flexible flow reports its download through the listener, so an
                    // immediate flow registers nothing.
                    if (updateType == UpdateType.FLEXIBLE) {
                        appUpdateManager.registerListener(installListener)
                    }
                    // A flow the store cannot start drops the offer, as a skip does.
                    try {
                        // The flow's result comes back to the given activity under
                        // UPDATE_REQUEST_CODE.
                        appUpdateManager.startUpdateFlowForResult(info, updateType.toAppUpdateType(), intent.activity, UPDATE_REQUEST_CODE)
                    } catch (e: IntentSender.SendIntentException) {
                        dispatch(Message.UpdateSkipped)
                    }
                }
                Intent.SkipUpdate -> dispatch(Message.UpdateSkipped)
                // Sent straight to the manager; no check of isDownloaded in State is made here.
                Intent.CompleteUpdate -> appUpdateManager.completeUpdate()
            }
        }

        override fun dispose() {
            // The listener is removed before the base dispose, so no download event reaches a
            // disposed executor.
            appUpdateManager.unregisterListener(installListener)
            super.dispose()
        }
    }

    private object ReducerImpl : Reducer<State, Message> {
        override fun State.reduce(msg: Message): State = when (msg) {
            is Message.UpdateChecked -> copy(isUpdateChecked = true, updateStatus = msg.status)
            // isUpdateChecked stays false on failure, so the two flags tell "no update" apart from
            // "could not ask".
            Message.UpdateCheckFailed -> copy(isUpdateFailed = true)
            // After a skip, updateStatus is null and stays null: a late download message does not
            // bring the offer back.
            Message.UpdateDownloaded -> copy(updateStatus = updateStatus?.copy(isDownloaded = true))
            // isUpdateChecked stays true, so the store still reads as answered, only with nothing
            // on offer.
            Message.UpdateSkipped -> copy(updateStatus = null)
        }
    }

    private companion object {
        const val UPDATE_REQUEST_CODE = 3621

        /**
         * An available update is offered flexibly when the store allows it, immediately otherwise;
         * one the store allows neither way is not offered. A flexible update downloaded earlier is
         * offered as downloaded.
         */
        fun AppUpdateInfo.toUpdateStatus(): UpdateStatus? {
            // This check comes before the availability check, so an update already downloaded is
            // offered whatever updateAvailability reports.
            if (installStatus() == InstallStatus.DOWNLOADED) {
                return UpdateStatus(UpdateType.FLEXIBLE, availableVersionCode(), isDownloaded = true)
            }
            if (updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                return null
            }
            val updateType = when {
                // Flexible wins when both types are allowed. For example, FLEXIBLE and IMMEDIATE
                // both allowed gives FLEXIBLE, IMMEDIATE alone gives IMMEDIATE, and neither gives
                // null.
                isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> UpdateType.FLEXIBLE
                isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> UpdateType.IMMEDIATE
                else -> return null
            }
            return UpdateStatus(updateType, availableVersionCode())
        }

        /**
         * The when covers both UpdateType cases, so any new type must be mapped here before this
         * compiles.
         */
        fun UpdateType.toAppUpdateType(): Int = when (this) {
            UpdateType.FLEXIBLE -> AppUpdateType.FLEXIBLE
            UpdateType.IMMEDIATE -> AppUpdateType.IMMEDIATE
        }
    }
}
