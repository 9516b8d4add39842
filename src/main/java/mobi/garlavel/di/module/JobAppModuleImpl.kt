/*
 * Maps the JobConfigurator interface onto WorkManagerConfigurator for injection.
 */
package mobi.garlavel.di.module

import dagger.Binds
import dagger.Module

import mobi.garlavel.jobs.configuration.JobConfigurator
import mobi.garlavel.jobs.configuration.WorkManagerConfigurator

/**
 * The app's jobs run on WorkManager.
 */
@Module
abstract class JobAppModuleImpl {

    /**
     * No body: Dagger generates this binding itself.
     */
    @Binds
    abstract fun bindJobConfigurator(configurator: WorkManagerConfigurator): JobConfigurator
}
