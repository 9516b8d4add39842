/*
 * Binds ExperimentAppIconOnBoardingController wherever AppIconOnBoardingController is injected, so
 * its SDK-based choice of onboarding view applies to every caller.
 */
package mobi.garlavel.app.icon.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.app.icon.controller.AppIconOnBoardingController
import mobi.garlavel.app.icon.controller.ExperimentAppIconOnBoardingController

@Module
abstract class AppIconOnBoardingModule {

    @Binds
    abstract fun bindAppIconOnBoardingController(
        controller: ExperimentAppIconOnBoardingController
    ): AppIconOnBoardingController
}
