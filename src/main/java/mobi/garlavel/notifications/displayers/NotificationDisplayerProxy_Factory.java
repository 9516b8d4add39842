/*
 * Builds NotificationDisplayerProxy instances for Dagger from six providers: a context, a
 * NotificationDisplayer, a job runner proxy, feature and experiment helpers, and a thumbnail
 * notification controller. get resolves all six at once and hands them to newInstance, which calls
 * the proxy constructor. Nothing is deferred or cached, so every get call returns a new proxy.
 */
package mobi.garlavel.notifications.displayers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationController;

/**
 * Unscoped binding, matching the absence of any caching in get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationDisplayerProxy_Factory implements Factory<NotificationDisplayerProxy> {
    private final Provider<Context> contextProvider;

    /**
     * Bound by the declared type NotificationDisplayer, so the proxy receives whatever object the
     * graph supplies for that type.
     */
    private final Provider<NotificationDisplayer> notificationDisplayerProvider;
    private final Provider<JobRunnerProxy> jobRunnerProxyProvider;
    private final Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider;
    private final Provider<GarlaVelAppExperimentsHelper> garlaVelAppExperimentsHelperProvider;
    private final Provider<LoadThumbNotificationController> loadThumbNotificationControllerProvider;

    public NotificationDisplayerProxy_Factory(Provider<Context> provider, Provider<NotificationDisplayer> provider2, Provider<JobRunnerProxy> provider3, Provider<GarlaVelAppFeaturesHelper> provider4, Provider<GarlaVelAppExperimentsHelper> provider5, Provider<LoadThumbNotificationController> provider6) {
        this.contextProvider = provider;
        this.notificationDisplayerProvider = provider2;
        this.jobRunnerProxyProvider = provider3;
        this.garlaVelAppFeaturesHelperProvider = provider4;
        this.garlaVelAppExperimentsHelperProvider = provider5;
        this.loadThumbNotificationControllerProvider = provider6;
    }

    /**
     * Each provider is queried once per call, in constructor order. Unlike the displayer
     * factories, no dependency is wrapped in a Lazy, so all six are created before the proxy
     * exists.
     */
    @Override
    public NotificationDisplayerProxy get() {
        return newInstance(this.contextProvider.get(), this.notificationDisplayerProvider.get(), this.jobRunnerProxyProvider.get(), this.garlaVelAppFeaturesHelperProvider.get(), this.garlaVelAppExperimentsHelperProvider.get(), this.loadThumbNotificationControllerProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same argument order.
     */
    public static NotificationDisplayerProxy_Factory create(Provider<Context> provider, Provider<NotificationDisplayer> provider2, Provider<JobRunnerProxy> provider3, Provider<GarlaVelAppFeaturesHelper> provider4, Provider<GarlaVelAppExperimentsHelper> provider5, Provider<LoadThumbNotificationController> provider6) {
        NotificationDisplayerProxy_Factory notificationDisplayerProxy_Factory = new NotificationDisplayerProxy_Factory(provider, provider2, provider3, provider4, provider5, provider6);
        return notificationDisplayerProxy_Factory;
    }

    /**
     * Direct construction path for values that are already resolved, passed in the proxy
     * constructor's parameter order.
     */
    public static NotificationDisplayerProxy newInstance(Context context, NotificationDisplayer notificationDisplayer, JobRunnerProxy jobRunnerProxy, GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper, GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, LoadThumbNotificationController loadThumbNotificationController) {
        NotificationDisplayerProxy notificationDisplayerProxy = new NotificationDisplayerProxy(context, notificationDisplayer, jobRunnerProxy, garlaVelAppFeaturesHelper, garlaVelAppExperimentsHelper, loadThumbNotificationController);
        return notificationDisplayerProxy;
    }
}
