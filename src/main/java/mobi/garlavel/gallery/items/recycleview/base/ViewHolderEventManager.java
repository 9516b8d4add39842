/*
 * Passes RecyclerView bind events on to registered listeners: a call to onBindHolder hands the
 * same holder and position to each listener's onBind, in the order the listeners were added.
 */
package mobi.garlavel.gallery.items.recycleview.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;

@GalleryScope
public class ViewHolderEventManager {

    /**
     * Duplicates are kept, so a listener added twice runs twice per bind. Adding or removing a
     * listener inside onBind throws ConcurrentModificationException.
     */
    private final List<ViewHolderEventListener> listeners;

    @Inject
    public ViewHolderEventManager() {
        this.listeners = new ArrayList<>();
    }

    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        for (ViewHolderEventListener listener : listeners) {
            listener.onBind(holder, position);
        }
    }

    public void addListener(ViewHolderEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ViewHolderEventListener listener) {
        listeners.remove(listener);
    }
}
