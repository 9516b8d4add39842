/*
 * Keeps its own list of blocked users and binds each one to a row: the nick as text and the avatar
 * loaded by Glide with a round crop and a placeholder. Glide is tied to the fragment, so loads
 * follow its lifecycle. A tap goes to the click listener with that row's user. Recycling a row
 * drops its listener and its image request.
 */
package mobi.garlavel.profile.settings.common.privacy.blockedlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.rest.content.BlockedUsersFeed;
import mobi.garlavel.rest.content.User;

/**
 * The blocked users, one row each: avatar and nick. A tap opens the user.
 */
public class BlockedListAdapter extends RecyclerView.Adapter<BlockedListAdapter.UserHolder> {

    private final Fragment fragment;
    private final BlockedListViewController.OnItemClickListener clickListener;
    private final List<User> users = new ArrayList<>();

    public BlockedListAdapter(Fragment fragment, BlockedListViewController.OnItemClickListener clickListener) {
        this.fragment = fragment;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the whole list with the feed's users and redraws every row; addAll throws if the
     * feed's list is null.
     */
    public void setList(BlockedUsersFeed feed) {
        users.clear();
        users.addAll(feed.getList());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_user_item, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        User user = users.get(position);
        holder.nickname.setText(user.nick);
        Glide.with(fragment)
                .load(user.getAvatarUrl())
                .placeholder(R.drawable.profile)
                .circleCrop()
                .into(holder.avatar);
        // The lambda captures the user bound now, so a tap reports that user even if the list
        // changes before the row is bound again.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClicked(user));
    }

    @Override
    public void onViewRecycled(@NonNull UserHolder holder) {
        // Dropping the listener frees the held user, and clearing cancels a pending avatar load so
        // a late image can't land in a reused row.
        holder.itemView.setOnClickListener(null);
        Glide.with(fragment).clear(holder.avatar);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;

        UserHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
        }
    }
}
