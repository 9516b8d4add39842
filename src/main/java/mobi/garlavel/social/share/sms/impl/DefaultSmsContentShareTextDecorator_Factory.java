/*
 * Builds DefaultSmsContentShareTextDecorator instances around an SmsContentShareTitleDecorator
 * obtained through an injected Provider, as a Dagger-generated factory.
 */
package mobi.garlavel.social.share.sms.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.share.sms.SmsContentShareTitleDecorator;

/**
 * Empty scope metadata means the binding is unscoped, so every get returns a fresh decorator.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultSmsContentShareTextDecorator_Factory implements Factory<DefaultSmsContentShareTextDecorator> {
  private final Provider<SmsContentShareTitleDecorator> titleDecoratorProvider;

  public DefaultSmsContentShareTextDecorator_Factory(
      Provider<SmsContentShareTitleDecorator> titleDecoratorProvider) {
    this.titleDecoratorProvider = titleDecoratorProvider;
  }

  @Override
  public DefaultSmsContentShareTextDecorator get() {
    // The title decorator is requested from its provider on each call, so whether decorators share
    // one title decorator depends on that provider's binding.
    return newInstance(titleDecoratorProvider.get());
  }

  public static DefaultSmsContentShareTextDecorator_Factory create(
      Provider<SmsContentShareTitleDecorator> titleDecoratorProvider) {
    return new DefaultSmsContentShareTextDecorator_Factory(titleDecoratorProvider);
  }

  public static DefaultSmsContentShareTextDecorator newInstance(
      SmsContentShareTitleDecorator titleDecorator) {
    // A plain constructor call with no null check; the decorator receives whatever title decorator
    // is passed in.
    return new DefaultSmsContentShareTextDecorator(titleDecorator);
  }
}
