/*
 * Fills every layout slot with a fixed resource id for the horizontal pager; the two ad kinds use
 * new_native_ad and double_native_ad rather than gallery_* layouts.
 */
package mobi.garlavel.gallery_new.items.recycleview.layout

import mobi.garlavel.R

/**
 * Supplies the gallery_* item layouts for the horizontal pager.
 */
class PagerItemsLayoutProvider : ItemsLayoutProvider {
    override val videoLayout: Int = R.layout.gallery_exo_video_player
    override val avVideoLayout: Int = R.layout.gallery_exo_av_video
    override val posterLayout: Int = R.layout.gallery_poster
    override val oldGifLayout: Int = R.layout.gallery_old_gif
    override val youTubeLayout: Int = R.layout.gallery_youtube_video
    override val nativeAdLayout: Int = R.layout.new_native_ad
    override val doubleNativeAdLayout: Int = R.layout.double_native_ad
}
