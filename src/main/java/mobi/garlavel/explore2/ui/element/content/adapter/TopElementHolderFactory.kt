/*
 * Creates a TopElementViewHolder for a given view and gives every holder the same player holder,
 * ActivePlayerDiller and item-click callback. Because these objects are held by the factory, the
 * holders it creates all share one instance of each.
 */
package mobi.garlavel.explore2.ui.element.content.adapter

import android.view.View
import mobi.garlavel.explore2.ui.element.content.holder.TopElementViewHolder
import mobi.garlavel.explore2.ui.player.ExploreSinglePlayerHolder
import mobi.garlavel.explore2.ui.player.diller.ActivePlayerDiller

internal class TopElementHolderFactory(
    private val playerHolder: ExploreSinglePlayerHolder,
    private val activePlayerDiller: ActivePlayerDiller,
    private val onItemClick: (contentId: String, position: Int) -> Unit
) : (View) -> TopElementViewHolder {

    override fun invoke(view: View): TopElementViewHolder =
        TopElementViewHolder(
            view,
            playerHolder,
            activePlayerDiller,
            onItemClick
        )
}
