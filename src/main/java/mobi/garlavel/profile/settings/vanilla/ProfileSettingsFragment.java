/*
 * Drives the profile settings screen through bound views and request callbacks. On view creation
 * it reads the profile argument, shows rows by sign-in state and per-network criteria, and
 * reattaches any restored country dialog. For a signed-in user it also fetches the profile again,
 * and onProfileLoaded then rebinds the account rows and passes the profile back as the activity
 * result. A network row links through mSocialTokenProvider and then a put request, or unlinks with
 * a delete request; both use SocialChangeCallback, which updates connectedNetworks and redraws the
 * rows. Resetting the password goes through ResetPasswordFragment and comes back into
 * onResetPasswordConfirmed.
 */
package mobi.garlavel.profile.settings.vanilla;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.auth.social.token.SocialToken;
import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.note.controller.NoteController;

import dagger.Lazy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import app.keys.OkAuthConfig;
import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.auth.AppleAuthCriterion;
import mobi.garlavel.auth.FacebookAuthCriterion;
import mobi.garlavel.auth.OdnoklassnikiAuthCriterion;
import mobi.garlavel.auth.TwitterAuthCriterion;
import mobi.garlavel.auth.VkAuthCriterion;
import mobi.garlavel.international.chooser.IRegionChooser;
import mobi.garlavel.international.chooser.RegionChooseDialogFragment;
import mobi.garlavel.international.chooser.RegionChooseListener;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.messenger2.cache.ChatDataCleaner;
import mobi.garlavel.privacy.common.PrivacyNoticeSettingsPresenter;
import mobi.garlavel.profile.EmailActionActivity;
import mobi.garlavel.profile.settings.common.EditEmailActivity;
import mobi.garlavel.profile.settings.common.analytics.PasswordResetAnalyticsManager;
import mobi.garlavel.profile.settings.vanilla.data.OwnProfileRepository;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.injection.AppleAuthenticator;
import mobi.garlavel.social.auth.injection.FacebookAuthenticator;
import mobi.garlavel.social.auth.injection.GoogleAuthenticator;
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator;
import mobi.garlavel.social.auth.injection.TwitterAuthenticator;
import mobi.garlavel.social.auth.injection.VkAuthenticator;
import mobi.garlavel.social.auth.register.ab.SocialRegCriterion;
import mobi.garlavel.util.IntentUtils;
import mobi.garlavel.view.settings.SettingsItemLayout;

/**
 * The profile settings without the MVI screen: the account's e-mail, phone, password and privacy,
 * the linked social networks, the country and the filters. A guest sees only what needs no
 * account. A social network row links the network, or unlinks it when it is linked.
 */
public class ProfileSettingsFragment extends ToolbarFragment implements ResetPasswordFragment.ResetPasswordListener {

    /**
     * Argument keys: ARG_PROFILE holds the starting User, ARG_HIGHLIGHTED_ITEM is compared with
     * HIGHLIGHT_PRIVACY, and ARG_OPENED_FROM goes only to the password-reset analytics.
     */
    private static final String ARG_PROFILE = "profile";
    private static final String ARG_HIGHLIGHTED_ITEM = "highlighted_item";
    private static final String ARG_OPENED_FROM = "opened_from";
    private static final String HIGHLIGHT_PRIVACY = "privacy";
    /**
     * Link and unlink requests share this tag, so onNetworkClicked can hold back any network click
     * while isRunningTask reports it.
     */
    private static final String TAG_SOCIAL = "ProfileSettingsFragment.social";
    private static final String TAG_RESET_PASSWORD = "ProfileSettingsFragment.reset_password";
    private static final String TAG_RESET_DIALOG = "ProfileSettingsFragment.reset_dialog";
    private static final String TAG_REGION_CHOOSER = "ProfileSettingsFragment.region_chooser";

    /**
     * Network codes: they are passed as the network argument of the socials requests and kept in
     * connectedNetworks.
     */
    private static final String NETWORK_ODNOKLASSNIKI = "ok";
    private static final String NETWORK_VK = "vk";
    private static final String NETWORK_FACEBOOK = "fb";
    private static final String NETWORK_TWITTER = "tw";
    private static final String NETWORK_GOOGLE = "gp";
    private static final String NETWORK_APPLE = "apple";

    @Inject
    SocialTokenProvider mSocialTokenProvider;
    @Inject
    RegionManager mRegionManager;
    @Inject
    IRegionChooser mRegionChooser;
    @Inject
    AuthSessionManager mAuthSessionManager;
    @Inject
    OdnoklassnikiAuthCriterion mOdnoklassnikiAuthCriterion;
    @Inject
    VkAuthCriterion mVkAuthCriterion;
    @Inject
    TwitterAuthCriterion mTwitterAuthCriterion;
    @Inject
    FacebookAuthCriterion mFacebookAuthCriterion;
    @Inject
    AppleAuthCriterion mAppleAuthCriterion;
    @Inject
    PrivacyNoticeSettingsPresenter mPrivacyNoticeSettingsPresenter;
    @Inject
    ChatDataCleaner mChatDataCleaner;
    /**
     * Kept encoded; only the Odnoklassniki sign-in reads it.
     */
    @Inject
    OkAuthConfig mSecretKeeper;
    /**
     * Attached to the scroll view in onViewCreated and detached in onDestroyView; it scrolls to
     * and highlights the privacy row.
     */
    @Inject
    ItemScrollPresenter mItemScrollPresenter;
    /**
     * Lazy, so an authenticator is created only when its row is clicked while its network is not
     * linked.
     */
    @Inject
    @OdnoklassnikiAuthenticator
    Lazy<SocialAuthenticator> mOdnoklassnikiAuthenticator;
    @Inject
    @VkAuthenticator
    Lazy<SocialAuthenticator> mVkAuthenticator;
    @Inject
    @FacebookAuthenticator
    Lazy<SocialAuthenticator> mFacebookAuthenticator;
    @Inject
    @TwitterAuthenticator
    Lazy<SocialAuthenticator> mTwitterAuthenticator;
    @Inject
    @GoogleAuthenticator
    Lazy<SocialAuthenticator> mGoogleAuthenticator;
    @Inject
    @AppleAuthenticator
    Lazy<SocialAuthenticator> mAppleAuthenticator;
    @Inject
    OwnProfileRepository mOwnProfileRepository;
    @Inject
    PasswordResetAnalyticsManager mPasswordResetAnalyticsManager;
    /**
     * Read only in onNetworkClicked, for the last-network rule.
     */
    @Inject
    Lazy<SocialRegCriterion> socialRegWithoutPassAndEmailCriterion;
    @Inject
    Lazy<AuthSessionManager> authSessionManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.odnoklassnikiStatus)
    SettingsItemLayout odnoklassnikiView;
    @BindView(R.id.vkStatus)
    SettingsItemLayout vkView;
    @BindView(R.id.facebookStatus)
    SettingsItemLayout facebookView;
    @BindView(R.id.twitterStatus)
    SettingsItemLayout twitterView;
    @BindView(R.id.gplusStatus)
    SettingsItemLayout gplusView;
    @BindView(R.id.appleStatus)
    SettingsItemLayout appleView;
    @BindView(R.id.email)
    SettingsItemLayout emailView;
    @BindView(R.id.myNewsSettings)
    SettingsItemLayout myNewsSettings;
    @BindView(R.id.countrySettings)
    SettingsItemLayout countrySettings;
    @BindView(R.id.privacySettings)
    SettingsItemLayout mPrivacySettings;
    @BindView(R.id.changePhone)
    SettingsItemLayout mChangePhoneView;
    /**
     * Anchor for snackbars, and also passed to fetchProfile.
     */
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.preferencesNotifications)
    View mNotificationFilter;
    @BindView(R.id.notificationsSettingsHeader)
    View mNotificationHeader;
    @BindView(R.id.settings_scrollable_container)
    NestedScrollView mSettingsScrollView;
    @BindView(R.id.resetPassword)
    SettingsItemLayout mResetPasswordView;

    /**
     * Status text and color for each network row, picked by bindNetworkRow according to whether
     * the network is linked.
     */
    @BindColor(R.color.white_75)
    int mConnectedTextColor;
    @BindColor(R.color.white_30)
    int mNotConnectedTextColor;
    @BindString(R.string.messenger_connection_toast_finish)
    String mConnectedString;
    @BindString(R.string.profile_edit_network_not_connected)
    String mNotConnectedString;

    /**
     * Linked network codes. The set starts empty with each fragment instance and is changed here
     * only in onSocialChanged, after a link or unlink request succeeds.
     */
    private final Set<String> connectedNetworks = new HashSet<>();
    /**
     * Holds the profile-fetch and token subscriptions; it is cleared in onDestroyView so they
     * cannot reach views that were unbound.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;
    /**
     * Null when the arguments carry no profile and no fetch has returned; it is set from the
     * arguments and then replaced by onProfileLoaded.
     */
    @Nullable
    private User profile;

    @Override
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        return super.getDefaultToolbarDecoration()
                .state(ToolbarState.BACK)
                .title(getString(R.string.general_settings))
                .navIconRes(R.drawable.arrow_back);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_settings, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the rows are bound, so bindAccountRows can show the argument's e-mail and
        // phone at once.
        profile = getArguments() == null ? null : getArguments().getParcelable(ARG_PROFILE);
        mItemScrollPresenter.attach(mSettingsScrollView);
        mPrivacyNoticeSettingsPresenter.attach(view, new Bundle());
        // Network rows depend only on sign-in state, the criteria and connectedNetworks; account
        // rows also use profile, which may change later.
        bindNetworkRows();
        bindAccountRows();
        // The country row is hidden when the region chooser reports region choice as unavailable.
        countrySettings.setVisibility(mRegionChooser.isRegionChoiseAvailable() ? View.VISIBLE : View.GONE);
        // A dialog restored by the child fragment manager after recreation has lost the listener
        // the previous fragment instance set on it; this gives it one that calls this instance.
        rebindRegionChooser();
        // Only on first creation, so recreating the view does not replay the scroll and highlight.
        if (savedInstanceState == null && HIGHLIGHT_PRIVACY.equals(getHighlightedItem())) {
            mItemScrollPresenter.animateScrollAndHighLight(mPrivacySettings);
        }
        // Guests skip the fetch; for a signed-in user the result goes to onProfileLoaded.
        if (mAuthSessionManager.isUserLoggedIn()) {
            disposables.add(mOwnProfileRepository.fetchProfile(coordinator).subscribe(this::onProfileLoaded));
        }
    }

    @Override
    public void onDestroyView() {
        // Calling clear rather than dispose keeps the CompositeDisposable usable when the same
        // fragment creates a new view.
        disposables.clear();
        mPrivacyNoticeSettingsPresenter.detach();
        mItemScrollPresenter.detach();
        // Runs after the scroll presenter has detached from the bound scroll view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Nullable
    private String getHighlightedItem() {
        return getArguments() == null ? null : getArguments().getString(ARG_HIGHLIGHTED_ITEM);
    }

    private void onProfileLoaded(User user) {
        profile = user;
        bindAccountRows();
        // Hands the fetched profile to the host activity under result.profile, the key
        // PrivacySettingsContract also reads. This runs after every fetch, not only after a
        // change.
        requireActivity().setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("result.profile", user));
    }

    /**
     * The account rows need an account; a guest sees none of them.
     */
    private void bindAccountRows() {
        // Visibility follows the session, while the texts follow profile; with a session but no
        // profile yet, the rows are shown and their bottom texts are left untouched.
        boolean loggedIn = mAuthSessionManager.isUserLoggedIn();
        int visibility = loggedIn ? View.VISIBLE : View.GONE;
        emailView.setVisibility(visibility);
        mChangePhoneView.setVisibility(visibility);
        mResetPasswordView.setVisibility(visibility);
        mPrivacySettings.setVisibility(visibility);
        myNewsSettings.setVisibility(visibility);
        if (profile != null) {
            emailView.setBottomText(profile.email);
            mChangePhoneView.setBottomText(profile.phone);
        }
    }

    private void bindNetworkRows() {
        boolean loggedIn = mAuthSessionManager.isUserLoggedIn();
        // Each row needs a session and its network's criterion, except the Google row, which needs
        // only the session.
        bindNetworkRow(odnoklassnikiView, NETWORK_ODNOKLASSNIKI, loggedIn && mOdnoklassnikiAuthCriterion.isOdnoklassnikiAuthEnabled());
        bindNetworkRow(vkView, NETWORK_VK, loggedIn && mVkAuthCriterion.isVkAuthEnabled());
        bindNetworkRow(facebookView, NETWORK_FACEBOOK, loggedIn && mFacebookAuthCriterion.isFacebookAuthEnabled());
        bindNetworkRow(twitterView, NETWORK_TWITTER, loggedIn && mTwitterAuthCriterion.isTwitterAuthEnabled());
        bindNetworkRow(gplusView, NETWORK_GOOGLE, loggedIn);
        bindNetworkRow(appleView, NETWORK_APPLE, loggedIn && mAppleAuthCriterion.isAppleAuthEnabled());
    }

    private void bindNetworkRow(SettingsItemLayout row, String network, boolean available) {
        row.setVisibility(available ? View.VISIBLE : View.GONE);
        // Text and color are set even on hidden rows, so a row already shows the right status when
        // it becomes visible.
        boolean connected = connectedNetworks.contains(network);
        row.setBottomText(connected ? mConnectedString : mNotConnectedString);
        row.setBottomTextColor(connected ? mConnectedTextColor : mNotConnectedTextColor);
    }

    @OnClick({R.id.odnoklassnikiStatus, R.id.vkStatus, R.id.facebookStatus, R.id.twitterStatus, R.id.gplusStatus,
            R.id.appleStatus, R.id.email, R.id.myNewsSettings, R.id.countrySettings, R.id.privacySettings, R.id.changePhone,
            R.id.preferencesNotifications, R.id.resetPassword})
    void onClick(View view) {
        // Network rows go through onNetworkClicked with their code and authenticator; the other
        // rows open a screen or dialog directly.
        int id = view.getId();
        if (id == R.id.odnoklassnikiStatus) {
            onNetworkClicked(NETWORK_ODNOKLASSNIKI, mOdnoklassnikiAuthenticator);
        } else if (id == R.id.vkStatus) {
            onNetworkClicked(NETWORK_VK, mVkAuthenticator);
        } else if (id == R.id.facebookStatus) {
            onNetworkClicked(NETWORK_FACEBOOK, mFacebookAuthenticator);
        } else if (id == R.id.twitterStatus) {
            onNetworkClicked(NETWORK_TWITTER, mTwitterAuthenticator);
        } else if (id == R.id.gplusStatus) {
            onNetworkClicked(NETWORK_GOOGLE, mGoogleAuthenticator);
        } else if (id == R.id.appleStatus) {
            onNetworkClicked(NETWORK_APPLE, mAppleAuthenticator);
        } else if (id == R.id.email) {
            Intent intent = new Intent(requireContext(), EditEmailActivity.class);
            // Passes the current e-mail, or null when no profile is known.
            intent.putExtra(EmailActionActivity.EMAIL_RESET_PASSWORD_EXTRA, profile == null ? null : profile.email);
            startActivity(intent);
        } else if (id == R.id.myNewsSettings) {
            IntentUtils.openMyNewsSettings(getActivity());
        } else if (id == R.id.countrySettings) {
            showRegionChooser();
        } else if (id == R.id.privacySettings) {
            // Ignored until a profile is known, since the privacy screen is opened for a given
            // User.
            if (profile != null) {
                startActivity(Navigator.navigateToPrivacySettings(requireContext(), profile));
            }
        } else if (id == R.id.changePhone) {
            startActivity(Navigator.navigateToPhoneSettings(requireContext()));
        } else if (id == R.id.preferencesNotifications) {
            IntentUtils.openNotificationSettings(getActivity());
        } else if (id == R.id.resetPassword) {
            ResetPasswordFragment dialog = new ResetPasswordFragment();
            // This fragment is the dialog's target and implements its ResetPasswordListener, so
            // confirming reaches onResetPasswordConfirmed.
            dialog.setTargetFragment(this, 0);
            dialog.show(getParentFragmentManager(), TAG_RESET_DIALOG);
        }
    }

    /**
     * A linked network is unlinked, unless the account was made through social networks without a
     * password and e-mail and this is its last linked network. Another network is linked after its
     * sign-in.
     */
    private void onNetworkClicked(String network, Lazy<SocialAuthenticator> authenticator) {
        // Drops the click, for any network, while isRunningTask reports TAG_SOCIAL.
        if (isRunningTask(TAG_SOCIAL)) {
            return;
        }
        if (connectedNetworks.contains(network)) {
            // Example: if connectedNetworks is {vk} and the profile has no e-mail, lastNetwork is
            // true, and with the criterion on, the unlink is refused with a snackbar. With {vk,
            // fb}, or with an e-mail, the delete request goes out. A null profile counts as having
            // no e-mail.
            boolean lastNetwork = connectedNetworks.size() <= 1 && (profile == null || profile.email == null);
            if (socialRegWithoutPassAndEmailCriterion.get().isSocialRegEnabled() && lastNetwork) {
                NoteController.snacks().showNotification(coordinator, R.string.error_connection_general);
                return;
            }
            // Passes connected false, so on success SocialChangeCallback removes the code from
            // connectedNetworks.
            GarlaVelRestRequest.Account.socialsDelete(this, TAG_SOCIAL, new SocialChangeCallback(network, false), network);
        } else {
            // Because of take(1), only the first token is used; a failure shows the general
            // connection error, and nothing is linked.
            disposables.add(mSocialTokenProvider.requestToken(authenticator.get())
                    .take(1)
                    .subscribe(token -> putSocial(network, token),
                            error -> NoteController.snacks().showNotification(coordinator, R.string.error_connection_general)));
        }
    }

    private void putSocial(String network, SocialToken token) {
        // Sends the token and its secret; on success the code is added to connectedNetworks.
        GarlaVelRestRequest.Account.socialsPut(this, TAG_SOCIAL, new SocialChangeCallback(network, true),
                network, token.getToken(), null, token.getSecret(), false);
    }

    private void onSocialChanged(String network, boolean connected) {
        if (connected) {
            connectedNetworks.add(network);
        } else {
            connectedNetworks.remove(network);
        }
        // All six rows are rebound, which also reapplies their visibility.
        bindNetworkRows();
    }

    private void showRegionChooser() {
        RegionChooseDialogFragment dialog = new RegionChooseDialogFragment();
        // Shown in the child fragment manager under TAG_REGION_CHOOSER, the tag
        // rebindRegionChooser searches for.
        bindRegionChooser(dialog);
        dialog.show(getChildFragmentManager(), TAG_REGION_CHOOSER);
    }

    private void rebindRegionChooser() {
        RegionChooseDialogFragment dialog = (RegionChooseDialogFragment) getChildFragmentManager().findFragmentByTag(TAG_REGION_CHOOSER);
        if (dialog != null) {
            bindRegionChooser(dialog);
        }
    }

    private void bindRegionChooser(RegionChooseDialogFragment dialog) {
        dialog.setRegionChooseListener(new RegionChooseListener() {
            @Override
            public void onRegionChosen(@NonNull Region country) {
                onCountryChosen(country);
            }

            // Canceling leaves the country as it is.
            @Override
            public void onRegionChooserCanceled() {
            }
        });
    }

    /**
     * Another country changes the content and the chats: the chats of the old one are dropped and
     * the app starts again from the splash.
     */
    private void onCountryChosen(Region country) {
        // Picking the current region again does nothing, so the app is not restarted when nothing
        // changed.
        if (country.equals(mRegionManager.getCurrentRegion())) {
            return;
        }
        // The new region is recorded and the old chats are cleared before the activity finishes
        // and the splash starts.
        mRegionManager.identifyRegion(country);
        mChatDataCleaner.clearData();
        requireActivity().finish();
        // Uses the application context, because the activity was just asked to finish.
        startActivity(Navigator.resetToSplash(requireContext().getApplicationContext()));
    }

    @Override
    public void onResetPasswordConfirmed() {
        // A reset needs the account's e-mail; without a profile or an e-mail, the confirmation
        // does nothing.
        if (profile == null || profile.email == null) {
            return;
        }
        String openedFrom = getArguments() == null ? null : getArguments().getString(ARG_OPENED_FROM);
        // Tracked with the session uid and where the screen was opened from, before the request is
        // sent.
        mPasswordResetAnalyticsManager.trackPasswordResetTapped(mAuthSessionManager.getAuthSession().getUid(), openedFrom);
        GarlaVelRestRequest.Account.passwordChangeRequest(this, TAG_RESET_PASSWORD, profile.email, new ResetPasswordCallback());
    }

    /**
     * Static, so the callback holds no fragment reference; the fragment arrives as a parameter,
     * and network and connected say what to record on success.
     */
    private static final class SocialChangeCallback extends FailoverGarlaVelRestCallback<Void, ProfileSettingsFragment> {
        private final String network;
        private final boolean connected;

        SocialChangeCallback(String network, boolean connected) {
            this.network = network;
            this.connected = connected;
        }

        @Override
        public void onSuccessResponse(ProfileSettingsFragment fragment, int statusCode, RestResponse<Void> content) {
            super.onSuccessResponse(fragment, statusCode, content);
            fragment.onSocialChanged(network, connected);
        }
    }

    /**
     * Reports success with a snackbar on the fragment's coordinator; failures are left to the base
     * callback.
     */
    private static final class ResetPasswordCallback extends FailoverGarlaVelRestCallback<Void, ProfileSettingsFragment> {
        @Override
        public void onSuccessResponse(ProfileSettingsFragment fragment, int statusCode, RestResponse<Void> content) {
            super.onSuccessResponse(fragment, statusCode, content);
            NoteController.snacks().showNotification(fragment.coordinator, R.string.profile_settings_reset_password_sent);
        }
    }
}
