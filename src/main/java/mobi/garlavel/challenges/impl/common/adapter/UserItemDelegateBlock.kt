/*
 * Fills one user row from a UserItem with rank, avatar, nickname, score, optional prize and
 * highlight styling. bind looks up the row's views from the holder, then registers a bind block
 * that sets each view from holder.item. Because holders can be reused, each branch sets visibility
 * and backgrounds in both directions, so nothing from an earlier item carries over.
 */
package mobi.garlavel.challenges.impl.common.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.common.model.UserItem
import mobi.garlavel.challenges.impl.common.toStringWithSpacesBetweenDigits
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder

internal class UserItemDelegateBlock(
    private val onUserClicked: (id: String) -> Unit
) {

    fun bind(holder: AdapterDelegateViewHolder<UserItem>) = with(holder) {
        val placeBig = findViewById<TextView>(R.id.userPlaceBig)
        val placeSmall = findViewById<TextView>(R.id.userPlaceSmall)
        val avatar = findViewById<ImageView>(R.id.userAvatar)
        val nick = findViewById<TextView>(R.id.userNick)
        val coins = findViewById<TextView>(R.id.userCoins)
        val prize = findViewById<TextView>(R.id.userPrize)
        // These two views are looked up lazily, only when the bind block first touches them.
        val rootView by lazy { findViewById<View>(R.id.userRoot) }
        val winnerCoins by lazy { findViewById<ImageView>(R.id.userWinnerCoins) }

        bind {
            itemView.setOnClickListener { onUserClicked(item.id) }
            // A null place hides both place views.
            placeBig.isVisible = false
            placeSmall.isVisible = false
            // Winners get the plain number in the large view, while other users get the
            // digit-spaced number inside the challenge_user_place string.
            item.place?.let { place ->
                placeBig.isVisible = item.isWinner
                placeSmall.isVisible = item.isWinner.not()

                if (item.isWinner) {
                    placeBig.text = place.toString()
                } else {
                    placeSmall.text = context.getString(R.string.challenge_user_place, place.toStringWithSpacesBetweenDigits())
                }
            }
            // Loads the thumbnail as a circle crop and shows the profile drawable if the load
            // fails.
            Glide.with(itemView)
                .load(item.thumbUrl)
                .transform(CircleCrop())
                .error(R.drawable.profile)
                .into(avatar)
            nick.text = item.name
            coins.text = item.score.toStringWithSpacesBetweenDigits()
            // Hiding the prize view when reward is null keeps text left over from a reused row out
            // of sight.
            prize.isVisible = item.reward != null
            item.reward?.let { prize.text = it }
            // Highlighted rows get a bordered background and an avatar border, and the else branch
            // clears the border for normal rows.
            if (item.shouldHighLight) {
                rootView.background = context.getDrawable(R.drawable.corner_gradient_background_with_borders)
                avatar.background = context.getDrawable(R.drawable.corner_gradient_border)
            } else {
                rootView.background = context.getDrawable(R.drawable.corner_gradient_background)
                avatar.background = null
            }
            // The winner-coins icon follows the highlight flag, not isWinner.
            winnerCoins.isVisible = item.shouldHighLight
        }
    }
}
