/*
 * Shows pending location requests in a RecyclerView, one row per request with a nickname, a
 * rounded avatar and accept and reject buttons. The adapter works directly on the list passed to
 * its constructor, which callers reach through getData. Every view holder gets the adapter's two
 * subjects, so a button tap emits that row's user id on acceptObservable or rejectObservable.
 * Subscribers handle the answer and then call removeRequest to drop the row.
 */
package mobi.garlavel.map.requests

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.map.models.GeoRequest
import mobi.garlavel.messenger.ui.utils.ImageLoaderUtils

class GeoRequestsAdapter(
    val context: Context,
    private val data: ArrayList<GeoRequest>
) : RecyclerView.Adapter<GeoRequestsAdapter.GeoRequestViewHolder>() {

    /**
     * Loaded once and shared by every view holder; the `!!` throws if the resource cannot be
     * resolved.
     */
    private val placeholderDrawable = AppCompatResources.getDrawable(context, R.drawable.profile)!!

    /**
     * As publish subjects they pass ids only to observers subscribed at tap time, so taps made
     * before anyone subscribes are lost.
     */
    private val acceptSubject = PublishSubject.create<String>()
    private val rejectSubject = PublishSubject.create<String>()

    /**
     * Exposed as plain Observables so outside code can listen but cannot emit.
     */
    val acceptObservable: Observable<String> = acceptSubject
    val rejectObservable: Observable<String> = rejectSubject

    /**
     * Returns the live list rather than a copy, and adding to it sends no change notice, so the
     * caller has to refresh the view itself.
     */
    fun getData(): ArrayList<GeoRequest> = data

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes only the first row whose user id matches, and an unknown id does nothing; with rows
     * [a, b, c], removing "b" deletes index 1 and notifies removal at 1.
     */
    fun removeRequest(userId: String) {
        data.firstOrNull { it.user.id == userId }?.let {
            data.indexOf(it).apply {
                data.removeAt(this)
                notifyItemRemoved(this)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: GeoRequestViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeoRequestViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.location_request_item, parent, false) as ViewGroup
        return GeoRequestViewHolder(view, placeholderDrawable, acceptSubject, rejectSubject)
    }

    class GeoRequestViewHolder(
        itemView: View,
        private val placeHolderDrawable: Drawable,
        private val acceptPublishSubject: PublishSubject<String>,
        private val rejectPublishSubject: PublishSubject<String>
    ) : RecyclerView.ViewHolder(itemView) {

        private val nickView: TextView by bindView(R.id.tvNick)
        private val avatarView: ImageView by bindView(R.id.ivAvatar)
        private val acceptButton: Button by bindView(R.id.btnAccept)
        private val rejectButton: Button by bindView(R.id.btnReject)

        fun bind(request: GeoRequest) {
            nickView.text = request.user.nick
            ImageLoaderUtils.loadRoundedImage(itemView.context, request.user.getPhotoThumbMediumUrl(), avatarView, placeHolderDrawable)

            // Listeners are replaced on each bind, so a recycled holder emits the id of the
            // request it currently shows.
            acceptButton.setOnClickListener { acceptPublishSubject.onNext(request.user.id) }
            rejectButton.setOnClickListener { rejectPublishSubject.onNext(request.user.id) }
        }
    }
}
