/*
 * Shows a failure screen on top of the deletion form with two actions. Try again runs the optional
 * onRetryRunnable hook and then removes this fragment from the activity's support manager, which
 * reveals the form again. Support opens FeedbackActivity. Click subscriptions made in
 * onViewCreated go into a CompositeDisposable that onDestroyView disposes.
 */
package mobi.garlavel.support.datadeletion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.safeDispose

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import kotlin.Unit

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.support.FeedbackActivity

class DeletionRequestFailFragment : NewToolbarFragment() {

    /**
     * Set by the creator before the fragment is added. When it is null, retry only removes the
     * screen.
     */
    var onRetryRunnable: (() -> Unit)? = null
    /**
     * Lazy view lookups, read through .value only after the view exists.
     */
    private val toolbarLazy = bindView<Toolbar>(R.id.toolbar)
    private val btnSupportLazy = bindView<Button>(R.id.btnSupport)
    private val btnTryAgainLazy = bindView<Button>(R.id.btnTryAgain)

    private val disposables = CompositeDisposable()

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.request_data_deletion_toolbar_title))
            .navIconRes(R.drawable.arrow_back)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_data_deletion_request_fail, container, false)
    }

    override fun onDestroyView() {
        disposables.safeDispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // capitalize upper-cases only the first character of the support title.
        findSupportButton().text = getString(R.string.support_title).capitalize(Locale.US)
        findTryAgainButton().clicks().subscribe {
            // The callback runs before removal, while the form underneath is still covered.
            onRetryRunnable?.invoke()
            removeFragment()
        }.addToDisposable(disposables)
        findSupportButton().clicks().subscribe {
            requireContext().also {
                startActivity(Intent(it, FeedbackActivity::class.java))
            }
        }.addToDisposable(disposables)
    }

    /**
     * Removal goes through the activity's support manager because that is where the presenter
     * added this fragment.
     */
    private fun removeFragment() {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    private fun findSupportButton() = btnSupportLazy.value

    private fun findTryAgainButton() = btnTryAgainLazy.value

    private fun findToolbar() = toolbarLazy.value

    override fun getFragmentToolbar() = findToolbar()

    override fun isToolbarVisible() = false

    /**
     * Back closes only this screen and returns true to consume the event.
     */
    override fun onBackPressed(): Boolean {
        removeFragment()
        return true
    }

    companion object {
        /**
         * Tag used when the fragment is added, so it can be found by that name.
         */
        const val TAG = "DeletionRequestFailFragment"
        fun instance() = DeletionRequestFailFragment()
    }
}
