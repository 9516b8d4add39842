package mobi.garlavel.gallery_new;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.TrackingValueProvider;

/**
 * Reads the tracking values from the gallery fragment of this scope each time they are asked for.
 */
@GalleryScope
public class NewGalleryTrackingValueProvider implements TrackingValueProvider {

	private final NewGalleryFragment fragment;

	@Inject
	public NewGalleryTrackingValueProvider(NewGalleryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public String getCategory() {
		return fragment.getTrackingCategory();
	}

	@Override
	public String getFromParam() {
		return fragment.getFromParam();
	}

	@Nullable
	@Override
	public String getValue() {
		return fragment.getTrackingValue();
	}
}
