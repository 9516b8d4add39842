/*
 * Tracks the soft keyboard for one activity from the bottom window inset of its content view,
 * counting any positive inset as an open keyboard. Each time that inset value changes, it notifies
 * the registered IKeyboardListener instances and reports whether the input-method locale switched
 * while the keyboard is closed. Show and hide requests also pass through here to
 * InputMethodManager. inputState turns a repeat of the same request into a no-op until
 * resetStateTask, posted to the main-thread handler, clears it.
 */
package mobi.garlavel;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.util.ViewInset;
import mobi.garlavel.util.ViewInsetExtKt;

@ActivityScope
public class KeyboardController {
    private static final int INPUT_NONE = 0;
    private static final int INPUT_SHOW = 1;
    private static final int INPUT_HIDE = 2;

    private final InputMethodManager inputMethodManager;
    private final Handler handler;
    private final List<IKeyboardListener> listeners = new ArrayList<>();

    /**
     * -1 means no inset has arrived yet; setKeyboardHeight relies on it to skip the first closed
     * report, and getKeyboardHeight reports it as 0.
     */
    private int keyboardHeight = -1;
    /**
     * Last locale read by checkLocaleChanged; stays null until a non-empty subtype locale has been
     * read.
     */
    @Nullable
    private String currentLocale;

    /**
     * Holds one of the INPUT_ constants and starts at INPUT_NONE through the int default of 0.
     */
    private int inputState;
    /**
     * Posted after every accepted show or hide, so an identical request made before this runs is
     * dropped, while any later one goes through.
     */
    private final Runnable resetStateTask = new Runnable() {
        @Override
        public void run() {
            inputState = INPUT_NONE;
        }
    };

    @Inject
    public KeyboardController(InputMethodManager inputMethodManager, AppCompatActivity activity) {
        this.inputMethodManager = inputMethodManager;
        handler = new Handler(Looper.getMainLooper());

        // The bottom inset of this content view is taken as the keyboard height in pixels.
        final ViewGroup view = activity.findViewById(android.R.id.content);
        ViewInsetExtKt.onApplyWindowInset(view, (viewInset) -> {
            setKeyboardHeight(viewInset.getBottom());
            return Unit.INSTANCE;
        });
    }

    @Nullable
    private String getCurrentLocale() {
        InputMethodSubtype subtype = inputMethodManager.getCurrentInputMethodSubtype();
        if (subtype == null) {
            return null;
        }
        String locale = subtype.getLocale();
        if (TextUtils.isEmpty(locale)) {
            return null;
        }
        return locale;
    }

    /**
     * Whenever the stored locale is null, it is first seeded with the fresh value, so prevLocale
     * equals locale and no change can be reported. currentLocale is always overwritten. A change
     * is reported only if the keyboard is closed, the manager is accepting text, a last subtype
     * exists, and both locales differ. Example: stored "en_US", fresh "de_DE", keyboard closing
     * gives true.
     */
    private boolean checkLocaleChanged(boolean isKeyboardOpened) {
        String locale = getCurrentLocale();
        if (currentLocale == null) {
            currentLocale = locale;
        }
        String prevLocale = currentLocale;
        currentLocale = locale;

        return !isKeyboardOpened && inputMethodManager.isAcceptingText() && inputMethodManager.getLastInputMethodSubtype() != null && isLocaleDifferent(prevLocale, locale);
    }

    private void setKeyboardHeight(int height) {
        final int prevKeyboardHeight = keyboardHeight;
        keyboardHeight = height;

        final boolean isKeyboardOpened = isKeyboardOpened();
        if (keyboardHeight != prevKeyboardHeight) {
            // The locale is read only when the height changes, so currentLocale lags behind any
            // switch made while the height stays the same.
            final boolean isLocaleChanged = checkLocaleChanged(isKeyboardOpened);
            // skip first init
            boolean isFirstInit = prevKeyboardHeight == -1 && !isKeyboardOpened;
            // Example: a first inset of 0 (prev -1) notifies no one; a first inset of 800 notifies
            // listeners with (true, false, 800, -1), with false because an open keyboard never
            // reports a locale change.
            if (!isFirstInit) {
                for (IKeyboardListener listener : listeners) {
                    listener.onKeyboardChanged(isKeyboardOpened, isLocaleChanged, keyboardHeight, prevKeyboardHeight);
                }
            }
        }
    }

    /**
     * A null on either side counts as no change.
     */
    private boolean isLocaleDifferent(String prevLocale, String locale) {
        if (locale != null && prevLocale != null) {
            return !locale.equals(prevLocale);
        }
        return false;
    }

    public void addListener(IKeyboardListener listener) {
        listeners.add(listener);
    }

    /**
     * Clamps -1 and any negative value to 0.
     */
    public int getKeyboardHeight() {
        return keyboardHeight <= 0 ? 0 : keyboardHeight;
    }

    /**
     * The initial -1 counts as closed.
     */
    public boolean isKeyboardOpened() {
        return keyboardHeight > 0;
    }

    public void removeListener(IKeyboardListener listener) {
        listeners.remove(listener);
    }

    public void hideKeyboard(View anchorView) {
        hideKeyboard(anchorView.getWindowToken());
    }

    public void showKeyboard(View view) {
        showKeyboard(view, 0);
    }

    /**
     * Skips the call when the last accepted request was a hide that has not been reset yet; hides
     * with flags 0.
     */
    public void hideKeyboard(IBinder token) {
        if (inputState != INPUT_HIDE) {
            inputMethodManager.hideSoftInputFromWindow(token, 0);
            inputState = INPUT_HIDE;
            // reset the input state once the current event is handled
            handler.post(resetStateTask);
        }
    }

    public void showKeyboard(View view, int flags) {
        if (inputState != INPUT_SHOW) {
            // The state is set before calling the manager, so a nested request for the same action
            // made during the call is ignored.
            inputState = INPUT_SHOW;
            // fall back to toggling when the view could not show the keyboard
            if (!inputMethodManager.showSoftInput(view, flags)) {
                // Passes the caller's flags as show flags and 0 as hide flags.
                inputMethodManager.toggleSoftInput(flags, 0);
            }
            // reset the input state once the current event is handled
            handler.post(resetStateTask);
        }
    }

    public interface IKeyboardListener {

        /**
         * Callback for keyboard change event.
         *
         * @param isKeyboardOpened - if true, keyboard is being opened, else keyboard is being closed
         * @param isLocaleChanged  - if isKeyboardOpened is false, return true, if language was changed
         * @param keyboardHeight   - current keyboard height
         * @param prevKeyboardHeight - previous keyboard height
         */
        void onKeyboardChanged(boolean isKeyboardOpened, boolean isLocaleChanged, int keyboardHeight, int prevKeyboardHeight);
    }
}
