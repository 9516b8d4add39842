/*
 * Supplies ChallengeReducer objects, which need no dependencies: create() hands out one shared
 * factory, while get() and newInstance build a new reducer on every call.
 */
package mobi.garlavel.challenges.impl.challenge.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeReducer_Factory implements Factory<ChallengeReducer> {
  @Override
  public ChallengeReducer get() {
    return newInstance();
  }

  public static ChallengeReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChallengeReducer newInstance() {
    return new ChallengeReducer();
  }

  /**
   * The JVM initializes this holder class, and so builds INSTANCE, once, on the first call to
   * create().
   */
  private static final class InstanceHolder {
    private static final ChallengeReducer_Factory INSTANCE = new ChallengeReducer_Factory();
  }
}
