/*
 * Builds BaseNotificationDisplayer instances for Dagger from thirteen injected providers, one for
 * each constructor argument of the displayer. The constructor and create store the providers. get
 * resolves them and passes the results to newInstance, which calls the displayer constructor
 * directly. Every dependency is resolved when get runs, except NotificationBuilder, which is
 * handed over as a Lazy and is only obtained when the displayer first asks for it. Nothing is
 * cached here, so each get call yields a new displayer.
 */
package mobi.garlavel.notifications.displayers;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.analytics.inner.helper.NotificationsAnalyticsHelper;
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesLoader;
import mobi.garlavel.notifications.badge.BadgesManager;
import mobi.garlavel.notifications.builder.NotificationBuilder;
import mobi.garlavel.notifications.builder.NotificationResourcesProvider;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion;
import mobi.garlavel.notifications.handlers.featured.NotificationTypeCriterion;
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager;
import mobi.garlavel.push.register.PushRegisterManager;

/**
 * The empty scope metadata marks the binding as unscoped, which fits get building a fresh object
 * on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseNotificationDisplayer_Factory implements Factory<BaseNotificationDisplayer> {
    /**
     * Providers are held rather than values so that each get call can query them again. The fields
     * are declared in a different order from the constructor parameters, so match them by type,
     * not by position.
     */
    private final Provider<InnerAnalytic> innerAnalyticProvider;
    private final Provider<BadgesManager> badgesManagerProvider;
    private final Provider<PushRegisterManager> pushRegisterManagerProvider;
    private final Provider<NotificationBuilder> notificationBuilderProvider;
    private final Provider<NotificationTypeCriterion> notificationTypeCriterionProvider;
    private final Provider<NotificationResourcesProvider> notificationResourcesProviderProvider;
    private final Provider<Context> contextProvider;
    private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;
    private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;
    private final Provider<NotificationsAnalyticsHelper> notificationsAnalyticsHelperProvider;
    private final Provider<NotificationFeaturedRecreateManager> notificationFeaturedRecreateManagerProvider;
    private final Provider<NotificationBadgeCriterion> notificationBadgeCriterionProvider;
    private final Provider<ChatMessagesLoader> chatMessagesLoaderProvider;

    /**
     * Parameters are positional: provider5 is the badge criterion and provider10 is the chat
     * messages loader, even though their fields are declared elsewhere. All thirteen generic types
     * differ, so swapping two arguments fails to compile rather than wiring the wrong dependency.
     */
    public BaseNotificationDisplayer_Factory(Provider<InnerAnalytic> provider, Provider<BadgesManager> provider2, Provider<PushRegisterManager> provider3, Provider<NotificationBuilder> provider4, Provider<NotificationBadgeCriterion> provider5, Provider<NotificationTypeCriterion> provider6, Provider<NotificationResourcesProvider> provider7, Provider<Context> provider8, Provider<NotificationManagerCompat> provider9, Provider<ChatMessagesLoader> provider10, Provider<NotificationChannelCreator> provider11, Provider<NotificationsAnalyticsHelper> provider12, Provider<NotificationFeaturedRecreateManager> provider13) {
        this.innerAnalyticProvider = provider;
        this.badgesManagerProvider = provider2;
        this.pushRegisterManagerProvider = provider3;
        this.notificationBuilderProvider = provider4;
        this.notificationBadgeCriterionProvider = provider5;
        this.notificationTypeCriterionProvider = provider6;
        this.notificationResourcesProviderProvider = provider7;
        this.contextProvider = provider8;
        this.notificationManagerCompatProvider = provider9;
        this.chatMessagesLoaderProvider = provider10;
        this.notificationChannelCreatorProvider = provider11;
        this.notificationsAnalyticsHelperProvider = provider12;
        this.notificationFeaturedRecreateManagerProvider = provider13;
    }

    /**
     * Arguments are evaluated left to right, so the providers are queried in constructor order. If
     * any of them throws, no displayer is built and the later providers are not called. For the
     * builder, DoubleCheck.lazy wraps the provider so that the first Lazy.get call queries it and
     * later calls return that same cached result. A new Lazy is made on each get call, so the
     * caching holds per displayer.
     */
    @Override
    public BaseNotificationDisplayer get() {
        return newInstance(this.innerAnalyticProvider.get(), this.badgesManagerProvider.get(), this.pushRegisterManagerProvider.get(), DoubleCheck.lazy(this.notificationBuilderProvider), this.notificationBadgeCriterionProvider.get(), this.notificationTypeCriterionProvider.get(), this.notificationResourcesProviderProvider.get(), this.contextProvider.get(), this.notificationManagerCompatProvider.get(), this.chatMessagesLoaderProvider.get(), this.notificationChannelCreatorProvider.get(), this.notificationsAnalyticsHelperProvider.get(), this.notificationFeaturedRecreateManagerProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor, taking the providers in the same
     * order.
     */
    public static BaseNotificationDisplayer_Factory create(Provider<InnerAnalytic> provider, Provider<BadgesManager> provider2, Provider<PushRegisterManager> provider3, Provider<NotificationBuilder> provider4, Provider<NotificationBadgeCriterion> provider5, Provider<NotificationTypeCriterion> provider6, Provider<NotificationResourcesProvider> provider7, Provider<Context> provider8, Provider<NotificationManagerCompat> provider9, Provider<ChatMessagesLoader> provider10, Provider<NotificationChannelCreator> provider11, Provider<NotificationsAnalyticsHelper> provider12, Provider<NotificationFeaturedRecreateManager> provider13) {
        BaseNotificationDisplayer_Factory baseNotificationDisplayer_Factory = new BaseNotificationDisplayer_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
        return baseNotificationDisplayer_Factory;
    }

    /**
     * Lets callers that already hold resolved dependencies build a displayer without providers.
     * The argument order mirrors the BaseNotificationDisplayer constructor, and the builder must
     * already be wrapped as a Lazy.
     */
    public static BaseNotificationDisplayer newInstance(InnerAnalytic innerAnalytic, BadgesManager badgesManager, PushRegisterManager pushRegisterManager, Lazy<NotificationBuilder> lazy, NotificationBadgeCriterion notificationBadgeCriterion, NotificationTypeCriterion notificationTypeCriterion, NotificationResourcesProvider notificationResourcesProvider, Context context, NotificationManagerCompat notificationManagerCompat, ChatMessagesLoader chatMessagesLoader, NotificationChannelCreator notificationChannelCreator, NotificationsAnalyticsHelper notificationsAnalyticsHelper, NotificationFeaturedRecreateManager notificationFeaturedRecreateManager) {
        BaseNotificationDisplayer baseNotificationDisplayer = new BaseNotificationDisplayer(innerAnalytic, badgesManager, pushRegisterManager, lazy, notificationBadgeCriterion, notificationTypeCriterion, notificationResourcesProvider, context, notificationManagerCompat, chatMessagesLoader, notificationChannelCreator, notificationsAnalyticsHelper, notificationFeaturedRecreateManager);
        return baseNotificationDisplayer;
    }
}
