package mobi.garlavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A FrameLayout that lets listeners take a touch gesture from its children: a listener returning
 * true from onTouch during interception makes the layout intercept the gesture.
 */
public class FrameLayoutEx extends FrameLayout {

	private final CopyOnWriteArrayList<OnTouchListener> interceptTouchListeners = new CopyOnWriteArrayList<>();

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
