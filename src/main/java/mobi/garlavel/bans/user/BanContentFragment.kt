/*
 * Hosts a ban content preview and builds its own Dagger component before anything else runs.
 * onCreate picks the dependency source by host activity, creates DaggerBanContentComponent with it
 * and the activity, and injects the controller and the view model factory. The controller is
 * attached with the fragment's arguments once the view exists and detached when the view is
 * destroyed. The view model is scoped to this fragment.
 */
package mobi.garlavel.bans.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.bans.di.BanContentDependencies
import mobi.garlavel.common.mobi.garlavel.bans.di.DaggerBanContentComponent
import mobi.garlavel.di.Injector
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.studio.v2.main.StudioActivityV2

class BanContentFragment : BaseFragment(), ViewModelContainer<BanContentViewModel> {

    @Inject
    lateinit var banContentViewController: BanContentViewController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun onCreate(savedInstanceState: Bundle?) {
        val studioComponent: BanContentDependencies
        // Inside StudioActivityV2 the dependencies come from its studioComponent; in any other
        // activity they come from the activity component through Injector.
        studioComponent = if (requireActivity() is StudioActivityV2) {
            val studioActivityV2 = requireActivity() as StudioActivityV2
            studioActivityV2.studioComponent
        } else {
            Injector.requireActivityComponent(requireActivity())
        }
        DaggerBanContentComponent.factory().create(
                studioComponent,
                requireActivity()
        )
            .inject(this)
        // Injection runs before super.onCreate, so the lateinit fields are set before any later
        // lifecycle callback uses them.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        banContentViewController.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        banContentViewController.attach(this, arguments)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ban_content_preview_layout, container, false)
    }

    override fun getViewModel(): BanContentViewModel =
            ViewModelProvider(this, viewModelFactory).get(BanContentViewModel::class.java)

}
