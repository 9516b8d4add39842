/*
 * Final confirmation screen of a moderator ban. It shows a summary with the nickname in bold, plus
 * rows for the chosen reason and, for garlaVel team members, the chosen duration type, all read from
 * the fragment arguments. Tapping the toolbar action turns the duration type into a range in
 * seconds and passes it to BanUserViewController, along with the user, content and comment from
 * the arguments. The controller is attached in onViewCreated and detached in onDestroyView, and it
 * calls back through BanUserView to toggle progress, show errors or finish. On success the screen
 * backs out of the ban flow and sends RESULT_SUCCESS with the banned content or comment.
 */
package mobi.garlavel.bans.moderator

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.bans.BanReason
import mobi.garlavel.bans.BanUserAdapter
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.boldPart

class BanUserFragment : BanFragment(), BanUserView {

    @Inject
    lateinit var viewController: BanUserViewController

    @Inject
    lateinit var authSessionManager: AuthSessionManager

    private fun createItems(): ArrayList<BanUserAdapterItem> {
        val contentItems = mutableListOf<BanUserAdapterItem>()

        // The reason row is always added; BAN_REASON must hold an enum value, since the result is
        // cast to a non-null Enum.
        contentItems.add(BanUserAdapterItem(arguments?.getSerializable(BAN_REASON) as Enum<*>, getString(R.string.feed_community_mod_ban_reason_title)))

        val authSession = authSessionManager.authSession
        // Only team members get a duration row, so BAN_TYPE is read here only for them.
        if (authSession.userInfo.isGarlaVelTeamMember) {
            contentItems.add(BanUserAdapterItem(arguments?.getSerializable(BAN_TYPE) as Enum<*>, getString(R.string.feed_community_mod_ban_duration_title)))
        }

        return ArrayList(contentItems)
    }

    private fun buildSummary(nickname: String?): SpannableStringBuilder {
        // The summary resource must contain a format slot for the nickname; the nickname is then
        // passed to boldPart to mark that span of the formatted text.
        var summary = String.format(getString(R.string.feed_community_mod_ban_summary_sub), nickname)
        return summary.boldPart(nickname.orEmpty())
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration().title(getString(R.string.feed_community_mod_ban_summary_header))
    }

    @OnClick(R.id.action_view)
    protected fun onBanClick() {
        // Without arguments the tap does nothing.
        arguments?.let {
            val min: Long
            val max: Long
            // Ranges are in seconds: LONG_TERM spans 7 to 90 days (604800 to 7776000), SHORT_TERM
            // 1 to 7 days (86400 to 604800).
            when (it.getSerializable(BAN_TYPE)) {
                BanDurationType.LONG_TERM -> {
                    min = TimeUnit.DAYS.toSeconds(7L)
                    max = TimeUnit.DAYS.toSeconds(90L)
                }
                BanDurationType.SHORT_TERM -> {
                    min = TimeUnit.DAYS.toSeconds(1L)
                    max = TimeUnit.DAYS.toSeconds(7L)
                }
                else -> {
                    min = TimeUnit.DAYS.toSeconds(1L)
                    max = TimeUnit.DAYS.toSeconds(7L)
                }
            }

            // BAN_REASON must be a BanReason here; its jsonKeyValue is the reason string sent with
            // the request.
            val banReason = it.getSerializable(BAN_REASON) as BanReason
            // The user id is required; if it is missing, this throws before any request or
            // progress starts.
            val garlavelUserId = it.getString("BanFragment.GARLAVEL_USER_ID")!!
            viewController.banUser(garlavelUserId,
                    it.getParcelable<GarlaVel>("BanFragment.GARLAVEL_CONTENT"),
                    it.getParcelable<Comment>("BanFragment.GARLAVEL_COMMENT"),
                    banReason.getJsonKeyValue(),
                    min,
                    max)
        }
    }

    override fun setupContent() {
        textViewBanCaption.text = buildSummary(getNickname())

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = BanUserAdapter(createItems(), context)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    override fun onToolbarAttached() {
        super.onToolbarAttached()
        toolbarController.run {
            useActionView(R.id.action_view, getString(R.string.feed_community_mod_ban_btn))
            setActionViewTextColor(R.id.action_view, R.color.red)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached once the view exists, so progress and error callbacks can reach its widgets;
        // detaching in onDestroyView also disposes any pending ban request.
        viewController.attach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewController.detach()
    }

    override fun showProgress() {
        progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressView.visibility = View.GONE
    }

    override fun showError(message: String) {
        // Errors that arrive after the view is gone are dropped.
        view?.let {
            snackHelper.showNotification(it, message)
        }
    }

    override fun onUserBanSuccess() {
        // Team members back out of three screens and others out of two; the same team-member check
        // decides whether createItems adds the duration row.
        rootNavigationController.exitTimes(if (authSessionManager.authSession.userInfo.isGarlaVelTeamMember) 3 else 2)
        // The result carries the content if it is present, otherwise the comment, or null when
        // neither argument exists.
        rootNavigationController.sendResult(RESULT_SUCCESS, arguments?.getParcelable<Parcelable>("BanFragment.GARLAVEL_CONTENT") ?: arguments?.getParcelable<Parcelable>("BanFragment.GARLAVEL_COMMENT"))
    }

    companion object {
        const val TAG = "BanUserFragment"
        const val BAN_TYPE = "BanUserFragment.BAN_TYPE"
        const val BAN_REASON = "BanUserFragment.BAN_REASON"

        const val RESULT_SUCCESS = 1007
    }
}
