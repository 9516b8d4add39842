/*
 * Picks the current screen fragment, the most recently added BaseFragment that is not a
 * BannerIgnoreState, and derives two flags from it. The banner is allowed and can be started only
 * while that fragment is a BannerAdHost reporting its banner available. Fragment view creation,
 * view destruction and start events, plus update callbacks from the host itself, re-run that
 * check. Each flag notifies every listener only when its value actually changes. init should
 * follow registerFragmentLifecycleCallbacks so that fragments already present are picked up as
 * well as later ones.
 */
package mobi.garlavel.main.ad;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.milavia.bricks.extras.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import mobi.garlavel.ads.BannerAdHost;
import mobi.garlavel.ads.BannerIgnoreState;

/**
 * Tracks the topmost {@link BaseFragment} (ignoring {@link BannerIgnoreState} fragments) and notifies
 * listeners whether the banner ad is allowed and can be started, based on {@link BannerAdHost#isBannerAdAvailable()}.
 */
public class BannerAdSemaphore {

    /**
     * ArraySet ignores a listener added twice, so that listener is notified once per change.
     */
    private final Set<BannerAdSemaphoreListener> listeners = new ArraySet<>();

    private BaseFragment currentFragment;

    private boolean bannerAdAllowed = false;

    private boolean canBeStarted = false;


    public void addListener(BannerAdSemaphoreListener listener) {
        this.listeners.add(listener);
    }

    public void init(FragmentManager fragmentManager) {
        findCurrentFragment(fragmentManager);
    }

    public boolean isBannerAdAllowed() {
        return bannerAdAllowed;
    }

    public boolean isCanBeStarted() {
        return canBeStarted;
    }

    public void removeListener(BannerAdSemaphoreListener listener) {
        this.listeners.remove(listener);
    }

    public void registerFragmentLifecycleCallbacks(FragmentManager fragmentManager) {
        // The false flag limits callbacks to fragments of this manager and leaves out their child
        // fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(this.lifecycleCallbacks, false);
    }

    public void unregisterFragmentLifecycleCallbacks(FragmentManager fragmentManager) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(this.lifecycleCallbacks);
    }

    private void findCurrentFragment(FragmentManager fragmentManager) {
        // getFragments lists fragments in the order they were added, so reversing it makes the
        // loop try the newest first. If nothing qualifies, currentFragment is left unchanged.
        ArrayList<Fragment> fragments = new ArrayList<>(fragmentManager.getFragments());
        Collections.reverse(fragments);

        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment && !(fragment instanceof BannerIgnoreState)) {
                setCurrentFragment((BaseFragment) fragment);
                break;
            }
        }
    }

    private void updateBannerAdState() {
        // Both flags move together. Turning on sets allowed before can-be-started, and turning off
        // clears can-be-started first, so listeners never see can-be-started true while allowed is
        // false.
        if (this.currentFragment instanceof BannerAdHost && ((BannerAdHost) this.currentFragment).isBannerAdAvailable()) {
            setBannerAdAllowed(true);
            setCanBeStarted(true);
        } else {
            setCanBeStarted(false);
            setBannerAdAllowed(false);
        }
    }

    private void setBannerAdAllowed(boolean bannerAdAllowed) {
        if (this.bannerAdAllowed != bannerAdAllowed) {
            this.bannerAdAllowed = bannerAdAllowed;
            for (BannerAdSemaphoreListener listener : this.listeners) {
                listener.onBannerAdAllowStateChanged(bannerAdAllowed);
            }
        }
    }

    private void setCanBeStarted(boolean canBeStarted) {
        if (this.canBeStarted != canBeStarted) {
            this.canBeStarted = canBeStarted;
            for (BannerAdSemaphoreListener listener : this.listeners) {
                listener.onBannerAdCanBeStartedChanged(canBeStarted);
            }
        }
    }

    private void setCurrentFragment(BaseFragment fragment) {
        currentFragment = fragment;
        updateBannerAdState();

        // Registering updateBannerAdState lets the host push availability changes, so the flags
        // follow the host without waiting for a fragment event.
        if (currentFragment instanceof BannerAdHost) {
            ((BannerAdHost) currentFragment).setUpdateListener(this::updateBannerAdState);
        }
    }

    private void clearCurrentFragment() {
        // The host's update listener is cleared so that a fragment that is no longer current
        // cannot flip the flags.
        if (this.currentFragment instanceof BannerAdHost) {
            ((BannerAdHost) this.currentFragment).setUpdateListener(null);
        }

        this.currentFragment = null;
    }

    private FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            if (f instanceof BannerIgnoreState || !(f instanceof BaseFragment)) {
                return;
            }
            setCurrentFragment(((BaseFragment) f));
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            if (f instanceof BannerIgnoreState || !(f instanceof BaseFragment)) {
                return;
            }

            clearCurrentFragment();

            // After clearing, the newest remaining candidate becomes current. If none qualifies,
            // currentFragment stays null and the explicit update below drops both flags to false.
            findCurrentFragment(fm);
            updateBannerAdState();
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            if (f instanceof BannerIgnoreState || !(f instanceof BaseFragment)) {
                return;
            }

            // A host's availability is read again each time it starts, not only when its view was
            // created.
            updateBannerAdState();
        }
    };

    public interface BannerAdSemaphoreListener {
        void onBannerAdAllowStateChanged(boolean allowed);

        void onBannerAdCanBeStartedChanged(boolean value);
    }
}
