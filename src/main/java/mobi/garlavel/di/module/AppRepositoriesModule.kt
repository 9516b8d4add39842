/*
 * Binds the AppsFlyer conversion attributes repository interface to its implementation.
 */
package mobi.garlavel.di.module

import dagger.Binds
import dagger.Module

import mobi.garlavel.analytics.flyer.repository.AppsFlyerConversionAttrsRepository
import mobi.garlavel.analytics.flyer.repository.AppsFlyerConversionAttrsRepositoryImpl

/**
 * The app's repositories that callers know by their interface.
 */
@Module
abstract class AppRepositoriesModule {

    @Binds
    abstract fun bindAppsFlyerConversionAttrsRepository(
        repository: AppsFlyerConversionAttrsRepositoryImpl
    ): AppsFlyerConversionAttrsRepository
}
