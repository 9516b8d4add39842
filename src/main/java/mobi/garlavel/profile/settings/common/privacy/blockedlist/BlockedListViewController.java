/*
 * Shows the blocked users in a vertical RecyclerView and opens a user's profile when an item is
 * tapped. The adapter is built once in the constructor and reused; attach() binds the holder,
 * hands the adapter to the list and observes the view model's users, while detach() unbinds the
 * holder and clears both references. Only successful resources with data reach the adapter.
 */
package mobi.garlavel.profile.settings.common.privacy.blockedlist;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder;
import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.messenger.ui.MessengerNavigator;
import mobi.garlavel.messenger.ui.SimpleViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.rest.content.BlockedUsersFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.util.viewholder.ViewHolderExtensionsKt;

@FragmentScope
public class BlockedListViewController extends SimpleViewController<BlockedListViewModel> {
	public interface OnItemClickListener {
		void onItemClicked(User user);
	}

	/**
	 * Field initializers run before the constructor body, so this listener exists when the adapter
	 * gets it; navigator is read only when a click happens, after it has been assigned.
	 */
	private final OnItemClickListener itemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClicked(User user) {
			navigator.openProfile(user.getUid());
		}
	};

	private final MessengerNavigator navigator;
	private final BlockedListAdapter adapter;

	@Nullable
	private ViewHolder viewHolder;

	@Nullable
	private BlockedListViewModel viewModel;

	@Inject
	public BlockedListViewController(Fragment fragment, MessengerNavigator navigator) {
		this.navigator = navigator;
		// The same adapter outlives attach and detach cycles and is set on each newly bound list.
		adapter = new BlockedListAdapter(fragment, itemClickListener);
	}

	private void onUsersChanged(Resource<BlockedUsersFeed> resource) {
		// Loading, error and empty resources leave the adapter's current list as it is.
		if (Resource.isSuccessWithData(resource)) {
			adapter.setList(resource.data);
		}
	}

	@Override
	public void attach(ViewModelContainer<BlockedListViewModel> viewModelContainer) {
		viewHolder = new BlockedListViewController.ViewHolder(viewModelContainer.getView());
		viewModel = viewModelContainer.getViewModel();

		viewHolder.mRecyclerView.setAdapter(adapter);
		viewModel.getUsers().observe(viewModelContainer, this::onUsersChanged);
	}

	@Override
	public void detach() {
		ViewHolderExtensionsKt.safeUnbind(viewHolder);
		viewHolder = null;
		viewModel = null;
	}

	@SuppressWarnings("WeakerAccess")
	protected class ViewHolder extends BaseControllerViewHolder {

		@BindView(R.id.blocked_users_list)
		RecyclerView mRecyclerView;

		public ViewHolder(View itemView) {
			super(itemView);
			// The layout manager is set as soon as the list is bound, before attach() sets the
			// adapter.
			mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
		}

	}
}
