/*
 * Returns the NativeAdModelCreator for Comment items by calling CommentsAdModule.provideCreator
 * with no other dependencies. The module instance is the only state held.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator;
import mobi.garlavel.rest.content.Comment;

/**
 * CommentsScope is recorded only as metadata, and this class itself calls the module on every
 * get().
 */
@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
@QualifierMetadata
@DaggerGenerated
public final class CommentsAdModule_ProvideCreatorFactory implements Factory<NativeAdModelCreator<Comment>> {
  private final CommentsAdModule module;

  public CommentsAdModule_ProvideCreatorFactory(CommentsAdModule module) {
    this.module = module;
  }

  @Override
  public NativeAdModelCreator<Comment> get() {
    return provideCreator(module);
  }

  public static CommentsAdModule_ProvideCreatorFactory create(CommentsAdModule module) {
    return new CommentsAdModule_ProvideCreatorFactory(module);
  }

  public static NativeAdModelCreator<Comment> provideCreator(CommentsAdModule instance) {
    // A null creator from the module causes a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCreator());
  }
}
