package mobi.garlavel.gallery_new.items.controllers.exo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.UpdateRiskModeController;
import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.ab.VideoStreamingCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter;
import mobi.garlavel.gallery.items.recycleview.GalleryContentController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.rest.content.GarlaVel;

public class NewExoCopyrightAVContentViewController extends NewExoAVContentViewController {
	/**
	 * Toggled between VISIBLE and INVISIBLE only, so the space it takes in the item layout never
	 * changes between items.
	 */
	@BindView(R.id.copyrightContainer)
	View copyrightContainer;
	/**
	 * Receives either a drawable resource or a Glide load target, which is why detach has to clear
	 * both.
	 */
	@BindView(R.id.copyright)
	ImageView copyrightView;

	/**
	 * Null content returns early and leaves the current image as it is. A type outside the three
	 * cases throws, so only "coub", "vine" or "video_clip" content may reach this controller.
	 */
	private void updateCopyrightImage(@Nullable GarlaVel content) {
		if (content == null) {
			return;
		}
		switch (content.type) {
			case "coub":
				copyrightView.setImageResource(R.drawable.coub_shadow);
				break;
			case "vine":
				copyrightView.setImageResource(R.drawable.vine_shadow);
				break;
			case "video_clip":
				final String logoUrl = content.video_clip.logo_url;
				// A null or empty URL skips the load, and the view keeps its current drawable,
				// which detach resets to none.
				if (!TextUtils.isEmpty(logoUrl)) {
					// Glide.with(view) binds the request to the lifecycle that hosts the view. A
					// later into on the same view replaces an earlier pending request.
					Glide.with(copyrightView).load(logoUrl).into(copyrightView);
				}
				break;
			default:
				// The exception escapes onBeforeLoad, so an unexpected type stops the load instead
				// of showing a wrong badge.
				throw new IllegalArgumentException("incorrect content type = " + content.type);

		}
	}

	@Override
	protected void onBeforeLoad() {
		super.onBeforeLoad();
		GarlaVel content = getContent();
		updateCopyrightImage(content);
		if (content != null && content.hasCopyrightUrl()) {
			copyrightContainer.setVisibility(View.VISIBLE);
		} else {
			copyrightContainer.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The order matters. Clearing the Glide request first stops a late load from putting a logo
	 * back after the drawable is set to null, and only then does the parent detach.
	 */
	@Override
	public void detach() {
		Glide.with(getFragment()).clear(copyrightView);
		copyrightView.setImageDrawable(null);
		super.detach();
	}

	/**
	 * Injected constructor that keeps no state of its own. It forwards all thirty dependencies to
	 * NewExoAVContentViewController.
	 */
	@Inject
	public NewExoCopyrightAVContentViewController(NewGalleryViewItemEventListener listener, NewGalleryFragment galleryFragment, FragmentActivity activity,
			NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion, GalleryAnalyticsEventsManager analyticsEventsManager,
			NewThumbViewController thumbController, ContentDownloadConnectionObservable connectionObservable,
			NewSubscribeButtonViewController subscribeButtonViewController,
			AdapterItemDelegate adapterItemDelegate, MediaCacheManager mediaCacheManager, AudioController audioController,
			SoundController soundController, NewPagerScrollNotifier pagerScrollNotifier, NewSingleExoPlayerPresenter singleExoPlayerPresenter,
			NewBlurItemControllerFactory blurItemControllerFactory, NewThumbDecoratorFactory thumbDecoratorFactory,
			NewHeaderActionsPresenter headerActionsPresenter, ForceUpdateCriterion forceUpdateCriterion,
			GarlaVelItemBottomPanelPresenter bottomPanelPresenter, ItemsLayoutProvider itemsLayoutProvider,
			ItemTouchPresenter itemTouchPresenter, ContentViewedTimeManager contentViewedTimeManager, GarlaVelAppExperimentsHelper experimentsHelper,
			GalleryContentController galleryContentController, VerticalFeedCriterion verticalFeedCriterion, LongContentCutPresenter longContentCutPresenter,
			VerticalFeedBarrelCriterion verticalFeedBarrelCriterion, VideoStreamingCriterion videoStreamingCriterion, ConnectivityMonitor connectivityMonitor,
			UpdateRiskModeController updateRiskModeController) {
		// Arguments go in the parent's parameter order, and each of the thirty types appears once.
		super(listener, galleryFragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbController, connectionObservable,
				subscribeButtonViewController, adapterItemDelegate, mediaCacheManager, audioController, soundController, pagerScrollNotifier,
				singleExoPlayerPresenter, blurItemControllerFactory, thumbDecoratorFactory, headerActionsPresenter, forceUpdateCriterion, bottomPanelPresenter,
				itemsLayoutProvider, itemTouchPresenter, contentViewedTimeManager, experimentsHelper, galleryContentController, verticalFeedCriterion, longContentCutPresenter,
				verticalFeedBarrelCriterion, videoStreamingCriterion, connectivityMonitor, updateRiskModeController);
	}
}
