/*
 * attach resets the offer flag and opens a coroutine scope on the main dispatcher. The scope runs
 * two collectors: one renders each store state, the other shows the install snackbar on the
 * UpdateDownloaded label. render acts only on the first state that has an update status. detach
 * cancels the scope and dismisses the dialog, so the next attach can offer the update again.
 */
package mobi.garlavel.inappupdate.presenter

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.google.android.material.snackbar.Snackbar
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.inappupdate.store.InAppUpdatesStore
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.resources.ResourcesProvider

/**
 * Offers the update the store found in a dialog, once per attach. Accepting starts the store's
 * update flow; a flexible update that finished downloading is then offered for install with a
 * snackbar over the fragment's view.
 */
class InAppUpdatesPresenter(
    private val coroutinesDispatchersProvider: CoroutinesDispatchersProvider,
    private val resourcesProvider: ResourcesProvider,
    private val inAppUpdatesStore: Lazy<InAppUpdatesStore>,
    private val activity: AppCompatActivity,
    private val fragment: Fragment,
    private val innerEventsTracker: InnerEventsTracker
) : Presenter {

    /**
     * Non-null only between attach and detach; cancelling it stops both collectors.
     */
    private var scope: CoroutineScope? = null
    private var dialog: AlertDialog? = null
    private var isOffered = false

    override fun attach(view: View, args: Bundle) {
        val store = inAppUpdatesStore.get()
        // Reset on every attach, so each attach can make one new offer.
        isOffered = false
        scope = CoroutineScope(coroutinesDispatchersProvider.mainDispatcher).apply {
            // Each emitted state goes to render, which ignores all but the first one with a
            // status.
            launch { store.states.collect { render(store, it) } }
            launch {
                // A download that finishes while attached shows the install snackbar even after
                // the dialog was answered.
                store.labels.collect { label ->
                    if (label == InAppUpdatesStore.Label.UpdateDownloaded) showInstallSnackbar(store)
                }
            }
        }
    }

    override fun detach() {
        scope?.cancel()
        scope = null
        dialog?.dismiss()
        dialog = null
    }

    private fun render(store: InAppUpdatesStore, state: InAppUpdatesStore.State) {
        // A state without an update status is skipped and does not use up the offer.
        val status = state.updateStatus ?: return
        // The first status uses up the offer, so later states can show neither a dialog nor a
        // snackbar.
        if (isOffered) return
        isOffered = true
        // An update that is already downloaded skips the dialog and the viewed event and goes
        // straight to install.
        if (status.isDownloaded) {
            showInstallSnackbar(store)
            return
        }
        innerEventsTracker.trackInAppUpdateViewed(status.availableVersionCode.toString())
        // Kept so detach can dismiss it; it is not cancelable, so the user must pick one of the
        // two buttons.
        dialog = AlertDialog.Builder(activity)
            .setTitle(resourcesProvider.getString(R.string.in_app_update_title))
            .setMessage(resourcesProvider.getString(R.string.in_app_update_message))
            .setPositiveButton(resourcesProvider.getString(R.string.in_app_update_update)) { _, _ ->
                innerEventsTracker.trackInAppUpdateTapped()
                // The activity is passed with the intent so the store can start its update flow.
                store.accept(InAppUpdatesStore.Intent.StartUpdate(activity))
            }
            .setNegativeButton(resourcesProvider.getString(R.string.in_app_update_skip)) { _, _ ->
                innerEventsTracker.trackInAppUpdateSkipped()
                // Skipping is reported to the store after the skip event is tracked.
                store.accept(InAppUpdatesStore.Intent.SkipUpdate)
            }
            .setCancelable(false)
            .show()
    }

    private fun showInstallSnackbar(store: InAppUpdatesStore) {
        // Without a fragment view nothing is shown.
        val view = fragment.view ?: return
        // It stays on screen until the install action is tapped or it is dismissed.
        Snackbar.make(view, resourcesProvider.getString(R.string.in_app_update_downloaded), Snackbar.LENGTH_INDEFINITE)
            .setAction(resourcesProvider.getString(R.string.in_app_update_install)) {
                // The install itself is left to the store.
                store.accept(InAppUpdatesStore.Intent.CompleteUpdate)
            }
            .show()
    }
}
