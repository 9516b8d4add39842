/*
 * Builds NewEmailVerificationStateRepository instances for Dagger from an ElementDao provider.
 * get() asks the provider for a DAO on every call and passes it to the constructor through
 * newInstance, which callers can also use directly when they already hold a DAO. The empty
 * ScopeMetadata marks the binding unscoped, so each get() yields a new repository.
 */
package mobi.garlavel.gallery_new.items.elements.verification.email.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.orm.dao.ElementDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewEmailVerificationStateRepository_Factory implements Factory<NewEmailVerificationStateRepository> {
  private final Provider<ElementDao> elementDaoProvider;

  public NewEmailVerificationStateRepository_Factory(Provider<ElementDao> elementDaoProvider) {
    this.elementDaoProvider = elementDaoProvider;
  }

  @Override
  public NewEmailVerificationStateRepository get() {
    return newInstance(elementDaoProvider.get());
  }

  public static NewEmailVerificationStateRepository_Factory create(
      Provider<ElementDao> elementDao) {
    return new NewEmailVerificationStateRepository_Factory(elementDao);
  }

  public static NewEmailVerificationStateRepository newInstance(ElementDao elementDao) {
    return new NewEmailVerificationStateRepository(elementDao);
  }
}
