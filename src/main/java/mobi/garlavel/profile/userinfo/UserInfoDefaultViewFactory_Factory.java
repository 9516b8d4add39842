/*
 * Supplies UserInfoDefaultViewFactory objects to Dagger: get() fetches a NewConfigProvider from
 * the stored provider and builds a new factory through newInstance on every call, while create
 * wraps a provider in this class.
 */
package mobi.garlavel.profile.userinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.config.NewConfigProvider;

/**
 * Empty scope metadata means no scope is recorded for this binding, and get() itself keeps no
 * instance between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserInfoDefaultViewFactory_Factory implements Factory<UserInfoDefaultViewFactory> {
    private final Provider<NewConfigProvider> configProvider;

    public UserInfoDefaultViewFactory_Factory(Provider<NewConfigProvider> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public UserInfoDefaultViewFactory get() {
        return newInstance(configProvider.get());
    }

    public static UserInfoDefaultViewFactory_Factory create(Provider<NewConfigProvider> configProvider) {
        return new UserInfoDefaultViewFactory_Factory(configProvider);
    }

    public static UserInfoDefaultViewFactory newInstance(NewConfigProvider configProvider) {
        return new UserInfoDefaultViewFactory(configProvider);
    }
}
