/*
 * Shared bundle keys, a terms URL, grid span and row limits, and a default debounce interval in
 * milliseconds.
 */
package mobi.garlavel.shop.impl.util

internal const val PRODUCT_ID_KEY = "PRODUCT_ID_KEY"

internal const val AUTH_INTENTION_KEY = "AUTH_INTENTION_KEY"

internal const val TOS_URL = "https://shop.example/docs/store"

internal const val SINGLE_SPAN = 1

internal const val MAX_SPANS = 2

internal const val MAX_ROW_COUNT = 2

internal const val DEFAULT_INTENT_DEBOUNCE_IN_MS = 500L
