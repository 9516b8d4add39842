package mobi.garlavel.explore2.ui.fragment.element.mapper

import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.dto.Value

/**
 * Turns the explore elements of one type (and layout family) into list items.
 */
interface ElementMapper {

    /** The element type this mapper reads. */
    val valueType: String

    /** The layout (or layout prefix) this mapper reads. */
    val contentLayout: String

    fun mapToItem(value: Value<*, *>, layout: String): DelegateAdapterItem

    fun isResponsibleFor(type: String, layout: String): Boolean
}
