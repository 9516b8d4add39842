/*
 * Shows the consent screen's vendor list loading state. On attach it takes a GvlModel passed in
 * the arguments bundle or, when none was passed, asks PrivacyController to load one, and it
 * repeats that on every tap of the try-again icon. Each result toggles the try-again layout and,
 * when it carries data, hands the model to IabGdprViewModel. The subscription is registered
 * through addDisposable, so the base presenter owns its lifetime.
 */
package mobi.garlavel.privacy.gdpr.presenters

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.setVisibility
import co.`milavia`.bricks.utils.RxResult
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.privacy.gdpr.data.GvlModel

@FragmentScope
class IabGdprGvlPresenter @Inject constructor(
        private val viewModel: IabGdprViewModel,
        private val privacyController: PrivacyController
) : DefaultViewPresenter<IabGdprGvlPresenter.IabGdprGvlViewHolder>() {

    companion object {
        /**
         * Bundle key under which callers pass a parcelable GvlModel; when the entry is absent,
         * attachInternal loads the list instead.
         */
        const val GVL_KEY = "mobi.garlavel.privacy.gdpr.presenters.IabGdprGvlPresenter.GVL_KEY"
    }

    override fun IabGdprGvlViewHolder.attachInternal(args: Bundle) {
        // Read once per attach, so a retry reuses this same value: a model passed in is re-emitted
        // as it is rather than reloaded.
        val gvlData: GvlModel? = args.getParcelable(GVL_KEY)
        llTryAgain.setBackgroundColor(context.getColor(R.color.deepBlue))
        tvTryAgain.text = context.getString(R.string.privacy_gdpr_consent_no_gvl)
        // Emits once immediately, then again on every "try again" click
        val disposable = Observable.merge(Observable.just(Unit), viewHolder.ivTryAgain.clicks())
                .switchMap { resolveGvl(gvlData) }
                .doOnNext { onGvlResult(it) }
                .subscribe()
        addDisposable(disposable)
    }

    override fun createViewHolder(view: View): IabGdprGvlViewHolder = IabGdprGvlViewHolder(view)

    private fun resolveGvl(gvlModel: GvlModel?): Observable<RxResult<GvlModel>> {
        return if (gvlModel == null) {
            privacyController.loadGvl()
        } else {
            Observable.just(RxResult(gvlModel))
        }
    }

    private fun onGvlResult(gvlResult: RxResult<GvlModel>) {
        // The try-again layout is made visible when the result has no data and hidden when it has
        // data.
        arrayOf<View>(viewHolder.llTryAgain).setVisibility(!gvlResult.hasData())
        if (gvlResult.hasData()) {
            // The cast is only reached after hasData() is true.
            viewModel.receivedGvl(gvlResult.data as GvlModel)
        }
    }

    /**
     * Holder for the try-again views; each view is bound by a bindView delegate against the
     * holder's view, and disposal is passed on to DefaultDisposableViewHolder.
     */
    class IabGdprGvlViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        private val tryAgainIcon by bindView<ImageView>(R.id.ivTryAgain)
        private val tryAgainLayout by bindView<ViewGroup>(R.id.llTryAgain)
        private val tryAgainText by bindView<TextView>(R.id.tvTryAgain)

        val context: Context
            get() = view.context
        val ivTryAgain: ImageView
            get() = tryAgainIcon
        val llTryAgain: ViewGroup
            get() = tryAgainLayout
        val tvTryAgain: TextView
            get() = tryAgainText

        override val view: View get() = disposableHolder.view

        override fun dispose() = disposableHolder.dispose()
    }
}
