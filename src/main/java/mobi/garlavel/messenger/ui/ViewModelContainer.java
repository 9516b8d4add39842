package mobi.garlavel.messenger.ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * A screen that holds a view model for its view controllers: they read the view model and find
 * their views in the screen's view. It is a lifecycle owner, so they observe the view model's data
 * for as long as the screen lives.
 */
public interface ViewModelContainer<VM> extends LifecycleOwner {

	VM getViewModel();

	@Nullable
	View getView();
}
