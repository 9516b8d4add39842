/*
 * Wraps the active experiments as a list of strings for analytics.
 */
package mobi.garlavel.analytics.inner.json.models

import co.`milavia`.app_settings.entities.RawAppSetting
import com.google.gson.annotations.SerializedName
import mobi.garlavel.app.settings.utils.variant

/**
 * The active experiments, each as "name:variant".
 */
data class Experiments(
    @SerializedName("list")
    val list: List<String>
) {
    companion object {
        /**
         * Each entry joins the setting's name and its variant extension with a colon. The list
         * keeps the collection's iteration order, and an empty collection gives an empty list.
         */
        @JvmStatic
        fun fromExperimentsList(experiments: Collection<RawAppSetting>) =
            Experiments(experiments.map { "${it.name}:${it.variant}" })
    }
}
