/*
 * Each constant converts a Long count of its own unit into other units by stepping through
 * neighbouring units. Steps down toward bits multiply, and steps up toward GB use integer
 * division, so upward conversions truncate at every step. multiplier is the factor from the next
 * smaller unit: 8 bits per byte, then 1024 for each step above that.
 */
package co.`milavia`.bricks.extras.utils

/**
 * Information Unit like KB:MB:GB.
 * Units have conversion methods to different units.
 */
enum class InformationUnit(protected val multiplier: Int) {
    BIT(1) {
        override fun toBits(value: Long): Long = value
        // Integer division drops leftover bits, so 15 bits gives 1 byte.
        override fun toBytes(value: Long): Long = value / BYTE.multiplier
        override fun toKB(value: Long): Long = BYTE.toKB(toBytes(value))
        override fun toMB(value: Long): Long = BYTE.toMB(toBytes(value))
        // Truncation happens at every step: 9000 bits is 1125 bytes, which becomes 1 KB after
        // dropping 101 bytes.
        override fun toGB(value: Long): Long = BYTE.toGB(toBytes(value))
    },
    BYTE(8) {
        override fun toBits(value: Long): Long = value * multiplier
        override fun toBytes(value: Long): Long = value
        override fun toKB(value: Long): Long = value / KB.multiplier
        override fun toMB(value: Long): Long = KB.toMB(toKB(value))
        override fun toGB(value: Long): Long = KB.toGB(toKB(value))
    },
    KB(1024) {
        override fun toBits(value: Long): Long = BYTE.toBits(toBytes(value))
        override fun toBytes(value: Long): Long = value * multiplier
        override fun toKB(value: Long): Long = value
        override fun toMB(value: Long): Long = value / MB.multiplier
        override fun toGB(value: Long): Long = MB.toGB(toMB(value))
    },
    MB(1024) {
        // Each hop multiplies: 2 MB becomes 2048 KB, which becomes 16777216 bits.
        override fun toBits(value: Long): Long = KB.toBits(toKB(value))
        override fun toBytes(value: Long): Long = KB.toBytes(toKB(value))
        override fun toKB(value: Long): Long = value * multiplier
        override fun toMB(value: Long): Long = value
        override fun toGB(value: Long): Long = value / GB.multiplier
    },
    GB(1024) {
        // This chains through MB, KB and bytes, so 1 GB gives 8589934592 bits.
        override fun toBits(value: Long): Long = MB.toBits(toMB(value))
        override fun toBytes(value: Long): Long = MB.toBytes(toMB(value))
        override fun toKB(value: Long): Long = MB.toKB(toMB(value))
        override fun toMB(value: Long): Long = value * multiplier
        override fun toGB(value: Long): Long = value
    };

    abstract fun toBits(value: Long): Long
    abstract fun toBytes(value: Long): Long
    abstract fun toKB(value: Long): Long
    abstract fun toMB(value: Long): Long
    abstract fun toGB(value: Long): Long
}
