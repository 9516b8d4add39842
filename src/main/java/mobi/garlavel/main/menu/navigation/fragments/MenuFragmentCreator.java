/*
 * Turns a main-menu item name into the Fragment to show for it. getFragment first settles the
 * name, the restart flag and a merged extras bundle, then picks a branch by case-insensitive name
 * match. Most branches check the auth session and return a profile stub for signed-out users, or a
 * gallery, messenger, map or explore fragment otherwise. supports answers from the name list
 * filled in the constructor, and each name there has a branch in getFragment; a name with no
 * branch yields null.
 */
package mobi.garlavel.main.menu.navigation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.explore2.criterion.ExploreTwoCriterion;
import mobi.garlavel.explore2.ui.fragment.main.ExploreTwoFragment;
import mobi.garlavel.gallery.GalleryFactory;
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion;
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestingFragment;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.messenger2.NewMessengerNavigator;
import mobi.garlavel.search.explore.ExploreMainFragment;
import mobi.garlavel.social.auth.AuthSessionManager;

@ActivityScope
public class MenuFragmentCreator implements FragmentCreator {

    /**
     * Upper-case enum names, filled once in the constructor and afterwards only read by supports,
     * which compares them ignoring case.
     */
    private final List<String> menuItemNames = new ArrayList<>();
    private final NotificationCounterManagerDelegate notificationCounterManagerDelegate;
    private final NonMenuFragmentCreator nonMenuFragmentCreator;
    private final Context context;
    private final GeoCriterion geoCriterion;
    private final Activity activity;
    private final NewMessengerNavigator newMessengerNavigator;
    private final AuthSessionManager authSessionManager;
    private final AnonCollectiveCriterion anonCollectiveCriterion;
    /**
     * The GalleryFactory is first fetched only when featured, collective, recommended or
     * subscriptions is built; the other branches never touch it.
     */
    private final Lazy<GalleryFactory> galleryFactoryLazy;
    private final ExploreTwoCriterion exploreTwoCriterion;

    @Inject
    public MenuFragmentCreator(NotificationCounterManagerDelegate notificationCounterManagerDelegate,
                               AuthSessionManager authSessionManager,
                               NonMenuFragmentCreator nonMenuFragmentCreator,
                               Lazy<GalleryFactory> galleryFactoryLazy,
                               Context context, AppCompatActivity activity, GeoCriterion geoCriterion,
                               NewMessengerNavigator newMessengerNavigator, AnonCollectiveCriterion anonCollectiveCriterion,
                               ExploreTwoCriterion exploreTwoCriterion) {
        this.notificationCounterManagerDelegate = notificationCounterManagerDelegate;
        this.nonMenuFragmentCreator = nonMenuFragmentCreator;
        this.context = context;
        this.geoCriterion = geoCriterion;
        this.activity = activity;
        this.newMessengerNavigator = newMessengerNavigator;
        this.authSessionManager = authSessionManager;
        this.anonCollectiveCriterion = anonCollectiveCriterion;
        this.galleryFactoryLazy = galleryFactoryLazy;
        this.exploreTwoCriterion = exploreTwoCriterion;

        menuItemNames.add(MainMenuItem.CHAT.name());
        menuItemNames.add(MainMenuItem.FEATURED.name());
        menuItemNames.add(MainMenuItem.EXPLORE.name());
        menuItemNames.add(MainMenuItem.COLLECTIVE.name());
        menuItemNames.add(MainMenuItem.SUBSCRIPTIONS.name());
        menuItemNames.add(MainMenuItem.MY_PROFILE.name());
        menuItemNames.add(MainMenuItem.MAP.name());
        menuItemNames.add(MainMenuItem.RECOMMENDED.name());
    }

    @Nullable
    @Override
    public Fragment getFragment(String fragmentName, Object argument, Intent intent) {
        Fragment fragment = null;
        // getExtras can return null when the intent has none, so an empty Bundle is used instead
        // and the helpers can always put flags into it.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        // The restart flag defaults to true and is read from the argument Intent when one is
        // given, otherwise from the activity intent; helpers turn restart false into
        // ARG_RESTORE_FROM_CACHE true.
        boolean needRestartFragment = true;
        if (argument instanceof Intent) {
            Intent argumentIntent = (Intent) argument;
            needRestartFragment = argumentIntent.getBooleanExtra("intent.restart_fragment", true);
            // A MainMenuItem under intent.start_fragment overrides fragmentName; without it the
            // passed name stays and must be non-null, because each branch calls equalsIgnoreCase
            // on it.
            MainMenuItem menuItem = (MainMenuItem) argumentIntent.getSerializableExtra("intent.start_fragment");
            if (menuItem != null) {
                fragmentName = menuItem.name();
            }
            Bundle fragmentArguments = argumentIntent.getExtras();
            if (fragmentArguments != null) {
                // putAll overwrites keys already present, so the argument Intent's values win, and
                // its restart and start_fragment keys are copied too.
                extras.putAll(fragmentArguments);
            }
        } else {
            needRestartFragment = intent.getBooleanExtra("intent.restart_fragment", true);
        }
        if (matchesMenuItem(fragmentName, MainMenuItem.CHAT)) {
            // Chat name and title are dropped from the activity intent before the chat fragment is
            // built, so later reads of that intent no longer see them.
            if (intent.hasExtra("PARAM_CHAT_NAME")) {
                intent.removeExtra("PARAM_CHAT_NAME");
            }
            if (intent.hasExtra("PARAM_CHAT_TITLE")) {
                intent.removeExtra("PARAM_CHAT_TITLE");
            }
            fragment = createChatFragment(extras);

        } else if (matchesMenuItem(fragmentName, MainMenuItem.FEATURED)) {
            fragment = getFeaturedFragment(intent, extras, needRestartFragment);
        } else if (matchesMenuItem(fragmentName, MainMenuItem.EXPLORE)) {
            fragment = exploreTwoCriterion.isEnabled() ? new ExploreTwoFragment() : new ExploreMainFragment();
        } else if (matchesMenuItem(fragmentName, MainMenuItem.RECOMMENDED)) {
            fragment = getRecommendedFragment(extras, intent, needRestartFragment);
        } else if (matchesMenuItem(fragmentName, MainMenuItem.COLLECTIVE)) {
            fragment = getCollectiveFragment(extras, intent, needRestartFragment);
        } else if (matchesMenuItem(fragmentName, MainMenuItem.SUBSCRIPTIONS)) {
            fragment = getSubscriptionsFragment(needRestartFragment);
        } else if (matchesMenuItem(fragmentName, MainMenuItem.MY_PROFILE)) {
            // The profile branch passes the raw argument instead of the merged extras, so an
            // Intent argument reaches the profile builder unchanged.
            fragment = nonMenuFragmentCreator.createProfile(context, argument);
        } else if (fragmentName.equalsIgnoreCase(MainMenuItem.MAP.name())) {
            if (intent.hasExtra("PARAM_SHOW_REQUESTS_ON_START")) {
                intent.removeExtra("PARAM_SHOW_REQUESTS_ON_START");
            }
            fragment = getMapFragment(extras);
        }
        return fragment;
    }

    private Fragment getCollectiveFragment(Bundle extras, Intent intent, boolean needRestartFragment) {
        Fragment fragment;
        // A stub is shown only when both hold: the session is not valid and anonymous collective
        // is off, so a signed-out user still gets the gallery when the criterion is enabled.
        if (!authSessionManager.getAuthSession().isValid() && !anonCollectiveCriterion.isAnonCollectiveEnabled()) {
            fragment = NonMenuFragmentCreator.createProfileStub(MainMenuItem.COLLECTIVE);
        } else {
            // The cache flag is the inverse of the restart flag: restart true writes false,
            // restart false writes true.
            extras.putBoolean("ARG_RESTORE_FROM_CACHE", !needRestartFragment);
            intent.removeExtra("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
            fragment = galleryFactoryLazy.get().getMenuFragment(MainMenuItem.COLLECTIVE, extras);
        }
        return fragment;
    }

    private Fragment getFeaturedFragment(Intent intent, Bundle extras, boolean needRestartFragment) {
        // Example: counter 0 and restart false sets ARG_RESTORE_FROM_CACHE true; counter 4 and
        // restart false sets neither flag; restart true sets only RESET_UNREAD_PROGRESS.
        if (notificationCounterManagerDelegate.getFeaturedCounter() == 0
                && !needRestartFragment) {
            extras.putBoolean("ARG_RESTORE_FROM_CACHE", true);
        }

        if (needRestartFragment) {
            extras.putBoolean("RESET_UNREAD_PROGRESS", true);
        }
        intent.removeExtra("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
        intent.removeExtra("intent.put_collective_announce");
        return galleryFactoryLazy.get().getMenuFragment(MainMenuItem.FEATURED, extras);
    }

    private Fragment getMapFragment(@Nullable Bundle arguments) {
        Fragment fragment;
        if (authSessionManager.isUserLoggedIn()) {
            fragment = NonMenuFragmentCreator.createMapFragment(activity, geoCriterion, arguments);
        } else {
            fragment = NonMenuFragmentCreator.createProfileStub(MainMenuItem.MAP);
        }
        return fragment;
    }

    private Fragment getChatFragment(@Nullable Bundle arguments) {
        Fragment fragment;
        // The first matching check wins: signed out, then messenger block, then the phone check,
        // then a new chat with the merged extras; the session is read only after login is
        // confirmed.
        if (!authSessionManager.isUserLoggedIn()) {
            fragment = NonMenuFragmentCreator.createProfileStub(MainMenuItem.CHAT);
        } else if (authSessionManager.getAuthSession().isBlockedInMessenger()) {
            fragment = newMessengerNavigator.getChatBlockedScreen();
        } else if (TextUtils.isEmpty(authSessionManager.getAuthSession().getUserInfo().phone)) {
            // A user without a phone registers one for the chats first.
            fragment = new PhoneRequestingFragment();
        } else {
            fragment = newMessengerNavigator.getNewChat(arguments);
        }
        return fragment;
    }

    private Fragment getRecommendedFragment(Bundle extras, Intent intent, boolean needRestartFragment) {
        // Unlike collective and subscriptions, recommended has no login check and always builds
        // the gallery fragment.
        extras.putBoolean("ARG_RESTORE_FROM_CACHE", !needRestartFragment);
        intent.removeExtra("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
        return galleryFactoryLazy.get().getMenuFragment(MainMenuItem.RECOMMENDED, extras);
    }

    private Fragment getSubscriptionsFragment(boolean needRestartFragment) {
        Fragment fragment;
        if (authSessionManager.isUserLoggedIn()) {
            // A fresh Bundle is used, so none of the intent or argument extras reach the
            // subscriptions gallery; only the cache flag can be set.
            Bundle arg = new Bundle();
            // Cache restore needs both a zero subscriptions counter and restart false; a pending
            // count or a restart leaves the bundle empty.
            if (notificationCounterManagerDelegate.getSubscriptionsCounter() == 0
                    && !needRestartFragment) {
                arg.putBoolean("ARG_RESTORE_FROM_CACHE", true);
            }
            fragment = galleryFactoryLazy.get().getMenuFragment(MainMenuItem.SUBSCRIPTIONS, arg);
        } else {
            fragment = NonMenuFragmentCreator.createProfileStub(MainMenuItem.SUBSCRIPTIONS);
        }
        return fragment;
    }

    private boolean matchesMenuItem(String menuItemString, MainMenuItem item) {
        // Ignores case, so "chat", "Chat" and "CHAT" all match MainMenuItem.CHAT.
        return menuItemString.equalsIgnoreCase(item.name());
    }

    @Override
    public boolean supports(String menuItemString) {
        // Linear scan over the eight names with the same case-insensitive rule as getFragment, so
        // each supported name reaches a branch there.
        for (String menuItemName : menuItemNames) {
            if (menuItemString.equalsIgnoreCase(menuItemName)) {
                return true;
            }
        }
        return false;
    }

    private Fragment createChatFragment(@Nullable Bundle initArgs) {
        return getChatFragment(initArgs);
    }
}
