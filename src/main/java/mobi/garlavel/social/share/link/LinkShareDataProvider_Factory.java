/*
 * Creates LinkShareDataProvider instances that combine an injected Context with LinkShareData
 * passed in at call time.
 */
package mobi.garlavel.social.share.link;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Does not implement Factory because get needs a LinkShareData argument, which a no-argument
 * Provider cannot supply.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinkShareDataProvider_Factory {
  private final Provider<Context> contextProvider;

  public LinkShareDataProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LinkShareDataProvider_Factory create(Provider<Context> contextProvider) {
    return new LinkShareDataProvider_Factory(contextProvider);
  }

  public static LinkShareDataProvider newInstance(Context context, LinkShareData shareData) {
    return new LinkShareDataProvider(context, shareData);
  }

  public LinkShareDataProvider get(LinkShareData shareData) {
    // Each call builds a new provider object, and the Context is fetched from its provider on
    // every call.
    return newInstance(contextProvider.get(), shareData);
  }
}
