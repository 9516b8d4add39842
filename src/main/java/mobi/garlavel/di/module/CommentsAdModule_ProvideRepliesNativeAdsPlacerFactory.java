/*
 * Builds the named NativeAdsPlacer<Comment> for comment replies. get() passes CommentsAdModule ten
 * dependencies as Lazy handles and resolves only the in-comments experiment criterion at once.
 * Building the placer therefore does not build the stream interactor, ad factory, analytics, view
 * binder or the other deferred parts; each is created the first time get() is called on its
 * handle. The static method forwards to the module and throws if it returns null. CommentsScope
 * metadata marks the binding as scoped, though this class keeps no instance.
 */
package mobi.garlavel.di.module;

import com.miteza.webview.NativeAdViewBinder;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.NativeAdFactory;
import mobi.garlavel.ads.WatchdogNativeAdManager;
import mobi.garlavel.ads.report.NativeReportListener;
import mobi.garlavel.comments.nativeads.NativeMediationType;
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator;
import mobi.garlavel.comments.nativeads.experiment.NativeAdsInCommentsExperimentCriterion;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacementSettings;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.comments.nativeads.nativeplacer.helpers.NativeAdsPositioningHelper;
import mobi.garlavel.comments.nativeads.nativeplacer.interactor.NativeAdsStreamInteractor;
import mobi.garlavel.main.ad.NativeAdAnalytics;
import mobi.garlavel.rest.content.Comment;

@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsAdModule_ProvideRepliesNativeAdsPlacerFactory implements Factory<NativeAdsPlacer<Comment>> {
  private final CommentsAdModule module;

  /**
   * The providers from here through reportListenerProvider, plus nativeMediationTypeProvider,
   * reach the module only inside DoubleCheck wrappers. None of them is resolved by this class.
   */
  private final Provider<NativeAdsStreamInteractor> streamInteractorProvider;

  private final Provider<NativeAdFactory> nativeAdFactoryProvider;

  private final Provider<NativeAdAnalytics> nativeAdAnalyticsProvider;

  private final Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider;

  private final Provider<NativeAdsPositioningHelper<Comment>> positioningHelperProvider;

  private final Provider<NativeAdModelCreator<Comment>> modelCreatorProvider;

  private final Provider<NativeAdViewBinder> viewBinderProvider;

  /**
   * Passed to the module as the placementSettings argument, the eighth value after the module, so
   * the field name and the parameter name differ.
   */
  private final Provider<NativeAdsPlacementSettings> settingsProvider;

  private final Provider<NativeReportListener> reportListenerProvider;

  /**
   * The one dependency resolved eagerly. Building it is part of every get(), and any exception it
   * throws escapes before the module method is reached.
   */
  private final Provider<NativeAdsInCommentsExperimentCriterion> nativeAdsInCommentsExperimentProvider;

  private final Provider<NativeMediationType> nativeMediationTypeProvider;

  /**
   * Only stores the twelve references. No dependency is built here, so the deferred providers may
   * stay untouched long after this factory exists.
   */
  public CommentsAdModule_ProvideRepliesNativeAdsPlacerFactory(CommentsAdModule module,
      Provider<NativeAdsStreamInteractor> streamInteractorProvider,
      Provider<NativeAdFactory> nativeAdFactoryProvider,
      Provider<NativeAdAnalytics> nativeAdAnalyticsProvider,
      Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
      Provider<NativeAdsPositioningHelper<Comment>> positioningHelperProvider,
      Provider<NativeAdModelCreator<Comment>> modelCreatorProvider,
      Provider<NativeAdViewBinder> viewBinderProvider,
      Provider<NativeAdsPlacementSettings> settingsProvider,
      Provider<NativeReportListener> reportListenerProvider,
      Provider<NativeAdsInCommentsExperimentCriterion> nativeAdsInCommentsExperimentProvider,
      Provider<NativeMediationType> nativeMediationTypeProvider) {
    this.module = module;
    this.streamInteractorProvider = streamInteractorProvider;
    this.nativeAdFactoryProvider = nativeAdFactoryProvider;
    this.nativeAdAnalyticsProvider = nativeAdAnalyticsProvider;
    this.watchdogNativeAdManagerProvider = watchdogNativeAdManagerProvider;
    this.positioningHelperProvider = positioningHelperProvider;
    this.modelCreatorProvider = modelCreatorProvider;
    this.viewBinderProvider = viewBinderProvider;
    this.settingsProvider = settingsProvider;
    this.reportListenerProvider = reportListenerProvider;
    this.nativeAdsInCommentsExperimentProvider = nativeAdsInCommentsExperimentProvider;
    this.nativeMediationTypeProvider = nativeMediationTypeProvider;
  }

  @Override
  public NativeAdsPlacer<Comment> get() {
    // Each call creates ten fresh DoubleCheck wrappers. A Lazy memoizes within the placer it was
    // handed, but not across separate get() calls. For example, if two get() calls each produce a
    // placer that touches its ad-factory handle, nativeAdFactoryProvider.get() runs twice, once
    // per placer; within one placer, repeated Lazy.get() calls return that first value.
    return provideRepliesNativeAdsPlacer(module, DoubleCheck.lazy(streamInteractorProvider), DoubleCheck.lazy(nativeAdFactoryProvider), DoubleCheck.lazy(nativeAdAnalyticsProvider), DoubleCheck.lazy(watchdogNativeAdManagerProvider), DoubleCheck.lazy(positioningHelperProvider), DoubleCheck.lazy(modelCreatorProvider), DoubleCheck.lazy(viewBinderProvider), DoubleCheck.lazy(settingsProvider), DoubleCheck.lazy(reportListenerProvider), nativeAdsInCommentsExperimentProvider.get(), DoubleCheck.lazy(nativeMediationTypeProvider));
  }

  /**
   * Static entry point with the constructor's parameter order. It returns a new factory and builds
   * no dependency.
   */
  public static CommentsAdModule_ProvideRepliesNativeAdsPlacerFactory create(
      CommentsAdModule module, Provider<NativeAdsStreamInteractor> streamInteractorProvider,
      Provider<NativeAdFactory> nativeAdFactoryProvider,
      Provider<NativeAdAnalytics> nativeAdAnalyticsProvider,
      Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
      Provider<NativeAdsPositioningHelper<Comment>> positioningHelperProvider,
      Provider<NativeAdModelCreator<Comment>> modelCreatorProvider,
      Provider<NativeAdViewBinder> viewBinderProvider,
      Provider<NativeAdsPlacementSettings> settingsProvider,
      Provider<NativeReportListener> reportListenerProvider,
      Provider<NativeAdsInCommentsExperimentCriterion> nativeAdsInCommentsExperimentProvider,
      Provider<NativeMediationType> nativeMediationTypeProvider) {
    return new CommentsAdModule_ProvideRepliesNativeAdsPlacerFactory(module, streamInteractorProvider, nativeAdFactoryProvider, nativeAdAnalyticsProvider, watchdogNativeAdManagerProvider, positioningHelperProvider, modelCreatorProvider, viewBinderProvider, settingsProvider, reportListenerProvider, nativeAdsInCommentsExperimentProvider, nativeMediationTypeProvider);
  }

  /**
   * The Lazy parameters let the module decide when, or whether, each dependency is built. The
   * experiment criterion is the only argument already built when the module runs.
   */
  public static NativeAdsPlacer<Comment> provideRepliesNativeAdsPlacer(CommentsAdModule module,
      Lazy<NativeAdsStreamInteractor> streamInteractor, Lazy<NativeAdFactory> nativeAdFactory,
      Lazy<NativeAdAnalytics> nativeAdAnalytics,
      Lazy<WatchdogNativeAdManager> watchdogNativeAdManager,
      Lazy<NativeAdsPositioningHelper<Comment>> positioningHelper,
      Lazy<NativeAdModelCreator<Comment>> modelCreator, Lazy<NativeAdViewBinder> viewBinder,
      Lazy<NativeAdsPlacementSettings> placementSettings,
      Lazy<NativeReportListener> reportListener,
      NativeAdsInCommentsExperimentCriterion nativeAdsInCommentsExperimentCriterion,
      Lazy<NativeMediationType> nativeMediationType) {
    // Arguments go to the module in the same order they arrive. A null return is turned into a
    // NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideRepliesNativeAdsPlacer(streamInteractor, nativeAdFactory, nativeAdAnalytics, watchdogNativeAdManager, positioningHelper, modelCreator, viewBinder, placementSettings, reportListener, nativeAdsInCommentsExperimentCriterion, nativeMediationType));
  }
}
