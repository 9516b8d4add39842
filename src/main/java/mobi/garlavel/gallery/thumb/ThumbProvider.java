package mobi.garlavel.gallery.thumb;

import android.graphics.Point;

import androidx.annotation.Nullable;

/**
 * Something shown in a grid by its thumb: the thumb urls, sizes and placeholder colour.
 */
public interface ThumbProvider {

	@Nullable
	String getThumbUrl(boolean large);

	@Nullable
	String getProportionalThumbUrl();

	@Nullable
	Point getProportionalThumbSize();

	@Nullable
	Point getContentSize();

	int getThumbPlaceholderColor();
}
