/*
 * Binds SearchFragment's tab widget, recent-search list and pager from a view tree on top of the
 * toolbar bindings, and clears them again in unbind. Each lookup is required, so a missing view or
 * wrong type fails at bind time instead of leaving a null field.
 */
package mobi.garlavel.search;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;
import mobi.garlavel.view.FragmentTabWidget;

public class SearchFragment_ViewBinding extends ToolbarFragment_ViewBinding {
	private SearchFragment fragment;

	@UiThread
	public SearchFragment_ViewBinding(SearchFragment fragment, View source) {
		super(fragment, source);
		this.fragment = fragment;
		fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", FragmentTabWidget.class);
		fragment.recentSearchList = Utils.findRequiredViewAsType(source, R.id.recentSearchList, "field 'recentSearchList'", ListView.class);
		fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		SearchFragment fragment = this.fragment;
		// The fragment reference is dropped on the first unbind, so a second call throws.
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;
		fragment.tabLayout = null;
		fragment.recentSearchList = null;
		fragment.viewPager = null;
		// Own fields are cleared before the base class clears its bindings.
		super.unbind();
	}
}
