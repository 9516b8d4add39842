/*
 * Shows the blocking dialog and connects it to the controller. onCreate builds the Dagger
 * component from the dependencies and the Essenty keepers and injects the fields. onViewCreated
 * then gives the controller a view wrapper and the view lifecycle.
 */
package mobi.garlavel.af_blocking.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.af_blocking.di.DaggerAfBlockingFeatureComponent
import mobi.garlavel.af_blocking.di.dependencies.AfBlockingDependencies
import mobi.garlavel.af_blocking.ui.controller.AfBlockingController
import mobi.garlavel.af_blocking.ui.view.AfBlockingViewImpl
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.util.platform.FragmentBuilder

/**
 * Full-screen, not cancelable: the onboarding waits behind it until AppsFlyer has answered.
 */
class AfBlockingDialogFragment(
    private val dependencies: AfBlockingDependencies
) : AppCompatDialogFragment() {

    /**
     * Injected in onCreate and first used in onViewCreated, which runs later.
     */
    @Inject
    lateinit var controller: AfBlockingController

    @Inject
    lateinit var onboardingScreenInteractions: OnboardingScreenInteractions

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before any later callback
        // reads them.
        DaggerAfBlockingFeatureComponent.factory()
            .create(dependencies, instanceKeeper(), stateKeeper())
            .inject(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AfBlockingDialog)
        // isCancelable false blocks dismissal by back press. onCreateDialog also blocks dismissal
        // by touch outside.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_af_blocking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is bound to the view's lifecycle, not the fragment's, so a recreated view
        // is bound again with a new view wrapper.
        controller.onViewCreated(
            AfBlockingViewImpl(view, this, onboardingScreenInteractions),
            viewLifecycleOwner.essentyLifecycle()
        )
    }

    companion object {
        /**
         * The fragment takes its dependencies through its constructor, so it is created by this
         * builder's lambda.
         */
        @JvmStatic
        fun createBuilder(dependencies: AfBlockingDependencies): FragmentBuilder<AfBlockingDialogFragment> =
            FragmentBuilder { AfBlockingDialogFragment(dependencies) }
    }
}
