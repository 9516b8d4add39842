/*
 * Shows or hides the promote-account entry on a profile screen based on an in-app criterion flag,
 * and opens a bottom sheet on tap through a lazily created displayer. attach builds the holder and
 * wires the click, while detach cancels pending requests and releases the holder, so detach must
 * follow attach.
 */
package mobi.garlavel.inapp.promote.account.profile

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.addToDisposable
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.common.mobi.garlavel.inapp.promote.account.profile.PromoteAccountProfileHolder
import mobi.garlavel.inapp.InAppCriterion
import mobi.garlavel.inapp.promote.account.PromoteAccountBottomSheetDisplayer

class PromoteAccountProfilePresenter @Inject constructor(
    private val inAppCriterion: InAppCriterion,
    private val displayer: Lazy<PromoteAccountBottomSheetDisplayer>
) : Presenter {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var holder: PromoteAccountProfileHolder? = null

    override fun attach(view: View, args: Bundle) {
        holder = PromoteAccountProfileHolder(view)
        // With the flag off, the entry is hidden and no listener is set, so the displayer is never
        // created.
        if (!inAppCriterion.isPromoteAccountEnabled) {
            ViewUtils.setViewVisibility(requireHolder().profilePromoteAccount, false)
            return
        }

        ViewUtils.setViewVisibility(requireHolder().profilePromoteAccount, true)
        requireHolder().profilePromoteAccount.setOnClickListener {
            displayer.get()
                .show()
                .doOnSubscribe {
                    requireHolder().profilePromoteAccount.isEnabled = false
                }
                .doFinally {
                    requireHolder().profilePromoteAccount.isEnabled = true
                }
                .subscribe({

                }) { throwable ->
                    NoteController.snacks().showNotification(view, R.string.error_connection_general)
                }
                .addToDisposable(disposables)
        }
    }

    override fun detach() {
        // Clearing subscriptions first lets doFinally re-enable the view while holder is still
        // set.
        disposables.clear()
        requireHolder().dispose()
        holder = null
    }

    /**
     * Throws IllegalArgumentException before attach or after detach.
     */
    private fun requireHolder() = requireNotNull(holder)
}
