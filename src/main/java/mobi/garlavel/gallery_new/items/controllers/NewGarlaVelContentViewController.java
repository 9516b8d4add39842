/*
 * Extends the item controller for pages that show one content object looked up by id. attach reads
 * the content id from the arguments. When the subclass's content view carries a ContentBehavior,
 * attach also registers a forwarder that passes content scrolls and central page changes to the
 * GalleryContentController. detach clears the id and unregisters the forwarder. getContent
 * resolves the id through the gallery fragment only while the item is attached.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.Assert;

import dd.PagerListenerDefaults;

import javax.annotation.Nullable;

import mobi.garlavel.gallery.PagerScrollListener;
import mobi.garlavel.gallery.items.recycleview.GalleryContentController;
import mobi.garlavel.gallery.scroll.ScrollState;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.view.content.ContentBehavior;
import mobi.garlavel.view.content.ContentScrollListener;

public abstract class NewGarlaVelContentViewController extends NewGalleryItemViewController {
	public static final String ARG_CONTENT_ID = "arg.content.id";

	private final GalleryContentController contentController;
	private String contentId;
	/**
	 * There is one forwarder per controller, so the instance that attach registers is the same one
	 * that detach removes.
	 */
	private final ContentScrollForwarder scrollListener = new ContentScrollForwarder();

	public NewGarlaVelContentViewController(NewGalleryViewItemEventListener listener, NewGalleryFragment fragment, FragmentActivity activity,
			GalleryContentController contentController) {
		super(listener, fragment, activity);
		this.contentController = contentController;
	}

	@Override
	public void attach(View view) {
		// The id is read and the listener is set up before super.attach. The listener is therefore
		// registered only if getContentView() already returns a view at this point.
		contentId = getArgs().getString(ARG_CONTENT_ID);

		ContentBehavior contentBehavior = getContentBehavior();
		if (contentBehavior != null) {
			contentBehavior.addContentScrollListeners(scrollListener);
		}

		super.attach(view);
	}

	/**
	 * Checks that the content view of this controller can scroll at all in either direction.
	 * Content view must provided in {@link #getContentView()}
	 *
	 * @param behavior content behavior for {@link #getContentView()}
	 * @return flag meaning that at least one of the vertical scroll directions is possible
	 */
	protected boolean canScroll(@NonNull ContentBehavior behavior) {
		return behavior.canScrollVertically(true) || behavior.canScrollVertically(false);
	}

	@Nullable
	protected abstract View getContentView();

	@Nullable
	protected final GarlaVel getContent() {
		if (!isAttached()) {
			Assert.fail("holder is detached " + getClass().getCanonicalName());
			return null;
		}
		if (contentId == null) {
			Assert.fail("content id is null " + getGalleryItemId());
			return null;
		}

		return getFragment().findContentById(contentId);
	}

	protected final String getContentId() {
		return contentId;
	}

	@Nullable
	protected ContentBehavior getContentBehavior() {
		// A missing view or layout params that are not CoordinatorLayout ones give null, and so
		// does a missing behavior. A behavior of any type other than ContentBehavior makes the
		// cast throw ClassCastException.
		View view = getContentView();
		if (view != null) {
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params instanceof CoordinatorLayout.LayoutParams) {
				CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
				return (ContentBehavior) behavior;
			}
		}

		return null;
	}

	@Override
	public void detach() {
		// The behavior is looked up after super.detach, so getContentView() must still return the
		// same view for the removal to reach the listener added in attach.
		super.detach();
		contentId = null;

		ContentBehavior contentBehavior = getContentBehavior();
		if (contentBehavior != null) {
			contentBehavior.removeContentScrollListeners(scrollListener);
		}
	}

	private class ContentScrollForwarder implements ContentScrollListener, PagerScrollListener {
		@Override
		public void onContentScrolled() {
			// getContent reports and returns null when the item is detached or has no id, so
			// scrolls that arrive then are dropped.
			GarlaVel content = getContent();
			if (content != null) {
				contentController.onContentScrolled(content);
			}
		}

		@Override
		public void onCentralPageChanged(int previousPosition, int position) {
			contentController.onCentralPageChanged();
		}

		@Override
		public void onScrollStateChanged(ScrollState state, int fromPosition, int toPosition) {
			PagerListenerDefaults.onScrollStateChanged(this, state, fromPosition, toPosition);
		}

		@Override
		public void onScrolled(int startPosition, int currentPosition, int dx, int dy) {
			PagerListenerDefaults.onScrolled(this, startPosition, currentPosition, dx, dy);
		}
	}
}
