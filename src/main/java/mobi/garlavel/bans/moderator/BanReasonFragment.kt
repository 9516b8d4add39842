/*
 * Lists the selectable ban reasons with a caption naming the target user. On a tap, it picks the
 * next screen from the current session's roles. Team members go to the duration screen to choose a
 * duration themselves. Other moderators get a duration derived from the reason and go straight to
 * the ban-user screen. The reason, and for those moderators the duration, are written into the
 * fragment arguments, which are then merged into the next intent.
 */
package mobi.garlavel.bans.moderator

import android.content.Intent
import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.`milavia`.bricks.Assert
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.bans.BanReason
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.boldPart

class BanReasonFragment : BanFragment(), BanReasonsAdapter.OnItemClickListener {

    /**
     * OTHER is left out of the list, so it can't be picked here even though it maps to a long-term
     * ban.
     */
    private fun getBanReasons(): ArrayList<BanReason> {
        val result = ArrayList(BanReason.values().asList())
        result.remove(BanReason.OTHER)
        return result
    }

    private fun saveBanArguments(reason: BanReason) {
        val isModerator = AuthSessionManager.getSession().userInfo.isModerator
        val isGarlaVelTeamMember = AuthSessionManager.getSession().userInfo.isGarlaVelTeamMember
        arguments?.let {
            it.putSerializable("BanUserFragment.BAN_REASON", reason)
            // Team members choose the duration on the next screen, so it is preset only for
            // moderators outside the team.
            if (isModerator && !isGarlaVelTeamMember) {
                it.putSerializable("BanUserFragment.BAN_TYPE", getBanDurationType(reason))
            }
        }
    }

    /**
     * For example, ABUSE gives SHORT_TERM and BOT_SPAM gives LONG_TERM. The when has no else
     * branch, so every new BanReason value must be mapped here for this to compile.
     */
    private fun getBanDurationType(reason: BanReason): BanDurationType {
        return when (reason) {
            BanReason.HATE_SPEECH, BanReason.ABUSE, BanReason.HARDCORE, BanReason.TREATS -> BanDurationType.SHORT_TERM
            BanReason.CHILD_PORNOGRAPHY, BanReason.BOT_SPAM, BanReason.DEATH_GORE, BanReason.OTHER -> BanDurationType.LONG_TERM
        }
    }

    private fun buildCaption(nickname: String?): SpannableStringBuilder {
        val captionString = String.format(getString(R.string.feed_community_mod_ban_reason_sub), nickname)
        return captionString.boldPart(nickname.orEmpty())
    }

    private fun getNextIntent(): Intent? {
        val isModerator = AuthSessionManager.getSession().userInfo.isModerator
        // Team membership is checked first, so a user with both roles goes to the duration screen.
        // Users with neither role get null.
        if (AuthSessionManager.getSession().userInfo.isGarlaVelTeamMember) {
            return Navigator.navigateToNonMenuFragment(BanDurationTypesFragment.TAG)
        } else if (isModerator) {
            return Navigator.navigateToNonMenuFragment("BanUserFragment")
        }
        return null
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration().title(getString(R.string.feed_community_mod_ban_reason_header))
    }

    override fun onItemClick(item: BanReason) {
        val nextIntent = getNextIntent()
        Assert.assertNotNull("User with no rights on ban screen", nextIntent)
        if (nextIntent != null) {
            // This writes into the arguments before they are merged below, so the reason and any
            // preset duration reach the next screen.
            saveBanArguments(item)
            arguments?.let { bundle ->
                bundle.putAll(nextIntent.extras)
                nextIntent.putExtras(bundle)
            }
            navigationControllerProxy.processStartIntent(nextIntent)
        }
    }

    override fun setupContent() {
        textViewBanCaption.text = buildCaption(getNickname())
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = BanReasonsAdapter(getBanReasons(), context, this)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    companion object {

        const val TAG = "BanReasonFragment"
    }
}
