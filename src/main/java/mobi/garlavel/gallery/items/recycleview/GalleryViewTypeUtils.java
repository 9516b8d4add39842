package mobi.garlavel.gallery.items.recycleview;

public final class GalleryViewTypeUtils {

	private GalleryViewTypeUtils() {
	}

	/**
	 * The ExoPlayer view types: plain video, audio-video and copyrighted audio-video.
	 */
	public static boolean isVideo(@GalleryItemViewType int viewType) {
		return viewType == GalleryItemViewType.EXO_CONTENT
				|| viewType == GalleryItemViewType.EXO_AV_CONTENT
				|| viewType == GalleryItemViewType.EXO_COPYRIGHT_AV_CONTENT;
	}
}
