/*
 * Dagger factory that builds a ScreenshotProvider from a Context, a BitmapDecoder and a
 * BitmapPoolProvider, each supplied through its own Provider. create wraps the three providers,
 * get resolves all three and passes them to newInstance, and newInstance calls the constructor
 * directly for callers that already hold the values. The empty @ScopeMetadata marks the binding as
 * unscoped.
 */
package mobi.garlavel.util;

import android.content.Context;

import co.milavia.bricks.art.bitmap.BitmapDecoder;
import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenshotProvider_Factory implements Factory<ScreenshotProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<BitmapDecoder> bitmapDecoderProvider;

  private final Provider<BitmapPoolProvider> bitmapPoolProviderProvider;

  public ScreenshotProvider_Factory(Provider<Context> contextProvider,
      Provider<BitmapDecoder> bitmapDecoderProvider,
      Provider<BitmapPoolProvider> bitmapPoolProviderProvider) {
    this.contextProvider = contextProvider;
    this.bitmapDecoderProvider = bitmapDecoderProvider;
    this.bitmapPoolProviderProvider = bitmapPoolProviderProvider;
  }

  @Override
  public ScreenshotProvider get() {
    // Each call asks every provider again and constructs a fresh ScreenshotProvider; nothing is
    // cached here, so whether dependencies are shared depends on their own providers.
    return newInstance(contextProvider.get(), bitmapDecoderProvider.get(), bitmapPoolProviderProvider.get());
  }

  public static ScreenshotProvider_Factory create(Provider<Context> contextProvider,
      Provider<BitmapDecoder> bitmapDecoderProvider,
      Provider<BitmapPoolProvider> bitmapPoolProviderProvider) {
    return new ScreenshotProvider_Factory(contextProvider, bitmapDecoderProvider, bitmapPoolProviderProvider);
  }

  public static ScreenshotProvider newInstance(Context context, BitmapDecoder bitmapDecoder,
      BitmapPoolProvider bitmapPoolProvider) {
    return new ScreenshotProvider(context, bitmapDecoder, bitmapPoolProvider);
  }
}
