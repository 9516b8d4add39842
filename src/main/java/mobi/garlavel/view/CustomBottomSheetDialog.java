/*
 * Shows a bottom sheet dialog that stays fully expanded. The window is sized once in onCreate, and
 * the sheet's behavior is captured when content is set. From then on, onStart and a state callback
 * keep forcing the sheet back to the expanded state.
 */
package mobi.garlavel.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import mobi.garlavel.R;

public class CustomBottomSheetDialog extends BottomSheetDialog {

    private BottomSheetBehavior<FrameLayout> behavior;

    public CustomBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-positive dimension falls back to full width, while the height always fills the
        // window.
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
        if (width <= 0) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stays null if content was set through another setContentView overload, and this check
        // skips it in that case.
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The content ends up inside the library's design_bottom_sheet container, so the behavior
        // is looked up there only after super.setContentView has run.
        behavior = BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    // Re-expands as soon as a drag starts, so a drag pulls the sheet back to
                    // expanded instead of letting it settle lower.
                    case BottomSheetBehavior.STATE_DRAGGING:
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                //do nothing
            }
        });
    }
}
