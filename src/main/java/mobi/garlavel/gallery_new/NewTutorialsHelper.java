/*
 * Keeps at most one tutorial notification in the parent view from the provider, removing any
 * earlier one before a new one is shown. The collective tutorial inflates the notification layout,
 * offsets it by the stored padding, sets its texts, duration, close type and listener, and shows
 * it. A click or close on the default listener only stops the notification. The view is removed
 * and destroyed when notificationClosed is called or on destruction. Padding set while no
 * notification is shown is kept for the next one.
 */
package mobi.garlavel.gallery_new;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.extras.utils.ViewUtils;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.TutorialViewParentProvider;
import mobi.garlavel.notifications.GalleryNotification;

@GalleryScope
public class NewTutorialsHelper implements GalleryNotification.CloseNotificationListener {

	private final Fragment fragment;
	private final DefaultNotificationListener defaultNotificationListener = new DefaultNotificationListener();
	@Nullable
	private GalleryNotification notification;
	@NonNull
	private final TutorialViewParentProvider tutorialViewParentProvider;
	private int notificationPadding;

	@Inject
	public NewTutorialsHelper(Fragment fragment, TutorialViewParentProvider tutorialViewParentProvider) {
		this.fragment = fragment;
		this.tutorialViewParentProvider = tutorialViewParentProvider;
		this.notificationPadding = 0;
	}

	private void showNotification(@LayoutRes int layout) {
		ViewGroup tutorialParent = tutorialViewParentProvider.getViewParentForNotification();
		// Inflated against the parent without attaching, so the parent's layout params apply, then
		// added explicitly; the layout's root must be a GalleryNotification for the cast to
		// succeed.
		View view = LayoutInflater.from(fragment.getContext()).inflate(layout, tutorialParent, false);
		notification = (GalleryNotification) view;
		tutorialParent.addView(view);
	}

	private void removeNotification() {
		if (notification != null) {
			notification.destroy();
			// Destroys and detaches the view, then drops the reference so later calls see no
			// notification.
			ViewUtils.removeFromParent(notification);
			notification = null;
		}
	}

	@Override
	public void notificationClosed() {
		if (notification != null) {
			removeNotification();
		}
	}

	public void showCollectiveTutorialNotification() {
		removeNotification();
		showNotification(R.layout.gallery_notification);
		// Applies padding stored earlier, so a notification shown after an update sits at the same
		// offset.
		notification.setTranslationY(notificationPadding);
		notification.setNotificationText(fragment.getString(R.string.tutorial_collective_first_run_1_video),
				fragment.getString(R.string.tutorial_collective_first_run_2));
		notification.setDuration(7000);
		notification.setCloseType(0);
		notification.setNotificationListener(defaultNotificationListener);
		notification.show();
	}

	public void stopNotification() {
		if (notification != null) {
			notification.stopNotification();
		}
	}

	public void updateNotificationPadding(int padding) {
		// Stored even with no notification showing, for use by the next one.
		notificationPadding = padding;
		if (notification == null) {
			return;
		}
		notification.setTranslationY(padding);
	}

	public void destruction() {
		removeNotification();
	}

	@SuppressWarnings("CanBeFinal")
	public class DefaultNotificationListener implements GalleryNotification.NotificationListener {

		@Override
		public void notificationClick(View source) {
			stopNotification();
		}

		@Override
		public void onClose(View source) {
			stopNotification();
		}
	}
}
