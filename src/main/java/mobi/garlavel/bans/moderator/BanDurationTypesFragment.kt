/*
 * Lists every ban duration and shows a caption with the target user's nickname in bold. The reason
 * screen opens it for team members. On a tap it forwards the chosen duration, along with all the
 * arguments received so far, to the ban-user screen.
 */
package mobi.garlavel.bans.moderator

import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.util.boldPart

class BanDurationTypesFragment : BanFragment(), BanDurationAdapter.OnItemClickListener {

    private fun getBanDurationTypes(): ArrayList<BanDurationType> {
        return ArrayList(BanDurationType.values().asList())
    }

    private fun buildCaption(nickname: String?): SpannableStringBuilder {
        val captionString = String.format(getString(R.string.feed_community_mod_ban_duration_sub), nickname)
        return captionString.boldPart(nickname.orEmpty())
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration().title(getString(R.string.feed_community_mod_ban_duration_header))
    }

    /**
     * This changes the fragment's own arguments bundle. The chosen duration is added, the next
     * intent's extras are copied in and overwrite any equal keys, and the merged bundle becomes
     * the intent's extras. If there are no arguments, the intent carries only its own extras.
     */
    override fun onItemClick(item: BanDurationType) {
        val nextIntent = Navigator.navigateToNonMenuFragment("BanUserFragment")
        arguments?.let {
            it.putSerializable("BanUserFragment.BAN_TYPE", item)
            it.putAll(nextIntent.extras)
            nextIntent.putExtras(it)
        }
        navigationControllerProxy.processStartIntent(nextIntent)
    }

    override fun setupContent() {
        textViewBanCaption.text = buildCaption(getNickname())
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = BanDurationAdapter(getBanDurationTypes(), recyclerView.context, this)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    companion object {

        const val TAG = "BanTypesFragment"
    }
}
