/*
 * Exposes the bottom panel's views through one type, so code can drive either panel layout. The
 * views cover the smile, unsmile, comments and activity controls.
 */
package mobi.garlavel.gallery_new.bottom.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.common.holder.DisposableViewHolder

interface BottomPanelViewHolder : DisposableViewHolder {

    fun bottomPanelLayout(): ViewGroup
    fun bottomPanel(): ViewGroup
    /**
     * Nullable because an implementation may have no background view.
     */
    fun bottomPanelBackground(): View?
    fun smileButton(): ViewGroup
    fun smileImage(): ImageView
    fun smileCounter(): TextView
    fun unsmileButton(): ViewGroup
    fun unsmileImage(): ImageView
    fun commentsButton(): ViewGroup
    fun commentsImage(): ImageView
    fun commentsCounter(): TextView
    fun activityButton(): ViewGroup
    fun activityImage(): ImageView
    fun activityText(): TextView

    /**
     * The empty default means implementers need not release anything.
     */
    override fun dispose() {}
}
