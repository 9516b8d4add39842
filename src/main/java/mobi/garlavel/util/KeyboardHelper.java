/*
 * Detects the soft keyboard showing and hiding by comparing the height of a watched view with its
 * root view on every global layout pass, and reports each change to a listener. onStart registers
 * the shared layout listener on the view's ViewTreeObserver and onStop removes it. The two must be
 * called as a pair, with onStart first, since onStop uses the view that onStart stored. The
 * keyboardOpen flag remembers the last reported state, so the listener hears only transitions and
 * not every layout.
 */
package mobi.garlavel.util;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.utils.DisplayUtils;
import co.milavia.bricks.extras.utils.SystemUtils;

/**
 * Class gives a callback on every keyboard event
 */
@Deprecated
public class KeyboardHelper {
    public interface KeyboardEventsListener {
        void onKeyboardOpened();

        void onKeyboardClosed();
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Reached only if the layout callback fires with no view stored; it reports through
            // SoftAssert and exits instead of dereferencing null.
            if (attachedView == null) {
                SoftAssert.fail("ViewTreeObserver listener leaked");
                return;
            }
            int rootHeight = attachedView.getRootView().getHeight();
            int viewHeight = attachedView.getHeight();
            // views that are not laid out yet report zero height
            if (rootHeight == 0 || viewHeight == 0) {
                return;
            }
            // Example with the default threshold on a 1920 px tall screen: the threshold is 480,
            // so a root of 1920 and a view of 1200 give a difference of 720 and count as open,
            // while a difference of 100 counts as closed.
            int heightDiff = rootHeight - viewHeight;
            if (heightDiff > heightThreshold) {
                if (!keyboardOpen) {
                    keyboardOpen = true;
                    if (listener != null) {
                        listener.onKeyboardOpened();
                    }
                }
            } else if (keyboardOpen) {
                keyboardOpen = false;
                if (listener != null) {
                    listener.onKeyboardClosed();
                }
            }
        }
    };

    private KeyboardEventsListener listener;
    private boolean keyboardOpen;
    private View attachedView;
    private int heightThreshold;

    public KeyboardHelper(Context context, KeyboardEventsListener listener) {
        this(context, listener, 0);
    }

    public KeyboardHelper(Context context, KeyboardEventsListener listener, int heightThreshold) {
        this.listener = listener;
        this.heightThreshold = heightThreshold;
        if (heightThreshold <= 0) {
            this.heightThreshold = DisplayUtils.getScreenSize(context).y / 4;
        }
    }

    /**
     * Starts listening for layout changes of the given view.
     *
     * @param view to calculate height
     */
    public void onStart(View view) {
        attachedView = view;
        attachedView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Stops listening for layout changes of the attached view.
     */
    public void onStop() {
        attachedView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = SystemUtils.getSystemService(view.getContext(), Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
