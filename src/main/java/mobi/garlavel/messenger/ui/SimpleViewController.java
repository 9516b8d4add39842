package mobi.garlavel.messenger.ui;

import androidx.annotation.Nullable;

/**
 * A view controller that needs nothing but the screen's view model.
 */
public abstract class SimpleViewController<VM> extends ViewController<VM, Void> {

	@Override
	public final void attach(ViewModelContainer<VM> container, @Nullable Void data) {
		attach(container);
	}

	public abstract void attach(ViewModelContainer<VM> container);
}
