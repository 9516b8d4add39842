package mobi.garlavel.messenger.ui;

import androidx.annotation.Nullable;

/**
 * A part of a screen bound to the screen's view model while attached; data is what the screen hands
 * it when attaching.
 */
public abstract class ViewController<VM, D> {

	public abstract void attach(ViewModelContainer<VM> container, @Nullable D data);

	public abstract void detach();
}
