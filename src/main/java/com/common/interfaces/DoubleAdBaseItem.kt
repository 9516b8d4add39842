package com.common.interfaces

/**
 * The ads shown together in one double-native slot: the primary one and, when one was found, the
 * secondary one.
 */
data class DoubleAdBaseItem(
    val primaryAdBaseItem: AdBaseItem,
    val secondaryAdBaseItem: AdBaseItem?,
)
