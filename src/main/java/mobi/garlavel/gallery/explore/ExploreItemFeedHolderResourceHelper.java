package mobi.garlavel.gallery.explore;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import mobi.garlavel.R;

/**
 * The small badges of a grid cell: content type (gif, video) and how the content got into the
 * feed (featured, republished). Each drawable is loaded once.
 */
public class ExploreItemFeedHolderResourceHelper {

	private final Context context;
	private Drawable gifDrawable;
	private Drawable videoDrawable;
	private Drawable featuredDrawable;
	private Drawable republishDrawable;

	public ExploreItemFeedHolderResourceHelper(Context context) {
		this.context = context;
	}

	public Drawable getGifDrawable() {
		if (gifDrawable == null) {
			gifDrawable = ContextCompat.getDrawable(context, R.drawable.grid_badge_gif);
		}
		return gifDrawable;
	}

	public Drawable getVideoDrawable() {
		if (videoDrawable == null) {
			videoDrawable = ContextCompat.getDrawable(context, R.drawable.grid_badge_video);
		}
		return videoDrawable;
	}

	public Drawable getFeaturedDrawable() {
		if (featuredDrawable == null) {
			featuredDrawable = ContextCompat.getDrawable(context, R.drawable.grid_badge_featured);
		}
		return featuredDrawable;
	}

	public Drawable getRepublishDrawable() {
		if (republishDrawable == null) {
			republishDrawable = ContextCompat.getDrawable(context, R.drawable.grid_badge_republish);
		}
		return republishDrawable;
	}
}
