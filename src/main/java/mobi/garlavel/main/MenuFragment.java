/*
 * Base fragment for screens that carry the menu toolbar. It builds the default toolbar decoration
 * from injected criteria, ties a popup queue to the view's lifetime and connects the activity's
 * MenuController to the toolbar controller. Fields are injected before use. menuController is not
 * injected; onCreate looks it up only when the host is a MenuActivity, so every later use checks
 * it for null. Popups attach in onViewCreated and detach in onDestroyView. The toolbar controller
 * is attached in onToolbarAttached and detached in onDestroyView.
 */
package mobi.garlavel.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.di.Injector;
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.util.DoubleBackPressedController;

@Deprecated
public abstract class MenuFragment extends ToolbarFragment {

    @Inject
    @Named("toolbarLayout")
    @LayoutRes
    int toolbarLayout;

    @Inject
    MenuBadgeToolbarController menuBadgeToolbarController;

    @Inject
    protected VerticalFeedBarrelCriterion verticalFeedBarrelCriterion;

    @Inject
    protected PopupQueuePresenter popupQueuePresenter;

    @Inject
    protected ProfileNavbarCriterion profileNavbarCriterion;

    @Inject
    protected NavigationControllerProxy navigationControllerProxy;

    @Nullable
    protected MenuController menuController;

    @Inject
    DoubleBackPressedController doubleBackPressedController;

    @Inject
    FragmentAppearedProvider fragmentAppearedProvider;

    protected ToolbarDecoration.Builder applyToolbarColor(ToolbarDecoration.Builder builder) {
        // When the vertical feed is enabled, the toolbar gets a custom transparent color;
        // otherwise the builder is returned unchanged.
        if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled()) {
            return builder.hasCustomColor(true)
                    .color(android.R.color.transparent);
        }
        return builder;
    }

    @Override
    protected void onAppearedChanged2(boolean appeared) {
        super.onAppearedChanged2(appeared);
        // Each appearance change is also reported to fragmentAppearedProvider, after the base
        // class has handled it.
        fragmentAppearedProvider.onAppearedChanged(appeared);
    }

    /**
     * Default {@link ToolbarDecoration} you could use it if need default decoration
     *
     * @return builder for default decoration
     */
    @Override
    @NonNull
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        ToolbarDecoration.Builder builder = super.getDefaultToolbarDecoration()
                .state(ToolbarState.MENU)
                .customLayoutRes(toolbarLayout)
                .addToolbarExtension(menuBadgeToolbarController);
        // Opacity 214 is applied only when the profile navbar is enabled; otherwise the base
        // builder's opacity stays.
        if (profileNavbarCriterion.isEnabled()) {
            builder.opacity(214);
        }
        return builder;
    }

    @Override
    public boolean onBackPressed() {
        // doubleBackPressedController gets the first chance to consume the press; the base
        // handling runs only when it returns false.
        if (doubleBackPressedController.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }

    public GarlaVelActivity getBaseActivity() {
        // Unchecked cast: throws ClassCastException if the host is not a GarlaVelActivity, and
        // returns null while the fragment is detached.
        return (GarlaVelActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        FragmentActivity activity = getActivity();
        // With any other host activity, menuController stays null.
        if (activity instanceof MenuActivity) {
            menuController = Injector.getActivityComponent(activity).getMenuController();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        popupQueuePresenter.detach();
        if (menuController != null) {
            menuController.detachToolbarController(toolbarController);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Subclasses receive the value from getMenuOpacity, which is 153 unless overridden.
        onMenuPrepared(menu, getMenuOpacity());
    }

    protected void onMenuPrepared(Menu menu, int opacity) {
        // Override it
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        popupQueuePresenter.attach(view, Bundle.EMPTY);
    }

    @Nullable
    protected MenuController getMenuController() {
        return menuController;
    }

    @Override
    protected void onToolbarAttached() {
        super.onToolbarAttached();
        // The controller is attached only when a toolbar view exists, so one without a toolbar is
        // never handed to the menu controller.
        if (menuController != null && toolbarController.getToolbar() != null) {
            menuController.attachToolbarController(toolbarController);
        }
    }

    protected int getMenuOpacity() {
        return 153;
    }
}
