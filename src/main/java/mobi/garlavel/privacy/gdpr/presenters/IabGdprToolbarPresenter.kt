/*
 * Drives the consent dialog's toolbar from IabGdprViewModel. Each dialog type switches between a
 * first-layer toolbar, with its title and no navigation icon, and a second-layer toolbar with a
 * tinted back arrow. A navigation tap subscribes to the vendor list, and each model it then emits
 * refreshes the view model's notifications and moves the dialog to layer 0. Unlike the other
 * presenters, this one overrides attach and detach directly, calling the base first on attach and
 * last on detach around its own subscriptions.
 */
package mobi.garlavel.privacy.gdpr.presenters

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.extras.utils.TintUtils
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.privacy.gdpr.data.GvlModel
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData

@FragmentScope
class IabGdprToolbarPresenter @Inject constructor(
        private val viewModel: IabGdprViewModel
) : DefaultViewPresenter<IabGdprToolbarPresenter.IabGdprToolbarViewHolder>() {

    private val disposables = CompositeDisposable()

    override fun attach(view: View, args: Bundle) {
        // The base attach runs first because the lines below read viewHolder.
        super.attach(view, args)
        viewModel.dialogTypeObservable.subscribe { updateToolbar(it) }.addToDisposable(disposables)
        // switchMap means a later tap replaces the previous gvl subscription instead of adding
        // another.
        viewHolder.toolbarGdpr.navigationClicks()
                .switchMap { loadGvl() }
                .subscribe { onNavigationResult(it) }
                .addToDisposable(disposables)
    }

    /**
     * Tears down in reverse order of attach: the navigation icon and the subscriptions go before
     * the base detach runs.
     */
    override fun detach() {
        viewHolder.toolbarGdpr.navigationIcon = null
        disposables.clear()
        super.detach()
    }

    override fun createViewHolder(view: View) = IabGdprToolbarViewHolder(view)

    private fun loadGvl(): Observable<GvlModel> = viewModel.gvl

    // Layer 0 is the first dialog layer; anything else shows the second layer toolbar
    private fun updateToolbar(dialogType: Int?) = when(dialogType) {
        0 -> viewHolder.showFirstLayerToolbar()
        else -> viewHolder.showSecondLayerToolbar()
    }

    private fun onNavigationResult(gvlModel: GvlModel) {
        viewModel.notifications = GvlNotificationData.of(gvlModel)
        // Layer 0 is the first layer, so the dialog type subscription in attach then switches the
        // toolbar back to the first-layer title with no icon.
        viewModel.moveTo(0)
    }

    class IabGdprToolbarViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        /**
         * The titles and the back icon are resolved from the view's context on first use and are
         * then kept for the holder's life.
         */
        private val firstLayerTitleLazy: String by lazy {
            resolveContext().getString(R.string.privacy_gdpr_toolbar_first_layer_title_text)
        }
        private val secondLayerTitleLazy: String by lazy {
            resolveContext().getString(R.string.privacy_gdpr_toolbar_second_layer_title_text)
        }
        private val backIconLazy: Drawable? by lazy {
            // May be null, in which case the second-layer toolbar shows no navigation icon.
            TintUtils.getTintedDrawableFromResources(resolveContext(), R.drawable.arrow_back, R.color.white_60)
        }
        private val toolbarLazy by bindView<Toolbar>(R.id.toolbarGdpr)

        val toolbarGdpr: Toolbar
            get() = toolbarLazy

        fun showFirstLayerToolbar() {
            toolbarGdpr.title = getFirstLayerTitle()
            toolbarGdpr.navigationIcon = null
        }

        fun showSecondLayerToolbar() {
            toolbarGdpr.title = getSecondLayerTitle()
            toolbarGdpr.navigationIcon = getBackIcon()
            toolbarGdpr.navigationIcon
        }

        override val view: View get() = disposableHolder.view

        private fun resolveContext(): Context = view.context

        private fun getFirstLayerTitle(): String = firstLayerTitleLazy

        private fun getSecondLayerTitle(): String = secondLayerTitleLazy

        private fun getBackIcon(): Drawable? = backIconLazy

        override fun dispose() = disposableHolder.dispose()
    }
}
