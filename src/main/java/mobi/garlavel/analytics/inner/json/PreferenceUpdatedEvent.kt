package mobi.garlavel.analytics.inner.json

import androidx.annotation.StringDef

/**
 * The names the preference-updated analytics take: where the preferences were changed and which
 * of them.
 */
class PreferenceUpdatedEvent {

    @StringDef("onboarding", "settings")
    @Retention(AnnotationRetention.SOURCE)
    annotation class PreferenceSource

    @StringDef("category", "content_type", "both")
    @Retention(AnnotationRetention.SOURCE)
    annotation class PreferenceType
}
