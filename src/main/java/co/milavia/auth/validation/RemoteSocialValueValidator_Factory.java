/*
 * Dagger factory for RemoteSocialValueValidator whose scope metadata names no scope. create always
 * returns the same lazily held factory, and get calls newInstance, which builds a new validator
 * with the no-argument constructor each time.
 */
package co.milavia.auth.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteSocialValueValidator_Factory implements Factory<RemoteSocialValueValidator> {
  @Override
  public RemoteSocialValueValidator get() {
    return newInstance();
  }

  public static RemoteSocialValueValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteSocialValueValidator newInstance() {
    return new RemoteSocialValueValidator();
  }

  // The nested class defers creation of the shared factory until create is first called.
  private static final class InstanceHolder {
    private static final RemoteSocialValueValidator_Factory INSTANCE = new RemoteSocialValueValidator_Factory();
  }
}
