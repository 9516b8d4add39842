package mobi.garlavel.gallery.items.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import co.milavia.bricks.extras.fragment.BaseFragment;

/**
 * A gallery page's controller: gets its args, is attached to a view, detached, and saves and
 * restores its state.
 */
public interface GalleryViewItem extends GalleryItemHolder {

	@LayoutRes
	int getLayoutId();

	void setArgs(@Nullable Bundle args);

	void attach(View view);

	void detach();

	void saveState(Bundle outState);

	void restoreState(@Nullable Bundle state);

	void setHolder(@Nullable BaseFragment host);
}
