/*
 * Inflates the list layout and attaches two controllers, the list one first and the status one
 * second, which reach the view model through getViewModel. They detach in the reverse order before
 * the view goes. The view model comes from ViewModelHelper.onFragment, with the injected provider
 * building it.
 */
package mobi.garlavel.profile.settings.common.privacy.blockedlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.messenger.ui.ViewModelContainer

/**
 * The list of users the signed-in user blocked: the list controller fills it, the status
 * controller shows progress, the empty note and the retry button.
 */
class BlockedListFragment : BaseFragment(), ViewModelContainer<BlockedListViewModel> {

    @Inject
    lateinit var viewModelProvider: Provider<BlockedListViewModel>

    @Inject
    lateinit var listViewController: BlockedListViewController

    @Inject
    lateinit var statusViewController: BlockedListStatusViewController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_blocked_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listViewController.attach(this)
        statusViewController.attach(this)
    }

    override fun onDestroyView() {
        statusViewController.detach()
        listViewController.detach()
        super.onDestroyView()
    }

    /**
     * The injected Provider is only called inside the lambda handed to ViewModelHelper.onFragment,
     * which decides when it runs.
     */
    override fun getViewModel(): BlockedListViewModel =
        ViewModelHelper.onFragment(this) { viewModelProvider.get() }
}
