package com.common.interfaces

/**
 * Told the keywords (and the local extras that go with them) once a keywords load ends; empty when
 * no bid came.
 */
interface KeywordsLoadListener {

    fun onKeywordsLoaded(keywords: String, localExtras: Map<String, Any>)
}
