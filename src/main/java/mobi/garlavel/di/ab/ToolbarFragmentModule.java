/*
 * Chooses, for the fragment being injected, which toolbar layout resource and which tabs toolbar
 * controller it receives. Small providers turn the fragment's class, tag or stubbed menu item,
 * combined with experiment criteria, into named boolean flags. toolbarLayout and
 * provideFeaturedCollectiveTabsToolbarController then consume those flags through first-match
 * if-else chains whose order sets priority when several flags are true. toolbarLayout spells the
 * keys as string literals rather than these constants, so renaming a constant without its literal
 * breaks the binding.
 */
package mobi.garlavel.di.ab;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Named;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.explore2.ui.element.content.fragment.content.NewExploreTwoGalleryFragment;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.recommended.RecommendedToolbarController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery_new.NewCollectiveFragment;
import mobi.garlavel.gallery_new.NewFeaturedFragment;
import mobi.garlavel.gallery_new.fullscreen.FullscreenContentToolbarController;
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment;
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment;
import mobi.garlavel.main.MenuFragment;
import mobi.garlavel.main.NewMenuFragment;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.toolbar.ab.tabs.FakeFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.FeaturedCollectiveTopMenuToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.NewSectionNamesController;
import mobi.garlavel.map.GarlaVelMapFragment;
import mobi.garlavel.profile.OwnProfileFragment;
import mobi.garlavel.profile.ProfileStubFragment;
import mobi.garlavel.search.explore.ExploreMainFragment;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;

@Module
public class ToolbarFragmentModule {

    /**
     * Keys for the named boolean bindings below; each value must match the string used at every
     * injection site.
     */
    public static final String FRAGMENT_SUPPORT_RECOMMENDED_TOOLBAR_CRITERION = "fragmentSupportRecommendedToolbarCriterion";
    public static final String FULLSCREEN_CRITERION = "fullscreenCriterion";
    public static final String PROFILE_NAVBAR_CRITERION = "profileNavbarCriterion";
    public static final String FRAGMENT_SUPPORT_ADDITIONAL_TOOLBAR_BUTTON_CRITERION = "fragmentSupportAdditionalToolbarButtonCriterion";
    public static final String NEW_SECTION_NAMES_CRITERION = "newSectionNamesCriterion";
    public static final String NEW_SECTION_NAMES_AUTH_CRITERION = "newSectionNamesAuthCriterion";
    public static final String UNREADS_FEATURED_CRITERION = "unreadFeaturedCriterion";
    public static final String UNREADS_COLLECTIVE_CRITERION = "unreadCollectiveCriterion";
    public static final String UNREADS_SUBSCRIPTIONS_CRITERION = "unreadSubscriptionsCriterion";
    public static final String UNREADS_RECOMMENDED_CRITERION = "unreadRecommendedCriterion";
    public static final String UNREADS_EXPLORE_FEED_CRITERION = "unreadExploreFeedCriterion";
    public static final String FEATURED_COLLECTIVE_TAB_FRAGMENT_CRITERION = "featuredCollectiveTabFeaturedFragmentCriterion";

    /**
     * Returns the first matching layout, so earlier flags win: a NewSubscriptionsFragment with
     * both the recommended feed and the vertical barrel enabled has the recommended and the
     * fullscreen flag set and gets the recommended toolbar. The two Lazy criteria are resolved
     * only when every flag before them is false. With no experiment flag true, a
     * NewFeaturedFragment still reaches the unread-counter layout, and an OwnProfileFragment falls
     * to its default profile layout only when the profile navbar flag is false.
     */
    @Provides
    @Named("toolbarLayout")
    @FragmentScope
    @LayoutRes
    int toolbarLayout(
            @Named("unreadFeaturedCriterion") boolean unreadFeaturedCriterion,
            @Named("unreadSubscriptionsCriterion") boolean unreadSubscriptionsCriterion,
            @Named("featuredCollectiveTabFeaturedFragmentCriterion") boolean isFeaturedCollectiveTabFeaturedFragment,
            @Named("newSectionNamesCriterion") boolean newSectionNamesFragment,
            @Named("newSectionNamesAuthCriterion") boolean isSubscribeTabByAuth,
            Lazy<NewSectionNamesCriterion> newSectionNamesCriterion,
            Lazy<RecommendedFeedCriterion> recommendedFeedCriterion,
            @Named("featuredCollectiveTabOtherMenuFragmentCriterion") boolean isFeaturedCollectiveTabOtherMenuFragment,
            @Named("fragmentSupportRecommendedToolbarCriterion") boolean isFragmentSupportRecommendedToolbar,
            @Named("fullscreenCriterion") boolean isFullscreenFragment,
            @Named("profileNavbarCriterion") boolean isProfileNavbarFragment,
            Fragment fragment) {
        if (isFragmentSupportRecommendedToolbar) {
            return R.layout.recommended_toolbar_layout;
        } else if (isFullscreenFragment) {
            return R.layout.fullscreen_toolbar_layout;
        } else if (isProfileNavbarFragment) {
            return R.layout.profile_navbar_toolbar_layout;
        } else if (newSectionNamesFragment) {
            return R.layout.new_section_names_tab_toolbar_layout;
        } else if (isSubscribeTabByAuth) {
            return R.layout.new_section_names_auth_tab_toolbar_layout;
        } else if (isFeaturedCollectiveTabFeaturedFragment) {
            return R.layout.featured_collective_tab_toolbar_layout;
        } else if (isFeaturedCollectiveTabOtherMenuFragment) {
            return R.layout.featured_collective_tabs_other_menu_toolbar_layout;
        } else if (newSectionNamesCriterion.get().isNewSectionNamesEnabled() || recommendedFeedCriterion.get().isRecommendedFeedEnabled()) {
            return R.layout.new_section_toolbar_layout_without_sections;
        } else if (unreadFeaturedCriterion || unreadSubscriptionsCriterion) {
            return R.layout.menu_toolbar_with_unread_counter_layout;
        } else if (fragment instanceof OwnProfileFragment) {
            return R.layout.own_profile_toolbar_default_layout;
        } else {
            return R.layout.menu_toolbar_layout;
        }
    }

    /**
     * True only when the recommended feed is enabled and the fragment is one of the supported
     * screens, matched either by exact class name or as a ProfileStubFragment standing in for the
     * subscriptions menu item.
     */
    @Provides
    @FragmentScope
    @Named(FRAGMENT_SUPPORT_RECOMMENDED_TOOLBAR_CRITERION)
    boolean fragmentSupportRecommendedToolbarCriterion(Fragment fragment, RecommendedFeedCriterion recommendedFeedCriterion, ExploreMainPageCriterion exploreMainPageCriterion) {
        List<String> arrayList = Arrays.asList(
                NewRecommendedFragment.class.getCanonicalName(),
                NewSubscriptionsFragment.class.getCanonicalName()
        );

        // The explore screen joins the supported list only while its main page experiment is
        // enabled.
        if (exploreMainPageCriterion.isExploreMainPageEnabled()) {
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before the
            // explore fragment is appended; adding to it directly would throw
            // UnsupportedOperationException.
            arrayList = new ArrayList<>(arrayList);
            arrayList.add(ExploreMainFragment.class.getCanonicalName());
        }

        // The name comparison matches the exact class only, unlike instanceof, so a subclass of a
        // listed fragment does not qualify here.
        boolean fragmentSupportRecommendedToolbar = (fragment instanceof ProfileStubFragment && ((ProfileStubFragment) fragment).getStubbedMenuItem() == MainMenuItem.SUBSCRIPTIONS)
                || arrayList.contains(fragment.getClass().getCanonicalName());
        return recommendedFeedCriterion.isRecommendedFeedEnabled() && fragmentSupportRecommendedToolbar;
    }

    @Provides
    @FragmentScope
    @Named(FULLSCREEN_CRITERION)
    boolean fullscreenCriterion(Fragment fragment, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
        boolean fullscreenFragment = fragment instanceof NewFeaturedFragment ||
                fragment instanceof NewCollectiveFragment ||
                fragment instanceof NewSubscriptionsFragment ||
                fragment instanceof ProfileStubFragment;

        // Example: a ProfileStubFragment with the barrel feed off yields false, so toolbarLayout
        // moves on to its later branches.
        return fullscreenFragment && verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled();
    }

    @Provides
    @FragmentScope
    @Named(NEW_SECTION_NAMES_CRITERION)
    boolean newSectionNamesCriterion(Fragment fragment, NewSectionNamesCriterion newSectionNamesCriterion) {
        boolean newSectionNamesFragment = fragment instanceof NewFeaturedFragment ||
                fragment instanceof NewCollectiveFragment ||
                fragment instanceof NewSubscriptionsFragment;

        return newSectionNamesFragment && newSectionNamesCriterion.isNewSectionNamesEnabled();
    }

    @Provides
    @FragmentScope
    @Named(NEW_SECTION_NAMES_AUTH_CRITERION)
    boolean newSectionNamesAuthCriterion(Fragment fragment, NewSectionNamesCriterion newSectionNamesCriterion) {
        // Matches by fragment tag rather than class: the tag must equal the SUBSCRIPTIONS
        // constant's name, and calling equals on that name means a fragment without a tag yields
        // false.
        return MainMenuItem.SUBSCRIPTIONS.name().equals(fragment.getTag()) && newSectionNamesCriterion.isNewSectionNamesEnabled();
    }

    @Provides
    @FragmentScope
    @Named(PROFILE_NAVBAR_CRITERION)
    boolean profileNavbarCriterion(Fragment fragment, ProfileNavbarCriterion profileNavbarCriterion) {
        return profileNavbarCriterion.isEnabled() && fragment instanceof OwnProfileFragment;
    }

    @Provides
    @FragmentScope
    @Named(UNREADS_FEATURED_CRITERION)
    boolean unreadFeaturedCriterion(Fragment fragment) {
        return fragment instanceof NewFeaturedFragment;
    }

    @Provides
    @FragmentScope
    @Named(UNREADS_COLLECTIVE_CRITERION)
    boolean provideCollectiveCriterion(Fragment fragment) {
        return fragment instanceof NewCollectiveFragment;
    }

    @Provides
    @FragmentScope
    @Named(UNREADS_SUBSCRIPTIONS_CRITERION)
    boolean unreadSubscriptionsCriterion(Fragment fragment) {
        return fragment instanceof NewSubscriptionsFragment;
    }

    @Provides
    @FragmentScope
    @Named(UNREADS_RECOMMENDED_CRITERION)
    boolean unreadRecommendedCriterion(Fragment fragment) {
        return fragment instanceof NewRecommendedFragment;
    }

    @Provides
    @FragmentScope
    @Named(UNREADS_EXPLORE_FEED_CRITERION)
    boolean unreadExploreFeedCriterion(Fragment fragment) {
        return fragment instanceof NewExploreTwoGalleryFragment;
    }

    @Provides
    @FragmentScope
    @Named(FEATURED_COLLECTIVE_TAB_FRAGMENT_CRITERION)
    boolean provideFeaturedCollectiveTabFeaturedFragmentCriterion(Fragment fragment, FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion) {
        boolean newSectionNamesFragment = fragment instanceof NewFeaturedFragment ||
                fragment instanceof NewCollectiveFragment;

        return newSectionNamesFragment && featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled();
    }

    @Provides
    @Named(FRAGMENT_SUPPORT_ADDITIONAL_TOOLBAR_BUTTON_CRITERION)
    @FragmentScope
    boolean fragmentSupportAdditionalToolbarButtonCriterion(Fragment fragment) {
        List<String> fragmentsWithSupport = Arrays.asList(NewFeaturedFragment.class.getCanonicalName(),
                NewCollectiveFragment.class.getCanonicalName(),
                NewSubscriptionsFragment.class.getCanonicalName(),
                ExploreMainFragment.class.getCanonicalName(),
                GarlaVelMapFragment.class.getCanonicalName());
        return fragmentsWithSupport.contains(fragment.getClass().getCanonicalName());
    }

    @Named("featuredCollectiveTabOtherMenuFragmentCriterion")
    @Provides
    @FragmentScope
    boolean provideFeaturedCollectiveTabOtherMenuFragmentCriterion(Fragment fragment, FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion) {
        boolean newSectionNamesFragment = fragment instanceof MenuFragment || fragment instanceof NewMenuFragment;
        boolean notFeatured = !(fragment instanceof NewFeaturedFragment) &&
                !(fragment instanceof NewCollectiveFragment);
        return newSectionNamesFragment && notFeatured && featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled();
    }


    /**
     * Checks the flags in the same order as the first branches of toolbarLayout, without the
     * profile navbar flag; new section names and the subscriptions-by-tag case share one
     * controller. Lazy wrappers keep unselected controllers from being built, while the fallback
     * constructs a fresh FakeFeaturedCollectiveTabsToolbarController directly on each call.
     */
    @Provides
    @FragmentScope
    public final IFeaturedCollectiveTabsToolbarController provideFeaturedCollectiveTabsToolbarController(
            @Named(FEATURED_COLLECTIVE_TAB_FRAGMENT_CRITERION) boolean isFeaturedCollectiveTabFeaturedFragment,
            @Named(NEW_SECTION_NAMES_CRITERION) boolean newSectionNamesFragment,
            @Named(NEW_SECTION_NAMES_AUTH_CRITERION) boolean isSubscribeTabByAuth,
            @Named(FRAGMENT_SUPPORT_RECOMMENDED_TOOLBAR_CRITERION) boolean isFragmentSupportRecommendedToolbar,
            @Named(FULLSCREEN_CRITERION) boolean isFullscreenFragment,
            Lazy<RecommendedToolbarController> recommendedToolbarController,
            Lazy<FullscreenContentToolbarController> fullscreenToolbarController,
            Lazy<NewSectionNamesController> newSectionNamesController,
            Lazy<FeaturedCollectiveTopMenuToolbarController> featuredCollectiveTabsController) {
        if (isFragmentSupportRecommendedToolbar) {
            return recommendedToolbarController.get();
        } else if (isFullscreenFragment) {
            return fullscreenToolbarController.get();
        } else if (newSectionNamesFragment || isSubscribeTabByAuth) {
            return newSectionNamesController.get();
        } else if (isFeaturedCollectiveTabFeaturedFragment) {
            return featuredCollectiveTabsController.get();
        } else {
            // Reached for any fragment with none of the four flags set, for example a MenuFragment
            // whose only true flag is the other-menu one.
            return new FakeFeaturedCollectiveTabsToolbarController();
        }
    }
}
