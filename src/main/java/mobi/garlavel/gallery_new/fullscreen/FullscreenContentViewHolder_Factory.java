/*
 * Supplies FullscreenContentViewHolder objects from twelve dependencies: mostly criterion objects,
 * plus the panel actions object and the smile resources. Every dependency is resolved eagerly on
 * each get(), with no Lazy wrapping, so creating a view holder builds or fetches all twelve before
 * the constructor runs. If the panel actions provider is backed by the unscoped
 * FullscreenContentPanelActions_Factory, each view holder receives its own actions object. create
 * and newInstance offer construction from providers or from ready values.
 */
package mobi.garlavel.gallery_new.fullscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.gallery.ab.ChangeShareIconCriterion;
import mobi.garlavel.common.mobi.garlavel.gallery.ab.VideoProgressCriterion;
import mobi.garlavel.gallery.ab.AnonSmilesCriterion;
import mobi.garlavel.gallery.smile.SmileResourcesProvider;
import mobi.garlavel.gallery_new.criterions.CountingDislikesCriterion;
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion;
import mobi.garlavel.gallery_new.criterions.ShowSmilesByDefaultCriterion;
import mobi.garlavel.social.share.SaveVideoInBarrelCriterion;
import mobi.garlavel.social.share.SharingCountCriterion;
import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion;

/**
 * Empty scope metadata means the view holder is unscoped, so the component asks this factory again
 * for every view holder it needs.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FullscreenContentViewHolder_Factory implements Factory<FullscreenContentViewHolder> {
  private final Provider<CountingDislikesCriterion> countingDislikesCriterionProvider;

  private final Provider<AnonSmilesCriterion> anonSmilesCriterionProvider;

  /**
   * Resolving this provider builds everything the panel actions object depends on eagerly, so it
   * is the costliest dependency resolved in get().
   */
  private final Provider<FullscreenContentPanelActions> fullscreenContentPanelActionsProvider;

  private final Provider<GalleryUnsmileCriterion> galleryUnsmileCriterionProvider;

  private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider;

  /**
   * Although it is named like a provider, get() on this field yields a SmileResourcesProvider
   * object, which is passed straight to the view holder constructor.
   */
  private final Provider<SmileResourcesProvider> smileResourcesProvider;

  private final Provider<TagsInDescriptionCriterion> tagsInDescriptionCriterionProvider;

  private final Provider<SharingCountCriterion> sharingCountCriterionProvider;

  private final Provider<SaveVideoInBarrelCriterion> saveVideoInBarrelCriterionProvider;

  /**
   * LikeBoostingCriterion needs no import because it lives in this same package; its own factory
   * is LikeBoostingCriterion_Factory.
   */
  private final Provider<LikeBoostingCriterion> likeBoostingCriterionProvider;

  private final Provider<ChangeShareIconCriterion> changeShareIconCriterionProvider;

  private final Provider<VideoProgressCriterion> videoProgressCriterionProvider;

  /**
   * The providers are stored as given, without null checks; a null one fails only when get()
   * reaches it.
   */
  public FullscreenContentViewHolder_Factory(
      Provider<CountingDislikesCriterion> countingDislikesCriterionProvider,
      Provider<AnonSmilesCriterion> anonSmilesCriterionProvider,
      Provider<FullscreenContentPanelActions> fullscreenContentPanelActionsProvider,
      Provider<GalleryUnsmileCriterion> galleryUnsmileCriterionProvider,
      Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider,
      Provider<SmileResourcesProvider> smileResourcesProvider,
      Provider<TagsInDescriptionCriterion> tagsInDescriptionCriterionProvider,
      Provider<SharingCountCriterion> sharingCountCriterionProvider,
      Provider<SaveVideoInBarrelCriterion> saveVideoInBarrelCriterionProvider,
      Provider<LikeBoostingCriterion> likeBoostingCriterionProvider,
      Provider<ChangeShareIconCriterion> changeShareIconCriterionProvider,
      Provider<VideoProgressCriterion> videoProgressCriterionProvider) {
    this.countingDislikesCriterionProvider = countingDislikesCriterionProvider;
    this.anonSmilesCriterionProvider = anonSmilesCriterionProvider;
    this.fullscreenContentPanelActionsProvider = fullscreenContentPanelActionsProvider;
    this.galleryUnsmileCriterionProvider = galleryUnsmileCriterionProvider;
    this.showSmilesByDefaultCriterionProvider = showSmilesByDefaultCriterionProvider;
    this.smileResourcesProvider = smileResourcesProvider;
    this.tagsInDescriptionCriterionProvider = tagsInDescriptionCriterionProvider;
    this.sharingCountCriterionProvider = sharingCountCriterionProvider;
    this.saveVideoInBarrelCriterionProvider = saveVideoInBarrelCriterionProvider;
    this.likeBoostingCriterionProvider = likeBoostingCriterionProvider;
    this.changeShareIconCriterionProvider = changeShareIconCriterionProvider;
    this.videoProgressCriterionProvider = videoProgressCriterionProvider;
  }

  @Override
  public FullscreenContentViewHolder get() {
    // The twelve provider calls run left to right in constructor order. If one throws, no view
    // holder is built, and the dependencies already resolved in that call are not handed to any
    // view holder.
    return newInstance(countingDislikesCriterionProvider.get(), anonSmilesCriterionProvider.get(), fullscreenContentPanelActionsProvider.get(), galleryUnsmileCriterionProvider.get(), showSmilesByDefaultCriterionProvider.get(), smileResourcesProvider.get(), tagsInDescriptionCriterionProvider.get(), sharingCountCriterionProvider.get(), saveVideoInBarrelCriterionProvider.get(), likeBoostingCriterionProvider.get(), changeShareIconCriterionProvider.get(), videoProgressCriterionProvider.get());
  }

  /**
   * Static entry point for the component wiring; it does the same as calling the constructor with
   * the same twelve providers.
   */
  public static FullscreenContentViewHolder_Factory create(
      Provider<CountingDislikesCriterion> countingDislikesCriterionProvider,
      Provider<AnonSmilesCriterion> anonSmilesCriterionProvider,
      Provider<FullscreenContentPanelActions> fullscreenContentPanelActionsProvider,
      Provider<GalleryUnsmileCriterion> galleryUnsmileCriterionProvider,
      Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider,
      Provider<SmileResourcesProvider> smileResourcesProvider,
      Provider<TagsInDescriptionCriterion> tagsInDescriptionCriterionProvider,
      Provider<SharingCountCriterion> sharingCountCriterionProvider,
      Provider<SaveVideoInBarrelCriterion> saveVideoInBarrelCriterionProvider,
      Provider<LikeBoostingCriterion> likeBoostingCriterionProvider,
      Provider<ChangeShareIconCriterion> changeShareIconCriterionProvider,
      Provider<VideoProgressCriterion> videoProgressCriterionProvider) {
    return new FullscreenContentViewHolder_Factory(countingDislikesCriterionProvider, anonSmilesCriterionProvider, fullscreenContentPanelActionsProvider, galleryUnsmileCriterionProvider, showSmilesByDefaultCriterionProvider, smileResourcesProvider, tagsInDescriptionCriterionProvider, sharingCountCriterionProvider, saveVideoInBarrelCriterionProvider, likeBoostingCriterionProvider, changeShareIconCriterionProvider, videoProgressCriterionProvider);
  }

  /**
   * Parameters follow the FullscreenContentViewHolder constructor order exactly. Swapping two
   * criterion arguments of different types would not compile, but a change to that constructor
   * must be mirrored here, in get() and in create.
   */
  public static FullscreenContentViewHolder newInstance(
      CountingDislikesCriterion countingDislikesCriterion, AnonSmilesCriterion anonSmilesCriterion,
      FullscreenContentPanelActions fullscreenContentPanelActions,
      GalleryUnsmileCriterion galleryUnsmileCriterion,
      ShowSmilesByDefaultCriterion showSmilesByDefaultCriterion,
      SmileResourcesProvider smileResourcesProvider,
      TagsInDescriptionCriterion tagsInDescriptionCriterion,
      SharingCountCriterion sharingCountCriterion,
      SaveVideoInBarrelCriterion saveVideoInBarrelCriterion,
      LikeBoostingCriterion likeBoostingCriterion,
      ChangeShareIconCriterion changeShareIconCriterion,
      VideoProgressCriterion videoProgressCriterion) {
    return new FullscreenContentViewHolder(countingDislikesCriterion, anonSmilesCriterion, fullscreenContentPanelActions, galleryUnsmileCriterion, showSmilesByDefaultCriterion, smileResourcesProvider, tagsInDescriptionCriterion, sharingCountCriterion, saveVideoInBarrelCriterion, likeBoostingCriterion, changeShareIconCriterion, videoProgressCriterion);
  }
}
