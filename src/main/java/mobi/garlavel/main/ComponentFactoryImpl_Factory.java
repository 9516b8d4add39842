/*
 * Dagger factory that builds a new ComponentFactoryImpl from a Context on every get(). It declares
 * no scope, so nothing is cached here.
 */
package mobi.garlavel.main;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComponentFactoryImpl_Factory implements Factory<ComponentFactoryImpl> {
  private final Provider<Context> contextProvider;

  public ComponentFactoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ComponentFactoryImpl get() {
    // The Context is fetched from its provider on each call, so whatever that provider returns at
    // that moment is used.
    return newInstance(contextProvider.get());
  }

  public static ComponentFactoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ComponentFactoryImpl_Factory(contextProvider);
  }

  public static ComponentFactoryImpl newInstance(Context context) {
    return new ComponentFactoryImpl(context);
  }
}
