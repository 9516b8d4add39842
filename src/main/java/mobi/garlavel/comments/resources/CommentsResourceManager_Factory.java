/*
 * Supplies CommentsResourceManager objects through Dagger's Factory interface. Each get call pulls
 * the current Activity and a BitmapPool from their providers and passes both to newInstance, which
 * calls the constructor. The metadata marks the type as activity-scoped. That scope is kept by the
 * generated component that holds this factory, not by this class, so get itself builds a new
 * manager every time.
 */
package mobi.garlavel.comments.resources;

import android.app.Activity;

import co.milavia.bricks.art.bitmap.recycle.BitmapPool;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class CommentsResourceManager_Factory implements Factory<CommentsResourceManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<BitmapPool> bitmapPoolProvider;

  public CommentsResourceManager_Factory(Provider<Activity> activityProvider,
      Provider<BitmapPool> bitmapPoolProvider) {
    this.activityProvider = activityProvider;
    this.bitmapPoolProvider = bitmapPoolProvider;
  }

  @Override
  public CommentsResourceManager get() {
    // Both dependencies are resolved on each call, in Activity-then-pool order, matching the
    // constructor's parameter order.
    return newInstance(activityProvider.get(), bitmapPoolProvider.get());
  }

  public static CommentsResourceManager_Factory create(Provider<Activity> activityProvider,
      Provider<BitmapPool> bitmapPoolProvider) {
    return new CommentsResourceManager_Factory(activityProvider, bitmapPoolProvider);
  }

  public static CommentsResourceManager newInstance(Activity activity, BitmapPool bitmapPool) {
    return new CommentsResourceManager(activity, bitmapPool);
  }
}
