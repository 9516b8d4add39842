/*
 * Maps a RecyclerView view type to a new gallery item view holder. POSTER_CONTENT and GIF_CONTENT
 * get image and gif holders. Types that GalleryViewTypeUtils treats as video get a fullscreen
 * video holder when the vertical barrel feed is enabled, and an ExoPlayer holder otherwise.
 * YOUTUBE_VIDEO_CONTENT gets a YouTube holder, and any other type is rejected.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder;

import android.view.ViewGroup;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType;
import mobi.garlavel.gallery.items.recycleview.GalleryViewTypeUtils;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder;

@GalleryScope
public class NewGarlaVelViewHolderFactory {
    private final NewViewHolderFactory viewHolderFactory;
    private final NewExoPlayerVideoHolderFactory exoPlayerVideoHolderFactory;
    private final VerticalFeedBarrelCriterion verticalBarrelCriterion;

    @Inject
    public NewGarlaVelViewHolderFactory(
            NewViewHolderFactory viewHolderFactory,
            NewExoPlayerVideoHolderFactory exoPlayerVideoHolderFactory,
            VerticalFeedBarrelCriterion verticalBarrelCriterion) {
        this.viewHolderFactory = viewHolderFactory;
        this.exoPlayerVideoHolderFactory = exoPlayerVideoHolderFactory;
        this.verticalBarrelCriterion = verticalBarrelCriterion;
    }

    /**
     * Checks run in a fixed order and the first match wins: poster, gif, the video test, then
     * YouTube. For example, GIF_CONTENT returns createGifContentHolder(parent), and an unmatched
     * type throws IllegalArgumentException with the type in its message.
     */
    public NewGalleryItemViewHolder createHolder(int viewType, ViewGroup parent) {
        // 2: image, 3: gif, 200: youtube
        if (viewType == GalleryItemViewType.POSTER_CONTENT) {
            return viewHolderFactory.createImageHolder(parent);
        } else if (viewType == GalleryItemViewType.GIF_CONTENT) {
            return viewHolderFactory.createGifContentHolder(parent);
        } else if (GalleryViewTypeUtils.isVideo(viewType)) {
            // The criterion is read on every call, so changing it affects only holders created
            // afterwards.
            if (verticalBarrelCriterion.isVerticalBarrelFeedEnabled()) {
                return viewHolderFactory.createFullscreenVideoHolder(parent);
            } else {
                // The view type is passed on so the ExoPlayer factory can tell video subtypes
                // apart.
                return exoPlayerVideoHolderFactory.createHolder(viewType, parent);
            }
        } else if (viewType == GalleryItemViewType.YOUTUBE_VIDEO_CONTENT) {
            return viewHolderFactory.createYoutubeViewContentHolder(parent);
        }
        throw new IllegalArgumentException("Unknown type=" + viewType);
    }
}
