package mobi.garlavel.gallery.items.recycleview.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told of each holder the gallery's list binds, with its adapter position.
 */
public interface ViewHolderEventListener {

    void onBind(RecyclerView.ViewHolder holder, int position);
}
