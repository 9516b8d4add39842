/*
 * Marker interface with no members for dependencies a feature needs.
 */
package mobi.garlavel.common.di

interface FeatureDependencies
