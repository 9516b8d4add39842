/*
 * Row holder for a subscriptions list that adds a subscribed button and an unsubscribed button to
 * NewUserListCommonHolder. setIsMySubscriptions switches the row into own-subscriptions mode. In
 * that mode the work count is hidden, one of the two buttons is shown according to the user's
 * state, and taps on either button call the clicker's subscribe, unsubscribe or auth. Outside that
 * mode the buttons keep their current visibility and taps do nothing.
 */
package mobi.garlavel.userlists;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import mobi.garlavel.R;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthSessionManager;

public class UserListSubscriptionsHolder extends NewUserListCommonHolder {

    @BindView(R.id.subscribedButtonView) protected ImageView subscribedButtonView;
    @BindView(R.id.unsubscribedButtonView) protected ImageView unsubscribedButtonView;

    /**
     * Stays false until setIsMySubscriptions is called with true; it controls both the work-count
     * visibility and whether button taps act.
     */
    protected boolean isMySubscriptions = false;

    public UserListSubscriptionsHolder(final Fragment parentFragment, final View view, final RecyclerOnHolderClickListener listener,
                                       int viewType, NewUserListClickerInterface clicker, UserListHolderResourceHelper providerResourceHelper) {
        super(parentFragment, view, listener, viewType, clicker, providerResourceHelper);
    }

    @Override
    protected void bindWorkNumber(User user) {
        if (isMySubscriptions) {
            ViewUtils.setViewVisibility(workNumberView, false);
        } else {
            super.bindWorkNumber(user);
        }
    }

    public void hideAllSubscribeButtons() {
        subscribedButtonView.setVisibility(View.INVISIBLE);
        unsubscribedButtonView.setVisibility(View.INVISIBLE);
    }

    public void hideSubscribe() {
        subscribedButtonView.setVisibility(View.INVISIBLE);
        unsubscribedButtonView.setVisibility(View.VISIBLE);
    }

    public void setIsMySubscriptions(User user, boolean isMySubscriptions) {
        this.isMySubscriptions = isMySubscriptions;
        // A subscribed user shows the subscribed button, an unsubscribed user who isn't banned
        // shows the other one, and a banned unsubscribed user shows neither. Passing false leaves
        // the buttons untouched.
        if (isMySubscriptions) {
            if (user.is_in_subscriptions) {
                showSubscribe();
            } else if (!user.is_banned) {
                hideSubscribe();
            } else {
                hideAllSubscribeButtons();
            }
        }
    }

    public void showSubscribe() {
        subscribedButtonView.setVisibility(View.VISIBLE);
        unsubscribedButtonView.setVisibility(View.INVISIBLE);
    }

    /**
     * Both buttons share this handler, and the action depends on the user's state, not on which
     * button was tapped. Without a valid session the clicker is asked to authenticate with the
     * user's id. A banned or deleted user who isn't subscribed triggers no call.
     */
    @OnClick({R.id.subscribedButtonView, R.id.unsubscribedButtonView})
    void subscription(){
        if (isMySubscriptions) {
            if (AuthSessionManager.getSession().isValid()) {
                if (user.is_in_subscriptions) {
                    clicker.unsubscribe(user, getAdapterPosition());
                } else if (!user.is_banned && !user.is_deleted) {
                    clicker.subscribe(user, getAdapterPosition());
                }
            } else {
                clicker.auth(user.id);
            }
        }
    }
}
