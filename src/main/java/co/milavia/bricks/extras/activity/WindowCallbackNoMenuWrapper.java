/*
 * Wraps another Window.Callback and passes every call straight through to it, except key events
 * carrying the menu key code, which dispatchKeyEvent consumes before the delegate sees them. The
 * delegate is fixed at construction and shared by all forwarding methods, so the wrapper holds no
 * state of its own beyond it.
 */
package co.milavia.bricks.extras.activity;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;

public class WindowCallbackNoMenuWrapper implements Window.Callback {

	/**
	 * Receives every forwarded call; it is assigned once and checked for null in the constructor.
	 */
	final Window.Callback delegate;

	/**
	 * @param delegate Non-null Window.Callback that will receive all methods
	 * 				 except menu key events, which are swallowed.
	 */
	public WindowCallbackNoMenuWrapper(Window.Callback delegate) {
		// Fails at construction instead of with a NullPointerException on the first forwarded
		// event.
		if (delegate == null) {
			throw new IllegalArgumentException("Window callback may not be null");
		}
		this.delegate = delegate;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key code is compared, not the action, so both the down and up events of the
		// menu key are swallowed; returning true reports them as handled.
		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		// Any key other than the menu key reaches the delegate unchanged.
		return delegate.dispatchKeyEvent(event);
	}

	@Override
	public boolean onSearchRequested() {
		return delegate.onSearchRequested();
	}

	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
		return delegate.onWindowStartingActionMode(callback);
	}

	@Override
	public boolean onSearchRequested(SearchEvent searchEvent) {
		return delegate.onSearchRequested(searchEvent);
	}

	/**
	 * Forwards the action mode type as given, without inspecting it.
	 */
	@Nullable
	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
		return delegate.onWindowStartingActionMode(callback, type);
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		return delegate.dispatchGenericMotionEvent(event);
	}

	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		// Shortcut events are not filtered here, so a shortcut event with the menu key code still
		// reaches the delegate.
		return delegate.dispatchKeyShortcutEvent(event);
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return delegate.dispatchPopulateAccessibilityEvent(event);
	}

	@Override public boolean dispatchTouchEvent(MotionEvent event) {
		return delegate.dispatchTouchEvent(event);
	}

	@Override public boolean dispatchTrackballEvent(MotionEvent event) {
		return delegate.dispatchTrackballEvent(event);
	}

	@Override public void onActionModeFinished(ActionMode mode) {
		delegate.onActionModeFinished(mode);
	}

	@Override public void onActionModeStarted(ActionMode mode) {
		delegate.onActionModeStarted(mode);
	}

	@Override public void onAttachedToWindow() {
		delegate.onAttachedToWindow();
	}

	@Override public void onContentChanged() {
		delegate.onContentChanged();
	}

	/**
	 * Panel and menu callbacks pass through untouched; only the key event path in dispatchKeyEvent
	 * is blocked.
	 */
	@Override public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return delegate.onCreatePanelMenu(featureId, menu);
	}

	@Override public View onCreatePanelView(int featureId) {
		return delegate.onCreatePanelView(featureId);
	}

	@Override public void onDetachedFromWindow() {
		delegate.onDetachedFromWindow();
	}

	@Override public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return delegate.onMenuItemSelected(featureId, item);
	}

	@Override public boolean onMenuOpened(int featureId, Menu menu) {
		return delegate.onMenuOpened(featureId, menu);
	}

	@Override public void onPanelClosed(int featureId, Menu menu) {
		delegate.onPanelClosed(featureId, menu);
	}

	@Override public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return delegate.onPreparePanel(featureId, view, menu);
	}

	@Override public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
		delegate.onWindowAttributesChanged(attrs);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus) {
		delegate.onWindowFocusChanged(hasFocus);
	}

}
