/*
 * Fans menu events out to every registered MenuActionListener within one activity scope. Callers
 * register with addActionListener, and each public event method forwards the call, with its item
 * argument where there is one, to all listeners in the set.
 */
package mobi.garlavel.main.menu;

import androidx.collection.ArraySet;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;

@ActivityScope
public class MenuActionsDirector {
	@Inject
	public MenuActionsDirector() {}

	/**
	 * Every method has an empty default, so a listener overrides only the events it handles.
	 */
	public interface MenuActionListener {
		default void addMeme() {
		}

		default void hideMenu() {
		}

		default void menuBack() {
		}

		default void onMenuHidden() {
		}

		default void onMenuItemClick(MainMenuItem item) {
		}

		default void onMenuItemSelected(MainMenuItem item) {
		}

		default void onMenuShown() {
		}

		default void showMenu() {
		}
	}

	/**
	 * A set, so adding the same listener twice keeps one entry.
	 */
	private final Set<MenuActionListener> listeners = new ArraySet<>();

	public void addMeme() {
		// Iterating a copy lets a listener add or remove listeners, itself included, from inside
		// the callback without disturbing this loop; a listener added during the loop is not
		// called this time.
		ArrayList<MenuActionListener> l = new ArrayList<>(listeners);
		for (MenuActionListener listener : l) {
			listener.addMeme();
		}
	}

	public void hideMenu() {
		ArrayList<MenuActionListener> l = new ArrayList<>(listeners);
		for (MenuActionListener listener : l) {
			listener.hideMenu();
		}
	}

	public void menuBack() {
		ArrayList<MenuActionListener> l = new ArrayList<>(listeners);
		for (MenuActionListener listener : l) {
			listener.menuBack();
		}
	}

	public void onMenuHidden() {
		ArrayList<MenuActionListener> l = new ArrayList<>(listeners);
		for (MenuActionListener listener : l) {
			listener.onMenuHidden();
		}
	}

	public void onMenuItemClick(MainMenuItem item) {
		ArrayList<MenuActionListener> l = new ArrayList<>(listeners);
		for (MenuActionListener listener : l) {
			listener.onMenuItemClick(item);
		}
	}

	public void onMenuItemSelected(MainMenuItem selectedItem) {
		for (MenuActionListener listener : listeners) {
			listener.onMenuItemSelected(selectedItem);
		}
	}

	public void onMenuShown() {
		ArrayList<MenuActionListener> l = new ArrayList<>(listeners);
		for (MenuActionListener listener : l) {
			listener.onMenuShown();
		}
	}

	public void showMenu() {
		ArrayList<MenuActionListener> l = new ArrayList<>(listeners);
		for (MenuActionListener listener : l) {
			listener.showMenu();
		}
	}

	/**
	 * Returns false if the listener is already registered; removeActionListener likewise returns
	 * false when the listener was not present.
	 */
	public boolean addActionListener(MenuActionListener listener) {
		return listeners.add(listener);
	}

	public boolean removeActionListener(MenuActionListener listener) {
		return listeners.remove(listener);
	}

}
