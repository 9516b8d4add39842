/*
 * Turns a RenderAnalyticsTrackerImpl into the RenderTimeExporterStateListener type through
 * PerformanceModule.provideRenderTimeExporterStateListener. get asks the tracker provider for an
 * instance and passes it to the static method, which calls the module and rejects a null result
 * with an exception. The binding carries no scope, so each get call runs the module again with
 * whatever tracker the provider returns.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.items.exoplayer.RenderAnalyticsTrackerImpl;
import mobi.garlavel.perftest.metrics.api.RenderTimeExporterStateListener;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PerformanceModule_ProvideRenderTimeExporterStateListenerFactory implements Factory<RenderTimeExporterStateListener> {
    private final PerformanceModule module;
    /**
     * Typed to the concrete tracker class rather than an interface, so the module receives that
     * implementation directly.
     */
    private final Provider<RenderAnalyticsTrackerImpl> renderAnalyticsTrackerImplProvider;

    public PerformanceModule_ProvideRenderTimeExporterStateListenerFactory(PerformanceModule module, Provider<RenderAnalyticsTrackerImpl> renderAnalyticsTrackerImplProvider) {
        this.module = module;
        this.renderAnalyticsTrackerImplProvider = renderAnalyticsTrackerImplProvider;
    }

    @Override
    public RenderTimeExporterStateListener get() {
        return provideRenderTimeExporterStateListener(module, renderAnalyticsTrackerImplProvider.get());
    }

    public static PerformanceModule_ProvideRenderTimeExporterStateListenerFactory create(PerformanceModule module, Provider<RenderAnalyticsTrackerImpl> renderAnalyticsTrackerImplProvider) {
        return new PerformanceModule_ProvideRenderTimeExporterStateListenerFactory(module, renderAnalyticsTrackerImplProvider);
    }

    /**
     * Static entry that skips the factory object; the module's result is returned as is, unless it
     * is null, which throws.
     */
    public static RenderTimeExporterStateListener provideRenderTimeExporterStateListener(PerformanceModule instance, RenderAnalyticsTrackerImpl renderAnalyticsTrackerImpl) {
        return Preconditions.checkNotNullFromProvides(instance.provideRenderTimeExporterStateListener(renderAnalyticsTrackerImpl));
    }
}
