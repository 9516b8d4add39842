/*
 * Marker interface with no members for dependencies a UI feature needs.
 */
package mobi.garlavel.common.di

interface UiFeatureDependencies
