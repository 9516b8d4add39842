/*
 * Extends the feed adapter with one optional trailing text row that lives outside the feed data.
 * Its count, view type, binding and id all come from checking for the last position while endText
 * is set. User rows report the list type as their view type. Holders for every type come from a
 * factory made lazily from the fragment. After binding, subscription holders are told whether the
 * list is the viewer's own.
 */
package mobi.garlavel.userlists;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.Feed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The rows of a user list, all of one list type (1 subscriptions, 2 subscribers, 3 smilers,
 * 4 republishers), and an optional closing text row (type 5). On the viewer's own subscriptions
 * the subscribe buttons work.
 */
public class NewUserListAdapter<T extends Feed<User>> extends AbstractFeedAdapter<User, T> {

    private static final int VIEW_TYPE_END_TEXT = 5;

    private final int listType;
    @Nullable
    private final NewUserListClickerInterface clicker;
    @Nullable
    private final String uid;
    @Nullable
    private UserListHolderFactory holderFactory;
    @Nullable
    private String endText;

    public NewUserListAdapter(Fragment fragment, int resId, RecyclerOnItemClickListener clickListener, int listType,
                              @Nullable NewUserListClickerInterface clicker, @Nullable String uid) {
        super(fragment, resId, clickListener);
        this.listType = listType;
        this.clicker = clicker;
        this.uid = uid;
    }

    public void addEndText(String text) {
        // Whether a row existed decides between a change and an insert. getItemCount already
        // counts the new row when it is notified.
        boolean had = endText != null;
        endText = text;
        if (had) {
            notifyItemChanged(getItemCount() - 1);
        } else {
            // With 10 users the count becomes 11, and position 10 is inserted.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeEndText() {
        if (endText == null) return;
        // The position is taken before clearing, while the row is still counted.
        int position = getItemCount() - 1;
        endText = null;
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (endText != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEndTextPosition(position)) {
            return VIEW_TYPE_END_TEXT;
        }
        int type = super.getItemViewType(position);
        // Rows with a feed item use the list type; rows without one keep the base adapter's type.
        return getItem(position) != null ? listType : type;
    }

    @NonNull
    @Override
    public RecyclerViewBaseHolder<AdapterItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_END_TEXT) {
            // The end row's holder also comes from the factory, built from the parent rather than
            // an inflated view.
            return getHolderFactory().createUserListHolder(getFragment(), parent, viewType, this, clicker);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewBaseHolder<AdapterItem> holder, int position) {
        if (isEndTextPosition(position)) {
            // Wrapped in an AdapterItem so holders share one bind signature; this row has no feed
            // item.
            holder.bind(new AdapterItem(endText, VIEW_TYPE_END_TEXT), position);
            return;
        }
        super.onBindViewHolder(holder, position);
        // Only subscription holders get the own-list flag, and only for rows with an item.
        if (holder instanceof UserListSubscriptionsHolder && getItem(position) != null) {
            User user = getItem(position).getItem();
            ((UserListSubscriptionsHolder) holder).setIsMySubscriptions(user, isMySubscriptions());
        }
    }

    @Override
    protected RecyclerViewBaseHolder<AdapterItem> createHolder(View view, int viewType) {
        return getHolderFactory().createUserListHolder(getFragment(), view, viewType, this, clicker);
    }

    @Override
    public long getItemId(int position) {
        // A fixed id for the end row, so it stays the same item across changes.
        return isEndTextPosition(position) ? Long.MAX_VALUE : super.getItemId(position);
    }

    /**
     * The subscribe buttons act only on the viewer's own subscriptions list.
     */
    private boolean isMySubscriptions() {
        // The list owner's uid must match the signed-in session's uid, and a clicker must be set
        // to receive the taps.
        return listType == 1 && clicker != null && uid != null && uid.equals(AuthSessionManager.getSession().getUid());
    }

    private boolean isEndTextPosition(int position) {
        // The end row is the last position while endText is set.
        return endText != null && position == getItemCount() - 1;
    }

    private UserListHolderFactory getHolderFactory() {
        // The resource helper binds through the fragment's view, so it is made on first use.
        if (holderFactory == null) {
            holderFactory = new UserListHolderFactory(new UserListHolderResourceHelper(getFragment()));
        }
        return holderFactory;
    }
}
