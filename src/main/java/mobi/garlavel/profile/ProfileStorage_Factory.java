/*
 * Dagger factory for ProfileStorage. Each get() asks its provider for a UserDao and constructs a
 * new ProfileStorage with it. The FragmentScope metadata does not cause caching here; any
 * per-fragment reuse comes from the component wrapping this factory.
 */
package mobi.garlavel.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.data.dao.UserDao;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileStorage_Factory implements Factory<ProfileStorage> {
  private final Provider<UserDao> userDaoProvider;

  public ProfileStorage_Factory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public ProfileStorage get() {
    return newInstance(userDaoProvider.get());
  }

  public static ProfileStorage_Factory create(Provider<UserDao> userDaoProvider) {
    return new ProfileStorage_Factory(userDaoProvider);
  }

  // Static path that builds the storage directly from a given UserDao, without a provider.
  public static ProfileStorage newInstance(UserDao userDao) {
    return new ProfileStorage(userDao);
  }
}
