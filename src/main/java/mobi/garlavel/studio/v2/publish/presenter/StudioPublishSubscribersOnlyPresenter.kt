/*
 * Keeps the subscribers-only flag of the shared view model in step with a switch and its label.
 * Clicks on either view invert the flag, treating null as false, and the view model's change
 * stream then sets the switch from the flag. Each time the flag turns true, an explanatory dialog
 * is requested, and it is skipped once a stored preference is set. attachInternal seeds the flag
 * from the arguments only while the view model has none, then wires the streams and sets the label
 * text.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel

class StudioPublishSubscribersOnlyPresenter @Inject constructor(
    private val prefs: Prefs,
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val studioPublishViewModelLazy: Lazy<StudioPublishViewModel>
) : DefaultViewPresenter<StudioPublishSubscribersOnlyPresenter.StudioPublishSubscribersOnlyViewHolder>() {

    private fun bindSubscribersOnly(holder: StudioPublishSubscribersOnlyViewHolder) {
        // The switch flips itself on click, but the change stream's next emission sets it to the
        // view model's value.
        val subscribersOnlyDisposable = Observable.merge(
            holder.tvSubscribers.clicks(),
            holder.sSubscribers.clicks()
        ).subscribe { viewModel.isForSubscribersOnly = !(viewModel.isForSubscribersOnly ?: false) }

        addDisposable(subscribersOnlyDisposable)

        // switchMap unsubscribes from the dialog of an earlier true emission when a new one
        // arrives; subscribe has no handlers, so the dialog's result is ignored.
        val firstTimeDisposable = viewModel.subscribersOnlyChanges
            .doOnNext { holder.sSubscribers.isChecked = it }
            .filter { it }
            .switchMap { createFirstTimeDialog() }
            .subscribe()
        addDisposable(firstTimeDisposable)
    }

    // Shows the explanation dialog only until it has been seen once
    private fun createFirstTimeDialog(): Observable<Unit> {
        // Passed to the dialog factory as its action; when invoked it stores true under the key,
        // after which this method returns a single Unit instead of a dialog.
        class MarkFirstTimeAction : (AlertDialog) -> Unit {
            override fun invoke(dialog: AlertDialog) {
                prefs.putBoolean(KEY_FIRST_TIME_DIALOG, true)
            }
        }

        return if (prefs.getBoolean(KEY_FIRST_TIME_DIALOG, false)) {
            Observable.just(Unit)
        } else {
            // The body text comes from the current config's resources, while the button and title
            // are fixed strings.
            alertDialogRxFactory.createOneButtonSimpleDialog(
                ConfigProvider.currentConfig.resources.run { studioPublishForSubsOnlyDialogTextResId },
                R.string.general_got_it,
                R.string.studio_publish_for_subs_only_dialog_title,
                MarkFirstTimeAction()
            )
        }
    }

    override fun StudioPublishSubscribersOnlyViewHolder.attachInternal(args: Bundle) {
        val subscribersOnly = args.get(SUBSCRIBERS_ONLY_KEY) as? Boolean

        // A flag the view model already holds, even false, wins over the argument, so a reattach
        // keeps the user's choice.
        if (subscribersOnly != null && viewModel.isForSubscribersOnly == null) {
            viewModel.isForSubscribersOnly = subscribersOnly
        }

        bindSubscribersOnly(this)

        tvSubscribers.setText(R.string.studio_publish_only_for_subscribers)
    }

    override fun createViewHolder(view: View) = StudioPublishSubscribersOnlyViewHolder(view)

    class StudioPublishSubscribersOnlyViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)

        val tvSubscribers by bindView<TextView>(R.id.tvSubscribers)
        val sSubscribers by bindView<Switch>(R.id.sSubscribers)

        override val view: View get() = disposableHolder.view

        override fun dispose() {
            disposableHolder.dispose()
        }
    }

    private val viewModel: StudioPublishViewModel
        get() = studioPublishViewModelLazy.get()

    companion object {
        const val SUBSCRIBERS_ONLY_KEY = "subscribers_only_key"
        // Preference key whose true value suppresses the dialog.
        private const val KEY_FIRST_TIME_DIALOG = "key.subs.only.first.time"
    }
}
