/*
 * Shows the success screen that ends the data deletion flow. The screen logic lives in an injected
 * presenter, which is attached to the view in onViewCreated and detached in onDestroyView.
 * Pressing back closes the whole flow, not just this screen.
 */
package mobi.garlavel.support.datadeletion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState

class DeletionRequestSuccessFragment : NewToolbarFragment() {

    private val toolbarLazy = bindView<Toolbar>(R.id.toolbar)

    /**
     * lateinit, so it must be injected before onViewCreated, or the first access throws.
     */
    @Inject
    lateinit var presenter: DeletionRequestSuccessPresenter

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.request_data_deletion_toolbar_title))
            .navIconRes(R.drawable.arrow_back)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_data_deletion_request_success, container, false)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(view)
    }

    /**
     * One transaction removes any fragment with either form tag, plus this one, so back leaves the
     * whole flow at once. Tags that are not found are skipped. Returning true consumes the event.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().supportFragmentManager.run {
            beginTransaction().apply {
                findFragmentByTag("CreateDataDeletionRequestFragment")?.let { remove(it) }
                findFragmentByTag("CreateDataDeletionRequestFragment2")?.let { remove(it) }
                remove(this@DeletionRequestSuccessFragment)
                commit()
            }
        }
        return true
    }

    private fun findToolbar() = toolbarLazy.value

    override fun getFragmentToolbar() = findToolbar()

    override fun isToolbarVisible() = false

    companion object {
        /**
         * Tag used when the fragment is added to the activity.
         */
        const val TAG = "DeletionRequestSuccessFragment"
        fun instance() = DeletionRequestSuccessFragment()
    }

}
