/*
 * Renders a horizontal strip of video thumbnails inside a list row. The outer delegate handles
 * YourVideosItem: it sets up a nested horizontal RecyclerView once per holder and hands
 * item.videos to its own differ-backed adapter on each bind. That nested adapter uses
 * YourVideoDelegate, which loads each thumbUrl into a preview image with Glide. One shared
 * decoration adds a leading margin to each nested list.
 */
package mobi.garlavel.challenges.impl.common.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.DisplayUtils
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.common.model.YourVideoItem
import mobi.garlavel.challenges.impl.common.model.YourVideosItem
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.common.adapterdelegates.EqualsDiffCallback
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate

fun YourVideoDelegate(): AdapterDelegate<YourVideoItem> = DslListAdapterDelegate(
    R.layout.item_user_video,
    { item: ListItem, _: Int -> item is YourVideoItem },
    {
        // The view is looked up once when the holder is created, so each bind only reloads the
        // image.
        val videoPreview = findViewById<ShapeableImageView>(R.id.videoPreview)

        bind {
            Glide.with(itemView).load(item.thumbUrl).into(videoPreview)
        }
    },
    { parent: ViewGroup, layoutId: Int ->
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
)

fun YourVideosDelegate(): AdapterDelegate<YourVideosItem> = DslListAdapterDelegate(
    R.layout.item_user_videos,
    { item: ListItem, _: Int -> item is YourVideosItem },
    {
        // Each outer holder builds its own nested adapter once, so rebinding only replaces the
        // list and lets the differ compare items by equality.
        val adapter =
            AsyncListDifferDelegationAdapter(setOf(YourVideoDelegate()), EqualsDiffCallback())

        val userVideos = findViewById<RecyclerView>(R.id.userVideos)
        userVideos.layoutManager = LinearLayoutManager(userVideos.context, RecyclerView.HORIZONTAL, false)
        userVideos.adapter = adapter
        // The same decoration object is added to every nested list; it keeps no state and only
        // reads each view's position.
        userVideos.addItemDecoration(firstItemMarginDecoration)

        bind {
            adapter.setItems(item.videos)
        }
    },
    { parent: ViewGroup, layoutId: Int ->
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
)

// Adds a 12dp left margin before the first item of the list
val firstItemMarginDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // While a view is being removed this position can be RecyclerView.NO_POSITION (-1), and
        // then no margin is added.
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == 0) {
            outRect.left = DisplayUtils.dpToPx(view.context, 12)
        }
    }
}
