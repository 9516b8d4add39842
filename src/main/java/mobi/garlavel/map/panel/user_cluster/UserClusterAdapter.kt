/*
 * A RecyclerView adapter that lists the map users in a cluster, using one of two row layouts
 * chosen from each item's type string. All anonymous rows share sendRequestSubject and emit their
 * user when connect is tapped. All regular rows share clickOnConnectedSubject and emit their user
 * when the row is tapped. Callers observe the two public streams, and once a request has been
 * handled they call setRequestStatus, which changes the item in place and rebinds its row.
 */
package mobi.garlavel.map.panel.user_cluster

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.views.ButtonEx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.map.AnonIconGenerator
import mobi.garlavel.map.models.MapUser
import mobi.garlavel.map.panel.AnonSmilesFormatter
import mobi.garlavel.messenger.ui.utils.ImageLoaderUtils

class UserClusterAdapter(val items: List<MapUser>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val HOLDER_ANON = 0
        const val HOLDER_USER = 1
    }

    private val sendRequestSubject: PublishSubject<MapUser> = PublishSubject.create()
    private val clickOnConnectedSubject: PublishSubject<MapUser> = PublishSubject.create()
    /**
     * The subjects stay private, so outside code can only subscribe to them and cannot emit.
     */
    private val clickOnConnectedObservable: Observable<MapUser> = clickOnConnectedSubject
    val clickOnConnectedUserObservable get() = clickOnConnectedObservable
    val sendRequestObservable: Observable<MapUser> = sendRequestSubject
    /**
     * Loaded once and shared by every regular row; the !! throws when the adapter is created if
     * the drawable cannot be resolved.
     */
    private val placeholderDrawable = AppCompatResources.getDrawable(context, R.drawable.profile)!!


    override fun getItemViewType(position: Int): Int {
        // Any type other than "anon_user" or "user" throws, so every item must have one of these
        // two values.
        return when (items[position].type) {
            "anon_user" -> HOLDER_ANON
            "user" -> HOLDER_USER
            else -> throw IllegalStateException("Wrong user type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The cast is safe because the holder's itemViewType came from the same mapping that
            // onCreateViewHolder used to build it.
            HOLDER_ANON -> (holder as AnonUserClusterItemViewHolder).bind(items[position], position)
            HOLDER_USER -> (holder as UserClusterItemViewHolder).bind(items[position], position)
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HOLDER_ANON -> AnonUserClusterItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.user_cluster_item_anon, parent, false) as ViewGroup,
                    sendRequestSubject
            )
            HOLDER_USER -> UserClusterItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.user_cluster_item, parent, false) as ViewGroup,
                    placeholderDrawable,
                    clickOnConnectedSubject
            )
            else -> throw IllegalStateException("Wrong holder type")
        }
    }

    override fun getItemCount(): Int = items.size

    fun setRequestStatus(userId: String, status: String) {
        // Updates the first item whose id matches; if no item matches, nothing happens. For
        // example, setting "sent" on an anonymous item rebinds its row so the request-sent button
        // shows instead of connect.
        items.firstOrNull { it.user.id == userId }
                ?.let {
                    it.requestStatus = status
                    // The item is changed in place, so only its row needs to be notified and
                    // rebound.
                    notifyItemChanged(items.indexOf(it))
                }
    }

    class AnonUserClusterItemViewHolder(
            private val view: View,
            private val sendRequestSubject: PublishSubject<MapUser>
    ) : RecyclerViewBaseHolder<MapUser>(view) {

        private val connectButton by bindView<ButtonEx>(R.id.btnConnect)
        private val requestSentButton by bindView<ButtonEx>(R.id.btnRequestSent)
        private val anonAvatar by bindView<ImageView>(R.id.ivAnonAvatar)
        private val smilesCountText by bindView<TextView>(R.id.tvSmilesCount)

        override fun bind(user: MapUser, position: Int) {
            anonAvatar.setImageResource(AnonIconGenerator.getAnonUserResource(user.user.id))
            smilesCountText.text = AnonSmilesFormatter.formatSmilesCount(view.context, user.user.totalSmilesCount)
            with(user) {
                // "rejected" keeps connect visible but disabled, and any status not listed here
                // hides both buttons.
                when (requestStatus) {
                    "none" -> {
                        connectButton.isVisible = true
                        requestSentButton.isVisible = false
                        connectButton.isEnabled = true
                        // The listener is set on every bind, so a recycled row emits the user it
                        // is showing now.
                        connectButton.setOnClickListener { onConnectClick(user, it) }
                    }
                    "rejected" -> {
                        connectButton.isVisible = true
                        requestSentButton.isVisible = false
                        connectButton.isEnabled = false
                    }
                    "sent" -> {
                        connectButton.isVisible = false
                        requestSentButton.isVisible = true
                    }

                    else -> ViewUtils.setViewsVisibility(false, connectButton, requestSentButton)
                }
            }
        }

        private fun onConnectClick(item: MapUser, view: View) {
            // Disabling the button first stops a second tap from emitting the same user again. The
            // button stays disabled until the row is rebound, and a rebind with status still
            // "none" enables it again.
            connectButton.isEnabled = false
            sendRequestSubject.onNext(item)
        }
    }

    class UserClusterItemViewHolder(
            view: View,
            private val placeholderDrawable: Drawable,
            private val clickOnConnectedSubject: PublishSubject<MapUser>
    ) : RecyclerViewBaseHolder<MapUser>(view) {

        private val nicknameText by bindView<TextView>(R.id.tvNickname)
        private val avatarImage by bindView<ImageView>(R.id.ivAvatar)

        override fun bind(user: MapUser, position: Int) {
            nicknameText.text = user.user.nick
            ImageLoaderUtils.loadRoundedImage(itemView.context, user.user.photoThumbSmallUrl, avatarImage, placeholderDrawable)
            // The listener is replaced on each bind, so a click always reports the user this row
            // is showing now.
            itemView.setOnClickListener { onItemClick(user, it) }
        }

        private fun onItemClick(user: MapUser, view: View) {
            clickOnConnectedSubject.onNext(user)
        }
    }
}
