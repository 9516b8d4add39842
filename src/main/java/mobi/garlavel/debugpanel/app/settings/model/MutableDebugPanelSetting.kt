/*
 * Models one named setting as two name-sorted sets of mutable parameters, plus two computed
 * properties that live as entries in internalParams. Reading or writing variant or isEnabled looks
 * the entry up by name, and if it is missing, creates it with a default and adds it, so even a
 * read can grow the set. variant is usable only when isExperiment is true.
 */
package mobi.garlavel.debugpanel.app.settings.model

class MutableDebugPanelSetting private constructor(
    val name: String,
    val isExperiment: Boolean,
    val params: MutableSet<MutableDebugPanelParameter>,
    val internalParams: MutableSet<MutableDebugPanelParameter>
) {

    /**
     * toSortedSet builds a set ordered by NAME_COMPARATOR, so two parameters with the same name
     * count as duplicates and only the first one is kept.
     */
    constructor(
        name: String,
        isExperiment: Boolean,
        params: Collection<MutableDebugPanelParameter>,
        internalParams: Collection<MutableDebugPanelParameter>
    ) : this(
        name,
        isExperiment,
        params.toSortedSet(NAME_COMPARATOR),
        internalParams.toSortedSet(NAME_COMPARATOR)
    )

    var variant: String
        get() = run {
            // Throws IllegalArgumentException for a non-experiment setting. A missing "id" entry
            // is created holding "A", so a fresh experiment reads as "A".
            require(isExperiment)
            findOrCreateIdParameter(
                name = "id",
                defaultValue = "A"
            ).value.toString()
        }
        set(value) {
            require(isExperiment)
            findOrCreateIdParameter(
                name = "id",
                defaultValue = "A"
            ).value = value
        }

    /**
     * Only a value equal to Boolean true counts as enabled. A missing entry is added as false, and
     * null or the string "true" both read as false.
     */
    var isEnabled: Boolean
        get() = findOrCreateParameter(
            name = "is_enabled",
            defaultValue = false
        ).value == true
        set(value) {
            findOrCreateParameter(
                name = "is_enabled",
                defaultValue = false
            ).value = value
        }

    private fun findOrCreateParameter(name: String, defaultValue: Any?): MutableDebugPanelParameter {
        // Looks up by name with a linear scan. Because the set compares by name alone, the add
        // always succeeds when the scan found nothing.
        return internalParams.find { it.name == name } ?: MutableDebugPanelParameter(name, defaultValue).also {
            internalParams.add(it)
        }
    }

    private fun findOrCreateIdParameter(name: String, defaultValue: Any?): MutableDebugPanelParameter {
        return internalParams.find { it.name == name } ?: MutableDebugPanelParameter(name, defaultValue).also {
            internalParams.add(it)
        }
    }

    companion object {
        private val NAME_COMPARATOR = compareBy(MutableDebugPanelParameter::name)
    }
}
