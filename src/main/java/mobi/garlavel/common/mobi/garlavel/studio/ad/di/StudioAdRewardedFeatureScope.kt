/*
 * Dagger scope: annotated bindings are created once per feature component.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class StudioAdRewardedFeatureScope()
