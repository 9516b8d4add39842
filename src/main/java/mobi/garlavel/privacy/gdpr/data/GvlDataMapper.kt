/*
 * Flattens a GvlModel into the ordered row list that IabGdprAdapter displays, where each row is a
 * GenericAdapterItem whose view type tells the adapter how to draw its data. map picks one of two
 * layouts. The first layer is a fixed run of text blocks with headed lists of purposes, special
 * purposes, features and special features. The second layer is made of collapsible sections, and
 * the caller's expandedItems holds section keys: 0 to 3 match the hasProcessingId codes, 4 is the
 * vendor list and 5 the non-TCF vendors. The class keeps no state, so each call builds a fresh
 * list from its arguments.
 */
package mobi.garlavel.privacy.gdpr.data

import androidx.annotation.StringRes
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.privacy.gdpr.IabGdprAdapter
import mobi.garlavel.rest.gdpr.ProcessingData
import mobi.garlavel.rest.gdpr.Vendor

@FragmentScope
class GvlDataMapper @Inject constructor() {

    // gvlType: 0 purposes, 1 special purposes, 2 features, 3 special features
    private fun hasProcessingId(
        vendor: Vendor,
        gvlType: Int,
        processingDataId: Int
    ): Boolean = when (gvlType) {
        // Membership of the id in the vendor's list for gvlType decides whether the vendor is
        // named under that processing item. For gvlType 0 only purposes is checked, not
        // legIntPurposes.
        0 -> vendor.purposes.contains(processingDataId)
        1 -> vendor.specialPurposes.contains(processingDataId)
        2 -> vendor.features.contains(processingDataId)
        3 -> vendor.specialFeatures.contains(processingDataId)
        else -> false
    }

    private fun buildHeaderedItems(data: List<ProcessingData>, @StringRes header: Int): MutableList<GenericAdapterItem<*>> {
        val result = mutableListOf<GenericAdapterItem<*>>()
        // An empty category yields no rows at all, so a header never appears without items under
        // it.
        if (data.isNotEmpty()) {
            val list = data.map {
                GenericAdapterItem(
                    it,
                    IabGdprAdapter.VIEW_TYPE_FIRST_LAYER_ITEM
                )
            }

            // The header's data is the string resource id, not text. It goes in front of the items
            // even though they were mapped first.
            result.add(
                GenericAdapterItem(
                    header,
                    IabGdprAdapter.VIEW_TYPE_FIRST_LAYER_ITEM_HEADER
                )
            )
            result.addAll(list)
        }
        return result
    }

    /**
     * The order of adds is the on-screen order. Text blocks between the category lists are added
     * whether or not those lists are empty.
     */
    private fun buildFirstLayer(gvl: GvlModel): MutableList<GenericAdapterItem<*>> {
        val result = mutableListOf<GenericAdapterItem<*>>()
        result.add(
            GenericAdapterItem(
                R.string.privacy_gdpr_first_layer_header_text,
                IabGdprAdapter.VIEW_TYPE_HTML_ITEM
            )
        )

        result.addAll(
            buildHeaderedItems(
                gvl.purposes,
                R.string.privacy_gdpr_purposes_header_text
            )
        )
        result.add(
            GenericAdapterItem(
                R.string.privacy_gdpr_purposes_special_description,
                IabGdprAdapter.VIEW_TYPE_HTML_ITEM
            )
        )

        result.addAll(
            buildHeaderedItems(
                gvl.specialPurposes,
                R.string.privacy_gdpr_special_purposes_header_text
            )
        )
        result.add(GenericAdapterItem(R.string.privacy_gdpr_purposes_description, IabGdprAdapter.VIEW_TYPE_HTML_ITEM))
        result.addAll(
            buildHeaderedItems(
                gvl.features,
                R.string.privacy_gdpr_features_header_text
            )
        )
        result.add(
            GenericAdapterItem(
                R.string.privacy_gdpr_special_features_description,
                IabGdprAdapter.VIEW_TYPE_HTML_ITEM
            )
        )
        result.addAll(
            buildHeaderedItems(
                gvl.specialFeatures,
                R.string.privacy_gdpr_special_features_header_text
            )
        )
        result.add(
            GenericAdapterItem(
                R.string.privacy_gdpr_special_features_description,
                IabGdprAdapter.VIEW_TYPE_HTML_ITEM
            )
        )
        result.add(
            GenericAdapterItem(
                R.string.privacy_gdpr_first_layer_pre_footer_text,
                IabGdprAdapter.VIEW_TYPE_HTML_ITEM
            )
        )
        result.add(
            GenericAdapterItem(
                R.string.privacy_gdpr_first_layer_footer_text,
                IabGdprAdapter.VIEW_TYPE_HTML_ITEM
            )
        )

        return result
    }


    /**
     * Example: with expandedItems [0, 4], two purposes and one vendor, purposes give a header, two
     * item rows and a divider. Other non-empty categories give only a header plus a divider. The
     * vendor section lists the vendor with its sub rows.
     */
    private fun buildSecondLayer(gvl: GvlModel, expandedItems: List<Int>): MutableList<GenericAdapterItem<*>> {
        val result = mutableListOf<GenericAdapterItem<*>>()
        result.add(
            GenericAdapterItem(
                R.string.privacy_gdpr_second_layer_header_text,
                IabGdprAdapter.VIEW_TYPE_HTML_ITEM
            )
        )

        // Each category passes one code both as the section key and as gvlType for
        // hasProcessingId, so the two must stay equal.
        result.addAll(
            buildProcessingItems(
                gvl.purposes,
                0,
                expandedItems.contains(0),
                gvl.vendors
            )
        )
        result.addAll(
            buildProcessingItems(
                gvl.specialPurposes,
                1,
                expandedItems.contains(1),
                gvl.vendors
            )
        )
        result.addAll(
            buildProcessingItems(
                gvl.features,
                2,
                expandedItems.contains(2),
                gvl.vendors
            )
        )
        result.addAll(
            buildProcessingItems(
                gvl.specialFeatures,
                3,
                expandedItems.contains(3),
                gvl.vendors
            )
        )

        val vendors = gvl.vendors
        if (vendors.isNotEmpty()) {
            val expanded = expandedItems.contains(4)
            // The header's data is the section key 4, the same value looked up in expandedItems.
            result.add(GenericAdapterItem(4, IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_ITEM_HEADER))

            if (expanded) {
                // Each vendor adds its own row, then sub rows for purposes, special purposes,
                // features and special features, then a cookie settings row and a policy link row.
                // Purposes are purposes plus legIntPurposes, sorted. For example, purposes [1, 3]
                // and legIntPurposes [2] give rows 1, 2, 3 with only row 2 flagged, and an id in
                // both lists appears twice.
                vendors.forEach { vendor ->


                    result.add(
                        GenericAdapterItem(
                            vendor,
                            IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_VENDOR_ITEM
                        )
                    )

                    // purposes
                    vendor.purposes.plus(
                        vendor.legIntPurposes
                    ).sorted().also { purposes ->
                        result.addAll(
                            buildSubVendorItems(
                                purposes,
                                vendor.id,
                                gvl.purposes,
                                0,
                                vendor.legIntPurposes
                            )
                        )
                    }
                    // special purposes
                    vendor.specialPurposes.also { purposes ->
                        result.addAll(
                            buildSubVendorItems(
                                purposes,
                                vendor.id,
                                gvl.specialPurposes,
                                1
                            )
                        )
                    }
                    // features
                    vendor.features.also { features ->
                        result.addAll(
                            buildSubVendorItems(
                                features,
                                vendor.id,
                                gvl.features,
                                2
                            )
                        )
                    }

                    // special Features
                    vendor.specialFeatures.also { features ->
                        result.addAll(
                            buildSubVendorItems(
                                features,
                                vendor.id,
                                gvl.specialFeatures,
                                3
                            )
                        )
                    }

                    // VendorCookiesItem copies the three nullable storage fields, and the cookie
                    // settings binder hides each part whose field is null.
                    result.add(
                        GenericAdapterItem(
                            VendorCookiesItem(
                                cookieMaxAgeSeconds = vendor.cookieMaxAgeSeconds,
                                usesNonCookieAccess = vendor.usesNonCookieAccess,
                                deviceStorageDisclosureUrl = vendor.deviceStorageDisclosureUrl
                            ),
                            IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_VENDOR_COOKIES_SETTINGS_ITEM
                        )
                    )

                    result.add(
                        GenericAdapterItem(
                            VendorLinkItem(vendor.name, vendor.policyUrl),
                            IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_VENDOR_SUB_LINK_ITEM
                        )
                    )
                }

                // The closing vendors-list row is added once after all vendors, and only while the
                // section is expanded. The divider below is added either way.
                result.add(GenericAdapterItem(Any(), IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_VENDORS_LIST_ITEM))
            }

            result.add(GenericAdapterItem<Any>(IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_ITEM_DIVIDER))
        }

        // Shown only when the model has non-TCF vendors, independent of the vendor section above.
        if (!gvl.nonTcfVendors.isNullOrEmpty()) {
            // Key 5 toggles this section, and its header carries 5 as data, just as the vendor
            // header carries 4.
            val expanded = expandedItems.contains(5)

            result.add(
                GenericAdapterItem(
                    5,
                    IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_ITEM_HEADER
                )
            )

            if (expanded) {
                // One row per non-TCF vendor, between the header and the closing item.
                gvl.nonTcfVendors?.forEach { vendor ->
                    result.add(GenericAdapterItem(vendor, IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_NON_TCF_VENDOR_ITEM))
                }
            }

            result.add(GenericAdapterItem<Any>(IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_ITEM_DIVIDER))
        }

        return result
    }

    /**
     * Returns a header, then item rows only if expanded, then a divider; empty data returns an
     * empty list. Example: for purpose id 1, with vendor A (purposes [1, 2]) and vendor B
     * (purposes [3]), the item lists only A. Each item scans every vendor, so cost grows with
     * items times vendors.
     */
    private fun buildProcessingItems(
        data: List<ProcessingData>,
        type: Int,
        isExpanded: Boolean,
        vendors: List<Vendor>,
        showToggle: Boolean = true
    ): MutableList<GenericAdapterItem<*>> {
        val resultList = mutableListOf<GenericAdapterItem<*>>()
        if (data.isNotEmpty()) {
            resultList.add(GenericAdapterItem(type, IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_ITEM_HEADER))
            if (isExpanded) {
                val items = data.map {
                    // Names keep the order of the vendors list.
                    val withIds = vendors.filter { v ->
                        hasProcessingId(
                            v,
                            type,
                            it.id
                        )
                    }.map { v -> v.name }
                    GenericAdapterItem(
                        ProcessingItem(it, withIds, type),
                        IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_ITEM
                    )
                }

                resultList.addAll(items)
            }
            resultList.add(GenericAdapterItem<Any>(IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_ITEM_DIVIDER))
        }
        return resultList
    }

    private fun buildSubVendorItems(
        ids: List<Int>,
        parentId: Int,
        data: List<ProcessingData>,
        type: Int,
        legIntPurposes: List<Int> = listOf()
    ): List<GenericAdapterItem<*>> {
        val result = ids.map {
            // Every id a vendor references must exist in the matching GVL list. A missing one
            // makes !! throw NullPointerException and aborts the whole mapping.
            val itemData = data.firstOrNull { pd -> pd.id == it }!!
            // The flag is true only when the id is in legIntPurposes. Callers other than the
            // purposes one use the empty default, so their rows are never flagged.
            GenericAdapterItem(
                SubVendorItem(it, parentId, itemData.name, legIntPurposes.contains(it), type),
                IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_VENDOR_SUB_ITEM
            )
        }
        return result
    }

    // type 0 builds the first layer, any other value the second one
    fun map(gvl: GvlModel, type: Int, expandedItems: List<Int>) = when (type) {
        // Both builders return a new MutableList, and the first layer ignores expandedItems.
        0 -> buildFirstLayer(gvl)
        else -> buildSecondLayer(gvl, expandedItems)
    }
}
