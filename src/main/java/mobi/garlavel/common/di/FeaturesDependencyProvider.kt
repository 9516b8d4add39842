/*
 * Contract that exposes the dependencies shared by features to component factories.
 */
package mobi.garlavel.common.di

interface FeaturesDependencyProvider {
    val featureDependencies: FeatureDependencies
}
