package mobi.garlavel.rest.content;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import mobi.garlavel.messenger.ui.utils.ColorUtils;

/**
 * Null-safe readers of a user's nickname colour and block kind.
 */
public class UserDelegate {

    @Nullable
    public static String getNicknameColorHex(@Nullable User user) {
        return user != null ? user.nicknameColor : null;
    }

    /**
     * The nickname colour as a colour int, null when the user has none.
     */
    @Nullable
    public static Integer getNicknameColor(@Nullable User user) {
        String color = getNicknameColorHex(user);
        return TextUtils.isEmpty(color) ? null : ColorUtils.parseColor(color);
    }

    /**
     * True when the block covers every account of the user's installation, not only this one.
     */
    public static boolean isUserBlockedByInstallation(@Nullable User user) {
        return user != null && "installation".equalsIgnoreCase(user.block_type);
    }

    private UserDelegate() {
    }
}
