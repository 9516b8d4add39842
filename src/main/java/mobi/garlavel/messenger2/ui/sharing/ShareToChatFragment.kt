/*
 * A share target fragment that hands the content being shared to a presenter for sharing into
 * chats. onCreate builds the Dagger component and injects the presenter before calling super, and
 * onCreateView binds ButterKnife views that onDestroyView unbinds. The presenter is attached with
 * the root view and an argument bundle, either in onViewCreated when content is already present or
 * later from startSharing, and it is detached in onDestroyView under the same content check. Back
 * presses go to the presenter first.
 */
package mobi.garlavel.messenger2.ui.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.Injector
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger2.ui.sharing.di.DaggerShareToChatComponent
import mobi.garlavel.social.share.ShareFragment
import mobi.garlavel.social.share.ShareLinkContent

class ShareToChatFragment : ShareFragment<ShareLinkContent>() {

    @Inject
    lateinit var presenter: ShareToChatPresenter
    private var unbinder: Unbinder? = null

    /**
     * The share data is read from the host activity's intent and is null when there is no activity
     * or no such extra.
     */
    private fun buildShareArguments(): Bundle = BundleBuilder()
        .set(
            "PARAM_CONTENT",
            content
        )
        .set(
            "INTENT_SHARE_DATA",
            activity?.intent?.getBundleExtra("INTENT_SHARE_DATA")
        )
        .bundle

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title("")
            .navIconRes(R.drawable.arrow_back)

    override fun onBackPressed(): Boolean {
        // If the presenter reports it handled the back press, the base class is skipped.
        if (presenter.onBackPressed()) return true
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set by the time the base class's
        // onCreate executes.
        DaggerShareToChatComponent.factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_share_to_chat, container, false)
        unbinder = ButterKnife.bind(this, root)
        return root
    }

    override fun onDestroyView() {
        // This uses the same content check as the attach in onViewCreated.
        if (content != null) presenter.detach()
        unbinder?.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (content != null) presenter.attach(view, buildShareArguments())
    }

    override fun startSharing() {
        // If the view is not created yet, nothing is attached here.
        view?.let { presenter.attach(it, buildShareArguments()) }
    }

    override fun getNetworkName(): String = getString(R.string.social_nets_facebook_messenger)
}
