/*
 * Sets up an AppCompat Toolbar as the activity's action bar with shared defaults and dimmed icons.
 * Every public setup method goes through setToolbarWithDefaults and applyToolbar. These install
 * the back-arrow navigation icon, hand the toolbar to the ActionBarHolder, and then turn on
 * home-as-up, home and title display. The variants differ only in the steps that follow, which set
 * an action view's text or the overflow icon.
 */
package mobi.garlavel.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import co.milavia.bricks.extras.activity.ActionBarHolder;

import mobi.garlavel.R;

@Deprecated
public class ToolbarUtils {
	/**
	 * Drawable alpha runs from 0 to 255, so 153 draws icons at 60% opacity.
	 */
	public static final int TOOLBAR_ALPHA = 153;

	public static void setToolbarWithActionView(Context context, ActionBarHolder actionBarHolder, Toolbar toolbar, TextView actionView, CharSequence text) {
		setToolbarWithDefaults(context, actionBarHolder, toolbar);
		actionView.setText(text);
	}
	
	public static void setToolbarWithOverflow(Context context, ActionBarHolder actionBarHolder, Toolbar toolbar) {
		setToolbarWithDefaults(context, actionBarHolder, toolbar);
		setOverflowMenuIcon(context, toolbar);
	}

	public static void setToolbar(Context context, ActionBarHolder actionBarHolder, Toolbar toolbar) {
		setToolbarWithDefaults(context, actionBarHolder, toolbar);
	}

	public static void setNavigationIcon(final Context context, final Toolbar toolbar, @DrawableRes final int drawableId) {
		final Drawable navigationIcon = AppCompatResources.getDrawable(context, drawableId);
		navigationIcon.setAlpha(TOOLBAR_ALPHA);
		toolbar.setNavigationIcon(navigationIcon);
	}

	private static void setToolbarWithDefaults(Context context, ActionBarHolder actionBarHolder, Toolbar toolbar) {
		applyToolbar(context, actionBarHolder, toolbar, true, true, true);
	}


	private static void applyToolbar(Context context, ActionBarHolder actionBarHolder, Toolbar toolbar, boolean homeAsUp, boolean home, boolean title) {
		setBackArrowIcon(context, toolbar);
		// configureActionBar reads the action bar back from the holder, so it runs after the
		// toolbar has been handed over.
		actionBarHolder.setToolbarAsActionBar(toolbar);
		configureActionBar(actionBarHolder, homeAsUp, home, title);
	}


	private static void configureActionBar(ActionBarHolder actionBarHolder, boolean homeAsUp, boolean home, boolean title) {
		ActionBar actionBar = actionBarHolder.getToolbarActionBar();
		// If the holder returns no action bar, the display flags are skipped and only the icon and
		// toolbar changes remain.
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
			actionBar.setDisplayShowHomeEnabled(home);
			actionBar.setDisplayShowTitleEnabled(title);
		}
	}

	private static void setOverflowMenuIcon(Context context, Toolbar toolbar) {
		final Drawable overflowIcon = AppCompatResources.getDrawable(context, R.drawable.ic_more);
		overflowIcon.setAlpha(TOOLBAR_ALPHA);
		toolbar.setOverflowIcon(overflowIcon);
	}

	private static void setBackArrowIcon(final Context context, final Toolbar toolbar) {
		ToolbarUtils.setNavigationIcon(context, toolbar, R.drawable.arrow_back);
	}
}
