/*
 * Marker interface with no members for feature-level DI components.
 */
package mobi.garlavel.common.di

interface FeatureComponent
