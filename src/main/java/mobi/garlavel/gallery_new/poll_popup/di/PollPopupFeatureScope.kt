package mobi.garlavel.gallery_new.poll_popup.di

import javax.inject.Scope

/**
 * One instance per poll popup shown.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PollPopupFeatureScope
