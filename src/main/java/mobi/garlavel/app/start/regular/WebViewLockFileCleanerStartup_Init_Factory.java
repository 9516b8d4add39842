/*
 * Creates WebViewLockFileCleanerStartup.Init for Dagger by resolving a WebViewLockFileCleaner from
 * its provider and handing it to the Init constructor. get() fetches the cleaner on every call and
 * builds a new Init, and create() wraps a provider in a new factory. newInstance builds an Init
 * from a cleaner passed in directly and forwards it without checks.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.webview.WebViewLockFileCleaner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewLockFileCleanerStartup_Init_Factory implements Factory<WebViewLockFileCleanerStartup.Init> {
  private final Provider<WebViewLockFileCleaner> webViewLockFileCleanerProvider;

  public WebViewLockFileCleanerStartup_Init_Factory(
      Provider<WebViewLockFileCleaner> webViewLockFileCleanerProvider) {
    this.webViewLockFileCleanerProvider = webViewLockFileCleanerProvider;
  }

  @Override
  public WebViewLockFileCleanerStartup.Init get() {
    return newInstance(webViewLockFileCleanerProvider.get());
  }

  public static WebViewLockFileCleanerStartup_Init_Factory create(
      Provider<WebViewLockFileCleaner> webViewLockFileCleanerProvider) {
    return new WebViewLockFileCleanerStartup_Init_Factory(webViewLockFileCleanerProvider);
  }

  public static WebViewLockFileCleanerStartup.Init newInstance(WebViewLockFileCleaner webViewLockFileCleaner) {
    return new WebViewLockFileCleanerStartup.Init(webViewLockFileCleaner);
  }
}
