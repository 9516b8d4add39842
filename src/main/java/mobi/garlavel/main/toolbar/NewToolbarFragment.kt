package mobi.garlavel.main.toolbar

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import co.`milavia`.bricks.subscribe.FragmentSubscriber

import javax.inject.Inject

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl

/**
 * The Kotlin successor of [ToolbarFragment]: the screen hands its toolbar over through
 * [getFragmentToolbar] instead of a bound field, and the decoration is applied once the toolbar is
 * attached.
 */
abstract class NewToolbarFragment : FragmentSubscriber(), HasToolbarDecoration {

    @Inject
    lateinit var toolbarController: ToolbarController

    @Inject
    lateinit var fragmentViewStatesHolder: FragmentViewStatesHolderImpl

    /**
     * The screen's toolbar, or null when it has none (then nothing is attached or decorated).
     */
    open fun getFragmentToolbar(): Toolbar? = null

    open fun isSetAsActionBar(): Boolean = true

    open fun isToolbarVisible(): Boolean = true

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder = ToolbarDecoration.Builder()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        fragmentViewStatesHolder.onCreate(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getFragmentToolbar()?.let { toolbar ->
            toolbar.visibility = if (isToolbarVisible()) View.VISIBLE else View.GONE
            toolbarController.attach(toolbar, isSetAsActionBar())
            setupToolbarDecoration()
        }
    }

    open fun setupToolbarDecoration() {
        toolbarController.setToolbarDecoration(getDefaultToolbarDecoration().build())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentViewStatesHolder.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The controller lets go of the toolbar while the view still exists.
        toolbarController.detach()
        super.onDestroyView()
    }
}
