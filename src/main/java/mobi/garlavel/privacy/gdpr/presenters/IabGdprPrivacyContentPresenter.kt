/*
 * Feeds the consent dialog's RecyclerView. On attach it installs an adapter made once per
 * presenter and runs two subscriptions on IabGdprViewModel. One refreshes the view model's
 * notification data from the vendor list until the dialog reaches its second layer. The other
 * rebuilds the adapter's items through GvlDataMapper whenever the dialog type, the expanded items
 * or the vendor list changes. Both live in a CompositeDisposable that detach clears, so attach and
 * detach can repeat.
 */
package mobi.garlavel.privacy.gdpr.presenters

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.gdpr.IabGdprAdapter
import mobi.garlavel.privacy.gdpr.IabGdprAdapterFactory
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.privacy.gdpr.data.GvlDataMapper
import mobi.garlavel.privacy.gdpr.data.GvlModel
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData

@FragmentScope
class IabGdprPrivacyContentPresenter @Inject constructor(
    private val viewModel: IabGdprViewModel,
    private val mapper: GvlDataMapper,
    adapterFactory: IabGdprAdapterFactory
) : DefaultViewPresenter<IabGdprPrivacyContentPresenter.IabGdprPrivacyContentViewHolder>() {

    private val disposables = CompositeDisposable()
    /**
     * Built once in the constructor, so repeated attaches reuse the same adapter and its items.
     */
    private val adapter: IabGdprAdapter = adapterFactory.createAdapter()

    override fun IabGdprPrivacyContentViewHolder.attachInternal(args: Bundle) {
        rvGdprPrivacyView.adapter = adapter
        // takeUntil with a predicate still passes on the value that matches. For example, types 0,
        // 0, 1 give three loads, each replacing the last, and then no more; the last inner gvl
        // subscription stays active after that.
        viewModel.dialogTypeObservable
                .takeUntil { it.isSecondLayer() }
                .switchMap { loadGvl() }
                .subscribe { updateNotifications(it) }
                .addToDisposable(disposables)

        // combineLatest emits nothing until all three sources have emitted at least once, then
        // maps again each time any one of them changes.
        Observable.combineLatest(viewModel.dialogTypeObservable,
                viewModel.expandedItemsObservable,
                viewModel.gvl,
                { dialogType, expandedItems, gvlModel -> mapGvlItems(dialogType, expandedItems, gvlModel) })
                .subscribe { adapter.setGvlItems(it) }
                .addToDisposable(disposables)
    }

    override fun IabGdprPrivacyContentViewHolder.detachInternal() {
        // The subscriptions and the view's link to the adapter are cleared. The adapter stays with
        // the presenter for the next attach.
        disposables.clear()
        rvGdprPrivacyView.adapter = null
    }

    override fun createViewHolder(view: View) = IabGdprPrivacyContentViewHolder(view)

    private fun loadGvl(): Observable<GvlModel> = viewModel.gvl

    // Layer 1 is the second dialog layer
    private fun Int.isSecondLayer(): Boolean = this == 1

    private fun updateNotifications(gvlModel: GvlModel)  {
        viewModel.notifications = GvlNotificationData.of(gvlModel)
    }

    /**
     * The argument order differs from the mapper's: gvlModel goes first, then dialogType and
     * expandedItems.
     */
    private fun mapGvlItems(dialogType: Int, expandedItems: List<Int>, gvlModel: GvlModel) =
            mapper.map(gvlModel, dialogType, expandedItems)

    class IabGdprPrivacyContentViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        private val rvPrivacyLazy by bindView<RecyclerView>(R.id.rvGdprPrivacyView)

        val rvGdprPrivacyView: RecyclerView
            get() = rvPrivacyLazy

        override val view: View get() = disposableHolder.view

        override fun dispose() = disposableHolder.dispose()
    }
}
