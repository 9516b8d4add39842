/*
 * Keeps the currently selected main menu item for an activity scope. The value survives
 * instance-state saving by storing the enum name as a string under a fixed Bundle key and parsing
 * it back on restore. Until a value is set or restored, the item is null.
 */
package mobi.garlavel.gallery.cache;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.main.menu.MainMenuItem;

@ActivityScope
public class CurrentMenuItemProvider {

	/**
	 * Fixed Bundle key. Save and restore must use the same string or the value is lost.
	 */
	private static final String CURRENT_MENU_ITEM_SAVED_STATE_KEY = "MENU_ITEM_KEY";

	@Nullable
	private MainMenuItem currentMenuItem;

	/**
	 * An absent key leaves the current value as it is. MainMenuItem.valueOf throws
	 * IllegalArgumentException if the stored string matches no constant.
	 */
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		String value = savedInstanceState.getString(CURRENT_MENU_ITEM_SAVED_STATE_KEY);
		if (value != null) {
			currentMenuItem = MainMenuItem.valueOf(value);
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		// Nothing is written while the item is null, so a later restore finds no key and leaves
		// the field null.
		if (currentMenuItem != null) {
			outState.putString(CURRENT_MENU_ITEM_SAVED_STATE_KEY, currentMenuItem.toString());
		}
	}

	@Inject
	public CurrentMenuItemProvider() {
	}

	@Nullable
	public MainMenuItem getCurrentMenuItem() {
		return currentMenuItem;
	}

	/**
	 * Accepts only non-null values, so once set the item cannot be cleared through this class.
	 */
	public void setCurrentMenuItem(@NonNull MainMenuItem currentMenuItem) {
		this.currentMenuItem = currentMenuItem;
	}

}
