// Stand-in for Cicerone 5.x (ru.terrakok.cicerone; not served by the registry): written from this project's callers.
package ru.terrakok.cicerone;

import java.util.HashMap;
import java.util.Map;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.result.ResultListener;

/**
 * The usual navigation calls, each sent to the navigator as one batch of commands. Open for
 * subclassing (the project's routers add their own calls through {@link #executeCommands}).
 * Result listeners are kept per request code until removed.
 */
public class Router extends BaseRouter {
    private final Map<Integer, ResultListener> resultListeners = new HashMap<>();

    public Router() {
    }

    /** Opens the screen on top of the current chain. */
    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    /** Clears the chain and shows the screen as its root. */
    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    /** Replaces the current screen. */
    public void replaceScreen(Screen screen) {
        executeCommands(new Replace(screen));
    }

    /** Goes back to the screen if it is in the chain (to the root if it is not, or if null). */
    public void backTo(Screen screen) {
        executeCommands(new BackTo(screen));
    }

    /** Closes the current screen. */
    public void exit() {
        executeCommands(new Back());
    }

    /** Registers the listener for results sent with this request code (replacing an earlier one). */
    public void addResultListener(int requestCode, ResultListener listener) {
        resultListeners.put(requestCode, listener);
    }

    public void removeResultListener(int requestCode) {
        resultListeners.remove(requestCode);
    }

    /** Hands the data to the listener of this request code; false if there is none. */
    public boolean sendResult(int requestCode, Object result) {
        ResultListener listener = resultListeners.get(requestCode);
        if (listener == null) {
            return false;
        }
        listener.onResult(result);
        return true;
    }
}
