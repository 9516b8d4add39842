/*
 * Supplies one fixed layout resource id for each kind of gallery item through the
 * ItemsLayoutProvider contract.
 */
package mobi.garlavel.gallery_new.items.recycleview.layout

import mobi.garlavel.R

class FreeScrollItemsLayoutProvider : ItemsLayoutProvider {
    override val videoLayout: Int = R.layout.new_gallery_exo_video_player
    override val avVideoLayout: Int = R.layout.new_gallery_exo_av_video
    override val posterLayout: Int = R.layout.new_gallery_poster
    override val oldGifLayout: Int = R.layout.new_gallery_old_gif
    override val youTubeLayout: Int = R.layout.new_gallery_youtube_video
    override val nativeAdLayout: Int = R.layout.new_native_ad
    /**
     * Every value is set at construction and never changes afterwards.
     */
    override val doubleNativeAdLayout: Int = R.layout.double_native_ad_vertical_free_scroll
}
