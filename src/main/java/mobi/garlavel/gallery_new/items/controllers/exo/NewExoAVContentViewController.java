/*
 * Controls sound for one audio-video gallery item played through ExoPlayer, on top of the
 * inherited exo content controller. The on/off flag is not kept here but read from and written to
 * the injected SoundController on each call, and applyVolume turns it into a player volume of 1.0
 * or 0.0 once the player is ready. A VolumeLevelListener on AudioController keeps that flag in
 * step with the global volume level. It is added when the player is initialized and when the item
 * is appeared on the selected page, and removed on release, on detach, or when the item is no
 * longer visible. While the item plays, the activity window is kept on, and the flag is cleared
 * when it stops.
 */
package mobi.garlavel.gallery_new.items.controllers.exo;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.nets.connection.ConnectivityMonitor;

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
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade;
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

public class NewExoAVContentViewController extends NewExoContentViewController {
    private final AudioController audioController;
    private final SoundController soundController;
    /**
     * The same listener instance is passed to every addListener and removeListener call, so each
     * removal refers to the object that was added.
     */
    private final AudioController.AudioControllerListener volumeListener = new VolumeLevelListener();

    /**
     * Set by the view binding from R.id.sound, which assigns whatever the lookup returns, and
     * cleared to null by unbind.
     */
    @Nullable
    @BindView(R.id.sound)
    protected ImageView soundView;


    /**
     * Forwards every collaborator except the audio and sound controllers to the base constructor;
     * this subclass keeps only those two.
     */
    @Inject
    public NewExoAVContentViewController(NewGalleryViewItemEventListener listener,
                                         NewGalleryFragment fragment,
                                         FragmentActivity activity,
                                         NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
                                         GalleryAnalyticsEventsManager analyticsEventsManager,
                                         NewThumbViewController thumbViewController,
                                         ContentDownloadConnectionObservable contentDownloadObservable,
                                         NewSubscribeButtonViewController subscribeButtonViewController,
                                         AdapterItemDelegate adapterItemDelegate,
                                         MediaCacheManager mediaCacheManager,
                                         AudioController audioController,
                                         SoundController soundController,
                                         NewPagerScrollNotifier pagerScrollNotifier,
                                         NewSingleExoPlayerPresenter exoPlayerPresenter,
                                         NewBlurItemControllerFactory blurItemControllerFactory,
                                         NewThumbDecoratorFactory thumbDecoratorFactory,
                                         NewHeaderActionsPresenter headerActionsPresenter,
                                         ForceUpdateCriterion forceUpdateCriterion,
                                         GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
                                         ItemsLayoutProvider itemsLayoutProvider,
                                         ItemTouchPresenter itemTouchPresenter,
                                         ContentViewedTimeManager viewedTimeManager,
                                         GarlaVelAppExperimentsHelper experimentsHelper,
                                         GalleryContentController galleryContentController,
                                         VerticalFeedCriterion verticalFeedCriterion,
                                         LongContentCutPresenter longContentCutPresenter,
                                         VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
                                         VideoStreamingCriterion videoStreamingCriterion,
                                         ConnectivityMonitor connectivityMonitor,
                                         UpdateRiskModeController riskModeController) {

        // The base constructor takes its arguments in a different order from this one:
        // forceUpdateCriterion comes after viewedTimeManager, and audioController and
        // soundController are left out.
        super(listener, fragment, activity, authorHeaderTypeCriterion, analyticsEventsManager,
              thumbViewController, contentDownloadObservable, subscribeButtonViewController, adapterItemDelegate, mediaCacheManager, pagerScrollNotifier,
              exoPlayerPresenter, blurItemControllerFactory, thumbDecoratorFactory, headerActionsPresenter,
              bottomPanelPresenter, itemsLayoutProvider, itemTouchPresenter, viewedTimeManager,
              forceUpdateCriterion, experimentsHelper, galleryContentController, verticalFeedCriterion,
              longContentCutPresenter, verticalFeedBarrelCriterion, videoStreamingCriterion,
              connectivityMonitor, riskModeController
        );

        this.audioController = audioController;
        this.soundController = soundController;
    }

    // region SOUND
    private void applySoundState(boolean isSoundEnabled) {
        // The flag is stored before applyVolume runs, because applyVolume reads it back through
        // isSoundEnabled and would otherwise apply the old value.
        setSoundEnabled(isSoundEnabled);

        applyVolume();

        // The icon's selected state mirrors the new flag, so a selected icon means sound on.
        this.soundView.setSelected(isSoundEnabled);
    }

    /**
     * Maps the stored flag to an ExoPlayer volume. For example, enabled gives 1.0 (full) and
     * disabled gives 0.0 (muted).
     */
    private void applyVolume() {
        // Nothing is changed before the player is ready. attach, updateIconAfterLoad while playing
        // and every sound toggle call this again, so the volume is applied once the player can
        // take it.
        if (!isPlayerReady()) {
            return;
        }

        float volumeLevel = isSoundEnabled() ? 1.0f : 0.0f;
        getExoPlayer().setVolume(volumeLevel);
    }

    /**
     * Reads the SoundController on every call, so no copy of the flag can go stale here.
     */
    private boolean isSoundEnabled() {
        return soundController.isSoundEnabled();
    }

    private void setSoundEnabled(boolean isEnabled) {
        soundController.setSoundEnabled(isEnabled);
    }

    @Override
    protected void setInteractionEnabled(boolean isEnabled) {
        super.setInteractionEnabled(isEnabled);
        // The sound icon is the inverse of interaction. It is INVISIBLE, which keeps its layout
        // space, while interaction is enabled, and VISIBLE while interaction is disabled.
        soundView.setVisibility(isEnabled ? View.INVISIBLE : View.VISIBLE);
    }
    // endregion

    // region LIFECYCLE
    @Override
    protected void updateIconAfterLoad(long currentPosition, boolean isPlaying) {
        super.updateIconAfterLoad(currentPosition, isPlaying);

        // While playing, the activity window is kept awake and the volume is reapplied, since the
        // player may only now be ready. Otherwise the flag is cleared so the screen can turn off
        // again. The flag acts on the whole activity window, not just this item.
        if (isPlaying) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            applyVolume();
        }
        else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onBeforeLoad() {
        super.onBeforeLoad();
        // Shows the icon and matches its selected state to the stored flag before the content
        // loads.
        soundView.setVisibility(View.VISIBLE);
        soundView.setSelected(isSoundEnabled());
    }

    @Override
    public void attach(View itemView) {
        super.attach(itemView);
        // Applies the current flag on attach; this does nothing if the player is not ready yet.
        applyVolume();
    }

    @Override
    public void detach() {
        // The listener is removed before the base detach runs, so a later volume event cannot
        // reach applySoundState on this controller once it is detached.
        audioController.removeListener(volumeListener);
        super.detach();
    }

    @Override
    public void onAppearedChanged(boolean isAppeared) {
        super.onAppearedChanged(isAppeared);

        // A call while detached is reported through SoftAssert.fail without throwing. The listener
        // is still removed before returning, so a detached controller stays unsubscribed.
        if (!isAttached()) {
            audioController.removeListener(volumeListener);

            String message = "Call ExoAVContentViewController.onAppearedChanged when the controller is detached";
            SoftAssert.fail(message);

            return;
        }

        // An item counts as visible only when it has appeared and its page is selected. For
        // example, appeared but on an unselected page means the listener is removed.
        boolean isVisible = isAppeared && isPageSelected();

        if (isVisible) {
            audioController.addListener(volumeListener);
        } else {
            audioController.removeListener(volumeListener);
        }
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        // On selection, the icon is brought back in line with the flag held by SoundController.
        soundView.setSelected(isSoundEnabled());
    }

    @Override
    protected void onPlayerInitialized(ExoPlayerFacade exoPlayerFacade) {
        super.onPlayerInitialized(exoPlayerFacade);
        // Subscribes as soon as a player exists; onPlayerReleased removes the subscription again.
        audioController.addListener(volumeListener);

        // The audio track is always turned on, and muting is done only through the volume set by
        // applyVolume.
        exoPlayerFacade.setAudioEnabled(true);
    }

    @Override
    protected void onPlayerReleased() {
        super.onPlayerReleased();
        audioController.removeListener(volumeListener);
    }

    @Override
    public int getLayoutId() {
        // The layout comes from itemsLayoutProvider's audio-video variant rather than a fixed
        // resource.
        return itemsLayoutProvider.getAvVideoLayout();
    }

    @Optional
    @OnClick(R.id.sound)
    public void onSoundClick() {
        // Toggles the flag. For example, if sound is on, applySoundState(false) stores false, sets
        // the volume to 0.0 and deselects the icon.
        applySoundState(!isSoundEnabled());
    }
    // endregion

    /**
     * Listener of the global volume level.
     */
    private final class VolumeLevelListener implements AudioController.AudioControllerListener {

        /**
         * Keeps the flag in line with the global volume. A level of 0 while sound is on turns it
         * off, and any level above 0 while it is off turns it back on. A level of 0 while already
         * off, or a positive level while already on, changes nothing, so repeated events do not
         * toggle the flag back and forth.
         */
        @Override
        public void volumeLevelChanged(int level) {
            boolean isSoundOn = isControllerSoundOn(NewExoAVContentViewController.this);

            if (level == 0 && isSoundOn) {
                setSoundEnabledOf(NewExoAVContentViewController.this, false);
            } else if (!isSoundOn && level > 0) {
                setSoundEnabledOf(NewExoAVContentViewController.this, true);
            }
        }
    }

    /**
     * Static pass-through used by VolumeLevelListener to read a given controller's flag.
     */
    static boolean isControllerSoundOn(NewExoAVContentViewController controller) {
        return controller.isSoundEnabled();
    }

    /**
     * Static pass-through used by VolumeLevelListener to apply a new flag, which also updates the
     * volume and the icon.
     */
    static void setSoundEnabledOf(NewExoAVContentViewController controller, boolean isSoundOn) {
        controller.applySoundState(isSoundOn);
    }
}
