package mobi.garlavel.gallery.items.elements.users.top.users

import android.view.View
import android.widget.TextView
import butterknife.BindView
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

/**
 * One row of the top accounts list: the rank next to the user row (avatar, nick and the subscribe
 * buttons).
 */
class TopUserViewHolder(view: View) : BaseControllerViewHolder(view) {

    @BindView(R.id.topUserRank) lateinit var rank: TextView

    @BindView(R.id.subscribedButtonView) lateinit var subscribedButton: View

    @BindView(R.id.unsubscribedButtonView) lateinit var unsubscribedButton: View
}
