/*
 * A settings row that inflates a layout with a main text, a switch and a bottom text, then sets
 * them up from XML attributes or from setters. The stored type decides which of the switch or the
 * bottom text is shown. Every switch operation does nothing unless the type is SWITCHER. Saved
 * state is a Bundle holding the parent's state plus, for switcher rows, the checked flag, because
 * the switch's own saving is turned off in setType.
 */
package mobi.garlavel.view.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import mobi.garlavel.R;

public class SettingsItemLayout extends RelativeLayout {

	/**
	 * Filled in by ButterKnife inside initLayout, so it stays 0 until binding has run.
	 */
	@BindColor(R.color.white_75)
	protected int defaultMainTextColor;
	@BindView(R.id.itemMainText)
	protected TextView itemMainText;
	@BindView(R.id.itemSwitch)
	protected SwitchCompat itemSwitch;
	@BindView(R.id.itemBottomText)
	protected TextView itemBottomText;
	/**
	 * Only set by setType. The one-argument constructor never calls it, so the field keeps 0,
	 * which equals TWO_TEXT, while visibilities stay as inflated.
	 */
	private int type;

	public SettingsItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must run before the attributes are read: defaultMainTextColor and itemMainText only
		// exist after binding, and they serve as the fallbacks for color and size below.
		initLayout(context);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.mobi_garlavel_view_settings_SettingsItemLayout, 0, 0);
		String mainText = null, bottomText = null;
		int mainTextColor, type;
		float mainTextSize = -1;
		boolean mainTextAllCaps;
		try {
			mainText = a.getString(R.styleable.mobi_garlavel_view_settings_SettingsItemLayout_mainText);
			bottomText = a.getString(R.styleable.mobi_garlavel_view_settings_SettingsItemLayout_bottomText);
			mainTextColor = a.getColor(R.styleable.mobi_garlavel_view_settings_SettingsItemLayout_mainTextColor, defaultMainTextColor);
			// -1 marks a missing attribute. In that case the inflated view's current size in
			// pixels is kept, which setMainTextSize then applies unchanged.
			mainTextSize = a.getDimensionPixelSize(R.styleable.mobi_garlavel_view_settings_SettingsItemLayout_mainTextSize, -1);
			if (mainTextSize == -1) {
				mainTextSize = itemMainText.getTextSize();
			}
			mainTextAllCaps = a.getBoolean(R.styleable.mobi_garlavel_view_settings_SettingsItemLayout_mainTextAllCaps, false);
			// A missing attribute gives -1 (UNKNOWN), which hides the bottom text and leaves the
			// switch as inflated.
			type = a.getInteger(R.styleable.mobi_garlavel_view_settings_SettingsItemLayout_settingsItemType, -1);
		} finally {
			// Recycled in finally so the TypedArray is released even if reading an attribute
			// throws.
			a.recycle();
		}

		setMainText(mainText);
		setMainTextSize(mainTextSize);
		setMainTextAllCaps(mainTextAllCaps);
		setMainTextColor(mainTextColor);
		setBottomText(bottomText);
		setType(type);
	}

	public SettingsItemLayout(Context context) {
		super(context);
		initLayout(context);
		setMainTextColor(defaultMainTextColor);
	}

	private void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.settings_item_layout, this);
		ButterKnife.bind(this, this);
	}

	public CharSequence getBottomText() {
		return itemBottomText.getText();
	}

	public CharSequence getMainText() {
		return itemMainText.getText();
	}

	public int getMainTextColor() {
		return itemMainText.getCurrentTextColor();
	}

	/**
	 * Returns false for non-switcher rows whatever the hidden switch holds.
	 */
	public boolean getSwitchState() {
		return isSwitcherType()
				&& itemSwitch.isChecked();
	}

	public void setBottomText(String text) {
		itemBottomText.setText(text);
	}

	public void setBottomTextColor(int color) {
		itemBottomText.setTextColor(color);
	}

	public void setMainText(String text) {
		itemMainText.setText(text);
	}

	public void setMainTextAllCaps(boolean allCaps) {
		itemMainText.setAllCaps(allCaps);
	}

	public void setMainTextColor(int color) {
		itemMainText.setTextColor(color);
	}

	/**
	 * The size is in pixels, matching what getDimensionPixelSize and getTextSize return.
	 */
	public void setMainTextSize(float size) {
		itemMainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void changeSwitcherState() {
		if (isSwitcherType()) {
			setSwitcherState(!itemSwitch.isChecked());
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {

		// Only a Bundle from onSaveInstanceState is unwrapped, and any other state goes to super
		// untouched. The checked flag is restored only if this row is a switcher when restoring,
		// and the inner parent state replaces the Bundle before super runs.
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			Parcelable parcelable = bundle.getParcelable("INSTANCE_STATE");
			if (isSwitcherType()) {
				setSwitcherState(bundle.getBoolean("SWITCH_STATE"));
			}
			state = parcelable;
		}

		super.onRestoreInstanceState(state);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		Parcelable parcelable = super.onSaveInstanceState();
		bundle.putParcelable("INSTANCE_STATE", parcelable);
		if (isSwitcherType()) {
			// Written only for switcher rows, so restoring another type finds no flag and skips
			// the switch.
			bundle.putBoolean("SWITCH_STATE", getSwitchState());
		}
		return bundle;
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		if (isSwitcherType()) {
			itemSwitch.setOnCheckedChangeListener(listener);
		}
	}

	public void setSwitcherState(boolean state) {
		if (isSwitcherType()) {
			itemSwitch.setChecked(state);
		}
	}

	public void setType(@SettingsType int type) {
		this.type = type;
		switch (type) {
			case SettingsType.TWO_TEXT:
				itemBottomText.setVisibility(VISIBLE);
				itemSwitch.setVisibility(GONE);
				break;
			case SettingsType.SWITCHER:
				itemBottomText.setVisibility(GONE);
				itemSwitch.setVisibility(VISIBLE);
				// Turns off the switch's own state saving so only this row's Bundle restores it.
				// Every row inflates the same itemSwitch id, so rows saving by id could otherwise
				// overwrite each other.
				itemSwitch.setSaveEnabled(false);
				itemSwitch.setSaveFromParentEnabled(false);
				break;
			// Covers UNKNOWN and any unlisted value. It hides the bottom text but leaves the
			// switch visibility as it was.
			default:
				itemBottomText.setVisibility(GONE);
		}
	}

	/**
	 * Toggles whichever secondary view belongs to the type. Any non-switcher type, including
	 * UNKNOWN, shows the bottom text when only is false.
	 */
	public void showOnlyMainText(boolean only) {
		if (isSwitcherType()) {
			itemSwitch.setVisibility(only ? GONE : VISIBLE);
		} else {
			itemBottomText.setVisibility(only ? GONE : VISIBLE);
		}
	}

	private boolean isSwitcherType() {
		return type == SettingsType.SWITCHER;
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface SettingsType {
		int UNKNOWN = -1;
		int TWO_TEXT = 0;
		int SWITCHER = 1;
	}
}
