/*
 * Builds NougatNotificationDisplayer instances for Dagger from thirteen providers. The flow
 * matches the other displayer factory: the constructor or create stores the providers, get
 * resolves them, and newInstance calls the displayer constructor. Compared with
 * BaseNotificationDisplayer_Factory, it also supplies the platform NotificationManager alongside
 * NotificationManagerCompat and supplies no ChatMessagesLoader. Its badge criterion comes third in
 * the argument list rather than fifth. NotificationBuilder is again passed as a Lazy while
 * everything else is resolved eagerly, and every get call builds a new displayer.
 */
package mobi.garlavel.notifications.displayers;

import android.app.NotificationManager;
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
import mobi.garlavel.notifications.badge.BadgesManager;
import mobi.garlavel.notifications.builder.NotificationBuilder;
import mobi.garlavel.notifications.builder.NotificationResourcesProvider;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion;
import mobi.garlavel.notifications.handlers.featured.NotificationTypeCriterion;
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager;
import mobi.garlavel.push.register.PushRegisterManager;

/**
 * Unscoped binding: get builds a new displayer on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NougatNotificationDisplayer_Factory implements Factory<NougatNotificationDisplayer> {
    private final Provider<InnerAnalytic> innerAnalyticProvider;
    private final Provider<BadgesManager> badgesManagerProvider;
    private final Provider<PushRegisterManager> pushRegisterManagerProvider;
    /**
     * This provider is never resolved inside get; it is only wrapped lazily, so the builder is not
     * created at the same moment as the displayer.
     */
    private final Provider<NotificationBuilder> notificationBuilderProvider;
    private final Provider<NotificationTypeCriterion> notificationTypeCriterionProvider;
    private final Provider<NotificationResourcesProvider> notificationResourcesProviderProvider;
    private final Provider<Context> contextProvider;
    /**
     * The framework NotificationManager and the compat wrapper are separate bindings, so the graph
     * must supply both.
     */
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;
    private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;
    private final Provider<NotificationsAnalyticsHelper> notificationsAnalyticsHelperProvider;
    private final Provider<NotificationFeaturedRecreateManager> notificationFeaturedRecreateManagerProvider;
    /**
     * Declared last but filled from provider3; the constructor, create and newInstance all take it
     * as the third argument.
     */
    private final Provider<NotificationBadgeCriterion> notificationBadgeCriterionProvider;

    /**
     * Parameters are positional. Because all the generic types are distinct, a misordered argument
     * is a compile error rather than a silent swap.
     */
    public NougatNotificationDisplayer_Factory(Provider<InnerAnalytic> provider, Provider<BadgesManager> provider2, Provider<NotificationBadgeCriterion> provider3, Provider<PushRegisterManager> provider4, Provider<NotificationBuilder> provider5, Provider<NotificationTypeCriterion> provider6, Provider<NotificationResourcesProvider> provider7, Provider<Context> provider8, Provider<NotificationManager> provider9, Provider<NotificationManagerCompat> provider10, Provider<NotificationChannelCreator> provider11, Provider<NotificationsAnalyticsHelper> provider12, Provider<NotificationFeaturedRecreateManager> provider13) {
        this.innerAnalyticProvider = provider;
        this.badgesManagerProvider = provider2;
        this.notificationBadgeCriterionProvider = provider3;
        this.pushRegisterManagerProvider = provider4;
        this.notificationBuilderProvider = provider5;
        this.notificationTypeCriterionProvider = provider6;
        this.notificationResourcesProviderProvider = provider7;
        this.contextProvider = provider8;
        this.notificationManagerProvider = provider9;
        this.notificationManagerCompatProvider = provider10;
        this.notificationChannelCreatorProvider = provider11;
        this.notificationsAnalyticsHelperProvider = provider12;
        this.notificationFeaturedRecreateManagerProvider = provider13;
    }

    /**
     * Providers are queried left to right; if one throws, creation stops and the remaining
     * providers are not called. DoubleCheck.lazy makes a new Lazy on each call. Each displayer
     * therefore queries the builder provider at most once, on first use, and reuses that result
     * afterwards.
     */
    @Override
    public NougatNotificationDisplayer get() {
        return newInstance(this.innerAnalyticProvider.get(), this.badgesManagerProvider.get(), this.notificationBadgeCriterionProvider.get(), this.pushRegisterManagerProvider.get(), DoubleCheck.lazy(this.notificationBuilderProvider), this.notificationTypeCriterionProvider.get(), this.notificationResourcesProviderProvider.get(), this.contextProvider.get(), this.notificationManagerProvider.get(), this.notificationManagerCompatProvider.get(), this.notificationChannelCreatorProvider.get(), this.notificationsAnalyticsHelperProvider.get(), this.notificationFeaturedRecreateManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same order.
     */
    public static NougatNotificationDisplayer_Factory create(Provider<InnerAnalytic> provider, Provider<BadgesManager> provider2, Provider<NotificationBadgeCriterion> provider3, Provider<PushRegisterManager> provider4, Provider<NotificationBuilder> provider5, Provider<NotificationTypeCriterion> provider6, Provider<NotificationResourcesProvider> provider7, Provider<Context> provider8, Provider<NotificationManager> provider9, Provider<NotificationManagerCompat> provider10, Provider<NotificationChannelCreator> provider11, Provider<NotificationsAnalyticsHelper> provider12, Provider<NotificationFeaturedRecreateManager> provider13) {
        NougatNotificationDisplayer_Factory nougatNotificationDisplayer_Factory = new NougatNotificationDisplayer_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
        return nougatNotificationDisplayer_Factory;
    }

    /**
     * Direct construction path. Callers must pass the builder already wrapped as a Lazy, and the
     * argument order mirrors the NougatNotificationDisplayer constructor.
     */
    public static NougatNotificationDisplayer newInstance(InnerAnalytic innerAnalytic, BadgesManager badgesManager, NotificationBadgeCriterion notificationBadgeCriterion, PushRegisterManager pushRegisterManager, Lazy<NotificationBuilder> lazy, NotificationTypeCriterion notificationTypeCriterion, NotificationResourcesProvider notificationResourcesProvider, Context context, NotificationManager notificationManager, NotificationManagerCompat notificationManagerCompat, NotificationChannelCreator notificationChannelCreator, NotificationsAnalyticsHelper notificationsAnalyticsHelper, NotificationFeaturedRecreateManager notificationFeaturedRecreateManager) {
        NougatNotificationDisplayer nougatNotificationDisplayer = new NougatNotificationDisplayer(innerAnalytic, badgesManager, notificationBadgeCriterion, pushRegisterManager, lazy, notificationTypeCriterion, notificationResourcesProvider, context, notificationManager, notificationManagerCompat, notificationChannelCreator, notificationsAnalyticsHelper, notificationFeaturedRecreateManager);
        return nougatNotificationDisplayer;
    }
}
