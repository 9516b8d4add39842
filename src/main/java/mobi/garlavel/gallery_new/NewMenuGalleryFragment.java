package mobi.garlavel.gallery_new;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.gallery.PagerScrollListener;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.scroll.ScrollState;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.rest.content.GarlaVelFeed;

/**
 * A gallery opened from the main menu (featured, collective, subscriptions, recommended). It
 * tells its feed about each new central page and resets the feed's unread counter when a fresh
 * feed arrives.
 */
public abstract class NewMenuGalleryFragment extends NewGalleryFragment {

	@Inject
	BanPopupController mBanPopupController;
	@Inject
	protected NotificationCounterManagerDelegate mCounterManagerDelegate;

	private final PagerScrollListener centralPageListener = new PagerScrollListener() {
		@Override
		public void onScrollStateChanged(@NonNull ScrollState state, int fromPosition, int toPosition) {
			PagerScrollListener.DefaultImpls.onScrollStateChanged(this, state, fromPosition, toPosition);
		}

		@Override
		public void onScrolled(int startPosition, int currentPosition, int dx, int dy) {
			PagerScrollListener.DefaultImpls.onScrolled(this, startPosition, currentPosition, dx, dy);
		}

		@Override
		public void onCentralPageChanged(int previousPosition, int position) {
			onCentralPageSelected(previousPosition, position);
		}
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pagerScrollNotifier.registerListener(centralPageListener);
	}

	@Override
	public void onDestroyView() {
		pagerScrollNotifier.unregisterListener(centralPageListener);
		super.onDestroyView();
	}

	/**
	 * A fresh feed (feed type 0) may get the collective announcement in front, and resets the
	 * feed's unread counter.
	 */
	@Override
	protected void onFeedItemsCreated(GarlaVelFeed data, List<GalleryAdapterItem> result, int feedType) {
		super.onFeedItemsCreated(data, result, feedType);
		if (feedType == 0) {
			addCollectiveAnnouncement(data, result, 0);
			resetUnreadCounter();
		}
	}

	protected void onCentralPageSelected(int oldPageNumber, int newPageNumber) {
	}

	protected void addCollectiveAnnouncement(GarlaVelFeed feed, List<GalleryAdapterItem> items, int position) {
	}

	protected void resetUnreadCounter() {
	}

	protected boolean isNewSdk() {
		return false;
	}
}
