package mobi.garlavel.di.profile

import dagger.Module

/**
 * The module of ProfileComponent; it adds no bindings of its own.
 */
@Module
class ProfileModule
