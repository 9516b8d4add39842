/*
 * Event that reports an activated experiment, with the experiment's name and variant nested under
 * properties.experiment in the JSON.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class ExperimentActivatedEvent : InnerStatEvent() {
    /**
     * Stays null until initProperties runs.
     */
    var properties: ExperimentActivatedEventProperties? = null

    /**
     * Replaces any earlier properties with a new object, so calling it twice keeps only the last
     * name and variant.
     */
    fun initProperties(name: String, variant: String) {
        properties =
            ExperimentActivatedEventProperties(
                ExperimentActivatedEventProperties.ExperimentActivatedEventExperiment(
                    name,
                    variant
                )
            )
    }

    class ExperimentActivatedEventProperties(
        @SerializedName("experiment")
        var experiment: ExperimentActivatedEventExperiment? = null
    ) {
        class ExperimentActivatedEventExperiment(
            @SerializedName("name")
            var name: String = "",
            @SerializedName("variant")
            var variant: String = ""
        )
    }
}
