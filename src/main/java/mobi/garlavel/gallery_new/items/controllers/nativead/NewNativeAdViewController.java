/*
 * Drives a gallery page that shows a native ad inside the nativeAdContainer frame. attach binds
 * views, reads the ad and adapter positions written by createArgs, and adjusts insets and margins.
 * It then asks the NativeAdsPlacer to bind the ad into the holder found for the view and wires the
 * report menu; detach undoes this. Between the two, the page selection, appearance and freeze
 * callbacks look up the ICustomEventNative stored under adPosition and forward selected or
 * deselected signals to it. Appearance also toggles the watchdog and IntentsMonitor. These
 * callbacks rely on attach having set adPosition first.
 */
package mobi.garlavel.gallery_new.items.controllers.nativead;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.IntentsMonitor;
import co.milavia.bricks.extras.utils.DisplayUtils;
import co.milavia.bricks.utils.bundle.BundleBuilder;

import com.common.interfaces.ICustomEventNative;

import dagger.Lazy;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.ads.WatchdogNativeAdManager;
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.ads.report.NativeAdReportController;
import mobi.garlavel.ads.report.NativeAdViewReportProvider;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery_new.NativeAdsPaddingsCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchManager;
import mobi.garlavel.util.ViewInsetExtKt;
import mobi.garlavel.view.UnbinderUtils;

public class NewNativeAdViewController extends NewGalleryItemViewController {

    /**
     * Bundle keys shared by createArgs and attach. If one side is renamed the hand-off breaks
     * silently, because getInt returns 0 for a missing key.
     */
    private static final String AD_POSITION_KEY = "AD_POSITION_KEY";
    private static final String ADAPTER_POSITION_KEY = "ADAPTER_POSITION_KEY";

    private final NativeAdHolderProvider nativeAdHolderProvider;
    private final ItemTouchManager itemTouchManager;
    private final ItemsLayoutProvider itemsLayoutProvider;
    private final NativeAdsPlacer<GalleryAdapterItem> nativeAdsPlacer;
    private final Lazy<NativeAdReportController> reportControllerLazy;
    private final NativeAdViewReportProvider reportProvider;
    private final VerticalFeedBarrelCriterion verticalFeedBarrelCriterion;
    private final WatchdogNativeAdManager watchdogNativeAdManager;
    private final GalleryUXStateController uxStateController;
    private final NativeAdsPaddingsCriterion nativeAdsPaddingsCriterion;
    private final DoubleNativeConfig doubleNativeConfig;
    /**
     * Positions read from the arguments in attach and zeroed in detach. adPosition is the key for
     * every placer lookup; adapterPosition is used only when binding the ad.
     */
    private int adapterPosition;
    private int adPosition;

    private Unbinder unbinder;
    /**
     * Becomes true after onPageSelected and false after onPageDeselected, but only changes when
     * the placer has an ad for adPosition. onAppearedChanged sends signals only while it is true.
     */
    private boolean selected;
    private int lastPosition = -1;
    private boolean frozen = false;
    /**
     * Set once the extra margins are added and never cleared, so the margins grow at most once per
     * controller, even across several attaches.
     */
    private boolean paddingsApplied;

    /**
     * Bound by ButterKnife in attach and null before it, so the inset, padding and watchdog calls
     * must follow binding.
     */
    @BindView(R.id.nativeAdContainer)
    ViewGroup mAdFrame;

    @Inject
    public NewNativeAdViewController(@NonNull NewGalleryViewItemEventListener listener,
                                     GalleryUXStateController uxStateController,
                                     @NonNull NewGalleryFragment fragment,
                                     @NonNull FragmentActivity activity,
                                     NativeAdHolderProvider nativeAdHolderProvider,
                                     WatchdogNativeAdManager watchdogNativeAdManager,
                                     NativeAdViewReportProvider reportProvider,
                                     Lazy<NativeAdReportController> reportControllerLazy,
                                     ItemsLayoutProvider itemsLayoutProvider,
                                     ItemTouchManager itemTouchManager,
                                     NativeAdsPlacer<GalleryAdapterItem> nativeAdsPlacer,
                                     VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
                                     NativeAdsPaddingsCriterion nativeAdsPaddingsCriterion,
                                     DoubleNativeConfig doubleNativeConfig) {
        super(listener, fragment, activity);
        this.nativeAdHolderProvider = nativeAdHolderProvider;
        this.uxStateController = uxStateController;
        this.reportProvider = reportProvider;
        this.watchdogNativeAdManager = watchdogNativeAdManager;
        this.itemsLayoutProvider = itemsLayoutProvider;
        this.itemTouchManager = itemTouchManager;
        this.nativeAdsPlacer = nativeAdsPlacer;
        this.reportControllerLazy = reportControllerLazy;
        this.verticalFeedBarrelCriterion = verticalFeedBarrelCriterion;
        this.nativeAdsPaddingsCriterion = nativeAdsPaddingsCriterion;
        this.doubleNativeConfig = doubleNativeConfig;
    }

    /**
     * Builds the arguments read back in attach; for example, createArgs(2, 7) makes the controller
     * bind ad slot 2 at adapter position 7.
     */
    public static Bundle createArgs(int adPosition, int adapterPosition) {
        return new BundleBuilder()
            .set(AD_POSITION_KEY, adPosition)
            .set(ADAPTER_POSITION_KEY, adapterPosition)
            .getBundle();
    }

    /**
     * The frame gets a top inset only in vertical barrel feed mode, with the first flag true and
     * reverse insets off; in other modes the frame is left as laid out.
     */
    private void updateTopInset() {
        if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled()) {
            boolean needReverseInsets = false;
            ViewInsetExtKt.applyTopInset(mAdFrame, true, needReverseInsets);
        }
    }

    private void applyPaddings() {
        if (nativeAdsPaddingsCriterion.isNativePaddingsEnabled() && !paddingsApplied) {
            paddingsApplied = true;
            // The cast to int drops any fractional part of the configured value before conversion,
            // so 8.7 becomes 8.
            int paddingDp = (int) nativeAdsPaddingsCriterion.getNativePaddings();
            int paddingPx = DisplayUtils.dpToPx(getContext(), paddingDp);
            // The frame's layout params must be MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mAdFrame.getLayoutParams();
            // The padding is added to the existing margins rather than replacing them: with
            // margins of 4 px and a converted padding of 16 px, each margin becomes 20 px.
            lp.setMargins(
                    lp.leftMargin + paddingPx,
                    lp.topMargin + paddingPx,
                    lp.rightMargin + paddingPx,
                    lp.bottomMargin + paddingPx
            );
            mAdFrame.setLayoutParams(lp);
        }
    }

    /**
     * The layout from ItemsLayoutProvider may lack the report icon, in which case nothing is
     * wired. In vertical barrel mode the icon is hidden. Otherwise a popup menu is built on each
     * attach, and the lazy report controller is first resolved only when a menu item is picked.
     */
    private void setupReportIcon(View view) {
        View ivReportIcon = view.findViewById(R.id.ivReportIcon);
        if (ivReportIcon == null) {
            return;
        }
        if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled()) {
            ivReportIcon.setVisibility(View.GONE);
        } else {
            PopupMenu popupMenu = new PopupMenu(getContext(), ivReportIcon);
            popupMenu.inflate(R.menu.menu_native_ads_actions);
            popupMenu.setOnMenuItemClickListener(item -> this.onReportMenuItemClick(item));
            ivReportIcon.setOnClickListener(clickedView -> showReportMenu(popupMenu, clickedView));
        }
    }

    @Override
    public void attach(@NonNull View view) {
        // Binding must come first, because updateTopInset, applyPaddings and the later callbacks
        // all use mAdFrame.
        unbinder = ButterKnife.bind(this, view);
        // The positions must be read before bindNativeAd uses them; absent arguments yield 0.
        this.adPosition = getArgs().getInt(AD_POSITION_KEY);
        this.adapterPosition = getArgs().getInt(ADAPTER_POSITION_KEY);
        updateTopInset();
        applyPaddings();
        nativeAdsPlacer.bindNativeAd(
                nativeAdHolderProvider.getNativeAdHolderByView(view),
                adapterPosition,
                adPosition,
                false
        );
        setupReportIcon(view);
        // super.attach runs only after the ad is bound and the report icon wired, and
        // reportProvider then attaches to the view getView returns after that call.
        super.attach(view);
        reportProvider.attach(getView());
        // With double native ads enabled, the first custom event for this ad position is tagged
        // with the placement first; a null first entry is skipped.
        if (doubleNativeConfig.isDoubleNativeEnabled()) {
            ICustomEventNative nativeEvent = nativeAdsPlacer.getCustomEventNatives(adPosition).getFirst();
            if (nativeEvent != null) {
                nativeEvent.setAdPlacement("first");
            }
        }
    }

    @Override
    public void detach() {
        // Reverses attach: the report provider is detached first, and the UX state is unfrozen
        // only if this class's frozen flag is set. The positions are then reset to 0 before the
        // base class detaches and the bindings are released.
        reportProvider.detach();
        if (frozen) {
            uxStateController.unfreeze();
        }
        this.adPosition = 0;
        this.adapterPosition = 0;
        super.detach();
        UnbinderUtils.unbind(unbinder);
        // Cleared so that the next attach stores a fresh binder and no stale one is reused.
        unbinder = null;
    }

    @Override
    public void onAppearedChanged(final boolean appeared) {
        super.onAppearedChanged(appeared);
        // On a detached controller the method only reports through SoftAssert and returns,
        // skipping the watchdog and IntentsMonitor.
        if (!isAttached()) {
            SoftAssert.fail("Call NativeAdViewController.onAppearedChanged when the controller is detached");
            return;
        }
        final ICustomEventNative customEventNative = nativeAdsPlacer.getCustomEventNative(adPosition);
        if (customEventNative != null) {
            // Selection signals follow appearance only for a selected page. A selected page that
            // appears sends selected, a selected page that disappears sends deselected, and an
            // unselected page sends nothing.
            if (selected && appeared) {
                customEventNative.onNativeAdSelected();
            } else if (selected) {
                customEventNative.onNativeAdDeselected();
            }
        }
        // Appearing pairs the watchdog attach with IntentsMonitor.suspend, and disappearing pairs
        // the watchdog detach with resume, so each appear is matched by the opposite calls on
        // disappear.
        if (appeared) {
            watchdogNativeAdManager.onAdAttached(mAdFrame);
            IntentsMonitor.suspend();
        } else {
            watchdogNativeAdManager.onAdDetached(mAdFrame);
            IntentsMonitor.resume();
        }
    }

    /**
     * Notifies the ad before the base class handles deselection; if the placer has no ad at
     * adPosition, selected is left as it was.
     */
    @Override
    public void onPageDeselected() {
        ICustomEventNative customEventNative = nativeAdsPlacer.getCustomEventNative(adPosition);
        if (customEventNative != null) {
            selected = false;
            customEventNative.onNativeAdDeselected();
        }
        super.onPageDeselected();
    }

    /**
     * Lets the base class handle selection first, then marks the page selected and tells the ad;
     * with no ad at adPosition, selected stays unchanged.
     */
    @Override
    public void onPageSelected() {
        super.onPageSelected();
        ICustomEventNative customEventNative = nativeAdsPlacer.getCustomEventNative(adPosition);
        if (customEventNative != null) {
            selected = true;
            customEventNative.onNativeAdSelected();
        }
    }

    /**
     * Freezing sends deselected and unfreezing sends selected to the ad, whatever the selected
     * flag holds. The base class is updated first, and nothing is sent when the placer has no ad.
     */
    @Override
    public void setFrozen(boolean frozen) {
        super.setFrozen(frozen);
        ICustomEventNative customEventNative = nativeAdsPlacer.getCustomEventNative(adPosition);
        if (customEventNative == null) {
            return;
        }
        if (frozen) {
            customEventNative.onNativeAdDeselected();
        } else {
            customEventNative.onNativeAdSelected();
        }
    }

    /**
     * Every menu item leads to the report flow; returning true marks the click as handled.
     */
    private boolean onReportMenuItemClick(MenuItem item) {
        reportControllerLazy.get().goToReport();
        return true;
    }

    /**
     * The clicked view is not used; the popup stays anchored to the icon it was built with.
     */
    private static void showReportMenu(PopupMenu popupMenu, View view) {
        popupMenu.show();
    }

    /**
     * The returned layout decides whether ivReportIcon exists for setupReportIcon.
     */
    @Override
    public int getLayoutId() {
        return itemsLayoutProvider.getNativeAdLayout();
    }

    /**
     * Taps and long presses on the wrapper are forwarded with this page's gallery item id.
     */
    @OnClick(R.id.wrapperContainer)
    public void onWrapperClick() {
        itemTouchManager.onTap(getGalleryItemId());
    }

    /**
     * Returning true consumes the long press, so Android does not also deliver a click.
     */
    @OnLongClick(R.id.wrapperContainer)
    public boolean onWrapperLongClick() {
        itemTouchManager.onLongPress(getGalleryItemId());
        return true;
    }
}
