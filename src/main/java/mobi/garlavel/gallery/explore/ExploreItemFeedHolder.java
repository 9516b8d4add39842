/*
 * View holder for one explore-grid thumbnail that overlays state icons on the blurred thumb shown
 * by its base class. bind lets the base bind the item, then sets the content-type icon (gif or
 * video) and the republish/featured icon. After that it updates the pin icon and the view counter.
 * The counter shows only in the updated profile design, for video or gif, and only when the repub
 * icon is hidden. For that reason updateViewsCounter must run after the repub icon's visibility is
 * set. isUpdatedDesign and isProfileScreen are fixed at construction. needShowFeatureStarIcon can
 * be changed later and affects only later binds.
 */
package mobi.garlavel.gallery.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import mobi.garlavel.R;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.grid.BlurThumbHolder;
import mobi.garlavel.mysmiles.MySmilesProfileFragment;
import mobi.garlavel.profile.fragments.ProfileGridFragment;
import mobi.garlavel.profile.views.ViewedFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.GarlaVelUtils;

public class ExploreItemFeedHolder extends BlurThumbHolder<GarlaVel> {

    @BindView(R.id.content_type_icon)
    protected ImageView contentTypeIcon;
    @BindView(R.id.repub_type_icon)
    protected ImageView repubTypeIcon;
    @BindView(R.id.image_view_pin_content)
    protected ImageView imageViewPinContent;
    @BindView(R.id.image_view_banned_content)
    protected ImageView imageViewBannedContent;
    @BindView(R.id.image_view_schedule_content)
    protected ImageView mImageViewScheduleContent;
    @BindView(R.id.textViewCountWatchingVideo)
    protected TextView textViewCountWatchingVideo;
    @BindView(R.id.bottomContentShadow)
    protected View bottomContentShadow;

    /**
     * True only on the three profile-type fragments, and only when the current config enables the
     * updated profile design.
     */
    private final boolean isUpdatedDesign;
    private final boolean isProfileScreen;
    /**
     * Starts as the opposite of isUpdatedDesign, so the updated design hides the featured star by
     * default. The setter can override this.
     */
    private boolean needShowFeatureStarIcon;

    protected final ExploreItemFeedHolderResourceHelper resourceHelper;

    public ExploreItemFeedHolder(Fragment fragment, View itemView, RecyclerOnHolderClickListener clickListener, ExploreItemFeedHolderResourceHelper resourceHelper) {
        super(fragment, itemView, clickListener);
        // The fragment field comes from the base constructor, so this check must follow the super
        // call.
        isProfileScreen = this.fragment instanceof ProfileGridFragment
                || this.fragment instanceof MySmilesProfileFragment
                || this.fragment instanceof ViewedFragment;
        isUpdatedDesign = ConfigProvider.getCurrentConfig().isUpdatedDesignProfile() && isProfileScreen;
        needShowFeatureStarIcon = !isUpdatedDesign;
        this.resourceHelper = resourceHelper;
    }

    private void updateViewsCounter() {
        final boolean repubTypePromoIconHidden = repubTypeIcon.getVisibility() != View.VISIBLE;
        // Example: a video thumb in the updated design with no source and not featured has a GONE
        // repub icon, so the count shows. A republished video shows the repub icon instead, so the
        // count and its shadow are hidden.
        final boolean needShowCountWatchVideo = isVideoOrGif(thumb) && isUpdatedDesign && repubTypePromoIconHidden;

        if (needShowCountWatchVideo) {
            // The raw view count goes through GarlaVelUtils.numberShortyConvert before display.
            // The shadow is shown together with the text.
            final String watchCount = GarlaVelUtils.numberShortyConvert(thumb.num.views);
            textViewCountWatchingVideo.setText(watchCount);
            textViewCountWatchingVideo.setVisibility(View.VISIBLE);
            bottomContentShadow.setVisibility(View.VISIBLE);
        } else {
            textViewCountWatchingVideo.setVisibility(View.GONE);
            bottomContentShadow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void syncPinned(GarlaVel funny) {
        // The icon is redrawn only when the incoming pinned flag differs from the bound thumb. The
        // thumb is updated first, so updatePinIcon reads the new value.
        super.syncPinned(funny);
        boolean isPinned = funny.is_pinned;
        if (isPinned != thumb.is_pinned) {
            thumb.is_pinned = isPinned;
            updatePinIcon();
        }
    }

    @Override
    public void bind(AdapterItem item, int position) {
        super.bind(item, position);
        boolean isVideoOrGif = isVideoOrGif(thumb);
        // Abused content hides both type icons, but the pin icon and view counter below still
        // update. The counter then stays hidden because repub is GONE only if the other conditions
        // hold.
        if (thumb.is_abused) {
            contentTypeIcon.setVisibility(View.GONE);
            repubTypeIcon.setVisibility(View.GONE);
        } else {
            // In the updated design the type icon is hidden; the view counter takes its place for
            // video and gif.
            if (isVideoOrGif && !isUpdatedDesign) {
                contentTypeIcon.setImageDrawable(thumb.isGifContent() ? resourceHelper.getGifDrawable() : resourceHelper.getVideoDrawable());
                contentTypeIcon.setVisibility(View.VISIBLE);
            } else {
                contentTypeIcon.setVisibility(View.GONE);
            }

            // A source takes precedence over featured. A featured item with a source shows the
            // republish icon, not the star.
            if (thumb.is_featured && !thumb.hasSource()) {
                if (needShowFeatureStarIcon) {
                    repubTypeIcon.setImageDrawable(resourceHelper.getFeaturedDrawable());
                    repubTypeIcon.setVisibility(View.VISIBLE);
                } else {
                    repubTypeIcon.setVisibility(View.GONE);
                }
            } else if (thumb.hasSource()) {
                repubTypeIcon.setImageDrawable(resourceHelper.getRepublishDrawable());
                repubTypeIcon.setVisibility(View.VISIBLE);
            } else {
                repubTypeIcon.setVisibility(View.GONE);
            }
        }

        updatePinIcon();
        updateViewsCounter();
    }

    private static boolean isVideoOrGif(@NonNull GarlaVel garlaVel) {
        return garlaVel.isVideoContent() || garlaVel.isGifContent();
    }

    protected void updatePinIcon() {
        // Visible exactly when the bound thumb is pinned, otherwise hidden through ViewUtils.
        ViewUtils.setViewVisibility(imageViewPinContent, thumb.is_pinned);
    }

    /**
     * No rebind happens here; the new value takes effect the next time bind runs.
     */
    public void setNeedShowFeatureStarIcon(boolean needShowFeatureStarIcon) {
        this.needShowFeatureStarIcon = needShowFeatureStarIcon;
    }

}
