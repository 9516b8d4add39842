/*
 * Holds the channel row's title view, looked up once when the holder is made; unbinding has
 * nothing of its own to clear.
 */
package mobi.garlavel.search.explore

import android.view.View
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.ViewHolder

/**
 * One channel row of the explore list.
 */
internal class ExploreChannelsItemViewHolder(override val view: View) : ViewHolder {

    val tvChannelTitle: TextView = view.findViewById(R.id.tvChannelTitle)

    override fun unbind() = Unit
}
