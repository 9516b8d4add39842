/*
 * A bottom sheet fragment whose content is a single inflated layout, and the whole of it acts as
 * one button. A tap on the root view calls the optional listener, if one was set, and then closes
 * the sheet.
 */
package mobi.garlavel.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import mobi.garlavel.R;

public class BlockedProfileBottomSheetDialog extends BottomSheetDialogFragment {

    public static final String TAG = "BlockedProfileBottomSheetDialog";

    @Nullable
    private OnBottomSheetClickListener bottomSheetClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.blocked_profile_bottom_sheet_layout, container, false);
        // The click is on the root view itself, so a tap anywhere in the sheet counts as the one
        // item click.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetClickListener != null) {
                    bottomSheetClickListener.onItemClick();
                }
                // The sheet is dismissed whether or not a listener is set, and the state-loss
                // variant avoids an exception if the host state was already saved.
                dismissAllowingStateLoss();
            }
        });
        return contentView;
    }

    public void setOnBottomSheetClickListener(OnBottomSheetClickListener bottomSheetClickListener) {
        this.bottomSheetClickListener = bottomSheetClickListener;
    }

}
