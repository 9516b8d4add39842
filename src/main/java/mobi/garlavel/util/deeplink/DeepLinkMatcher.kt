/*
 * Tests a whole string against patterns in list order; the first pattern whose matches() covers
 * the entire string wins.
 */
package mobi.garlavel.util.deeplink

import java.util.regex.Pattern

object DeepLinkMatcher {

    fun getMatchingGroup(matchingString: String, patterns: List<Pattern>, group: Int): String? {
        for (pattern in patterns) {
            val matcher = pattern.matcher(matchingString)
            if (matcher.matches()) {
                // An out-of-range group index throws from Matcher.group; a group that did not take
                // part gives null.
                return matcher.group(group)
            }
        }
        return null
    }

    fun isMatchedToRegexp(matchingString: String, patterns: List<Pattern>): Boolean {
        for (pattern in patterns) {
            val matcher = pattern.matcher(matchingString)
            if (matcher.matches()) {
                return true
            }
        }
        return false
    }
}
