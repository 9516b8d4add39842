/*
 * Serves as the base for the moderator ban screens. It inflates a shared layout with a caption, a
 * list and a progress view, binds those views, and leaves filling them to subclasses. Views are
 * bound in onCreateView and filled through setupContent from onViewCreated. The binding is
 * released in onDestroyView, so the bound fields are usable only between those calls. The target
 * user's nickname is read from the arguments, which hold a content item or a comment under the
 * companion keys.
 */
package mobi.garlavel.bans.moderator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.SlidableFragment
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.util.applyTopInset
import mobi.garlavel.view.progress.DelayedProgressBar

abstract class BanFragment : ToolbarFragment(), SlidableFragment {

    @Inject
    lateinit var navigationControllerProxy: NavigationControllerProxy

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var snackHelper: SnackHelper

    @BindView(R.id.rootLayout)
    lateinit var rootLayout: LinearLayout

    @BindView(R.id.textview_ban_caption)
    lateinit var textViewBanCaption: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.progressView)
    lateinit var progressView: DelayedProgressBar

    lateinit var unbinder: Unbinder
    /**
     * This is called after the views are bound. Implementations fill the caption and the list.
     */
    protected abstract fun setupContent()

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .showTitle(true)
            .navIconRes(R.drawable.arrow_back)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View = inflater.inflate(R.layout.fragment_ban, container, false)

        unbinder = ButterKnife.bind(this, root)
        root.requestApplyInsets()
        return root
    }

    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is dereferenced with !!, so this throws if it is not set by this point.
        setupContent()
        toolbar!!.applyTopInset(true)
    }

    /**
     * Prefers the creator of the content's source, then the content's own creator, then the
     * comment's author, and returns null if none has a nick. For example, content whose source has
     * no creator nick yields the content creator's nick.
     */
    protected fun getNickname(): String? {
        val arguments = arguments
        val garlaVel: GarlaVel? = arguments?.getParcelable(GARLAVEL_CONTENT)
        val comment: Comment? = arguments?.getParcelable(GARLAVEL_COMMENT)
        Assert.assertTrue("Content or comment can't be null here", garlaVel != null || comment != null)
        val contentNick = garlaVel?.run { source?.creator?.nick ?: creator?.nick }
        return contentNick ?: comment?.user?.nick

    }

    companion object {
        const val GARLAVEL_CONTENT = "BanFragment.GARLAVEL_CONTENT"
        const val GARLAVEL_COMMENT = "BanFragment.GARLAVEL_COMMENT"
        const val GARLAVEL_USER_ID = "BanFragment.GARLAVEL_USER_ID"
    }
}
