/*
 * Drives the notification bell icon on a profile screen through one updater. attach binds the
 * views and subscribes to the updater's user LiveData, a bell tap sends the shown user to the
 * updater, and each result that carries data redraws the bell or shows an error snackbar before
 * clearing the updater's user. setProfile lets the screen push a user in directly. detach must
 * follow attach, because it removes the observer, clears the updater and unbinds the views that
 * attach created.
 */
package mobi.garlavel.profile.notifications;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.note.controller.NoteController;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.messenger.ui.SimpleViewController;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.util.viewholder.ViewHolderExtensionsKt;

@ActivityScope
public class NotificationBellViewController extends SimpleViewController {

    private final Activity activity;
    private final NotificationBellUpdater updater;

    /**
     * Null before attach and after detach; setProfile checks for this, but the observer uses it
     * unchecked, so it must be removed before this is cleared.
     */
    @Nullable
    private ViewHolder viewHolder;
    @Nullable
    private UserLiveDataObserver userObserver;

    @Inject
    public NotificationBellViewController(NotificationBellUpdater updater, Activity activity) {
        this.updater = updater;
        this.activity = activity;
    }

    @Override
    public void attach(ViewModelContainer container) {
        viewHolder = new ViewHolder(container.getView());
        userObserver = new UserLiveDataObserver();
        // observeForever has no lifecycle owner, so this observer stays registered until detach
        // removes it.
        updater.getUserLiveData().observeForever(userObserver);
    }

    @Override
    public void detach() {
        // Removal needs the same observer instance that attach registered, which is why it is kept
        // in a field.
        updater.getUserLiveData().removeObserver(userObserver);
        userObserver = null;
        updater.clear();

        ViewHolderExtensionsKt.safeUnbind(viewHolder);
        viewHolder = null;
    }

    public void setProfile(User profile) {
        if (viewHolder != null) {
            viewHolder.updateUI(profile);
        }
    }

    private class UserLiveDataObserver implements Observer<Resource<User>> {
        @Override
        public void onChanged(@Nullable Resource<User> userResource) {
            // A null resource, or one without data, is ignored outright and does not reach
            // clearUser.
            if (!Resource.isDataNotNull(userResource)) {
                return;
            }
            // On success the bell is redrawn from the returned user, and the confirmation snackbar
            // appears only when that user is now subscribed, so turning updates off shows no
            // message.
            if (Resource.isSuccess(userResource)) {
                viewHolder.updateUI(userResource.data);
                if (userResource.data.is_subscribed_to_updates) {
                    NoteController.snacks().showNotification(activity, R.string.profile_bell_success_message);
                }
            } else if (Resource.isError(userResource)) {
                NoteController.snacks().showNotification(activity, R.string.blocked_user_profile_open_alert, NoteController.NtType.REST);
            }
            // Runs for every resource that carries data, whatever its status, once the UI has
            // reacted.
            updater.clearUser();
        }
    }

    protected class ViewHolder extends BaseControllerViewHolder {
        @BindView(R.id.notification_bell)
        ImageView mNotificationBell;
        @BindDrawable(R.drawable.notifications_off)
        Drawable mNotificationOffDrawable;
        @BindDrawable(R.drawable.notifications_on)
        Drawable mNotificationOnDrawable;
        /**
         * The user currently drawn; taps are ignored while it is null, which holds before the
         * first updateUI and after unbind.
         */
        @Nullable
        private User user;

        public ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.notification_bell)
        void onNotificationBellClicked() {
            if (user == null) {
                return;
            }
            updater.update(user);
        }

        public void updateUI(User newUser) {
            user = newUser;
            // The bell's visibility follows is_in_subscriptions, while its icon below follows
            // is_subscribed_to_updates.
            ViewUtils.setViewVisibility(mNotificationBell, newUser.is_in_subscriptions);
            mNotificationBell.setImageDrawable(user.is_subscribed_to_updates ? mNotificationOnDrawable : mNotificationOffDrawable);
        }

        @Override
        public void unbind() {
            // Cleared before the views are unbound, so a late tap finds no user and sends nothing.
            user = null;
            super.unbind();
        }
    }
}
