/*
 * Shows the categories a content item can be published under and which of them are selected. On
 * attach it seeds the selection from the launching activity's intent into the saved-state view
 * model. It then loads categories from the repository on an IO thread, and each tap on tryAgain
 * starts the load again. The loaded list is cached in a field and turned into adapter items both
 * after a load and whenever the selected ids change, so both events render the same way. Three
 * helpers switch between list, progress and error views.
 */
package mobi.garlavel.studio.publish.categories

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.getString
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.publish.categories.entity.ContentCategoriesResponse
import mobi.garlavel.studio.publish.categories.entity.ContentCategory
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.view.progress.DelayedProgressBar

class PublishMemeCategoriesPresenter @Inject constructor(
    adapterFactory: PublishMemeCategoriesAdapter.Factory,
    private val activity: AppCompatActivity,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val keyboardController: KeyboardController,
    private val criterion: PublishMemeCriterion,
    private val repository: PublishMemeCategoriesRepository,
    private val categoriesViewModel: Lazy<PublishMemeCategoriesViewModel>
) : DefaultViewPresenter<PublishMemeCategoriesPresenter.PublishMemeCategoriesViewHolder>() {

    /**
     * Created once per presenter, so the same adapter is reattached to the RecyclerView on every
     * attach.
     */
    private val adapter: PublishMemeCategoriesAdapter = adapterFactory.createAdapter()

    /**
     * Empty until the first successful load, so a selection change before then gives the adapter
     * an empty item list.
     */
    private var categories: List<ContentCategory> = emptyList()

    /**
     * Resolved through the dagger Lazy on each access, so the view model is only created once the
     * presenter first touches it.
     */
    private val viewModel: PublishMemeCategoriesViewModel
        get() = categoriesViewModel.get()

    override fun createViewHolder(view: View): PublishMemeCategoriesViewHolder =
        PublishMemeCategoriesViewHolder(view)

    override fun PublishMemeCategoriesViewHolder.attachInternal(args: Bundle) {
        keyboardController.hideKeyboard(view)

        rvPublishMemeCategories.adapter = adapter

        // Seeds from the intent only when saved state holds no ids, so a selection restored after
        // recreation is kept; an empty selection is seeded again from the intent.
        if (viewModel.selectedCategoriesIds.isEmpty()) {
            viewModel.selectedCategoriesIds = getCategoriesIds(activity.intent)
        }

        viewModel.selectedCategoriesIdsChanges.subscribe {
            onSelectedCategoriesChanged(this)
        }.also(::addDisposable)

        // The just(Unit) starts the first load at once, and each tryAgain click starts another.
        // switchMap drops any load still running. Inner errors are reported and then replaced with
        // an empty stream, so the outer chain stays subscribed and later clicks can still retry.
        Observable.merge(Observable.just(Unit), tryAgain.clicks())
            .switchMap {
                loadCategories()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { error -> onCategoriesError(this, error) }
                    .onErrorResumeNext(Observable.empty<ContentCategoriesResponse>())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onLoadingStarted(this) }
            .subscribe({ onCategoriesLoaded(this, it) },
                { onCategoriesError(this, it) })
            .also(::addDisposable)
    }

    private fun onSelectedCategoriesChanged(viewHolder: PublishMemeCategoriesViewHolder) {
        updateCategoriesAdapter(viewHolder)
    }

    private fun onLoadingStarted(viewHolder: PublishMemeCategoriesViewHolder) {
        showProgress(viewHolder)
    }

    private fun onCategoriesLoaded(
        viewHolder: PublishMemeCategoriesViewHolder,
        response: ContentCategoriesResponse
    ) {
        // Replaces the cached list, so the next selection change is applied to these categories.
        categories = response.categories
        updateCategoriesAdapter(viewHolder)
        showCategoriesList(viewHolder)
    }

    private fun onCategoriesError(viewHolder: PublishMemeCategoriesViewHolder, throwable: Throwable) {
        val defaultErrorMessage = viewHolder.getString(R.string.error_connection_general)
        // Sends the throwable's message to analytics, or the generic connection text when it has
        // none; StudioErrorConsumer extracts the code and URL.
        studioAnalyticsManager.trackStudioErrorViewed(null, "categories",
            "categories_load_error", throwable.message ?: defaultErrorMessage,
            StudioErrorConsumer.getCode(throwable), StudioErrorConsumer.getUrl(throwable))

        // The user always sees the generic connection message, whatever the throwable was.
        showError(viewHolder, defaultErrorMessage)
    }

    /**
     * Runs the request on the IO scheduler; callers switch to the main thread before touching
     * views.
     */
    private fun loadCategories() = repository.getCategories()
        .subscribeOn(Schedulers.io())

    private fun updateCategoriesAdapter(viewHolder: PublishMemeCategoriesViewHolder) {
        // Selected items stay enabled so they can be deselected; unselected ones are enabled only
        // while the criterion allows more. Example: selected ids ["a"], categories a and b, limit
        // reached gives a selected and enabled, b unselected and disabled.
        adapter.updateItems(categories.map { category ->
            val selected = category.id in viewModel.selectedCategoriesIds
            val enabled = selected || criterion.canSelectMoreCategories()
            PublishMemeCategoriesAdapter.Item(category, selected, enabled)
        }, viewHolder.getString(R.string.studio_publish_select_video_categories_text))
    }

    private fun showCategoriesList(viewHolder: PublishMemeCategoriesViewHolder) {
        ViewUtils.setViewVisibility(viewHolder.rvPublishMemeCategories, true)
        ViewUtils.setViewVisibility(viewHolder.requestableLayout, false)
    }

    /**
     * Hides the progress inside requestableLayout and shows the report with the given text
     * instead.
     */
    private fun showError(viewHolder: PublishMemeCategoriesViewHolder, message: CharSequence) {
        ViewUtils.setViewVisibility(viewHolder.rvPublishMemeCategories, false)
        ViewUtils.setViewVisibility(viewHolder.requestableLayout, true)
        ViewUtils.setViewVisibility(viewHolder.progressView, false)
        ViewUtils.setViewVisibility(viewHolder.reportLayout, true)
        viewHolder.reportText.text = message
    }

    private fun showProgress(viewHolder: PublishMemeCategoriesViewHolder) {
        // Hides the list and the error report, and shows the container with its progress bar.
        ViewUtils.setViewsVisibility(false, viewHolder.rvPublishMemeCategories, viewHolder.reportLayout)
        ViewUtils.setViewsVisibility(true, viewHolder.requestableLayout, viewHolder.progressView)
    }

    /**
     * Binds each view by id through bindView, and the disposable behaviour is delegated to
     * DefaultDisposableViewHolder.
     */
    class PublishMemeCategoriesViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val rvPublishMemeCategories: RecyclerView by bindView(R.id.rvPublishMemeCategories)
        val tryAgain: ImageView by bindView(R.id.tryAgain)
        val requestableLayout: FrameLayout by bindView(R.id.requestableLayout)
        val progressView: DelayedProgressBar by bindView(R.id.progressView)
        val reportLayout: LinearLayout by bindView(R.id.reportLayout)
        val reportText: TextView by bindView(R.id.reportText)
    }

    companion object {
        /**
         * The same key is used to read the incoming selection and to write the result intent.
         */
        private const val CATEGORIES_KEY =
            "mobi.garlavel.studio.publish.categories.PublishMemeCategoriesPresenter.RESULT_CATEGORIES_KEY"

        /**
         * Gives an empty list when the intent has no such extra.
         */
        fun getCategoriesIds(intent: Intent): ArrayList<String> =
            intent.getStringArrayListExtra(CATEGORIES_KEY) ?: arrayListOf()

        /**
         * Without an intent argument it fills a new Intent; putExtra returns the same intent,
         * which is passed back to the caller.
         */
        fun fillCategoriesIds(categories: ArrayList<String>, intent: Intent = Intent()): Intent =
            intent.putExtra(CATEGORIES_KEY, categories)
    }
}
