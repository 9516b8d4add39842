/*
 * Contract that exposes UI feature dependencies to UI component factories.
 */
package mobi.garlavel.common.di

interface UiFeaturesDependencyProvider {
    val uiFeatureDependencies: UiFeatureDependencies
}
