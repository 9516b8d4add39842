/*
 * Feed adapter for the guests list that only supplies the row holder. Every GuestHolder gets the
 * adapter as its click listener and the one avatar placeholder the fragment supplied.
 */
package mobi.garlavel.profile.guests;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.GuestFeed;

/**
 * The guests of the user's profile, one GuestHolder a row.
 */
public class GuestsAdapter extends AbstractFeedAdapter<GuestFeed.Guest, GuestFeed> {

    private final Drawable avatarPlaceholder;

    public GuestsAdapter(Fragment fragment, int resId, RecyclerOnItemClickListener clickListener, Drawable avatarPlaceholder) {
        super(fragment, resId, clickListener);
        this.avatarPlaceholder = avatarPlaceholder;
    }

    @Override
    protected RecyclerViewBaseHolder<AdapterItem> createHolder(View view, int viewType) {
        // viewType is ignored, so every row is a guest, and all rows share avatarPlaceholder.
        return new GuestHolder(view, this, avatarPlaceholder);
    }
}
