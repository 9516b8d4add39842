/*
 * Builds user-list row holders from a numeric view type. The ViewGroup overload inflates the
 * layout for that type and hands the view to the View overload, which picks the holder class. Type
 * 5 uses EndListMessageHolder's own layout, while every other type shares new_user_list_item.
 * Every holder except the end-of-list one receives the same resource helper.
 */
package mobi.garlavel.userlists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;

public class UserListHolderFactory {

    private UserListHolderResourceHelper resourceHelper;

    public UserListHolderFactory(UserListHolderResourceHelper resourceHelper) {
        this.resourceHelper = resourceHelper;
    }

    public RecyclerViewBaseHolder<AdapterItem> createUserListHolder(
            final Fragment parentFragment,
            final ViewGroup parent,
            final int viewType,
            final RecyclerOnHolderClickListener holderClickListener,
            final NewUserListClickerInterface clicker) {

        // The layout depends on the view type, so a type-5 row gets the end-of-list layout and the
        // others get the common item layout.
        final View view = inflateItemView(parent, getLayoutResId(viewType));
        return createUserListHolder(
                parentFragment,
                view,
                viewType,
                holderClickListener,
                clicker);
    }

    public RecyclerViewBaseHolder<AdapterItem> createUserListHolder(
            final Fragment parentFragment,
            final View view,
            final int viewType,
            final RecyclerOnHolderClickListener holderClickListener,
            final NewUserListClickerInterface clicker) {

        // view types: 1 - subscription, 2 - subscriber, 5 - end of list message
        switch (viewType) {
            case 1:
                return new UserListSubscriptionsHolder(
                        parentFragment,
                        view,
                        holderClickListener,
                        viewType,
                        clicker,
                        resourceHelper);

            // Subscriber rows get no clicker; only subscription rows (type 1) receive the one
            // passed in.
            case 2:
                return new UserListSubscribersHolder(
                        parentFragment,
                        view,
                        holderClickListener,
                        viewType,
                        null,
                        resourceHelper);

            case 5:
                return new EndListMessageHolder(view);

            // Any type other than 1, 2 or 5 lands here as a common row, also without a clicker.
            default:
                return new NewUserListCommonHolder(
                        parentFragment,
                        view,
                        holderClickListener,
                        viewType,
                        null,
                        resourceHelper);

        }
    }

    private View inflateItemView(final ViewGroup parent, @LayoutRes final int layoutId) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
    }

    /**
     * Must stay in step with the holder switch: type 5 maps to EndListMessageHolder there and to
     * its layout here, while every other type uses the common layout in both.
     */
    private int getLayoutResId(int viewType) {
        switch(viewType) {
            case 5:
                return EndListMessageHolder.LAYOUT;

            default:
                return R.layout.new_user_list_item;
        }
    }
}
