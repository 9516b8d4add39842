/*
 * Hosts the data-deletion request screen. The fragment builds a Dagger component from the
 * dependencies given at construction plus its own instance keeper, state keeper and activity, then
 * injects its fields. Each time a view is created, it wraps the view in CreateDataDeletionViewImpl
 * and passes it, with the view lifecycle, to the controller. From then on the controller drives
 * the screen.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.platform

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarController
import mobi.garlavel.privacy.common.CustomTagHandler
import mobi.garlavel.support.datadeletion.mvi.di.DaggerDataDeletionComponent
import mobi.garlavel.support.datadeletion.mvi.di.DataDeletionDependencies
import mobi.garlavel.support.datadeletion.mvi.ui.controller.CreateDataDeletionController
import mobi.garlavel.support.datadeletion.mvi.ui.view.CreateDataDeletionViewImpl
import mobi.garlavel.util.platform.DefaultFragmentFactory
import mobi.garlavel.util.platform.FragmentBuilder
import mobi.garlavel.util.resources.ResourcesProvider

/**
 * Dependencies arrive through the constructor rather than a no-argument one. Instances are
 * therefore made through createBuilder's FragmentBuilder instead of the default reflective
 * fragment creation.
 */
class CreateDataDeletionRequestFragment2(
    private val dependencies: DataDeletionDependencies
) : Fragment(R.layout.fragment_create_data_deletion_request) {

    @Inject
    lateinit var controller: CreateDataDeletionController

    @Inject
    lateinit var customTagHandler: CustomTagHandler

    @Inject
    lateinit var keyboardController: KeyboardController

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var resourcesProvider: ResourcesProvider

    /**
     * Lazy because requireActivity only succeeds once the fragment is attached; the first use is
     * in onViewCreated.
     */
    private val toolbarController: ToolbarController by lazy {
        ToolbarController(requireActivity() as AppCompatActivity)
    }

    /**
     * Injection runs before super.onCreate, so every lateinit field is set before any later
     * callback reads it. The instance and state keepers passed here are the ones the store factory
     * uses to keep the store and its state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDataDeletionComponent.factory()
            .create(
                dependencies,
                instanceKeeper(),
                stateKeeper(),
                requireActivity()
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view is bound to the controller again. The
        // binding is limited by the view lifecycle, not the fragment's own.
        controller.onViewCreated(
            CreateDataDeletionViewImpl(
                root = view,
                fragmentManager = requireActivity().supportFragmentManager,
                keyboardController = keyboardController,
                resourcesProvider = resourcesProvider,
                toolbarController = toolbarController,
                customTagHandler = customTagHandler
            ),
            viewLifecycleOwner.lifecycle.asEssentyLifecycle()
        )
    }

    companion object {
        /**
         * Fixed name string for this fragment class.
         */
        const val TAG = "CreateDataDeletionRequestFragment2"

        /**
         * The lambda captures dependencies, so each fragment built from it is constructed with the
         * same dependencies object.
         */
        fun createBuilder(dependencies: DataDeletionDependencies): FragmentBuilder<CreateDataDeletionRequestFragment2> {
            return FragmentBuilder { CreateDataDeletionRequestFragment2(dependencies) }
        }
    }
}
