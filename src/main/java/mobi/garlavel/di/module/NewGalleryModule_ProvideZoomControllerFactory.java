/*
 * Supplies an RxTouchHelper by handing an Activity to NewGalleryModule.provideZoomController. get
 * resolves the activity provider and delegates to the static method, which throws if the module
 * returns null. The GalleryScope metadata records the scope, while the factory itself keeps no
 * instance.
 */
package mobi.garlavel.di.module;

import android.app.Activity;

import co.milavia.bricks.touch.rx.RxTouchHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class NewGalleryModule_ProvideZoomControllerFactory implements Factory<RxTouchHelper> {
    private final NewGalleryModule module;
    private final Provider<Activity> activityProvider;

    public NewGalleryModule_ProvideZoomControllerFactory(NewGalleryModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    /**
     * The activity provider is asked on every call, so each helper is built from whatever Activity
     * that provider returns at that moment.
     */
    @Override
    public RxTouchHelper get() {
        return provideZoomController(module, activityProvider.get());
    }

    public static NewGalleryModule_ProvideZoomControllerFactory create(NewGalleryModule module, Provider<Activity> activityProvider) {
        return new NewGalleryModule_ProvideZoomControllerFactory(module, activityProvider);
    }

    public static RxTouchHelper provideZoomController(NewGalleryModule instance, Activity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideZoomController(activity));
    }
}
