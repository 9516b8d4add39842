package mobi.garlavel.extraElements.util

import mobi.garlavel.rest.content.extraElements.ExtraElement

/**
 * Orders extra elements by the place the server gives them: the lower priority value comes first.
 */
class ExtraElementComparator : Comparator<ExtraElement> {

    override fun compare(first: ExtraElement, second: ExtraElement): Int =
        first.priority.compareTo(second.priority)
}
