package mobi.garlavel.messenger.ui.trendchannels.explore

import android.view.View
import androidx.lifecycle.Lifecycle
import mobi.garlavel.arch.view.holder.ViewHolder

/**
 * The block of open chats in the explore list; it lives as long as the screen's [lifecycle].
 */
class PublicGroupsItemHolder(override val view: View, val lifecycle: Lifecycle) : ViewHolder {

    override fun unbind() = Unit
}
