/*
 * Connects a ProfileSettingsFragment to its inflated layout. The constructor looks up each
 * required view in the source view and stores it in the fragment's fields. It gives every
 * clickable row a listener that forwards to the fragment's single onClick, then reads colors and
 * strings from the source's context. unbind undoes the view part: it nulls the fragment's fields,
 * detaches every listener and then hands off to the parent binding. Binding comes first, and
 * unbind may run once per binding, because a second call throws.
 */
package mobi.garlavel.profile.settings.vanilla;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;
import mobi.garlavel.view.settings.SettingsItemLayout;

public class ProfileSettingsFragment_ViewBinding extends ToolbarFragment_ViewBinding {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeated call.
     */
    private ProfileSettingsFragment target;

    /**
     * Each of these holds a clickable view apart from the fragment's field, so unbind can still
     * remove its listener after the fragment's fields are nulled. The listeners capture the
     * fragment, so detaching them drops the views' references back to it.
     */
    private View viewOdnoklassnikiStatus;
    private View viewVkStatus;
    private View viewFacebookStatus;
    private View viewTwitterStatus;
    private View viewGplusStatus;
    private View viewAppleStatus;
    private View viewEmail;
    private View viewMyNewsSettings;
    private View viewCountrySettings;
    private View viewPrivacySettings;
    private View viewChangePhone;
    private View viewPreferencesNotifications;
    private View viewResetPassword;

    @UiThread
    public ProfileSettingsFragment_ViewBinding(ProfileSettingsFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout or the view has another type, so a mismatched layout fails here
        // at bind time rather than as a later null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // Lookup and cast are split so one View can be kept both as the fragment's typed field
        // and, untyped, in the cache that unbind uses. The description string only feeds the
        // exception message.
        view = Utils.findRequiredView(source, R.id.odnoklassnikiStatus, "field 'odnoklassnikiView' and method 'onClick'");
        target.odnoklassnikiView = Utils.castView(view, R.id.odnoklassnikiStatus, "field 'odnoklassnikiView'", SettingsItemLayout.class);
        viewOdnoklassnikiStatus = view;
        // Butter Knife's debouncing listener drops a click that arrives before the main thread has
        // run the re-enable posted by the previous click. That state is shared by all such
        // listeners, so a fast double tap, even on two different rows, yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every row forwards to the same onClick with the clicked view, so the fragment
                // can tell rows apart only by that view.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.vkStatus, "field 'vkView' and method 'onClick'");
        target.vkView = Utils.castView(view, R.id.vkStatus, "field 'vkView'", SettingsItemLayout.class);
        viewVkStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.facebookStatus, "field 'facebookView' and method 'onClick'");
        target.facebookView = Utils.castView(view, R.id.facebookStatus, "field 'facebookView'", SettingsItemLayout.class);
        viewFacebookStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.twitterStatus, "field 'twitterView' and method 'onClick'");
        target.twitterView = Utils.castView(view, R.id.twitterStatus, "field 'twitterView'", SettingsItemLayout.class);
        viewTwitterStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gplusStatus, "field 'gplusView' and method 'onClick'");
        target.gplusView = Utils.castView(view, R.id.gplusStatus, "field 'gplusView'", SettingsItemLayout.class);
        viewGplusStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.appleStatus, "field 'appleView' and method 'onClick'");
        target.appleView = Utils.castView(view, R.id.appleStatus, "field 'appleView'", SettingsItemLayout.class);
        viewAppleStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.email, "field 'emailView' and method 'onClick'");
        target.emailView = Utils.castView(view, R.id.email, "field 'emailView'", SettingsItemLayout.class);
        viewEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.myNewsSettings, "field 'myNewsSettings' and method 'onClick'");
        target.myNewsSettings = Utils.castView(view, R.id.myNewsSettings, "field 'myNewsSettings'", SettingsItemLayout.class);
        viewMyNewsSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.countrySettings, "field 'countrySettings' and method 'onClick'");
        target.countrySettings = Utils.castView(view, R.id.countrySettings, "field 'countrySettings'", SettingsItemLayout.class);
        viewCountrySettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacySettings, "field 'mPrivacySettings' and method 'onClick'");
        target.mPrivacySettings = Utils.castView(view, R.id.privacySettings, "field 'mPrivacySettings'", SettingsItemLayout.class);
        viewPrivacySettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.changePhone, "field 'mChangePhoneView' and method 'onClick'");
        target.mChangePhoneView = Utils.castView(view, R.id.changePhone, "field 'mChangePhoneView'", SettingsItemLayout.class);
        viewChangePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Plain lookups like this one, the header and the scroll view attach no listener, so they
        // have no cache field and unbind only nulls them.
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);

        view = Utils.findRequiredView(source, R.id.preferencesNotifications, "field 'mNotificationFilter' and method 'onClick'");
        // Stored as a plain View without castView, so unlike the other clickable rows this one
        // need not be a SettingsItemLayout.
        target.mNotificationFilter = view;
        viewPreferencesNotifications = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mNotificationHeader = Utils.findRequiredView(source, R.id.notificationsSettingsHeader, "field 'mNotificationHeader'");

        target.mSettingsScrollView = Utils.findRequiredViewAsType(source, R.id.settings_scrollable_container, "field 'mSettingsScrollView'", NestedScrollView.class);

        view = Utils.findRequiredView(source, R.id.resetPassword, "field 'mResetPasswordView' and method 'onClick'");
        target.mResetPasswordView = Utils.castView(view, R.id.resetPassword, "field 'mResetPasswordView'", SettingsItemLayout.class);
        viewResetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Colors and strings are resolved once here from the source view's context, stay fixed for
        // the binding's lifetime and are left set by unbind.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mConnectedTextColor = ContextCompat.getColor(context, R.color.white_75);
        target.mNotConnectedTextColor = ContextCompat.getColor(context, R.color.white_30);
        target.mConnectedString = resources.getString(R.string.messenger_connection_toast_finish);
        target.mNotConnectedString = resources.getString(R.string.profile_edit_network_not_connected);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared at once while the method keeps working on
        // the fragment.
        ProfileSettingsFragment target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first one already nulled the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields means the fragment no longer references any bound view once
        // unbound.
        target.toolbar = null;
        target.odnoklassnikiView = null;
        target.vkView = null;
        target.facebookView = null;
        target.twitterView = null;
        target.gplusView = null;
        target.appleView = null;
        target.emailView = null;
        target.myNewsSettings = null;
        target.countrySettings = null;
        target.mPrivacySettings = null;
        target.mChangePhoneView = null;
        target.coordinator = null;
        target.mNotificationFilter = null;
        target.mNotificationHeader = null;
        target.mSettingsScrollView = null;
        target.mResetPasswordView = null;

        // Each listener is removed before its cached view is dropped, which breaks the link from
        // the view back to the fragment held by the listener.
        viewOdnoklassnikiStatus.setOnClickListener(null);
        viewOdnoklassnikiStatus = null;
        viewVkStatus.setOnClickListener(null);
        viewVkStatus = null;
        viewFacebookStatus.setOnClickListener(null);
        viewFacebookStatus = null;
        viewTwitterStatus.setOnClickListener(null);
        viewTwitterStatus = null;
        viewGplusStatus.setOnClickListener(null);
        viewGplusStatus = null;
        viewAppleStatus.setOnClickListener(null);
        viewAppleStatus = null;
        viewEmail.setOnClickListener(null);
        viewEmail = null;
        viewMyNewsSettings.setOnClickListener(null);
        viewMyNewsSettings = null;
        viewCountrySettings.setOnClickListener(null);
        viewCountrySettings = null;
        viewPrivacySettings.setOnClickListener(null);
        viewPrivacySettings = null;
        viewChangePhone.setOnClickListener(null);
        viewChangePhone = null;
        viewPreferencesNotifications.setOnClickListener(null);
        viewPreferencesNotifications = null;
        viewResetPassword.setOnClickListener(null);
        viewResetPassword = null;

        // The parent's unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }
}
