/*
 * Switches the blocked-users screen among the list, a progress view and a report panel, following
 * the status of the view model's users resource. attach() builds the holder from the container's
 * view, keeps the view model and starts observing; detach() unbinds the holder and drops both
 * references. The retry button calls the view model's reset().
 */
package mobi.garlavel.profile.settings.common.privacy.blockedlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.messenger.ui.SimpleViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.rest.content.BlockedUsersFeed;
import mobi.garlavel.util.viewholder.ViewHolderExtensionsKt;

@ActivityScope
public class BlockedListStatusViewController extends SimpleViewController<BlockedListViewModel> {

	@Nullable
	private BlockedListViewModel viewModel;

	@Nullable
	private BlockedListStatusViewController.ViewHolder viewHolder;

	@Inject
	public BlockedListStatusViewController() {
	}

	@Override
	public void attach(ViewModelContainer<BlockedListViewModel> viewModelContainer) {
		viewHolder = new ViewHolder(viewModelContainer.getView());
		viewModel = viewModelContainer.getViewModel();

		// Observed with the container as lifecycle owner, so updates arrive only while it is
		// active.
		viewModel.getUsers().observe(viewModelContainer, resource -> {
			// Resources that fail the data check are ignored, so resource.data is not null in the
			// branches below.
			if (!Resource.isDataNotNull(resource)) {
				return;
			}

			switch (resource.status) {
				case EMPTY:
					viewHolder.onEmpty();
					break;
				case SUCCESS:
					viewHolder.onSuccess();
					break;
				// LOADING and ERROR only change the screen while the list is empty. With 50 users
				// already shown, a failed next-page load keeps the list visible instead of
				// replacing it with the error panel.
				case LOADING:
					if (resource.data.size() == 0) {
						viewHolder.onLoading();
					}
					break;
				case ERROR:
					if (resource.data.size() == 0) {
						viewHolder.onError();
					}
					break;
				default:
					break;
			}
		});
	}

	@Override
	public void detach() {
		// Unbinds the holder, which may already be null; the observer added in attach() stays
		// registered.
		ViewHolderExtensionsKt.safeUnbind(viewHolder);
		viewHolder = null;
		viewModel = null;
	}

	protected class ViewHolder extends BaseControllerViewHolder {

		@BindView(R.id.blocked_users_list)
		RecyclerView mRecyclerView;

		@BindView(R.id.progressView)
		View mProgressView;

		@BindView(R.id.reportLayout)
		ViewGroup mReportLayout;

		@BindView(R.id.tryAgain)
		View mTryAgainButton;

		@BindView(R.id.reportEmodji)
		TextView mReportEmoji;

		@BindView(R.id.reportText)
		TextView mReportText;

		@OnClick(R.id.tryAgain)
		@SuppressWarnings("unused")
		void onTryAgainClicked() {
			// Runs through the view model the controller holds at the time of the click.
			viewModel.reset();
		}

		public ViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * The empty and error states share the report panel and differ only in text and whether
		 * the retry button shows; the emoji is hidden in both.
		 */
		public void onEmpty() {
			mRecyclerView.setVisibility(View.GONE);
			mProgressView.setVisibility(View.GONE);

			mTryAgainButton.setVisibility(View.GONE);
			mReportEmoji.setVisibility(View.GONE);
			mReportText.setText(R.string.profile_settings_privacy_blocked_users_empty);
			mReportLayout.setVisibility(View.VISIBLE);
		}

		public void onError() {
			mRecyclerView.setVisibility(View.GONE);
			mProgressView.setVisibility(View.GONE);

			mTryAgainButton.setVisibility(View.VISIBLE);
			mReportEmoji.setVisibility(View.GONE);
			mReportText.setText(R.string.profile_settings_privacy_blocked_users_error);
			mReportLayout.setVisibility(View.VISIBLE);
		}

		/**
		 * The report panel's children keep whatever visibility the last empty or error state gave
		 * them.
		 */
		public void onLoading() {
			mRecyclerView.setVisibility(View.GONE);
			mReportLayout.setVisibility(View.GONE);
			mProgressView.setVisibility(View.VISIBLE);
		}

		public void onSuccess() {
			mProgressView.setVisibility(View.GONE);
			mReportLayout.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
		}

	}
}
