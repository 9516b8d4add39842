/*
 * Adds no behaviour: each constructor passes its arguments unchanged to AppCompatEditText, and
 * layout inflation uses the two-argument one.
 */
package mobi.garlavel.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's EditText, usable in layouts and from code.
 */
public class EditTextEx extends AppCompatEditText {

	public EditTextEx(@NonNull Context context) {
		super(context);
	}

	public EditTextEx(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * defStyleAttr names the theme attribute that supplies default styles.
	 */
	public EditTextEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
