/*
 * Hosts a banned-comment preview. It inflates ban_comment_layout and, once the view exists, hands
 * the fragment and its arguments to BanCommentViewController. It then shows the ban reason text
 * taken from the same arguments. The controller is detached when the view is destroyed, and the
 * view model comes from the injected factory, scoped to this fragment.
 */
package mobi.garlavel.bans.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.ViewModelContainer

class BanCommentFragment : BaseFragment(), ViewModelContainer<BanCommentViewModel> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var banCommentViewController: BanCommentViewController
    lateinit var banReason: TextView

    override fun onDestroyView() {
        banCommentViewController.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment has no arguments. getString returns null for a
        // missing key, which leaves the reason text empty.
        val args = requireArguments()
        banCommentViewController.attach(this, arguments)
        banReason = view.findViewById(R.id.ban_reason_text)
        banReason.setText(args.getString("BAN_REASON_COMMENT"))
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ban_comment_layout, container, false)
    }

    override fun getViewModel(): BanCommentViewModel =
            ViewModelProvider(this, viewModelFactory).get(BanCommentViewModel::class.java)

}
