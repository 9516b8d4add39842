/*
 * Builds FeaturedNotificationHandler instances for the Dagger dependency graph from eight injected
 * providers. The constructor, or the static create shortcut, stores one provider per dependency.
 * Each get() call then asks every provider for a value, in the fixed order of the fields, and
 * passes the results by position to newInstance, which calls the handler constructor. The factory
 * keeps no handler of its own, so every get() yields a new object.
 */
package mobi.garlavel.notifications.handlers.featured;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.notifications.channels.ChannelParametersParser;
import mobi.garlavel.notifications.data.FcmDataParser;
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy;
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager;

/**
 * The scope metadata names javax.inject.Singleton, yet get() below never caches. A single shared
 * handler therefore relies on whatever holds this factory reusing one result.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FeaturedNotificationHandler_Factory implements Factory<FeaturedNotificationHandler> {
  /**
   * Each provider field is read only in get(), so a provider that returns a fresh object per call
   * gives every handler its own copy of that dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<NotificationCounterManager> notificationCounterManagerProvider;

  private final Provider<FcmDataParser> fcmDataParserProvider;

  private final Provider<ChannelParametersParser> channelParametersParserProvider;

  private final Provider<NotificationFeaturedRecreateManager> notificationFeaturedRecreateManagerProvider;

  /**
   * Parameter order here matches create. The providers are stored as given without null checks, so
   * a null provider fails only later, when get() calls it.
   */
  public FeaturedNotificationHandler_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider,
      Provider<NotificationFeaturedRecreateManager> notificationFeaturedRecreateManagerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.notificationDisplayerProxyProvider = notificationDisplayerProxyProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.notificationCounterManagerProvider = notificationCounterManagerProvider;
    this.fcmDataParserProvider = fcmDataParserProvider;
    this.channelParametersParserProvider = channelParametersParserProvider;
    this.notificationFeaturedRecreateManagerProvider = notificationFeaturedRecreateManagerProvider;
  }

  @Override
  public FeaturedNotificationHandler get() {
    // Arguments are matched to newInstance by position, so this call order must follow its
    // parameter list. A provider that throws aborts the whole call, and no handler is built.
    return newInstance(contextProvider.get(), gsonProvider.get(), notificationDisplayerProxyProvider.get(), recommendedFeedCriterionProvider.get(), notificationCounterManagerProvider.get(), fcmDataParserProvider.get(), channelParametersParserProvider.get(), notificationFeaturedRecreateManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same eight providers in the same
   * order.
   */
  public static FeaturedNotificationHandler_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<NotificationDisplayerProxy> notificationDisplayerProxyProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<NotificationCounterManager> notificationCounterManagerProvider,
      Provider<FcmDataParser> fcmDataParserProvider,
      Provider<ChannelParametersParser> channelParametersParserProvider,
      Provider<NotificationFeaturedRecreateManager> notificationFeaturedRecreateManagerProvider) {
    return new FeaturedNotificationHandler_Factory(contextProvider, gsonProvider, notificationDisplayerProxyProvider, recommendedFeedCriterionProvider, notificationCounterManagerProvider, fcmDataParserProvider, channelParametersParserProvider, notificationFeaturedRecreateManagerProvider);
  }

  /**
   * Lets callers that already hold the eight dependencies build a handler directly, skipping the
   * providers; get() also routes through here.
   */
  public static FeaturedNotificationHandler newInstance(Context context, Gson gson,
      NotificationDisplayerProxy notificationDisplayerProxy,
      RecommendedFeedCriterion recommendedFeedCriterion,
      NotificationCounterManager notificationCounterManager, FcmDataParser fcmDataParser,
      ChannelParametersParser channelParametersParser,
      NotificationFeaturedRecreateManager notificationFeaturedRecreateManager) {
    return new FeaturedNotificationHandler(context, gson, notificationDisplayerProxy, recommendedFeedCriterion, notificationCounterManager, fcmDataParser, channelParametersParser, notificationFeaturedRecreateManager);
  }
}
