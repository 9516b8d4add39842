package mobi.garlavel.util;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of something, each once, in the order they were added; they may be removed
 * while an event is being handed round.
 */
public class ListenersManager<T> {

    private final List<T> listeners = new CopyOnWriteArrayList<>();

    public void addListener(@NonNull T listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(@NonNull T listener) {
        listeners.remove(listener);
    }

    @NonNull
    public List<T> getListeners() {
        return listeners;
    }
}
