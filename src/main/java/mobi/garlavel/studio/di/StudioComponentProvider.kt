package mobi.garlavel.studio.di

/**
 * Implemented by the studio activity: its fragments build their own components on the activity's
 * studio component.
 */
interface StudioComponentProvider {
    val studioComponent: StudioComponent
}
