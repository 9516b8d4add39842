/*
 * Abstract base for profile feed fragments that adds profile dependencies to
 * AbstractContentFragment, inflates content_layout and keeps the additionalLayout view's size and
 * gravity matched to parameters pushed in through onAdditionalParamsUpdated. Pushed parameters are
 * stored in additionalLayoutParams and pushed again from onViewCreated, so parameters received
 * before the view existed still reach it. Layout changes are applied only while the report layout
 * is visible or the progress view is visible or preparing to become visible. shouldShowLegacyFeed
 * combines two flags read through Lazy wrappers.
 */
package mobi.garlavel.profile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import dagger.Lazy;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.config.Config;
import mobi.garlavel.explore2.base.FeedProvider;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.profile.AdditionalParamsUpdateListener;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.profile.ProfileUpdateListener;
import mobi.garlavel.rest.content.Feed;
import mobi.garlavel.rest.content.User;

public abstract class ProfileFeedGridFragment<D, T extends Feed<D>, FP extends FeedProvider<D>> extends
        AbstractContentFragment<D, T, FP> implements ProfileUpdateListener, AdditionalParamsUpdateListener {
    @Inject
    protected MenuCacheRepository menuCacheRepository;
    @Inject
    protected NavigationControllerProxy navigationControllerProxy;
    @Inject
    ProfileProvider profileProvider;
    @BindView(R.id.additionalLayout)
    View mAdditionalLayout;
    @Inject
    Lazy<Config> config;
    @Inject
    Lazy<RecommendedFeedCriterion> recommendedFeedCriterion;

    /**
     * Last parameters received, null until the first update; only their width, height and gravity
     * are ever used.
     */
    private FrameLayout.LayoutParams additionalLayoutParams;

    /**
     * Copies width, height and gravity onto the view's existing params in place and calls
     * requestLayout once, only if something differed. For example, a 100x50 view given
     * MATCH_PARENT x 50 changes only its width, so changed becomes true and one layout pass is
     * requested. Gravity is copied only for FrameLayout or LinearLayout params; other param types
     * keep their own gravity. The view must already have layout params and additionalLayoutParams
     * must be non-null.
     */
    private void applyAdditionalLayoutParams(View view) {
        boolean changed = false;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.width != additionalLayoutParams.width) {
            params.width = additionalLayoutParams.width;
            changed = true;
        }
        if (params.height != additionalLayoutParams.height) {
            params.height = additionalLayoutParams.height;
            changed = true;
        }

        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            if (frameParams.gravity != additionalLayoutParams.gravity) {
                frameParams.gravity = additionalLayoutParams.gravity;
                changed = true;
            }
        } else if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
            if (linearParams.gravity != additionalLayoutParams.gravity) {
                linearParams.gravity = additionalLayoutParams.gravity;
                changed = true;
            }
        }

        if (changed) {
            view.requestLayout();
        }
    }

    /**
     * The updated profile design always returns false; otherwise the legacy feed is shown only
     * when the recommended feed is disabled.
     */
    protected boolean shouldShowLegacyFeed() {
        if (config.get().isUpdatedDesignProfile()) {
            return false;
        } else {
            return !recommendedFeedCriterion.get().isRecommendedFeedEnabled();
        }
    }

    /**
     * A feed that has not been set yet counts as empty.
     */
    public boolean isFeedEmpty() {
        T feed = getFeed2();
        return feed == null || feed.size() == 0;
    }

    @Override
    public void onAdditionalParamsUpdated(FrameLayout.LayoutParams params) {
        additionalLayoutParams = params;
        View v = mReportHelper.getReportLayout();
        // Null params skip the apply step, so the call from onViewCreated does nothing until a
        // real update has arrived.
        if (v != null && params != null && (v.getVisibility() == View.VISIBLE || progressView.getVisibility() == View.VISIBLE || progressView.isPreparingForVisible())) {
            applyAdditionalLayoutParams(mAdditionalLayout);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the stored parameters again now that mAdditionalLayout is bound.
        onAdditionalParamsUpdated(additionalLayoutParams);
    }

    protected User getProfile() {
        return profileProvider.getProfile();
    }

    /**
     * The loading row at the end of a profile tab takes one span.
     */
    @Override
    protected int getLoadingItemSpanSize() {
        return 1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_layout, container, false);
    }
}
