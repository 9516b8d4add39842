/*
 * Shows the screen a user sees when their chat is blocked, inside the app's menu fragment frame.
 * In onCreate a Dagger component is built from the activity's component, this fragment and the
 * host activity, and it fills the presenter field. The view is inflated from messenger_ban_layout.
 * The presenter is attached in onViewCreated and detached in onDestroyView, so each view the
 * fragment creates gets exactly one attach/detach pair.
 */
package mobi.garlavel.messenger2.ui.ban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.di.Injector
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger2.ui.ban.di.DaggerChatBlockedComponent

class ChatBlockedFragment : NewMenuFragment(), IMessengerFragment {

    @Inject
    lateinit var presenter: ChatBlockedPresenter

    private val toolbarLazy: Lazy<Toolbar> = bindView(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is already set when the
        // superclass's onCreate runs. requireActivity throws if the fragment is not attached, and
        // the cast throws if the host is not an AppCompatActivity.
        DaggerChatBlockedComponent.factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                this,
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false: the container only supplies layout params, and the fragment machinery
     * adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.messenger_ban_layout, container, false)

    override fun onDestroyView() {
        // Runs before the superclass finishes destroying the view, so the presenter lets go of the
        // view holder while its views still exist.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment created without arguments passes Bundle.EMPTY, so the presenter always gets a
        // non-null bundle.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun getFragmentToolbar(): Toolbar = toolbar

    /**
     * Reading this triggers the lazy binding on first access and reuses the cached Toolbar after
     * that.
     */
    private val toolbar get() = toolbarLazy.value

    companion object {
        const val TAG = "ChatBlockedFragment"
    }
}
