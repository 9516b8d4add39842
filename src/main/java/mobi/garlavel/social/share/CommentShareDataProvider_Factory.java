package mobi.garlavel.social.share;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * Only Context comes from the graph. The GarlaVel item, comment and feed source are supplied per
 * call, so this class does not implement Factory and has no no-argument get().
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CommentShareDataProvider_Factory {
  private final Provider<Context> contextProvider;

  public CommentShareDataProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CommentShareDataProvider_Factory create(Provider<Context> contextProvider) {
    return new CommentShareDataProvider_Factory(contextProvider);
  }

  public static CommentShareDataProvider newInstance(Context context, GarlaVel garlaVel, Comment comment,
      String feedSource) {
    return new CommentShareDataProvider(context, garlaVel, comment, feedSource);
  }

  /**
   * Context is resolved on each call, and the other three arguments pass through unchanged.
   */
  public CommentShareDataProvider get(GarlaVel garlaVel, Comment comment, String feedSource) {
    return newInstance(contextProvider.get(), garlaVel, comment, feedSource);
  }
}
