/*
 * Abstract base for profile screens: it binds a loaded User into the header views, hosts the tab
 * pager, and shares the profile. The base class calls bindProfile, which creates the tabs on first
 * use, runs the bind steps, and sets the toolbar's secondary title and background colour. App bar
 * offset changes go through the WeakHandler to onOffsetUpdated, which resizes the current tab's
 * empty area and flips the toolbar title. The offset listener is added in onResume and removed in
 * onPause. Sharing flows from the menu item through ShareUtils.share with
 * REQUEST_SHARE_TYPE_CHOICE, and onFragmentResult then reports the chosen share type to the
 * server.
 */
package mobi.garlavel.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.utils.bundle.BundleBuilder;
import co.milavia.bricks.views.ImageViewEx;
import co.milavia.bricks.views.pager.SwipeRefreshLayoutEx;

import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;

import kotlin.Unit;

import mobi.garlavel.R;
import mobi.garlavel.common.mobi.garlavel.profile.ab.ProfileNativeSharingCriterion;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.fragment.ImagePreviewFragment;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarFlipperManager;
import mobi.garlavel.profile.about.ProfileAboutFragment;
import mobi.garlavel.profile.experience.MemeExperienceActivity;
import mobi.garlavel.profile.experience.MemeExperienceCriterion;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.profile.userinfo.UserInfoDefaultViewFactory;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.ShareDestination;
import mobi.garlavel.social.share.ShareLinkContent;
import mobi.garlavel.social.share.ShareUtils;
import mobi.garlavel.social.share.actions.ContentAction;
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.ClipBoardUtilsKt;
import mobi.garlavel.util.FragmentUtils;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.util.IntentUtils;
import mobi.garlavel.util.SnackHelper;
import mobi.garlavel.util.ViewInsetExtKt;

public abstract class UserProfileFragment extends ProfileBaseFragment implements AppBarLayout.OnOffsetChangedListener {

	/**
	 * Argument keys made public for callers and subclasses; none of them is read inside this
	 * class.
	 */
	public static final String ARG_BG_COLOR = "ARG_BG_COLOR";
	public static final String ARG_SMALL_PHOTO_URL = "ARG_SMALL_PHOTO_URL";
	public static final String ARG_SOURCE = "ARG_SOURCE";
	public static final String ARG_FROM_TOOLBAR_BUTTON = "ARG_FROM_TOOLBAR_BUTTON";
	public static final String ARG_SOURCE_CONTENT_FEED = "ARG_SOURCE_CONTENT_FEED";
	/**
	 * Every ShareUtils.share call here passes this code, and onFragmentResult uses it to recognise
	 * the share-type result.
	 */
	private static final int REQUEST_SHARE_TYPE_CHOICE = 203;

	/**
	 * Observed from onViewCreated and removed in onDestroyView; each profile change invalidates
	 * the options menu so onPrepareOptionsMenu can re-enable the share item.
	 */
	@NonNull
	private final Observer<User> menuObserver = this::onProfileUpdated;

	@BindView(R.id.profileAppBarLayout)
	protected AppBarLayout appBarLayout;
	@Inject
	RootNavigationController mRootNavigationController;
	@Inject
	MemeExperienceCriterion mMemeExperienceCriterion;
	@Inject
	UserInfoDefaultViewFactory mUserInfoDefaultViewFactory;
	@Nullable
	@BindView(R.id.detailsDescription)
	protected TextView detailsDescription;
	@Nullable
	@BindView(R.id.detailsFeaturedCount)
	protected TextView detailsFeaturedCount;
	@Inject
	SnackHelper mSnackHelper;
	@Inject
	ProfileNativeSharingCriterion profileNativeSharingCriterion;
	@Inject
	ShareController shareController;

	@Inject
	NonContentSharePopupViewController mSharePopupViewController;
	@Inject
	ProfileAppBarController mProfileAppBarController;
	@Inject
	ToolbarFlipperManager mToolbarFlipperManager;

	/**
	 * Set only when a share result arrives before the profile has loaded. It is registered with
	 * observeForever, so it must be removed by hand, either after the first non-null profile or in
	 * onDestroyView.
	 */
	@Nullable
	private Observer<User> shareObserver;
	/**
	 * True when state was restored while no profile was available yet. onViewCreated then clears
	 * the pager's leftover child fragments, and initTabs tells the adapter to ignore restore;
	 * initTabs clears the flag after that single use.
	 */
	private boolean tabsRestorePending;

	@BindView(R.id.layoutBackground)
	protected View layoutBackground;
	@BindView(R.id.blurImage)
	@Nullable
	protected ImageViewEx mBluredImage;
	@BindView(R.id.profileMemeExperience)
	protected TextView mProfileMemeExperiance;
	/**
	 * Used in onViewCreated as the end position of the pull-to-refresh spinner.
	 */
	@BindDimen(R.dimen.pull_to_refresh_end_height)
	protected int mPullToRefreshEndHeight;
	@BindView(R.id.swipeRefresh)
	protected SwipeRefreshLayoutEx mSwipeRefreshLayout;
	@BindView(R.id.profileBlock)
	protected ImageView profileBlock;
	@Nullable
	@BindView(R.id.profileInfo)
	protected ImageView profileInfo;
	@BindView(R.id.profileInfoBackground)
	protected FrameLayout profileInfoBackground;
	@BindView(R.id.profileInfoContainer)
	protected ViewGroup profileInfoContainer;
	@BindView(R.id.profileSubscribeGroup)
	protected Group profileSubscribeGroup;
	@BindView(R.id.profileSubscribers)
	protected TextView profileSubscribers;
	@BindView(R.id.profileSubscriptions)
	protected TextView profileSubscriptions;
	@BindView(R.id.profileTabsContent)
	protected ViewPager profileTabsContent;
	@BindView(R.id.profileTotalSmiles)
	@Nullable
	protected TextView profileTotalSmiles;
	@BindView(R.id.separator)
	@Nullable
	protected View separator;
	@BindView(R.id.totalSmilesGroup)
	protected Group totalSmilesGroup;
	@BindView(R.id.verifiedUser)
	protected ImageView verifiedUser;
	/**
	 * Created lazily by initTabs, from the first bindProfile or from view-state restore. It is set
	 * to null in onDestroyView so that a recreated view gets a new adapter.
	 */
	protected TabsContentAdapter tabsAdapter;

	@LayoutRes
	protected abstract int getLayoutRes();

	protected abstract void loadContent();

	protected abstract String getTwitterText();
	protected abstract String getShareText(@NonNull ShareDestination destination);

	/**
	 * Reads getProfile().web_url, so it needs a loaded profile; the share paths check both the
	 * profile and web_url before calling it.
	 */
	protected String getShareLink(@NonNull ShareDestination destination) {
		return ShareUtils.makeShareLink(getProfile().web_url, destination);
	}

	/**
	 * Last app bar offset handled by onOffsetUpdated. 0 means fully expanded, and canChildScrollUp
	 * allows pull-to-refresh only in that state.
	 */
	private int lastOffset = 0;
	/**
	 * Updated by the pager's page listener, written to and read from instance state, and applied
	 * by selectTab.
	 */
	protected int selectedTab;
	private Unbinder unbinder;
	/**
	 * Created in onCreate on the main looper; pending messages are dropped in onPause and
	 * onDestroyView.
	 */
	protected WeakHandler handler;

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
		// Posting moves the work out of the listener callback into a later main-thread message,
		// which onPause can cancel with removeCallbacksAndMessages.
		handler.post(() -> onOffsetUpdated(offset));
	}

	@OnClick(R.id.profileInfo)
	@Optional
	void onProfileInfoClicked() {
		openAboutProfile();
	}

	/**
	 * Does nothing until a profile is loaded; otherwise navigates by fragment class name with
	 * arguments built from the profile.
	 */
	private void openAboutProfile() {
		User profile = getProfile();
		if (profile != null) {
			mRootNavigationController.navigateTo("mobi.garlavel.profile.about.ProfileAboutFragment",
					ProfileAboutFragment.Companion.fillArgs(profile));
		}
	}

	@OnClick(R.id.profileSubscribers)
	void onProfileSubscribersClicked() {
		if (getProfile() == null) {
			return;
		}
		Activity activity = getActivity();
		// Opens the subscribers list directly, whereas the subscriptions handler below receives an
		// Intent and routes it through navigationControllerProxy.
		IntentUtils.openSubscribersList(activity, userId, getProfile().getSubscribersCount());
	}

	@OnClick(R.id.profileSubscriptions)
	void onProfileSubscriptionsClicked() {
		if (getProfile() == null) {
			return;
		}
		Activity activity = getActivity();
		Intent intent = IntentUtils.openSubscriptionsList(activity, userId, getProfile().getSubscriptionsCount());
		navigationControllerProxy.processStartIntent(intent);
	}

	@OnClick(R.id.featuredContainerView)
	@Optional
	protected void onFeaturedClicked() {
		final User profile = getProfile();
		if (profile != null) {
			// Navigates by string key, passing the profile under "FEATURED_USER_PROFILE".
			final BundleBuilder builder = new BundleBuilder().set("FEATURED_USER_PROFILE", profile);
			mRootNavigationController.navigateTo("UserFeaturedGridFragment", builder.getBundle());
		}
	}

	@Override
	protected void onProfileChanged() {
		super.onProfileChanged();
		stopRefreshIfNeeded();
		profileBlock.setVisibility(View.VISIBLE);
	}

	/**
	 * Only invokes the onRefreshStopped hook while the spinner is showing; the spinner itself is
	 * hidden by hideRefresh in onProfileRequestFinished.
	 */
	private void stopRefreshIfNeeded() {
		if (mSwipeRefreshLayout.isRefreshing()) {
			onRefreshStopped();
		}
	}

	//For overriding in child classes
	protected void onRefreshStopped() {

	}

	/**
	 * Both views are optional in the layout. TextUtils.isEmpty treats a null about text as empty,
	 * so the description is hidden in that case too. A featured count of 0 hides its label; a
	 * count of 3 picks the plural form for 3 and formats 3 into it.
	 */
	protected void bindDetails() {
		if (detailsDescription != null) {
			if (TextUtils.isEmpty(getProfile().about)) {
				detailsDescription.setVisibility(View.GONE);
			} else {
				detailsDescription.setText(getProfile().about);
				detailsDescription.setVisibility(View.VISIBLE);
			}
		}
		if (detailsFeaturedCount != null) {
			final int count = getProfile().getFeaturedCount();
			if (count != 0) {
				final String featuredLabel = String.format(
						GarlaVelUtils.getStringFromPlurals(requireContext(), R.plurals.profile_info_featured, count), count);

				detailsFeaturedCount.setText(featuredLabel);
				detailsFeaturedCount.setVisibility(View.VISIBLE);
			} else {
				detailsFeaturedCount.setVisibility(View.GONE);
			}
		}
	}

	//For overriding in child classes
	protected void bindAdditional() {
	}

	/**
	 * The text is set only when experience data exists. The view becomes INVISIBLE rather than
	 * GONE, so it keeps its space in the layout.
	 */
	protected void bindMemeExperience() {
		if (isMemeExperienceAvailable()) {
			mProfileMemeExperiance.setText(GarlaVelUtils.pluralsInShortOrEmptyString(
					getResources(),
					R.plurals.profile_meme_xp_number_of_days,
					getProfile().getMemeExperience().getDays()));
		}
		mProfileMemeExperiance.setVisibility(isMemeExperienceAvailable() ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected void onProfileRequestFinished() {
		mSwipeRefreshLayout.setEnabled(true);
		hideRefresh();
	}

	private void hideRefresh() {
		mSwipeRefreshLayout.stopRefresh();
	}

	/**
	 * By default this is a short plural string. With the updated design it becomes two-line
	 * spanned text from buildStatsText, with the formatted count on the first line.
	 */
	protected void bindSubscribers() {
		int subscr = getProfile().getSubscribersCount();
		CharSequence subscribers = GarlaVelUtils.pluralsInShortOrEmptyString(
				getResources(),
				R.plurals.users_list_subscribers_title,
				subscr
		);
		if (mUserInfoDefaultViewFactory.isUpdatedDesignProfile()) {
			subscribers = buildStatsText(
					GarlaVelUtils.getFormattedNumber(subscr),
					GarlaVelUtils.pluralsInShort(getResources(), R.plurals.users_list_subscribers_title, subscr)
			);
		}
		profileSubscribers.setText(subscribers);

	}

	@Override
	protected void bindProfile(User profile, boolean isRestore) {
		super.bindProfile(profile, isRestore);

		if (tabsAdapter == null) {
			initTabs();
		}

		profileSubscribeGroup.setVisibility(View.VISIBLE);
		if (separator != null && separator.getVisibility() == View.GONE) {
			separator.setVisibility(View.VISIBLE);
		}
		bindSubscribers();
		bindSubscriptions();
		bindAdditional();
		bindDetails();
		bindMemeExperience();
		bindTotalSmiles();
		stopRefreshIfNeeded();

		// The nick becomes the secondary toolbar title, which onOffsetUpdated shows once the
		// header scrolls under the toolbar.
		mToolbarFlipperManager.setSecondaryTitle(profile.nick);
		String bgColor;
		if (!TextUtils.isEmpty(profile.cover_bg_color)) {
			bgColor = profile.cover_bg_color;
		} else if (!TextUtils.isEmpty(profile.getBgColor())) {
			bgColor = profile.getBgColor();
		} else {
			bgColor = null;
		}
		applyBackground(GarlaVelUtils.setAlphaForColor(getContext(), bgColor, 40));
	}

	protected void bindSubscriptions() {
		int subscrs = getProfile().getSubscriptionsCount();
		CharSequence subscriptions = GarlaVelUtils.pluralsInShortOrEmptyString(
				getResources(),
				R.plurals.users_list_subscriptions_title,
				subscrs
		);
		if (mUserInfoDefaultViewFactory.isUpdatedDesignProfile()) {
			subscriptions = buildStatsText(
					GarlaVelUtils.getFormattedNumber(subscrs),
					GarlaVelUtils.pluralsInShort(getResources(), R.plurals.users_list_subscriptions_title, subscrs)
			);
		}
		profileSubscriptions.setText(subscriptions);
	}

	@Override
	protected void onProfileBound() {
		super.onProfileBound();
		profileBlock.setVisibility(View.GONE);
	}

	/**
	 * Hidden when no profile is loaded, or when the profile is blocked, banned or has blocked the
	 * viewer. A SpannableString from the updated design is shown as is, while the legacy string
	 * carries a bold tag that Html.fromHtml parses.
	 */
	protected void bindTotalSmiles() {
		if (getProfile() == null) {
			totalSmilesGroup.setVisibility(View.GONE);
			return;
		}

		long totalSmiles = getProfile().getTotalSmilesCount();
		CharSequence smiles = buildTotalSmilesText(totalSmiles);

		if (profileTotalSmiles != null) {
			if (smiles instanceof SpannableString) {
				profileTotalSmiles.setText(smiles);
			} else {
				profileTotalSmiles.setText(Html.fromHtml(String.valueOf(smiles)));
			}
		}

		if (getProfile().is_blocked || getProfile().is_banned || getProfile().are_you_blocked) {
			totalSmilesGroup.setVisibility(View.GONE);
		} else {
			totalSmilesGroup.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The legacy form is markup: the rounded number wrapped in bold tags, followed by the smiles
	 * label.
	 */
	private CharSequence buildTotalSmilesText(long totalSmiles) {
		String roundedNumber = GarlaVelUtils.roundedNumberWithWithSuffix(totalSmiles);
		if (mUserInfoDefaultViewFactory.isUpdatedDesignProfile()) {
			return buildStatsText(
					roundedNumber,
					getString(R.string.profile_settings_notifications_total_smiles)
			);
		}
		return "<b>" + roundedNumber + "</b> " + getString(R.string.profile_settings_notifications_smiles);
	}

	/**
	 * Any "%s" placeholder is stripped from the plural label before the value and the label are
	 * joined on two lines. For value "42" and label "followers", the text is "42\nfollowers"
	 * (length 12): the headline style covers [0,2), and the text style covers [3,12), skipping the
	 * newline at index 2.
	 */
	private SpannableString buildStatsText(String value, String statistic) {
		statistic = statistic.replaceAll("%s", "").trim();
		int valueSize = value.length();
		String statisticsText = value + "\n" + statistic;
		SpannableString statsText = SpannableString.valueOf(statisticsText);
		TextAppearanceSpan textSpanSizeValue =
				new TextAppearanceSpan(getContext(), R.style.Headline_Bold);
		ForegroundColorSpan textColorValue = new ForegroundColorSpan(getContext().getColor(R.color.white_60_selector));
		TextAppearanceSpan textSpanSizeText =
				new TextAppearanceSpan(getContext(), R.style.Text_Medium_Regular);
		ForegroundColorSpan textColorText = new ForegroundColorSpan(getContext().getColor(R.color.white_40_selector));
		statsText.setSpan(textSpanSizeValue, 0, valueSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		statsText.setSpan(textColorValue, 0, valueSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		statsText.setSpan(
				textSpanSizeText,
				value.length() + 1,
				statisticsText.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		statsText.setSpan(
				textColorText,
				value.length() + 1,
				statisticsText.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		return statsText;
	}

	/**
	 * Applies background color for content and layout background
	 *
	 * @param color a color to be applied
	 */
	protected void applyBackground(int color) {
		// Both views get the colour and then fade in.
		profileInfoContainer.setBackgroundColor(color);
		layoutBackground.setBackgroundColor(color);
		AnimationUtils.animateFadeIn(profileInfoContainer);
		AnimationUtils.animateFadeIn(layoutBackground);
	}

	@Override
	protected void loadCover(@Nullable String coverUrl) {
		// The toolbar is 0.6 opaque without a cover and fully opaque with one, which matches
		// getMenuOpacity's 153 (0.6 × 255) and 255.
		mToolbarFlipperManager.setToolbarAlpha(TextUtils.isEmpty(coverUrl) ? 0.6f : 1f);
		mProfileAppBarController.setCover(coverUrl);
	}

	@Override
	protected void loadAvatarWithColor(@Nullable String avatarUrl, @Nullable String color) {
		super.loadAvatarWithColor(avatarUrl, color);
		// The verified badge follows is_verified once super has loaded the avatar.
		ViewUtils.setViewVisibility(verifiedUser, getProfile().is_verified);
	}

	@Override
	protected void onAppearedChanged2(boolean isAppeared) {
		super.onAppearedChanged2(isAppeared);

		// Losing the appeared state closes any open share sheet.
		if (!isAppeared) {
			mSharePopupViewController.dismissActiveSheet();
		}
	}

	@Override
	protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
		// On RESULT_OK the chosen ContentAction arrives under "INTENT_SHARE_TYPE" and is reported
		// to the server; other result codes are ignored, and other request codes go to super.
		if (requestCode == REQUEST_SHARE_TYPE_CHOICE) {
			if (resultCode == Activity.RESULT_OK) {
				shareAfterProfileLoaded((ContentAction) data.getSerializableExtra("INTENT_SHARE_TYPE"));
			}
		} else {
			super.onFragmentResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Creates layout params for the tab content depending on the current {@link AppBarLayout} offset
	 *
	 * @param offset a current {@link AppBarLayout} offset
	 * @return layout params of the tab content layout
	 */
	protected FrameLayout.LayoutParams createTabParams(int offset) {
		//whole size of the content that is shown on viewpager == layout_bottom of parent - layout_bottom of collapsed appbarlayout
		int height = layoutBackground.getHeight() - appBarLayout.getHeight() - offset;
		// With a 2000 px background, an 800 px app bar and an offset of -300, the height is 2000 -
		// 800 + 300 = 1500, so the tab area grows by however far the bar has collapsed.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP);
		return layoutParams;
	}

	/**
	 * Needs a loaded profile, experience data on it, and the feature enabled in the current
	 * config.
	 */
	protected boolean isMemeExperienceAvailable() {
		final User profile = getProfile();
		return profile != null
				&& profile.getMemeExperience() != null
				&& ConfigProvider.getCurrentConfig().isMemeExperienceEnabled();
	}

	@OnClick(2131362021)
	protected void onAvatarClicked() {
		if (getProfile() != null) {
			String photoUrl = getProfile().getPhotoUrl();
			if (!TextUtils.isEmpty(photoUrl)) {
				showAvatarPreview(photoUrl);
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// On restore, the selected tab comes back from state. tabsRestorePending records whether
		// the profile is still missing, so the pager's restored child fragments can be discarded
		// later.
		super.onCreate(savedInstanceState);
		handler = new WeakHandler(Looper.getMainLooper());

		if (savedInstanceState != null) {
			selectedTab = savedInstanceState.getInt("STATE_SELECTED_TAB");
			tabsRestorePending = getProfile() == null;
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The factory view is inserted at index 0 before ButterKnife.bind, so views inside it take
		// part in the binding.
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(getLayoutRes(), container, false);
		ViewGroup userActivityInfoContainer = view.findViewById(R.id.userActivityInfoContainer);
		View userInfoView = mUserInfoDefaultViewFactory.createView(inflater, userActivityInfoContainer);

		userActivityInfoContainer.addView(userInfoView, 0);

		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Listeners are cleared before unbind because unbinding sets the bound view fields to
		// null.
		mSwipeRefreshLayout.setOnRefreshListener(null);
		mSwipeRefreshLayout.setOnChildScrollUpCallback(null);

		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}

		profileStorage.getProfileLiveData().removeObserver(menuObserver);
		profileStorage.getProfileLiveData().removeObserver(shareObserver);

		mProfileAppBarController.detach();
		handler.removeCallbacksAndMessages(null);
		mSharePopupViewController.detach();

		// Dropping the adapter makes restoreTabs or bindProfile build a new one for the next view.
		tabsAdapter = null;
		super.onDestroyView();
	}

	/**
	 * Passes the profile and the own-profile flag to the experience screen.
	 */
	private void openMemeExperience() {
		Intent intent = new Intent(getActivity(), MemeExperienceActivity.class);
		intent.putExtra("intent.profile_experience", getProfile());
		intent.putExtra("intent.is_own_profile", isOwnProfile);
		startActivity(intent);
	}

	@OnClick(R.id.profileMemeExperience)
	protected void onProfileMemeExperienceClick() {
		if (isMemeExperienceAvailable()) {
			if(mMemeExperienceCriterion.isFullMemeExperienceEnabled()) {
				openMemeExperience();
			}
		}
	}

	/**
	 * Rebuilds the options menu so that onPrepareOptionsMenu re-evaluates the share item.
	 */
	private void onProfileUpdated(User user) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.invalidateOptionsMenu();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the share item is handled here; every other item goes to super.
		switch (item.getItemId()) {
			case R.id.profileShare:
				onShareClicked();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pending offset updates are dropped together with the listener; onResume registers the
		// listener again.
		appBarLayout.removeOnOffsetChangedListener(this);
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Reports the share of the current profile, waiting for the profile to load if it is not loaded yet
	 */
	private void shareAfterProfileLoaded(@NonNull ContentAction action) {
		User profile = getProfile();

		if (profile != null) {
			shareProfileToServer(action, profile);
		} else {
			SoftAssert.fail("Profile mustn't be null here");
			// observeForever delivers the current value and later ones; shareWhenProfileLoaded
			// skips null values and removes this observer after the first real profile.
			shareObserver = loadedProfile -> shareWhenProfileLoaded(action, loadedProfile);

			profileStorage.getProfileLiveData().observeForever(shareObserver);
		}
	}

	private void shareWhenProfileLoaded(@NonNull ContentAction action, User profile) {
		// Null emissions are ignored, so the observer stays registered until a profile arrives.
		if (profile == null) {
			return;
		}

		shareProfileToServer(action, profile);

		profileStorage.getProfileLiveData().removeObserver(shareObserver);
	}

	private void shareProfileToServer(@NonNull ContentAction action, @NonNull User profile) {
		// The action is mapped to the server's share type string, and the callback overrides
		// nothing.
		String type = ShareUtils.shareItemToGarlavelShareType(action);
		// The report needs no answer, but the request task hands every step to a callback.
		GarlaVelRestRequest.Users.shareProfile(this, "TASK_SHARE_PROFILE", profile.id, type, new GarlaVelRestCallback<Void, UserProfileFragment>() {});
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		MenuItem item = menu.findItem(R.id.profileShare);

		if (item != null) {
			// Kept in sync by menuObserver, which invalidates the menu whenever the profile
			// changes.
			item.setEnabled(hasProfile());
		}
	}

	private boolean hasProfile() {
		return getProfile() != null;
	}

	private void onShareClicked() {
		// With the native sharing criterion on, the system share intent opens directly; otherwise
		// the popup sheet lets the user pick an action, which goes to shareProfileByAction.
		if (profileNativeSharingCriterion.isEnabled()) {
			shareProfileDefault();
		} else {
			mSharePopupViewController.showActionsSheet(this::shareProfileByAction);
		}
	}

	private void shareProfileByAction(ContentAction action) {
		// Without a profile or web_url no link or text can be built, so an error notification is
		// shown instead. The copy case writes the link to the clipboard and shows a snack without
		// calling ShareUtils, so no result comes back for it. Several text cases put the subject
		// line before the share text, and email adds a blank line and the promo text after it.
		// Actions not listed here do nothing.
		User profile = getProfile();
		if (profile == null || profile.web_url == null) {
			mSnackHelper.showNotification(requireActivity(), R.string.error_webapps_general);
			return;
		}

		Resources resources = getResources();

		switch (action) {
			case INTENT_SEND: {
				ShareLinkContent.IntentShareLinkBuilder builder = new ShareLinkContent.IntentShareLinkBuilder();
				builder.setTitle(resources.getString(R.string.profile_info_foreign_share_individual_subject_android));
				builder.setText(getShareText(ShareDestination.INTENT_SEND));
				ShareUtils.share(this, action, builder.build(), REQUEST_SHARE_TYPE_CHOICE);
			}
			break;
			case FACEBOOK: {
				ShareLinkContent.FacebookShareLinkBuilder builder = new ShareLinkContent.FacebookShareLinkBuilder();
				builder.setLink(getShareLink(ShareDestination.FACEBOOK));
				ShareUtils.share(this, action, builder.build(), REQUEST_SHARE_TYPE_CHOICE);
			}
			break;
			case COPY:
				Activity activity = getActivity();
				ClipBoardUtilsKt.copyText(
						activity,
						getString(R.string.sharing_copy_profile_link_label),
						getShareLink(ShareDestination.COPY_LINK)
				);
				NoteController.snacks().showNotification(activity, R.string.feed_action_copy_link_success_notification);
				break;
			case TWITTER: {
				ShareLinkContent.TwitterShareLinkBuilder builder = new ShareLinkContent.TwitterShareLinkBuilder();
				builder.setText(getTwitterText());
				ShareUtils.share(this, action, builder.build(), REQUEST_SHARE_TYPE_CHOICE);
			}
			break;
			case VK: {
				ShareLinkContent.TextShareBuilder builder = new ShareLinkContent.TextShareBuilder();
				builder.setText(String.format(
						"%s\n%s",
						resources.getString(R.string.profile_info_foreign_share_individual_subject_android),
						getShareText(ShareDestination.VK)
				));
				ShareUtils.share(this, action, builder.build(), REQUEST_SHARE_TYPE_CHOICE);
			}
			break;
			case ODNOKLASSNIKI: {
				ShareLinkContent.TextShareBuilder builder = new ShareLinkContent.TextShareBuilder();
				builder.setText(String.format(
						"%s\n%s",
						resources.getString(R.string.profile_info_foreign_share_individual_subject_android),
						getShareText(ShareDestination.ODNOKLASSNIKI)
				));
				ShareUtils.share(this, action, builder.build(), REQUEST_SHARE_TYPE_CHOICE);
			}
			break;
			case FACEBOOK_MESSENGER: {
				ShareLinkContent.FBMessengerShareLinkBuilder builder = new ShareLinkContent.FBMessengerShareLinkBuilder();
				builder.setLink(getShareLink(ShareDestination.FBMSG));
				ShareUtils.share(this, action, builder.build(), REQUEST_SHARE_TYPE_CHOICE);
			}
			break;
			case LINKED_IN: {
				ShareLinkContent.TextShareBuilder builder = new ShareLinkContent.TextShareBuilder();
				builder.setText(getShareText(ShareDestination.LINKED_IN));
				ShareUtils.share(this, action, builder.build(), REQUEST_SHARE_TYPE_CHOICE);
			}
			break;
			case WHATSAPP: {
				ShareLinkContent.TextShareBuilder builder = new ShareLinkContent.TextShareBuilder();
				builder.setText(String.format(
						"%s\n%s",
						resources.getString(R.string.profile_info_foreign_share_individual_subject_android),
						getShareText(ShareDestination.WHATSAPP)
				));
				ShareUtils.share(this, action, builder.build(), REQUEST_SHARE_TYPE_CHOICE);
			}
			break;
			case EMAIL:
				ShareLinkContent.EmailShareBuilder builder = new ShareLinkContent.EmailShareBuilder();
				builder.setTitle(ShareUtils.getEmailShareSubject(getActivity()));
				builder.setText(String.format(
						"%s\n\n%s",
						getShareText(ShareDestination.EMAIL),
						resources.getString(R.string.profile_info_share_promo_text)
				));
				ShareUtils.share(this, action, builder.build(), REQUEST_SHARE_TYPE_CHOICE);
				break;
			case SMS:
				ShareLinkContent.TextShareBuilder smsBuilder = new ShareLinkContent.TextShareBuilder();
				smsBuilder.setText(getShareText(ShareDestination.SMS));
				ShareUtils.share(this, action, smsBuilder.build(), REQUEST_SHARE_TYPE_CHOICE);
				break;
			default:
				break;
		}
	}

	private void shareProfileDefault() {
		// Sends the same content as the INTENT_SEND action, but a missing profile or web_url also
		// raises a soft assertion.
		User user = getProfile();
		if (user == null || user.web_url == null) {
			SoftAssert.fail("Profile is null or web_url is null");
			mSnackHelper.showNotification(requireActivity(), R.string.error_webapps_general);
			return;
		}

		ShareLinkContent.IntentShareLinkBuilder builder = new ShareLinkContent.IntentShareLinkBuilder();
		builder.setTitle(getString(R.string.profile_info_foreign_share_individual_subject_android));
		builder.setText(getShareText(ShareDestination.INTENT_SEND));
		ShareUtils.share(this, ContentAction.INTENT_SEND, builder.build(), REQUEST_SHARE_TYPE_CHOICE);
	}

	@CallSuper
	protected void initTabs() {
		// The pending-restore flag is used once and then cleared, so a later initTabs restores
		// normally. Subclasses must call super so the adapter exists before they use it.
		tabsAdapter = new TabsContentAdapter(getChildFragmentManager());
		tabsAdapter.setIgnoreRestore(tabsRestorePending);
		tabsRestorePending = false;
		profileTabsContent.setAdapter(tabsAdapter);

		//save position of last selected tab
		profileTabsContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectedTab = position;
			}
		});
	}

	@CallSuper
	protected void selectTab() {
		// Jumps to the saved tab without a scroll animation.
		profileTabsContent.setCurrentItem(selectedTab, false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt("STATE_SELECTED_TAB", selectedTab);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (mBluredImage != null) {
			// The blurred image gets taller by the top inset gap, so it reaches under the status
			// bar.
			ViewInsetExtKt.applyTopInset(mBluredImage, gapHeight -> {
				ViewGroup.LayoutParams params = mBluredImage.getLayoutParams();
				params.height += gapHeight;
				mBluredImage.setLayoutParams(params);
				return Unit.INSTANCE;
			}, false);
		}

		// Runs before any adapter exists, removing child fragments restored for tabs that are
		// about to be rebuilt from scratch.
		if (tabsRestorePending) {
			FragmentUtils.removeAllFragmentsFrom(profileTabsContent, getChildFragmentManager());
		}

		mSharePopupViewController.attach();

		view.setBackgroundColor(Color.BLACK);
		mProfileAppBarController.attach(view, Bundle.EMPTY);

		GarlaVelUtils.colorSwipeToRefresh(mSwipeRefreshLayout);
		// Stays disabled until onProfileRequestFinished enables it.
		mSwipeRefreshLayout.setEnabled(false);
		mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
		mSwipeRefreshLayout.setOnChildScrollUpCallback(childScrollUpCallback);
		mSwipeRefreshLayout.setProgressViewEndTarget(true, mPullToRefreshEndHeight);

		profileStorage.getProfileLiveData().observe(this, menuObserver);
	}

	@Override
	public void onResume() {
		super.onResume();
		appBarLayout.addOnOffsetChangedListener(this);
	}

	private void onOffsetUpdated(int offset) {
		// Ignored while the fragment is not appeared. Otherwise the current tab's empty area is
		// resized when the offset changed, and always for an empty feed grid.
		if (!isAppeared()) {
			return;
		}

		Assert.assertFalse("View was already destroyed here", isViewDestroyed());

		boolean offsetChanged = lastOffset != offset;

		if (tabsAdapter != null) {
			Fragment currentFragment = tabsAdapter.getFragment(profileTabsContent.getCurrentItem());
			boolean applyChanges = offsetChanged;
			if (currentFragment instanceof ProfileFeedGridFragment) {
				ProfileFeedGridFragment feedGrid = (ProfileFeedGridFragment) currentFragment;
				applyChanges = offsetChanged || feedGrid.isFeedEmpty();
			}
			if (applyChanges) {
				FrameLayout.LayoutParams layoutParams = createTabParams(offset);
				Tab tabByPosition = tabsAdapter.getTabByPosition(profileTabsContent.getCurrentItem());
				tabsAdapter.updateEmptyParams(tabByPosition, layoutParams);
			}
		}

		// The nick's vertical midpoint plus the background's top, minus the toolbar bottom,
		// decides the title. With bgTop 100, a nick bottom of 250 and height 40 (midpoint 230),
		// and a toolbar bottom of 340, dist is -10, so the secondary title is shown.
		int nameBottom = profileNickView.getBottom() - profileNickView.getHeight() / 2;
		int bgTop = profileInfoBackground.getTop();

		int dist = bgTop + nameBottom - toolbar.getBottom();
		if (dist <= 0) {
			mToolbarFlipperManager.twistToSecondaryTitle();
		} else {
			mToolbarFlipperManager.twistToMainTitle();
		}
		lastOffset = offset;
	}

	/**
	 * Kept as a field so the same instance can be set in onViewCreated and cleared in
	 * onDestroyView.
	 */
	SwipeRefreshLayout.OnRefreshListener refreshListener = this::onRefresh;

	private void onRefresh() {
		// Locks the nick and reloads the profile; content is reloaded only when a profile is
		// already loaded and not deleted.
		isNickLocked = true;
		loadProfile();
		if (getProfile() != null && !isDeleted) {
			loadContent();
		}
	}

	SwipeRefreshLayout.OnChildScrollUpCallback childScrollUpCallback = this::canChildScrollUp;

	private boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
		// Any offset other than 0 tells the layout that the child can still scroll up, which
		// blocks the refresh gesture until the app bar is fully expanded.
		return lastOffset != 0;
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		// Without a profile, the tabs are created later by bindProfile instead.
		if (getProfile() != null) {
			restoreTabs();
		}
	}

	private void restoreTabs() {
		if (tabsAdapter == null) {
			initTabs();
		}
		selectTab();
	}

	/**
	 * Gets overlay alpha for top profile cover
	 *
	 * @return overlay alpha for top cover
	 */
	@Override
	protected int getMenuOpacity() {
		if (getProfile() == null) {
			return super.getMenuOpacity();
		}
		// 153 is 60% of 255, matching the 0.6 toolbar alpha that loadCover uses when there is no
		// cover.
		return TextUtils.isEmpty(getProfile().getCoverUrl()) ? 153 : 255;
	}

	protected void showAvatarPreview(String photoUrl) {
		// Skips when fragment transactions aren't allowed. An existing preview with the same tag
		// is dismissed and flushed first, so only one is shown, and the new dialog is committed
		// right away.
		if (!isFragmentOperationsSave()) {
			return;
		}

		final FragmentManager fm = getChildFragmentManager();
		ImagePreviewFragment avatarPreview;
		if ((avatarPreview = (ImagePreviewFragment) fm.findFragmentByTag("dialog.avatar_preview")) != null) {
			avatarPreview.dismissAllowingStateLoss();
			fm.executePendingTransactions();
		}
		avatarPreview = ImagePreviewFragment.newInstance(Uri.parse(photoUrl));
		avatarPreview.show(fm, "dialog.avatar_preview");
		fm.executePendingTransactions();
	}
}
