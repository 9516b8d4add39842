/*
 * Wires a NewGarlaVelLoaderViewController to the views inside a source view. The constructor looks
 * up each view by id and stores it in the controller's fields. It attaches debounced click
 * listeners that forward to controller methods, and it reads a header height, a verified-profile
 * drawable and an animation duration from resources. The binding keeps its own references to the
 * clicked views so that unbind can later remove the listeners, null every view field on the
 * controller and drop the controller; a second unbind then throws.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class NewGarlaVelLoaderViewController_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the bindings were already
     * released.
     */
    private NewGarlaVelLoaderViewController viewController;

    /**
     * These views got click listeners and are kept only so unbind can remove them;
     * reposterNickClickView stays null when the layout has no reposter nick.
     */
    private View creatorAvatarClickView;
    private View reposterNickClickView;
    private View authorNickClickView;

    @UiThread
    public NewGarlaVelLoaderViewController_ViewBinding(final NewGarlaVelLoaderViewController viewController, View source) {
        this.viewController = viewController;

        // Required lookups throw if the id is missing from the source view, and the quoted
        // description names the field in the error message.
        viewController.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", DelayedProgressBar.class);
        viewController.tryAgainView = Utils.findRequiredView(source, R.id.gallery_not_loaded_stub, "field 'tryAgainView'");

        View view;

        // The avatar and the author nick both forward to onHeaderCreatorClick, so a tap on either
        // runs the same handler.
        view = Utils.findRequiredView(source, R.id.creatorAvatar, "field 'creatorAvatar' and method 'onHeaderCreatorClick'");
        viewController.creatorAvatar = Utils.castView(view, R.id.creatorAvatar, "field 'creatorAvatar'", ImageView.class);
        creatorAvatarClickView = view;

        // The debouncing listener drops rapid repeat taps, so one burst of taps calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                viewController.onHeaderCreatorClick();
            }
        });

        // A plain findViewById is used here instead of a required lookup, so a layout without this
        // view is accepted: the field then holds null and no listener is set.
        view = source.findViewById(R.id.reposterNick);
        viewController.reposterNick = Utils.castView(view, R.id.reposterNick, "field 'reposterNick'", TextView.class);
        if (view != null) {
            reposterNickClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    viewController.onReposterNickClick();
                }
            });
        }

        // This is an optional lookup, so repostHeader is null on layouts that lack the view.
        viewController.repostHeader = Utils.findOptionalViewAsType(source, R.id.repostHeader, "field 'repostHeader'", ViewGroup.class);


        view = Utils.findRequiredView(source, R.id.authorNick, "field 'authorNick' and method 'onHeaderCreatorClick'");
        viewController.authorNick = Utils.castView(view, R.id.authorNick, "field 'authorNick'", TextView.class);
        authorNickClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                viewController.onHeaderCreatorClick();
            }
        });

        viewController.subscribeButton = Utils.findRequiredView(source, R.id.subscribeButton, "field 'subscribeButton'");
        viewController.subscribeButtonTapZone = Utils.findRequiredViewAsType(source, R.id.subscribeButtonTapZone, "field 'subscribeButtonTapZone'", ViewGroup.class);

        // Resource values are read from the source view's context, so they follow that context's
        // configuration.
        Context context = source.getContext();
        Resources resources = context.getResources();

        viewController.headerHeight = resources.getDimensionPixelSize(R.dimen.gallery_header_height);
        viewController.mVerifiedIcon = ContextCompat.getDrawable(context, R.drawable.ic_verified_profile_middle);
        viewController.animationDuration = resources.getInteger(R.integer.animation_duration_100);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGarlaVelLoaderViewController viewController = this.viewController;
        // Guards against a second unbind, because the first call nulls this field.
        if (viewController == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewController = null;

        viewController.progressView = null;
        viewController.tryAgainView = null;
        viewController.creatorAvatar = null;
        viewController.reposterNick = null;
        viewController.repostHeader = null;
        viewController.authorNick = null;
        viewController.subscribeButton = null;
        viewController.subscribeButtonTapZone = null;

        // Removing the listeners stops these views from reaching the controller through the
        // anonymous listener classes.
        creatorAvatarClickView.setOnClickListener(null);
        creatorAvatarClickView = null;

        // Mirrors the null check in the constructor, since the reposter nick may have been absent
        // from the layout.
        if (reposterNickClickView != null) {
            reposterNickClickView.setOnClickListener(null);
            reposterNickClickView = null;
        }

        authorNickClickView.setOnClickListener(null);
        authorNickClickView = null;
    }
}
