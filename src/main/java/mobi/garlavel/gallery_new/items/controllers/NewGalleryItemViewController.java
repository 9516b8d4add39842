/*
 * Base for gallery page controllers that tracks one item's lifecycle. attach binds a view and
 * reads the item id from the arguments, changeVisibility flips the appeared flag and tells the
 * event listener, and detach clears the binding. Calls must run in the order attach, visibility
 * changes, changeVisibility(false), detach. Each transition checks the current flags and reports a
 * mismatch through Assert, together with the stack recorded at the last transition. Most other
 * GalleryViewItem methods are empty or return fixed defaults, so subclasses override only what
 * they need.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.fragment.BaseFragment;
import co.milavia.bricks.extras.utils.ViewUtils;

import mobi.garlavel.gallery.items.base.GalleryViewItem;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.view.sliding.ItemScrollableAreaDetector;

public abstract class NewGalleryItemViewController implements GalleryViewItem {
	public static final String ARG_ID = "arg.id";

	final NewGalleryViewItemEventListener listener;
	protected final NewGalleryFragment fragment;
	private final FragmentActivity activity;

	@Nullable
	private Bundle args;
	/**
	 * Set to -1 while detached; attach replaces it with the ARG_ID value and detach sets it back.
	 */
	private long galleryItemId = -1L;
	@Nullable
	private View view;
	private boolean attached;
	private boolean appeared;
	private boolean frozen;

	/**
	 * A new Exception is made on each attach and detach, kept only so that a failed state check
	 * can show where the last transition happened.
	 */
	@Nullable
	Exception attachStack;

	@Nullable
	Exception appearStack;

	public NewGalleryItemViewController(NewGalleryViewItemEventListener listener, NewGalleryFragment fragment, FragmentActivity activity) {
		this.listener = listener;
		this.fragment = fragment;
		this.activity = activity;
	}

	/**
	 * A mismatch is reported twice: once with attachStack as the cause, and once with its stack
	 * trace written into the message along with the expected and actual attach flags.
	 */
	private void verifyAttachState(boolean assertAttached) {
		if (isAttached() != assertAttached) {
			Assert.fail("item " + getGalleryItemId() + " has incorrect attach state", attachStack);
			Assert.fail(
					String.format("item %s has incorrect attach state %s when isAttached %s and attached now %s", getGalleryItemId(),
							Log.getStackTraceString(attachStack), isAttached(), assertAttached));
		}
	}

	private void verifyVisibilityState(boolean assertAttached, boolean assertVisible) {
		verifyAttachState(assertAttached);
		if (isAppeared() != assertVisible) {
			Assert.fail(
					String.format("item %s has incorrect visibility state %s when isAppeared %s and visible now %s",
							getGalleryItemId(),
							Log.getStackTraceString(appearStack),
							isAppeared(),
							assertVisible));
		}
	}

	@CallSuper
	@Override
	public void attach(View view) {
		// Attaching requires that the item is neither attached nor appeared, so a second attach
		// without a detach in between is reported.
		verifyVisibilityState(false, false);
		this.attached = true;
		this.attachStack = new Exception();
		// setArgs must have supplied a bundle first, since getArgs() is null otherwise; a bundle
		// without ARG_ID yields 0, the default Bundle.getLong returns.
		this.galleryItemId = getArgs().getLong(ARG_ID);
		this.view = view;
		ViewUtils.disableSavedState(view);
	}

	@Override
	public final void changeVisibility(boolean visible) {
		// The check expects the opposite of the requested state. For example,
		// changeVisibility(true) expects appeared to be false, so a repeated call is reported here
		// before the early return below skips it.
		verifyVisibilityState(true, !visible);
		SoftAssert.assertTrue("Call changeVisibility when the GalleryItemViewController is detached", isAttached());
		if (appeared == visible) {
			return;
		}
		appeared = visible;
		appearStack = new Exception();
		// The listener hears about the change before the subclass hook runs.
		listener.onGalleryItemAppearedChanged(this, visible);

		onAppearedChanged(visible);
	}

	/**
	 * Callback for notification about visibility changes of this item
	 *
	 * @param visible appearance status
	 */
	protected void onAppearedChanged(boolean visible) {}

	@CallSuper
	@Override
	public void detach() {
		// Detaching requires appeared to be false, so callers must call changeVisibility(false)
		// first. That is why appeared needs no reset here, while args stay set for a later attach.
		verifyVisibilityState(true, false);
		galleryItemId = -1L;
		view = null;
		attached = false;
		frozen = false;
		attachStack = new Exception();
	}

	@NonNull
	public FragmentActivity getActivity() {
		return activity;
	}

	@Nullable
	protected Bundle getArgs() {
		return args;
	}

	@NonNull
	protected Context getContext() {
		return activity;
	}

	@Nullable
	@Override
	public Rect getContentLayoutRect() {
		return null;
	}

	@Deprecated
	@NonNull
	public final NewGalleryFragment getFragment() {
		return fragment;
	}

	/**
	 * @return true if this item is frozen
	 * @see #setFrozen(boolean)
	 */
	protected boolean isFrozen() {
		return frozen;
	}

	@Override
	public long getGalleryItemId() {
		return galleryItemId;
	}

	@Nullable
	@Override
	public ItemScrollableAreaDetector getItemScrollableAreaDetector() {
		return null;
	}

	@Nullable
	public View getView() {
		return view;
	}

	@Override
	public boolean isAppeared() {
		return appeared;
	}

	@Override
	public boolean isAttached() {
		return attached;
	}

	@Override
	public boolean isZoomed() {
		return false;
	}

	@Override
	public void onPageDeselected() {
		verifyAttachState(true);
	}

	@Override
	public void onPageSelected() {
		verifyAttachState(true);
	}

	@Override
	public void requestFitUI(boolean fit) {
		//empty
	}

	@CallSuper
	@Override
	public void restoreState(@Nullable Bundle outState) {
		listener.onGalleryItemCreated(this);
	}

	@Override
	public void saveState(Bundle outState) {
		//empty
	}

	@Override
	public void setArgs(@Nullable Bundle args) {
		this.args = args;
	}

	@Override
	public void setFitUI(int topMargin, int bottomMargin) {
		//empty
	}

	@Override
	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	@Override
	public void setHolder(@Nullable BaseFragment host) {
		Assert.fail("deprecated");
	}

	@Override
	public void setOverlayUI(int topOffset, int overlayHeight) {
		//empty
	}

	/**
	 * Enables content zooming in item views for those inheritors which supports it
	 */
	@Override
	public void setZoom(boolean zoom) {
		//empty
	}

	public void setZoomEnabled(boolean enabled) {}
}
