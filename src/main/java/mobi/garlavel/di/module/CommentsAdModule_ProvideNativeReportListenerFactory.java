/*
 * Supplies the comments-scoped NativeReportListener by calling
 * CommentsAdModule.provideNativeReportListener, which takes no dependencies. The call goes through
 * a static helper that rejects a null result.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.ads.report.NativeReportListener;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
public final class CommentsAdModule_ProvideNativeReportListenerFactory implements Factory<NativeReportListener> {
    private final CommentsAdModule module;

    public CommentsAdModule_ProvideNativeReportListenerFactory(CommentsAdModule module) {
        this.module = module;
    }

    @Override
    public NativeReportListener get() {
        // The module method runs on each call; any single instance per CommentsScope comes from
        // the component caching this factory, not from here.
        return provideNativeReportListener(module);
    }

    public static CommentsAdModule_ProvideNativeReportListenerFactory create(CommentsAdModule module) {
        return new CommentsAdModule_ProvideNativeReportListenerFactory(module);
    }

    public static NativeReportListener provideNativeReportListener(CommentsAdModule instance) {
        // A null from the module surfaces as NullPointerException instead of an injected null.
        return Preconditions.checkNotNullFromProvides(instance.provideNativeReportListener());
    }
}
