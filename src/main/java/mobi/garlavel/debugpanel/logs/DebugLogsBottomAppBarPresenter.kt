/*
 * Drives the debug logs bottom app bar. The share button runs the share interactor on the IO
 * scheduler, and the filters button toggles a bottom-sheet panel between hidden and expanded.
 * DefaultViewPresenter builds the view holder via createViewHolder, and attachInternal runs with
 * that holder as receiver, so its buttons and panel are read directly. Each click subscription is
 * handed to addDisposable.
 */
package mobi.garlavel.debugpanel.logs

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.debugpanel.logs.model.DebugLogsShareInteractor

class DebugLogsBottomAppBarPresenter(private val shareInteractor: DebugLogsShareInteractor) :
    DefaultViewPresenter<DebugLogsBottomAppBarPresenter.DebugLogsBottomAppBarViewHolder>() {

    override fun createViewHolder(view: View) = DebugLogsBottomAppBarViewHolder(view)

    override fun DebugLogsBottomAppBarViewHolder.attachInternal(args: Bundle) {
        // switchMapCompletable drops a share still running when the button is clicked again.
        // onErrorComplete turns a failed share into completion, so one error does not end the
        // click stream.
        bDebugLogsShare.clicks()
            .switchMapCompletable { shareInteractor.shareLogs().subscribeOn(Schedulers.io()).onErrorComplete() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe().let(::addDisposable)

        // The filter panel starts hidden on each attach.
        getBottomSheet(llDebugLogsFilters).state = BottomSheetBehavior.STATE_HIDDEN
        bDebugLogsFilters.clicks().subscribe {
            // Only an expanded sheet is hidden. Any other state, such as hidden, collapsed or
            // settling, is expanded.
            if (getBottomSheet(llDebugLogsFilters).state == BottomSheetBehavior.STATE_EXPANDED) {
                getBottomSheet(llDebugLogsFilters).state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                getBottomSheet(llDebugLogsFilters).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }.let(::addDisposable)
    }

    /**
     * The view's layout params must be CoordinatorLayout params carrying a BottomSheetBehavior, or
     * these casts throw.
     */
    private fun getBottomSheet(view: View) =
        (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<out View>

    /**
     * view and dispose both delegate to the wrapped DefaultDisposableViewHolder built from the
     * same view.
     */
    class DebugLogsBottomAppBarViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        val bDebugLogsShare by bindView<Button>(R.id.bDebugLogsShare)
        val llDebugLogsFilters by bindView<LinearLayout>(R.id.llDebugLogsFilters)
        val bDebugLogsFilters by bindView<Button>(R.id.bDebugLogsFilters)

        override val view: View
            get() = disposableHolder.view

        override fun dispose() {
            disposableHolder.dispose()
        }
    }
}
