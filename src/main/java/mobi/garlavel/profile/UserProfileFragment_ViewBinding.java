/*
 * Binds the views and click handlers of a UserProfileFragment layout onto the fragment's fields
 * and methods, building on ProfileBaseFragment_ViewBinding. The constructor looks up each view in
 * source: required lookups fail with an error naming the field when the id is absent, and optional
 * ones leave the field null. Clickable views are also kept in private fields so unbind can detach
 * their listeners. unbind then clears the fragment's fields and can run only once per binding.
 */
package mobi.garlavel.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.milavia.bricks.views.ImageViewEx;
import co.milavia.bricks.views.pager.SwipeRefreshLayoutEx;

import com.google.android.material.appbar.AppBarLayout;

import mobi.garlavel.R;

public class UserProfileFragment_ViewBinding extends ProfileBaseFragment_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has already been
     * undone.
     */
    private UserProfileFragment target;

    /**
     * Each of these holds a view that received a click listener, kept only so unbind can remove
     * it; the profileInfo and detailsFeaturedCount ones stay null when the layout lacks those ids.
     */
    private View profileMemeExperienceView;

    private View profileInfoView;

    private View profileSubscribersView;

    private View profileSubscriptionsView;

    private View detailsFeaturedCountView;

    private View avatarProfileView;

    @UiThread
    public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
        // The base binding runs first, so the fields it binds are set before this class's lookups
        // begin.
        super(target, source);

        this.target = target;

        View view;
        // Required lookup: a missing id or a view of another type makes binding fail, and the
        // quoted text names the field in that error.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.profileAppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.profileTabsContent = Utils.findRequiredViewAsType(source, R.id.profileTabsContent, "field 'profileTabsContent'", ViewPager.class);
        target.profileBlock = Utils.findRequiredViewAsType(source, R.id.profileBlock, "field 'profileBlock'", ImageView.class);
        target.verifiedUser = Utils.findRequiredViewAsType(source, R.id.verifiedUser, "field 'verifiedUser'", ImageView.class);
        // Found once, then cast for the field and also given a click handler; the description
        // string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.profileMemeExperience, "field 'mProfileMemeExperiance' and method 'onProfileMemeExperienceClick'");
        target.mProfileMemeExperiance = Utils.castView(view, R.id.profileMemeExperience, "field 'mProfileMemeExperiance'", TextView.class);
        profileMemeExperienceView = view;
        // Debounced listener, so a rapid second tap is dropped instead of calling
        // onProfileMemeExperienceClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileMemeExperienceClick();
            }
        });
        // Optional view: findViewById may return null, castView then yields null, and the listener
        // is attached only when the view exists.
        view = source.findViewById(R.id.profileInfo);
        target.profileInfo = Utils.castView(view, R.id.profileInfo, "field 'profileInfo'", ImageView.class);
        if (view != null) {
            profileInfoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onProfileInfoClicked();
                }
            });
        }
        target.profileSubscribeGroup = Utils.findRequiredViewAsType(source, R.id.profileSubscribeGroup, "field 'profileSubscribeGroup'", Group.class);
        view = Utils.findRequiredView(source, R.id.profileSubscribers, "field 'profileSubscribers' and method 'onProfileSubscribersClicked'");
        target.profileSubscribers = Utils.castView(view, R.id.profileSubscribers, "field 'profileSubscribers'", TextView.class);
        profileSubscribersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileSubscribersClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileSubscriptions, "field 'profileSubscriptions' and method 'onProfileSubscriptionsClicked'");
        target.profileSubscriptions = Utils.castView(view, R.id.profileSubscriptions, "field 'profileSubscriptions'", TextView.class);
        profileSubscriptionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileSubscriptionsClicked();
            }
        });
        target.totalSmilesGroup = Utils.findRequiredViewAsType(source, R.id.totalSmilesGroup, "field 'totalSmilesGroup'", Group.class);
        // Optional, so profileTotalSmiles may be null and code using it must check first.
        target.profileTotalSmiles = Utils.findOptionalViewAsType(source, R.id.profileTotalSmiles, "field 'profileTotalSmiles'", TextView.class);
        target.profileInfoContainer = Utils.findRequiredViewAsType(source, R.id.profileInfoContainer, "field 'profileInfoContainer'", ViewGroup.class);
        target.profileInfoBackground = Utils.findRequiredViewAsType(source, R.id.profileInfoBackground, "field 'profileInfoBackground'", FrameLayout.class);
        target.detailsDescription = Utils.findOptionalViewAsType(source, R.id.detailsDescription, "field 'detailsDescription'", TextView.class);
        view = source.findViewById(R.id.detailsFeaturedCount);
        target.detailsFeaturedCount = Utils.castView(view, R.id.detailsFeaturedCount, "field 'detailsFeaturedCount'", TextView.class);
        if (view != null) {
            detailsFeaturedCountView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onFeaturedClicked();
                }
            });
        }
        target.layoutBackground = Utils.findRequiredView(source, R.id.layoutBackground, "field 'layoutBackground'");
        // Plain lookup with no cast and no error, leaving separator null when the layout has no
        // such id.
        target.separator = source.findViewById(R.id.separator);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayoutEx.class);
        target.mBluredImage = Utils.findOptionalViewAsType(source, R.id.blurImage, "field 'mBluredImage'", ImageViewEx.class);
        // Only a click handler is bound for avatarProfile; the fragment receives no field for this
        // view.
        view = Utils.findRequiredView(source, R.id.avatarProfile, "method 'onAvatarClicked'");
        avatarProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAvatarClicked();
            }
        });
        // Read once at bind time from the resources of the source view's context, converted to
        // whole pixels.
        target.mPullToRefreshEndHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_end_height);
    }

    /**
     * Undoes the constructor: clears the fragment's view fields, detaches every listener set here,
     * then lets the base binding unbind.
     */
    @Override
    public void unbind() {
        UserProfileFragment target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.profileTabsContent = null;
        target.profileBlock = null;
        target.verifiedUser = null;
        target.mProfileMemeExperiance = null;
        target.profileInfo = null;
        target.profileSubscribeGroup = null;
        target.profileSubscribers = null;
        target.profileSubscriptions = null;
        target.totalSmilesGroup = null;
        target.profileTotalSmiles = null;
        target.profileInfoContainer = null;
        target.profileInfoBackground = null;
        target.detailsDescription = null;
        target.detailsFeaturedCount = null;
        target.layoutBackground = null;
        target.separator = null;
        target.mSwipeRefreshLayout = null;
        target.mBluredImage = null;

        profileMemeExperienceView.setOnClickListener(null);
        profileMemeExperienceView = null;
        // Mirrors the constructor's null checks, since these two views may never have been found.
        if (profileInfoView != null) {
            profileInfoView.setOnClickListener(null);
            profileInfoView = null;
        }
        profileSubscribersView.setOnClickListener(null);
        profileSubscribersView = null;
        profileSubscriptionsView.setOnClickListener(null);
        profileSubscriptionsView = null;
        if (detailsFeaturedCountView != null) {
            detailsFeaturedCountView.setOnClickListener(null);
            detailsFeaturedCountView = null;
        }
        avatarProfileView.setOnClickListener(null);
        avatarProfileView = null;

        // Called last, after this class's own cleanup, the reverse of the constructor, where the
        // base binding ran first.
        super.unbind();
    }
}
