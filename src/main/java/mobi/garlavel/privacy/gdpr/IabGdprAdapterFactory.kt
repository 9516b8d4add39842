/*
 * Builds IabGdprAdapter instances from a declarative table that maps each adapter view type to a
 * layout to inflate, a view holder constructor and a source for the binder. The holders nested
 * here each expose, by id, the child views of one layout, and the binder registered beside a
 * holder fills those views. Five of the switch binders arrive as javax.inject Provider values and
 * are handed over as get references. Every other binder is one injected instance held in a field
 * and shared by every adapter this factory creates.
 */
package mobi.garlavel.privacy.gdpr

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.arch.view.binder.commons.EmptyBinder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.gdpr.binders.HeaderItemTextViewBinder
import mobi.garlavel.privacy.gdpr.binders.HtmlTextViewBinder
import mobi.garlavel.privacy.gdpr.binders.ProcessingDataItemViewBinder
import mobi.garlavel.privacy.gdpr.binders.SwitchHeaderViewBinder
import mobi.garlavel.privacy.gdpr.binders.SwitchItemViewBinder
import mobi.garlavel.privacy.gdpr.binders.SwitchNonTCFVendorHeaderViewBinder
import mobi.garlavel.privacy.gdpr.binders.SwitchVendorHeaderViewBinder
import mobi.garlavel.privacy.gdpr.binders.SwitchVendorSubItemViewBinder
import mobi.garlavel.privacy.gdpr.binders.VendorLinkViewBinder
import mobi.garlavel.privacy.gdpr.binders.VendorsListCookiesSettingsViewBinder
import mobi.garlavel.privacy.gdpr.binders.VendorsListLinkViewBinder

/**
 * Annotated with FragmentScope, so the injector keeps one factory per fragment-scoped component,
 * and all adapters built from it reuse the non-Provider binder fields.
 */
@FragmentScope
class IabGdprAdapterFactory @Inject constructor(
    private val htmlTextViewBinder: HtmlTextViewBinder,
    private val headerTextViewBinder: HeaderItemTextViewBinder,
    private val processingDataItemViewBinder: ProcessingDataItemViewBinder,
    private val switchHeaderViewBinder: Provider<SwitchHeaderViewBinder>,
    private val switchItemViewBinder: Provider<SwitchItemViewBinder>,
    private val switchNonTCFVendorHeaderViewBinder: Provider<SwitchNonTCFVendorHeaderViewBinder>,
    private val switchVendorHeaderViewBinder: Provider<SwitchVendorHeaderViewBinder>,
    private val switchVendorSubItemViewBinder: Provider<SwitchVendorSubItemViewBinder>,
    private val vendorLinkViewBinder: VendorLinkViewBinder,
    private val vendorsListLinkViewBinder: VendorsListLinkViewBinder,
    private val vendorsListCookiesSettingsViewBinder: VendorsListCookiesSettingsViewBinder,
    private val emptyBinder: EmptyBinder
) {

    /**
     * Holder for VIEW_TYPE_HTML_ITEM rows, which HtmlTextViewBinder fills through tvHeaderText.
     */
    class HtmlTextItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvHeaderText: TextView by bindView(R.id.tvHeaderText)
    }

    /**
     * Holder for VIEW_TYPE_FIRST_LAYER_ITEM_HEADER rows. It has the same single tvHeaderText
     * property as the HTML holder but is paired with the dialog_privacy_gdpr_header_text_item
     * layout.
     */
    class HeaderItemTextViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvHeaderText: TextView by bindView(R.id.tvHeaderText)
    }

    /**
     * Holder for first-layer processing rows, with a title and a container for the row's entries.
     */
    class ProcessingDataItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvProcessingDataTitle: TextView by bindView(R.id.tvProcessingDataTitle)
        /**
         * Typed as ViewGroup rather than a concrete layout class, so any container class under
         * this id in the layout fits, and a binder can manage its children.
         */
        val llProcessingDataContainer: ViewGroup by bindView(R.id.llProcessingDataContainer)
    }

    /**
     * Holder for second-layer section headers: the title, a text view for the expanded state and
     * the acceptance switch.
     */
    class SwitchHeaderItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvHeaderText: TextView by bindView(R.id.tvHeaderText)
        val tvExpandedIndicatorText: TextView by bindView(R.id.tvExpandedIndicatorText)
        val scAccepted: SwitchCompat by bindView(R.id.scAccepted)
    }

    /**
     * Holder for second-layer processing rows. Besides the title, description and switch, it
     * carries a vendors title and a vendors list text, all bound from
     * dialog_privacy_gdpr_switch_processing_item.
     */
    class SwitchItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvHeaderText: TextView by bindView(R.id.tvHeaderText)
        val tvDescriptionText: TextView by bindView(R.id.tvDescriptionText)
        val tvVendorsTitleText: TextView by bindView(R.id.tvVendorsTitleText)
        val tvVendorsListText: TextView by bindView(R.id.tvVendorsListText)
        val scAccepted: SwitchCompat by bindView(R.id.scAccepted)
    }

    /**
     * Holder for TCF vendor header rows. It has the same two views as the non-TCF vendor holder
     * but is paired with a different layout and binder.
     */
    class SwitchVendorHeaderItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvHeaderText: TextView by bindView(R.id.tvHeaderText)
        val scAccepted: SwitchCompat by bindView(R.id.scAccepted)
    }

    /**
     * Holder for vendor sub-rows, with a title, a legitimate-interests title, an email text and
     * the switch.
     */
    class SwitchVendorSubItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvHeaderText: TextView by bindView(R.id.tvHeaderText)
        val tvLegInterestsTitle: TextView by bindView(R.id.tvLegInterestsTitle)
        val tvEmailText: TextView by bindView(R.id.tvEmailText)
        val scAccepted: SwitchCompat by bindView(R.id.scAccepted)
    }

    /**
     * Holder for VIEW_TYPE_SECOND_LAYER_NON_TCF_VENDOR_ITEM rows, which inflate the
     * switch_non_tcf_vendor_sub_item layout.
     */
    class SwitchNonTCFVendorHeaderItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvHeaderText: TextView by bindView(R.id.tvHeaderText)
        val scAccepted: SwitchCompat by bindView(R.id.scAccepted)
    }

    /**
     * Holder for a vendor's privacy link row, which exposes only tvHeaderText.
     */
    class VendorLinkItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvHeaderText: TextView by bindView(R.id.tvHeaderText)
    }

    class VendorsListLinkItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvHeaderText: TextView by bindView(R.id.tvHeaderText)
    }

    /**
     * Holder for vendor cookie settings. Each ConstraintLayout Group changes the visibility of all
     * the views it references at once, so one property covers a label and its value together.
     */
    class VendorsListCookiesSettingsItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val groupCookieStorageDuration: Group by bindView(R.id.groupCookieStorageDuration)
        val groupUseNonCookieStorage: Group by bindView(R.id.groupUseNonCookieStorage)
        val groupDisclosureUrl: Group by bindView(R.id.groupDisclosureUrl)
        val tvMaxStorageDurationValue: TextView by bindView(R.id.tvMaxStorageDurationValue)
        val tvUseOfNonCookieStorageValue: TextView by bindView(R.id.tvUseOfNonCookieStorageValue)
        /**
         * Typed as a plain View so that the class of the clickable disclosure URL area can change
         * without touching this holder.
         */
        val viewDisclosureUrlClicks: View by bindView(R.id.viewDisclosureUrlClicks)
    }

    /**
     * Builds a new adapter on every call. The constants passed to define are the view types the
     * adapter items must carry, so each must stay unique. Their order here does not match the
     * numbering.
     */
    fun createAdapter(): IabGdprAdapter = IabGdprAdapter(
        ViewBinderAdapterDeclarativeFactory {
            // Each define pairs a view type with the layout, the holder constructor reference and
            // a reference that yields the binder. The qualified this@IabGdprAdapterFactory points
            // the property reference at this factory's field, not at the block's receiver.
            define(
                IabGdprAdapter.VIEW_TYPE_HTML_ITEM,
                view(R.layout.dialog_privacy_gdpr_text_item),
                ::HtmlTextItemViewHolder,
                this@IabGdprAdapterFactory::htmlTextViewBinder
            )

            define(
                IabGdprAdapter.VIEW_TYPE_FIRST_LAYER_ITEM_HEADER,
                view(R.layout.dialog_privacy_gdpr_header_text_item),
                ::HeaderItemTextViewHolder,
                this@IabGdprAdapterFactory::headerTextViewBinder
            )
            define(
                IabGdprAdapter.VIEW_TYPE_FIRST_LAYER_ITEM,
                view(R.layout.dialog_privacy_gdpr_processing_data_item),
                ::ProcessingDataItemViewHolder,
                this@IabGdprAdapterFactory::processingDataItemViewBinder
            )
            // Passes the Provider's get as the binder source, so the adapter takes its binder from
            // the Provider instead of a field fixed here. Whether each get returns a new object
            // depends on how SwitchHeaderViewBinder is bound.
            define(
                IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_ITEM_HEADER,
                view(R.layout.dialog_privacy_gdpr_switch_header_item),
                ::SwitchHeaderItemViewHolder,
                switchHeaderViewBinder::get
            )
            // The divider needs no child views, so it uses the base holder class directly, with
            // EmptyBinder.
            define(
                IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_ITEM_DIVIDER,
                view(R.layout.layout_divider),
                ::NewBaseControllerViewHolder,
                this@IabGdprAdapterFactory::emptyBinder
            )
            define(
                IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_ITEM,
                view(R.layout.dialog_privacy_gdpr_switch_processing_item),
                ::SwitchItemViewHolder,
                switchItemViewBinder::get
            )

            // The vendor header, sub-item, link and cookie settings types describe the second
            // layer of vendor rows, and each type keeps its own layout.
            define(
                IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_VENDOR_ITEM,
                view(R.layout.dialog_privacy_gdpr_switch_vendor_header_item),
                ::SwitchVendorHeaderItemViewHolder,
                switchVendorHeaderViewBinder::get
            )
            define(
                IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_VENDOR_SUB_ITEM,
                view(R.layout.dialog_privacy_gdpr_switch_vendor_sub_item),
                ::SwitchVendorSubItemViewHolder,
                switchVendorSubItemViewBinder::get
            )

            define(
                IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_VENDOR_SUB_LINK_ITEM,
                view(R.layout.dialog_privacy_gdpr_vendor_privacy_link_item ),
                ::VendorLinkItemViewHolder,
                this@IabGdprAdapterFactory::vendorLinkViewBinder
            )

            // This type reuses the layout of VIEW_TYPE_HTML_ITEM with its own holder and binder. The
            // layout must keep the tvHeaderText id for both types.
            define(
                IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_VENDORS_LIST_ITEM,
                view(R.layout.dialog_privacy_gdpr_text_item ),
                ::VendorsListLinkItemViewHolder,
                this@IabGdprAdapterFactory::vendorsListLinkViewBinder
            )
            define(
                IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_VENDOR_COOKIES_SETTINGS_ITEM,
                view(R.layout.dialog_privacy_gdpr_cookies_item),
                ::VendorsListCookiesSettingsItemViewHolder,
                this@IabGdprAdapterFactory::vendorsListCookiesSettingsViewBinder
            )
            // The last entry, whose binder, like the other four switch binders, comes from a
            // Provider.
            define(
                IabGdprAdapter.VIEW_TYPE_SECOND_LAYER_NON_TCF_VENDOR_ITEM,
                view(R.layout.dialog_privacy_gdpr_switch_non_tcf_vendor_sub_item ),
                ::SwitchNonTCFVendorHeaderItemViewHolder,
                switchNonTCFVendorHeaderViewBinder::get
            )
        }
    )

}
