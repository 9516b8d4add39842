/*
 * Tab view for the own profile, built on FragmentTabWidget.BaseTabItem. createView binds the
 * optional title, icon and indicator views onto the view the base class returns. applyIcon and
 * applySecondaryIcon store the inactive and active drawables, and updateSelected stores the
 * selected flag. All three then call showIcon, so the image on screen comes from the latest two
 * drawables and the current flag. The indicator visibility is kept in a field, so it can be set
 * before the view exists.
 */
package mobi.garlavel.profile;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mobi.garlavel.R;
import mobi.garlavel.view.FragmentTabWidget;

/**
 * A tab of the own profile: title, an icon that turns to its active form while the tab is selected,
 * and a dot that tells of something new on the tab.
 */
public class TabItem extends FragmentTabWidget.BaseTabItem {
	@Nullable
	@BindView(R.id.tab_text)
	TextView tabText;
	@Nullable
	@BindView(R.id.profileTabIcon)
	ImageView tabIcon;
	@Nullable
	@BindView(R.id.profileTabIndicator)
	View tabIndicator;

	/**
	 * Set in createView and released in onDestroy. It is null before createView and after
	 * onDestroy, so a second onDestroy call does nothing.
	 */
	private Unbinder unbinder;
	private Drawable inactiveIcon;
	private Drawable activeIcon;
	private boolean selected;
	/**
	 * Survives until the view is built. createView copies it onto the indicator, so a value set
	 * before that is not lost.
	 */
	private int indicatorVisibility = View.INVISIBLE;

	public TabItem(int layoutRes, String text, Drawable icon, Drawable activeIcon) {
		super(layoutRes, text, icon, activeIcon);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup parent) {
		View view = super.createView(inflater, parent);
		unbinder = ButterKnife.bind(this, view);
		if (tabIndicator != null) {
			tabIndicator.setVisibility(indicatorVisibility);
		}
		return view;
	}

	@Override
	protected void applyText(View view, String text) {
		if (tabText != null) {
			tabText.setText(text);
		}
	}

	@Override
	protected void applyIcon(View view, Drawable icon) {
		inactiveIcon = icon;
		showIcon();
	}

	@Override
	protected void applySecondaryIcon(View view, Drawable icon) {
		activeIcon = icon;
		showIcon();
	}

	@Override
	protected void updateSelected(boolean selected, boolean immediately) {
		super.updateSelected(selected, immediately);
		// The flag is stored before showIcon reads it. Without this line the icon would lag one
		// selection change behind.
		this.selected = selected;
		showIcon();
	}

	public int getIndicatorVisibility() {
		return indicatorVisibility;
	}

	public void setIndicatorVisibility(int visibility) {
		indicatorVisibility = visibility;
		if (tabIndicator != null) {
			tabIndicator.setVisibility(visibility);
		}
	}

	public void onDestroy() {
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	private void showIcon() {
		if (tabIcon != null) {
			// A selected tab without an active icon keeps the inactive one. For example,
			// selected=true with activeIcon=null shows inactiveIcon.
			tabIcon.setImageDrawable(selected && activeIcon != null ? activeIcon : inactiveIcon);
		}
	}
}
