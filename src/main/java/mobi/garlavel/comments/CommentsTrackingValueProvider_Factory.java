/*
 * Dagger factory for CommentsTrackingValueProvider, built around the NewCommentsFragment taken
 * from its provider on each get. The comments scope is recorded as metadata for the component, and
 * this factory itself caches nothing.
 */
package mobi.garlavel.comments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
@QualifierMetadata
@DaggerGenerated
public final class CommentsTrackingValueProvider_Factory implements Factory<CommentsTrackingValueProvider> {
  private final Provider<NewCommentsFragment> fragmentProvider;

  public CommentsTrackingValueProvider_Factory(Provider<NewCommentsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommentsTrackingValueProvider get() {
    return newInstance(fragmentProvider.get());
  }

  /**
   * Stores the fragment provider only, so no fragment is needed until get runs.
   */
  public static CommentsTrackingValueProvider_Factory create(
      Provider<NewCommentsFragment> fragmentProvider) {
    return new CommentsTrackingValueProvider_Factory(fragmentProvider);
  }

  public static CommentsTrackingValueProvider newInstance(NewCommentsFragment fragment) {
    return new CommentsTrackingValueProvider(fragment);
  }
}
