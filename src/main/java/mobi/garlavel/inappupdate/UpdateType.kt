/*
 * Maps a numeric update type code to an enum value: 0 is FLEXIBLE, 1 is IMMEDIATE, anything else
 * throws.
 */
package mobi.garlavel.inappupdate

enum class UpdateType {
    FLEXIBLE, IMMEDIATE;

    companion object {
        @JvmStatic
        fun of(value: Long): UpdateType {
            return when (value) {
                0L -> FLEXIBLE
                1L -> IMMEDIATE
                else -> throw IllegalArgumentException("Unknown update type: $value")
            }
        }
    }
}
