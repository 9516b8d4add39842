/*
 * Maps the three ExoPlayer view types one-to-one onto NewViewHolderFactory builders, so each call
 * yields a newly built holder.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder
import mobi.garlavel.di.scope.GalleryScope

/**
 * Builds the ExoPlayer video holders: plain, audio-video and copyrighted audio-video.
 */
@GalleryScope
class NewExoPlayerVideoHolderFactory @Inject constructor(
    private val viewHolderFactory: NewViewHolderFactory
) {

    /**
     * Any other view type throws IllegalArgumentException, so callers must pass only these three.
     */
    fun createHolder(viewType: Int, parent: ViewGroup): NewGalleryItemViewHolder = when (viewType) {
        GalleryItemViewType.EXO_CONTENT -> viewHolderFactory.createExoContentHolder(parent)
        GalleryItemViewType.EXO_AV_CONTENT -> viewHolderFactory.createExoAVContentHolder(parent)
        GalleryItemViewType.EXO_COPYRIGHT_AV_CONTENT -> viewHolderFactory.createExoCopyrightAVContentHolder(parent)
        else -> throw IllegalArgumentException("Unknown video type=$viewType")
    }
}
