package mobi.garlavel.comments;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.di.scope.CommentsScope;
import mobi.garlavel.gallery.TrackingValueProvider;

/**
 * Reads the tracking values from the comments fragment of this scope each time they are asked for.
 */
@CommentsScope
public class CommentsTrackingValueProvider implements TrackingValueProvider {

	private final NewCommentsFragment fragment;

	@Inject
	public CommentsTrackingValueProvider(NewCommentsFragment fragment) {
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
