package mobi.garlavel.userlists;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

/**
 * A row of a subscribers list; it binds like the common row and takes no subscribe actions.
 */
public class UserListSubscribersHolder extends NewUserListCommonHolder {

    public UserListSubscribersHolder(Fragment parentFragment, View view, RecyclerOnHolderClickListener listener,
                                     int viewType, @Nullable NewUserListClickerInterface clicker,
                                     UserListHolderResourceHelper resourceHelper) {
        super(parentFragment, view, listener, viewType, clicker, resourceHelper);
    }
}
