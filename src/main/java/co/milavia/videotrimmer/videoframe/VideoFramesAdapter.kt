/*
 * Shows a list of bitmap frames in a RecyclerView. Each frame is a plain ImageView built in code
 * at a fixed frameWidth by frameHeight size and stretched with FIT_XY. Binding casts the item view
 * back to ImageView and sets the bitmap at that position.
 */
package co.`milavia`.videotrimmer.videoframe

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class VideoFramesAdapter(
    private val frames: List<Bitmap>,
    private val frameWidth: Int,
    private val frameHeight: Int
) : RecyclerView.Adapter<VideoFramesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return with(ImageView(parent.context)) {
            layoutParams = ViewGroup.LayoutParams(frameWidth, frameHeight)
            scaleType = ImageView.ScaleType.FIT_XY
            ViewHolder(this)
        }
    }

    override fun getItemCount(): Int {
        return frames.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as ImageView).setImageBitmap(frames[position])
    }

}
