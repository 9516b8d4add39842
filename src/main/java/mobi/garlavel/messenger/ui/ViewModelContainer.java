package mobi.garlavel.messenger.ui;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A screen that holds a view model for its view controllers: they read the view model and find
 * their views in the screen's view.
 */
public interface ViewModelContainer<VM> {

	VM getViewModel();

	@Nullable
	View getView();
}
