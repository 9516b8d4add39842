package mobi.garlavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A FrameLayout that lets listeners watch the touches it dispatches, or take a touch gesture from
 * its children: a listener returning true from onTouch during interception makes the layout
 * intercept the gesture.
 */
public class FrameLayoutEx extends FrameLayout {

	private final CopyOnWriteArrayList<OnTouchListener> interceptTouchListeners = new CopyOnWriteArrayList<>();
	private final CopyOnWriteArrayList<OnTouchListener> dispatchTouchListeners = new CopyOnWriteArrayList<>();

	public FrameLayoutEx(@NonNull Context context) {
		super(context);
	}

	public FrameLayoutEx(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public FrameLayoutEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void addOnInterceptTouchListener(@NonNull OnTouchListener listener) {
		interceptTouchListeners.addIfAbsent(listener);
	}

	public void removeOnInterceptTouchListener(@NonNull OnTouchListener listener) {
		interceptTouchListeners.remove(listener);
	}

	public void addOnDispatchTouchListener(@NonNull OnTouchListener listener) {
		dispatchTouchListeners.addIfAbsent(listener);
	}

	public void removeOnDispatchTouchListener(@NonNull OnTouchListener listener) {
		dispatchTouchListeners.remove(listener);
	}

	/**
	 * Dispatch listeners see every event before the children do; the event still goes on to the
	 * children. A listener returning true keeps the rest of the gesture coming to this layout.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = false;
		for (OnTouchListener listener : dispatchTouchListeners) {
			handled |= listener.onTouch(this, ev);
		}
		return super.dispatchTouchEvent(ev) || handled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Every listener sees the event, even after one has claimed it.
		boolean intercept = false;
		for (OnTouchListener listener : interceptTouchListeners) {
			intercept |= listener.onTouch(this, ev);
		}
		return intercept || super.onInterceptTouchEvent(ev);
	}
}
