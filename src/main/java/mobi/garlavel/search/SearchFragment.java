/*
 * Search screen with a list of recent searches, shown while the query is shorter than two
 * characters, and a pager of result tabs (tags, users, and chats when enabled) that receive the
 * query. Recent searches are read and written on a worker thread through loadRecentAsync, which
 * runs an optional write before reading the list back and hands the result to the adapter on the
 * main thread. Clicks from the recent list or from result tabs save the item and open a tag grid
 * or a profile. The query and selected tab go into saved state and are read back in onCreate.
 */
package mobi.garlavel.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.extras.utils.ThreadsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.explore.tag.TagParams;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementExploreCriterion;
import mobi.garlavel.orm.RecentSearchHelper;
import mobi.garlavel.orm.model.SearchItem;
import mobi.garlavel.util.KeyboardHelper;
import mobi.garlavel.util.SnackHelper;
import mobi.garlavel.view.FragmentTabWidget;

public class SearchFragment extends ToolbarFragment implements SearchAdapterFragment.SearchHandler,
		FragmentTabWidget.FragmentTabStateListener, SearchDialogClickInterface {
	private static final String STATE_QUERY = "state.query";
	private static final String STATE_SELECTED_TAB = "state.tab";

	@Inject
	RecentSearchHelper recentSearchHelper;
	@Inject
	NavigationControllerProxy navigationProxy;
	@Inject
	OpenChatAnnouncementExploreCriterion openChatCriterion;
	@Inject
	SnackHelper snackHelper;
	@Inject
	NewChatCriterion newChatCriterion;

	@BindView(R.id.recentSearchList)
	ListView recentSearchList;
	@BindView(R.id.tabLayout)
	FragmentTabWidget tabLayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;

	private Unbinder unbinder;
	private RecentSearchAdapter recentSearchAdapter;
	private SearchPagerAdapter searchPagerAdapter;
	private SearchClearRecentDialog clearRecentDialog;
	private String query;
	private int selectedTab = 0;
	/**
	 * Holds pending recent-search loads; cleared in onDestroyView so no result reaches the adapter
	 * after it is dropped.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.search, container, false);
		unbinder = ButterKnife.bind(this, root);

		// The first fill reads the store on the calling thread; later reloads go through
		// loadRecentAsync.
		recentSearchAdapter = new RecentSearchAdapter(getActivity(), filterRecentSearches(recentSearchHelper.getAll()), new RecentItemClickListener());
		recentSearchList.setAdapter(recentSearchAdapter);
		searchPagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), openChatCriterion, newChatCriterion);
		viewPager.setAdapter(searchPagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			boolean dragging = false;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Kept so onSaveInstanceState can store the current page.
				selectedTab = position;
				if (position == 0) {
					if (dragging) {
						dragging = false;
					}
				} else if (position == 1) {
					if (dragging) {
						dragging = false;
					}
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					dragging = true;
				}
			}
		});

		// The adapter counts the header row, so above 1 means at least one recent item; with no
		// items the count is 1 and the list stays hidden.
		recentSearchList.setVisibility(recentSearchAdapter.getCount() > 1 ? View.VISIBLE : View.INVISIBLE);

		tabLayout.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.VISIBLE);

		return root;
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Tabs are added after setup in pager order; selectedTab comes from the state read in
		// onCreate.
		tabLayout.setup(viewPager, this, selectedTab);
		addTab(R.string.search_tab_tags);
		addTab(R.string.search_tab_users);
		if (openChatCriterion.isOpenChatAnnouncementExploreEnabled()) {
			addTab(R.string.search_tab_chats);
		}
	}

	private void addTab(@StringRes int titleId) {
		SearchTabItem tabItem = new SearchTabItem(R.layout.new_tab, getResources().getString(titleId));
		tabLayout.addPage(tabItem);
	}

	// Chat items (type 3) are hidden when new chats are enabled
	private List<SearchItem> filterRecentSearches(List<SearchItem> list) {
		// When new chats are off the given list is returned as is; otherwise a new list without
		// type 3 items.
		if (newChatCriterion.isNewChatsEnabled()) {
			List<SearchItem> result = new ArrayList<>();
			for (SearchItem item : list) {
				if (item.getType() == 3) {
					continue;
				}
				result.add(item);
			}
			return result;
		} else {
			return list;
		}
	}

	private void reloadRecentSearches() {
		// Hidden while clearing; the worker clears the store first and then reads it back, so the
		// adapter gets whatever is left after clearAll.
		recentSearchList.setVisibility(View.GONE);
		loadRecentAsync(() -> clearAllRecent());
	}

	@Override
	public void clickYes() {
		reloadRecentSearches();
	}

	private class RecentItemClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The header's clear text and the item rows share this listener and are told apart by
			// view id.
			if (v.getId() == R.id.clear_text) {
				showClearRecentDialog();
			} else if (v.getId() == R.id.root) {
				SearchItemHolder holder = (SearchItemHolder) v.getTag();
				//noinspection unchecked
				final SearchItem item = (SearchItem) holder.content;
				if (item == null) {
					return;
				}
				// Saving with a fresh time runs on a worker thread, while navigation and hiding
				// the keyboard happen at once on this thread.
				ThreadsUtils.runOnWorkerThread(() -> saveItemInBackground(item));
				openItem(SearchFragment.this, item);
				KeyboardHelper.hideKeyboard(v);
			}
		}

		private void saveItemInBackground(SearchItem item) {
			saveUpdatedItem(item);
		}

		private void saveUpdatedItem(SearchItem item) {
			// The current time is applied to the item before save writes it.
			recentSearchHelper.updateItem(item, System.currentTimeMillis());
			recentSearchHelper.save(item);
		}
	}

	private void loadRecentAsync(@Nullable Runnable afterComplete) {
		// afterComplete runs on the worker before the read, so the list returned already reflects
		// that write or clear.
		Disposable disposable = ThreadsUtils.awaitForResultOnWorkerThread(() -> loadRecentSearches(afterComplete))
				.observeOn(AndroidSchedulers.mainThread()) //Should be on main thread for correct list updating
				.subscribe(this::onRecentLoaded);
		disposables.add(disposable);
	}

	private void onRecentLoaded(List<SearchItem> searchItems) throws Exception {
		// The same filter as the first fill, so chat items stay out after each reload.
		recentSearchAdapter.update(filterRecentSearches(searchItems));
	}

	static void openItem(SearchFragment fragment, SearchItem item) {
		fragment.openSearchItem(item);
	}

	// Type 2 is a tag, type 1 is a user
	private void openSearchItem(SearchItem item) {
		// Only types 2 and 1 open anything; other types fall through with no action.
		if (item.getType() == 2) {
			Intent intent = Navigator.navigateToTagGrid(TagParams.builder()
					.setTag(item.getQuery())
					.setRefer(1)
					.build());
			navigationProxy.processStartIntent(intent);
		} else if (item.getType() == 1) {
			// A user item without profile data is ignored.
			if (item.getProfileData() == null) return;

			Intent intent = Navigator.navigateToProfile(getContext(), item.getProfileData(), "Search", null);
			// Navigator may return null, and then nothing starts.
			if (intent != null) {
				startActivity(intent);
			}
		}
	}

	public boolean onQueryTextChange(String query) {
		// Example: "a" shows the recent list if it has items and clears the tabs' query with null;
		// "ab" hides the list and sends "ab" to the tabs.
		if (query.length() < 2) {
			if (recentSearchAdapter.getCount() > 1) {
				recentSearchList.setVisibility(View.VISIBLE);
			} else {
				recentSearchList.setVisibility(View.GONE);
			}
			startQuery(null);
		} else {
			recentSearchList.setVisibility(View.GONE);
			startQuery(query);
		}
		return false;
	}

	@Override
	public void onSearchItemClick(SearchItem item) {
		// Saves on the worker and reloads the recent list, while the item opens at once on the
		// main thread.
		loadRecentAsync(() -> saveRecentSearch(item));
		openSearchItem(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(STATE_QUERY, query);
		outState.putInt(STATE_SELECTED_TAB, selectedTab);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a recreated fragment restores; a new one starts on tab 0 with no query.
		if (savedInstanceState != null) {
			query = savedInstanceState.getString(STATE_QUERY);
			selectedTab = savedInstanceState.getInt(STATE_SELECTED_TAB);
		}
	}

	@Override
	public void onDestroyView() {
		// Allowing state loss lets the dialog be dismissed even after state has been saved.
		if (clearRecentDialog != null) {
			clearRecentDialog.dismissAllowingStateLoss();
		}
		// The adapter is dropped and detached before subscriptions are cleared and the views
		// unbound.
		recentSearchAdapter = null;
		recentSearchList.setAdapter(null);
		disposables.clear();
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	protected void onAppearedChanged2(boolean appeared) {
		super.onAppearedChanged2(appeared);
		if (appeared) {
			// Each appearance reads the recent list again, with no write before it.
			loadRecentAsync(null);
		}
	}

	@Override
	public void onFragmentTabSelected(int position) {

	}

	@Override
	public void onFragmentTabUnselected(int position) {

	}

	public void startQuery(String query) {
		// Kept for saved state; the pager adapter passes the query on to its tabs.
		this.query = query;
		searchPagerAdapter.setQuery(query);
	}

	private void clearAllRecent() {
		recentSearchHelper.clearAll();
	}

	private void saveRecentSearch(SearchItem item) {
		recentSearchHelper.save(item);
	}

	private List<SearchItem> loadRecentSearches(@Nullable Runnable afterComplete) throws Exception {
		if (afterComplete != null) {
			afterComplete.run();
		}
		return recentSearchHelper.getAll();
	}

	void showClearRecentDialog() {
		// A new dialog each time, with this fragment as its Yes listener, shown through the
		// activity's fragment manager under the tag "dialog".
		clearRecentDialog = new SearchClearRecentDialog();
		clearRecentDialog.setClicker(this);
		final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		final String dialogTag = "dialog";
		clearRecentDialog.show(transaction, dialogTag);
	}

	/**
	 * Tab item that shows only a text title.
	 */
	static class SearchTabItem extends FragmentTabWidget.BaseTabItem {
		@Nullable
		@BindView(R.id.tab_text)
		TextView searchTabText;

		@Override
		protected View createView(LayoutInflater inflater, ViewGroup parent) {
			// Binds after the base view exists so searchTabText points into this tab's view; it
			// stays null when the layout lacks that id.
			View view = super.createView(inflater, parent);
			ButterKnife.bind(this, view);
			return view;
		}

		public SearchTabItem(int viewId, String text) {
			super(viewId, text);
		}

		/**
		 * Icons are ignored, so tabs show text only.
		 */
		@Override
		protected void applySecondaryIcon(View view, Drawable icon) {
		}

		@Override
		protected void applyText(View view, String text) {
			if (searchTabText != null) {
				searchTabText.setText(text);
			}
		}

		@Override
		protected void applyIcon(View view, Drawable icon) {
		}
	}

}
