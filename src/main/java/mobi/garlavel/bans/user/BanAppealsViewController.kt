/*
 * Shows a list of ban appeals from a view model's LiveData and lets the user cancel one by tapping
 * it. attach builds the ViewHolder, sets the adapter, starts observing the appeals and begins a
 * load. Each resource that arrives goes through onAppealsChanged, which picks the list, empty or
 * error state. Taps go through clickListener to the view model's loader. Ban IDs of canceled
 * appeals reported in a resource's extras are added to BanUpdateHelper. detach has to undo attach,
 * since the handlers assume a live viewHolder and view model.
 */
package mobi.garlavel.bans.user

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.helpers.ReportHelper
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.ui.SimpleViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.util.viewholder.safeUnbind

class BanAppealsViewController @Inject constructor(
    activity: Activity, private val banUpdateHelper: BanUpdateHelper,
    private val snackHelper: SnackHelper) : SimpleViewController<BanAppealsViewModel>() {

    private var viewModel: BanAppealsViewModel? = null
    private var viewHolder: ViewHolder? = null

    /**
     * Adapter rows report taps through this listener, which hands the tapped appeal straight to
     * cancelAppeal.
     */
    private val clickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClicked(appeal: AppealInfo) {
            cancelAppeal(appeal)
        }
    }
    private val appealListAdapter = AppealListAdapter(activity, clickListener)
    private val appealsObserver = Observer { scrollableListResource: Resource<AppealList>? ->
        this.onAppealsChanged(scrollableListResource)
    }

    /**
     * Every update first hides the progress view. The three checks then run independently in
     * order: success with data fills the list, empty shows the placeholder and error shows a
     * message. Both the success and the empty branches record a canceled appeal ID from the
     * extras.
     */
    private fun onAppealsChanged(resource: Resource<AppealList>?) {
        viewHolder!!.showProgress(false)
        if (Resource.isSuccessWithData(resource)) {
            viewHolder!!.showContent(true)
            appealListAdapter.setList(resource!!.data!!)
            addCanceledAppeal(resource)
        }
        if (Resource.isEmpty(resource)) {
            viewHolder!!.showEmpty()
            addCanceledAppeal(resource!!)
        }
        if (Resource.isError(resource) && resource != null) {
            // The error resource may carry a String under MESSAGE; without one the message is empty.
            val s = resource.extra["MESSAGE"] as? String ?: ""
            // With no data to keep on screen, the error replaces the whole view. When data is
            // still listed, the error only appears as a snackbar over it.
            if (resource.data == null) {
                viewHolder!!.showError(s)
            } else {
                viewHolder!!.showErrorSnack(s)
            }
        }
    }

    /**
     * Order matters here: the view holder must exist before the adapter is set and before
     * reloadAppeals touches it. The observer is registered before the load starts, so the result
     * is delivered. The container must also be a LifecycleOwner, or the cast throws.
     */
    override fun attach(container: ViewModelContainer<BanAppealsViewModel>) {
        viewHolder = ViewHolder(container.getView()!!)
        viewHolder!!.recyclerView.adapter =
            appealListAdapter
        viewModel = container.viewModel
        viewModel!!.appeals.observe(container as LifecycleOwner, appealsObserver)
        reloadAppeals()
    }

    override fun detach() {
        // Removing the observer first stops late emissions from reaching onAppealsChanged, which
        // dereferences viewHolder with !! and would throw once it is null.
        viewModel?.appeals?.removeObserver(appealsObserver)
        safeUnbind(viewHolder)
        viewHolder = null
        viewModel = null
    }

    /**
     * This also serves as the report's retry action, so a retry clears any error or empty report
     * and shows progress before asking the loader again.
     */
    private fun reloadAppeals() {
        viewHolder!!.hideReport()
        viewHolder!!.showProgress(true)
        viewModel?.appealsLoader?.loadAppeals()
    }

    /**
     * Only a key that is present in the extras is read. Its value is cast to String, so a value of
     * any other type throws.
     */
    private fun addCanceledAppeal(resource: Resource<AppealList>) {
        if (resource.extra.containsKey("CANCELED_APPEAL_BAN_ID")) {
            banUpdateHelper.canceledAppealsBanId
                .add(resource.extra["CANCELED_APPEAL_BAN_ID"] as String)
        }
    }

    private fun cancelAppeal(appeal: AppealInfo) {
        viewModel?.appealsLoader?.cancelAppeal(appeal)
    }

    interface OnItemClickListener {
        fun onItemClicked(appeal: AppealInfo)
    }

    /**
     * The class is inner so it can reach snackHelper and the controller's reloadAppeals. Its
     * report helper is bound to the same view in init and released in unbind.
     */
    inner class ViewHolder(view: View) : BaseControllerViewHolder(view) {
        @BindView(R.id.recyclerView)
        lateinit var recyclerView: RecyclerView
        @BindView(R.id.progressView)
        lateinit var progress: View
        private val reportHelper: ReportHelper

        fun showContent(state: Boolean) {
            ViewUtils.setViewVisibility(recyclerView, state)
            hideReport()
        }

        /**
         * showContent(false) also hides the report, so the report text and visibility must be set
         * after it, as here.
         */
        fun showEmpty() {
            showContent(false)
            reportHelper.setReportText("\uD83D\uDE42", R.string.appeal_screen_no_appeals)
            reportHelper.showReport()
        }

        fun showError(message: String) {
            showContent(false)
            reportHelper.setReportText(null, message)
            reportHelper.showError()
        }

        override fun unbind() {
            reportHelper.unbind()
            super.unbind()
        }

        private fun retryLoading(controller: BanAppealsViewController) {
            controller.reloadAppeals()
        }

        fun hideReport() {
            reportHelper.hideReport()
        }

        fun showErrorSnack(message: String) {
            snackHelper.showNotification(view, message)
        }

        fun showProgress(state: Boolean) {
            ViewUtils.setViewVisibility(progress, state)
        }

        init {
            reportHelper = ReportHelper()
            reportHelper.bind(view)
            reportHelper.setRetryListener {
                retryLoading(
                    this@BanAppealsViewController
                )
            }
        }
    }

}
