/*
 * Parses a dotted version of one to three numeric parts and orders versions numerically, part by
 * part. Missing minor or patch parts become 0. A string that does not match keeps every part at -1
 * and raises a soft failure.
 */
package mobi.garlavel.forceupdate

import co.`milavia`.bricks.SoftAssert

/**
 * This class helps to compare build versions.
 */
internal data class BuildVersion(val version: String) : Comparable<BuildVersion> {
    var major: Int = -1
        private set
    var minor: Int = -1
        private set
    var patch: Int = -1
        private set

    init {
        val versionRegex = Regex("^(\\d+)(\\.(\\d+))?(\\.(\\d+))?\$")

        val match = versionRegex.find(version)
        if (match != null) {
            val groups = match.groups

            this.major = groups[1]?.value?.toIntOrNull() ?: 0
            this.minor = groups[3]?.value?.toIntOrNull() ?: 0
            this.patch = groups[5]?.value?.toIntOrNull() ?: 0
        } else {
            SoftAssert.fail("incorrect version pattern for \"$version\"")
        }
    }

    /**
     * Identical strings return 0 at once. Otherwise, "1.10" against "1.9" compares minors 10 and 9
     * and ranks higher, and "1" against "1.0.0" falls through to equal patches and yields 0.
     */
    override fun compareTo(other: BuildVersion): Int = when {
        this.version == other.version -> 0
        this.major != other.major -> this.major.compareTo(other.major)
        this.minor != other.minor -> this.minor.compareTo(other.minor)
        else -> this.patch.compareTo(other.patch)
    }
}
