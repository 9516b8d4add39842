/*
 * A compound input field: a RelativeLayout holds a FrameLayout with the text field and, when
 * configured, an indicator image and a progress bar on its end side, plus a message TextView
 * placed below it. The constructors call init, which builds the container, text field and message,
 * then reads XML attributes, which may create the indicator and progress bar, and finally adds the
 * views. The current State decides backgrounds, text and message colors, and which of the message,
 * indicator and progress bar are shown; refreshState reapplies all of this on each state change
 * and each focus change. Each edit reports onInputInProgress at once and onInputEnd after
 * delayMillis pass with no further edit. Child view states are saved into this view's own
 * SavedState rather than through the normal per-child dispatch.
 */
package mobi.garlavel.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.collection.ArraySet;
import androidx.transition.TransitionManager;

import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.extras.utils.ViewUtils;

import mobi.garlavel.R;
import mobi.garlavel.view.progress.DelayedProgressBar;

/**
 * EditText with indicator and message
 *
 * Save state and handle delayed input
 */
public class MultifunctionalEditText extends RelativeLayout {

    /**
     * Values of the metIndicatorType attribute: 2 makes the indicator a password show/hide toggle,
     * and any other nonzero value creates a plain indicator shown only in the SUCCESS state.
     */
    public static final int INDICATOR_PASSWORD = 2;
    public static final int INDICATOR_SUCCESS = 1;

    /**
     * Stays null unless metIndicatorType is nonzero, so every use checks for null first.
     */
    @Nullable
    ImageView indicatorView;
    /**
     * Created only when metHasProgress is true, and shown only in the LOADING state.
     */
    @Nullable
    DelayedProgressBar progressBar;
    FrameLayout containerLayout;
    EditTextEx editText;
    TextView messageView;
    /**
     * Style values from XML; a null one is skipped by the apply methods, so that property keeps
     * whatever value was last set on it.
     */
    @Nullable
    Drawable background;
    @Nullable
    Drawable errorBackground;
    @Nullable
    Drawable indicatorDrawable;
    @Nullable
    Drawable hidePasswordIcon;
    @Nullable
    Drawable showPasswordIcon;
    @Nullable
    Integer textColor;
    @Nullable
    Integer errorTextColor;
    @Nullable
    Integer messageColor;
    @Nullable
    Integer errorMessageColor;
    /**
     * Set only for a password indicator; the toggle reapplies this same instance when it hides the
     * text again.
     */
    @Nullable
    TransformationMethod passwordTransformation;
    /**
     * Notified after refreshState has run, so listeners see the visuals that already match the new
     * focus.
     */
    @Nullable
    final ArraySet<OnFocusChangeListener> focusListeners = new ArraySet<>();
    @Nullable
    final ArraySet<OnInputListener> inputListeners = new ArraySet<>();
    /**
     * At most one delayed state change is pending; each setDelayState call cancels it before
     * anything else.
     */
    @Nullable
    private Runnable delayedStateRunnable;
    /**
     * Quiet period from metDelay, default 0, that must pass after the last edit before onInputEnd
     * fires.
     */
    private int delayMillis;
    private WeakHandler handler = new WeakHandler();
    /**
     * One task is reused and rescheduled on every edit, so only the last edit of a burst produces
     * onInputEnd.
     */
    private DelayedInputTask delayedInputTask = new DelayedInputTask();
    /**
     * Cleared on every edit and set again when the delayed task runs while the view is attached.
     */
    private boolean inputEnded;
    private boolean passwordField;
    /**
     * Set by the password toggle and consumed by the next afterTextChanged, which then skips the
     * in-progress notification.
     */
    private boolean passwordToggled;
    /**
     * Starts at DEFAULT, and setStateInternal ignores a state equal to the current one, so an
     * early setState(DEFAULT) does not trigger a refresh.
     */
    private State state = State.DEFAULT;
    /**
     * Starts true to match the password transformation that initIndicator applies to the text
     * field.
     */
    private boolean passwordHidden = true;

    public MultifunctionalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MultifunctionalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Walks the tree depth first, nested children before their parent. A child is restored only if
     * it has an id and the saved array holds an entry for that id, so views added later or lacking
     * an id keep their current state.
     */
    private void restoreChildrenState(ViewGroup viewGroup, SparseArray savedState) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                restoreChildrenState((ViewGroup) child, savedState);
            }
            int id = child.getId();
            if (id != View.NO_ID && savedState.get(id) != null) {
                child.restoreHierarchyState((SparseArray) savedState.get(id));
            }
        }
    }

    /**
     * Every view with an id, at any depth, gets its own container keyed by that id. If two views
     * share an id, the one visited later overwrites the earlier entry.
     */
    private void saveChildrenState(ViewGroup viewGroup, SparseArray outState) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                saveChildrenState((ViewGroup) child, outState);
            }

            int id = child.getId();
            if (id != View.NO_ID) {
                SparseArray<Parcelable> childStateContainer = new SparseArray<>();
                child.saveHierarchyState(childStateContainer);
                outState.put(id, childStateContainer);
            }
        }
    }

    /**
     * Puts back the XML default background and text color; an unset default leaves the current
     * value, so a color applied by applyErrorStyle stays if no matching default exists.
     */
    private void applyDefaultStyle() {
        if (background != null) {
            editText.setBackground(background);
        }
        if (textColor != null) {
            editText.setTextColor(textColor);
        }
    }

    private void applyDefaultMessageColor() {
        if (messageColor != null) {
            messageView.setTextColor(messageColor);
        }
    }

    private void applyErrorStyle() {
        if (errorBackground != null) {
            setEditTextBackground(errorBackground);
        }
        if (errorTextColor != null) {
            editText.setTextColor(errorTextColor);
        }
    }

    private void applyErrorMessageColor() {
        if (errorMessageColor != null) {
            messageView.setTextColor(errorMessageColor);
        }
    }

    /**
     * PENDING_ERROR switches to error styling once focus is lost but changes nothing while
     * focused. UNFOCUS_ERROR flips between default and error styling on each focus change, because
     * onEditTextFocusChange reruns this method.
     */
    private void applyStateBackground() {
        switch (state) {
            case ERROR:
                applyErrorStyle();
                break;
            case PENDING_ERROR:
                if (!editText.hasFocus()) {
                    applyErrorStyle();
                }
                break;
            case UNFOCUS_ERROR:
                if (editText.hasFocus()) {
                    applyDefaultStyle();
                } else {
                    applyErrorStyle();
                }
                break;
            case MESSAGE:
            case SUCCESS:
            case DEFAULT:
            case LOADING:
                applyDefaultStyle();
                break;
            default:
        }
    }

    /**
     * SUCCESS shows the indicator and LOADING shows the progress bar. Every other state hides the
     * progress bar and hides the indicator, unless this is a password field, whose toggle stays
     * visible while the field is focused or has text. This is re-evaluated only on state or focus
     * changes: typing into an empty, unfocused password field does not show the toggle until one
     * of those happens.
     */
    private void updateIndicatorVisibility() {
        switch (state) {
            case SUCCESS:
                setIndicatorVisibility(true);
                setProgressVisibility(false);
                break;
            case LOADING:
                setIndicatorVisibility(false);
                setProgressVisibility(true);
                break;
            default:
                if (!passwordField) {
                    setIndicatorVisibility(false);
                } else {
                    // password toggle is hidden while the field is empty and unfocused
                    setIndicatorVisibility(editText.hasFocus() || editText.getText().length() != 0);
                }
                setProgressVisibility(false);
        }
    }

    /**
     * Message color follows the same focus rules as the background; in PENDING_ERROR the message
     * is shown while focused but keeps its current color until focus is lost.
     */
    private void updateMessageVisibility() {
        switch (state) {
            case MESSAGE:
                applyDefaultMessageColor();
                setMessageVisibility(true);
                break;
            case ERROR:
                applyErrorMessageColor();
                setMessageVisibility(true);
                break;
            case PENDING_ERROR:
                setMessageVisibility(true);
                if (!editText.hasFocus()) {
                    applyErrorMessageColor();
                }
                break;
            case UNFOCUS_ERROR:
                setMessageVisibility(true);
                if (editText.hasFocus()) {
                    applyDefaultMessageColor();
                } else {
                    applyErrorMessageColor();
                }
                break;
            case DEFAULT:
            case LOADING:
            case SUCCESS:
                setMessageVisibility(false);
                applyDefaultMessageColor();
            default:
        }
    }

    /**
     * Skips all work when the state does not change, so calling setState twice with the same value
     * refreshes once.
     */
    private void setStateInternal(State state) {
        if (this.state != state) {
            this.state = state;
            refreshState();
        }
    }

    /**
     * Styling, message and indicator are updated independently; focus changes call this directly
     * to bypass the same-state check.
     */
    private void refreshState() {
        applyStateBackground();
        updateMessageVisibility();
        updateIndicatorVisibility();
    }

    public State getState() {
        return state;
    }

    /**
     * Routes through setDelayState with zero delay, which also cancels any pending delayed state
     * so this immediate one is not overwritten later.
     */
    public void setState(State state) {
        setDelayState(state, 0);
    }

    /**
     * Example: setDelayState(ERROR, 500) followed 200 ms later by setState(SUCCESS) removes the
     * pending ERROR runnable, so the field stays SUCCESS. Only a delay of exactly 0 applies
     * synchronously; any other value goes through the handler.
     */
    public void setDelayState(State state, long millis) {
        if (delayedStateRunnable != null) {
            handler.removeCallbacks(delayedStateRunnable);
            delayedStateRunnable = null;
        }
        if (millis == 0) {
            setStateInternal(state);
        } else {
            // The lambda captures the requested state; delayedStateRunnable is kept so a later
            // call can cancel it.
            delayedStateRunnable = () -> setStateFromDelay(state);
            handler.postDelayed(delayedStateRunnable, millis);
        }
    }

    /**
     * FrameLayout draws children in the order they are added, so the indicator and progress bar
     * are drawn over the end of the text field. The container must be added before the message,
     * which is positioned below it by id.
     */
    private void addViewsToLayout(FrameLayout frameLayout) {
        frameLayout.addView(editText);
        if (indicatorView != null) {
            frameLayout.addView(indicatorView);
        }
        if (progressBar != null) {
            frameLayout.addView(progressBar);
        }

        addView(frameLayout);
        addView(messageView);
    }

    /**
     * The indicator attribute is read here ahead of readAttributes because the text field's
     * default style depends on it and must be chosen when the field is constructed. Only the
     * chosen theme style reaches the field; attrs is not passed to it, so XML values reach it only
     * through readAttributes.
     */
    private void initEditText(Context context, AttributeSet attrs) {
        //if indicator exist in xml
        int defStyle = -1;
        TypedArray indicatorAttributes = context.obtainStyledAttributes(attrs, R.styleable.MultifunctionalEditText);
        if (indicatorAttributes.hasValue(R.styleable.MultifunctionalEditText_metIndicatorType)) {
            defStyle = R.attr.multifunctionalEditTextWithIndicatorStyle;
        } else {
            defStyle = R.attr.multifunctionalEditTextStyle;
        }
        indicatorAttributes.recycle();
        editText = new EditTextEx(context, null, defStyle);
        // The fixed id is what keys this field's entry in saveChildrenState and
        // restoreChildrenState.
        editText.setId(R.id.metEditText);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(layoutParams);

        editText.setOnFocusChangeListener(this::onEditTextFocusChange);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cancelling here and reposting in afterTextChanged debounces input. Example with
                // delayMillis 300: edits at 0, 100 and 200 ms give three onInputInProgress calls
                // and one onInputEnd at about 500 ms.
                handler.removeCallbacks(delayedInputTask);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Notifies before clearing inputEnded and rescheduling, so listeners called here
                // see isInputEnded still reporting the previous end state.
                if (inputListeners != null) {
                    if (!passwordToggled) {
                        notifyInputInProgress(s);
                    } else {
                        //password toggled. No need to notify
                        passwordToggled = false;
                    }
                }

                inputEnded = false;
                // The live Editable is stored rather than a copy, so onInputEnd receives the text
                // as it is when the task runs.
                delayedInputTask.setPendingText(s);
                handler.postDelayed(delayedInputTask, delayMillis);
            }
        });
    }

    /**
     * The id lets the message view's BELOW rule find the container, so this must run before
     * initMessage.
     */
    private void initContainer(Context context) {
        containerLayout = new FrameLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_TOP);
        containerLayout.setLayoutParams(layoutParams);
        containerLayout.setId(R.id.metFrameLayout);
    }

    /**
     * Requires editText to exist already, because the password branch sets its transformation;
     * init guarantees this by calling initEditText before readAttributes.
     */
    private void initIndicator(Context context, int type) {
        indicatorView = new ImageView(context);
        indicatorView.setId(R.id.metIndicator);
        Resources resources = context.getResources();
        int width = resources.getDimensionPixelSize(R.dimen.metIndicatorWidth);
        int height = resources.getDimensionPixelSize(R.dimen.metIndicatorHeight);
        // For a password field the view is widened by the left padding, so the tap area grows
        // while the icon keeps its size. For example, a 24 px icon with 16 px padding gives a 40
        // px view. The height becomes MATCH_PARENT.
        if (type == INDICATOR_PASSWORD) {
            passwordTransformation = new PasswordTransformationMethod();
            editText.setTransformationMethod(passwordTransformation);
            int passwordLeftPadding = resources.getDimensionPixelSize(R.dimen.metPasswordIndicatorLeftPadding);
            width += passwordLeftPadding;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
            indicatorView.setPadding(passwordLeftPadding, 0, 0, 0);
            indicatorView.setOnClickListener(this::onIndicatorClick);
            passwordField = true;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        indicatorView.setLayoutParams(layoutParams);
        // Starts hidden; updateIndicatorVisibility decides when it appears.
        setIndicatorVisibility(false);
    }

    /**
     * Starts hidden and is shown only by the message-bearing states. It uses the container's id,
     * which is why initContainer runs first.
     */
    private void initMessage(Context context) {
        messageView = new TextView(context, null, R.attr.multifunctionalEditTextMessageStyle);
        messageView.setId(R.id.metMessage);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, containerLayout.getId());
        layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.metPasswordMessageTopMargin);
        messageView.setLayoutParams(layoutParams);
        ViewUtils.setViewVisibility(messageView, false);
    }

    /**
     * Sized like the indicator and placed at the same end position, so the two share one slot; the
     * state logic never shows both at once.
     */
    private void initProgressBar(Context context) {
        progressBar = new DelayedProgressBar(context);
        Resources resources = context.getResources();
        int width = resources.getDimensionPixelSize(R.dimen.metIndicatorWidth);
        int height = resources.getDimensionPixelSize(R.dimen.metIndicatorHeight);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        progressBar.setLayoutParams(layoutParams);

        progressBar.setVisibilityInstantly(View.VISIBLE);
        ViewUtils.setViewVisibility(progressBar, false);
    }

    /**
     * Type 0, the attribute default, means no indicator at all.
     */
    private void initIndicatorIfNeeded(Context context, int type) {
        if (type != 0) {
            initIndicator(context, type);
        }
    }

    /**
     * Hint and message accept a string first and fall back to a resource id, with -1 meaning
     * absent. Color attributes are read with getResourceId, so only references to color resources
     * take effect, and a literal color value is ignored.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MultifunctionalEditText);
        delayMillis = styledAttributes.getInteger(R.styleable.MultifunctionalEditText_metDelay, 0);

        int imeOptions = styledAttributes.getInteger(R.styleable.MultifunctionalEditText_metImeOptions, EditorInfo.IME_ACTION_NONE);
        setImeOptions(imeOptions);
        int inputType = styledAttributes.getInteger(R.styleable.MultifunctionalEditText_metInputType, InputType.TYPE_CLASS_TEXT);
        setInputType(inputType);

        String hintResourceValue = styledAttributes.getString(R.styleable.MultifunctionalEditText_metHint);
        if (hintResourceValue != null) {
            setHint(hintResourceValue);
        } else {
            int hintResource = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metHint, -1);
            if (hintResource != -1) {
                setHint(hintResource);
            }
        }
        String messageResourceValue = styledAttributes.getString(R.styleable.MultifunctionalEditText_metMessage);
        if (messageResourceValue != null) {
            setMessageText(messageResourceValue);
        } else {
            int messageResource = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metMessage, -1);
            if (messageResource != -1) {
                setMessageText(messageResource);
            }
        }

        // The indicator must be created here, before the drawable attributes below, because
        // setIndicatorImageDrawable does nothing while indicatorView is null.
        int type = styledAttributes.getInteger(R.styleable.MultifunctionalEditText_metIndicatorType, 0);
        initIndicatorIfNeeded(context, type);
        boolean hasProgress = styledAttributes.getBoolean(R.styleable.MultifunctionalEditText_metHasProgress, false);
        if (hasProgress) {
            initProgressBar(context);
        }

        int indicatorImageDrawable = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metIndicatorImage, -1);
        if (indicatorImageDrawable != -1) {
            indicatorDrawable = AppCompatResources.getDrawable(context, indicatorImageDrawable);
            setIndicatorImageDrawable(indicatorDrawable);
        }
        // Applied after metIndicatorImage, so a hide-password icon replaces the plain indicator
        // image, matching passwordHidden starting as true.
        int hidePasswordResource = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metHidePasswordIcon, -1);
        if (hidePasswordResource != -1) {
            hidePasswordIcon = AppCompatResources.getDrawable(context, hidePasswordResource);
            setIndicatorImageDrawable(hidePasswordIcon);
        }

        // Only stored; it is first shown when the toggle reveals the password.
        int showPasswordResource = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metShowPasswordIcon, -1);
        if (showPasswordResource != -1) {
            showPasswordIcon = AppCompatResources.getDrawable(context, showPasswordResource);
        }

        // Defaults are applied at once, while error values are only stored until an error state
        // applies them.
        int backgroundRes = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metBackground, -1);
        if (backgroundRes != -1) {
            background = AppCompatResources.getDrawable(context, backgroundRes);
            editText.setBackground(background);
        }

        int errorBackgroundRes = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metErrorBackground, -1);
        if (errorBackgroundRes != -1) {
            errorBackground = AppCompatResources.getDrawable(context, errorBackgroundRes);
        }

        int textColorRes = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metTextColor, -1);
        if (textColorRes != -1) {
            textColor = context.getColor(textColorRes);
            editText.setTextColor(textColor);
        }

        int errorTextColorRes = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metErrorTextColor, -1);
        if (errorTextColorRes != -1) {
            errorTextColor = context.getColor(errorTextColorRes);
        }

        int messageColorRes = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metMessageColor, -1);
        if (messageColorRes != -1) {
            messageColor = context.getColor(messageColorRes);
            messageView.setTextColor(messageColor);
        }

        int errorMessageTextColorRes = styledAttributes.getResourceId(R.styleable.MultifunctionalEditText_metErrorMessageTextColor, -1);
        if (errorMessageTextColorRes != -1) {
            errorMessageColor = context.getColor(errorMessageTextColorRes);
        }

        styledAttributes.recycle();
    }

    private void setIndicatorVisibility(boolean visible) {
        if (indicatorView != null) {
            ViewUtils.setViewVisibility(indicatorView, visible);
        }
    }

    /**
     * Acts only on an actual change and starts a transition on the root view first, so the layout
     * shift caused by the message appearing or disappearing is animated.
     */
    private void setMessageVisibility(boolean visible) {
        if (ViewUtils.isViewVisible(messageView) != visible) {
            ViewGroup rootView = (ViewGroup) getRootView();
            TransitionManager.beginDelayedTransition(rootView);
            ViewUtils.setViewVisibility(messageView, visible);
        }
    }

    private void setProgressVisibility(boolean visible) {
        if (progressBar != null) {
            if (visible) {
                progressBar.setVisibilityInstantly(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The order matters: the container id is needed by the message layout rule, and the text field
     * and message must exist before readAttributes configures them and creates the indicator.
     */
    private void init(Context context, AttributeSet attrs) {
        initContainer(context);
        initEditText(context, attrs);
        initMessage(context);
        readAttributes(context, attrs);
        addViewsToLayout(containerLayout);
    }

    /**
     * Refreshes first so focus-dependent error styling and the password toggle are updated before
     * external listeners run.
     */
    private void onEditTextFocusChange(View v, boolean hasFocus) {
        refreshState();
        notifyFocusChange(v, hasFocus);
    }

    private void notifyFocusChange(View v, boolean hasFocus) {
        for (OnFocusChangeListener listener : focusListeners) {
            listener.onFocusChange(v, hasFocus);
        }
    }

    private void notifyInputEnd(Editable s) {
        for (OnInputListener listener : inputListeners) {
            listener.onInputEnd(s);
        }
    }

    private void notifyInputInProgress(Editable s) {
        for (OnInputListener listener : inputListeners) {
            listener.onInputInProgress(s);
        }
    }

    private void onIndicatorClick(View v) {
        togglePasswordVisibility();
    }

    /**
     * The selection is read before the transformation changes and set again afterwards, so the
     * cursor and selection stay where they were. The flag is set first so the next
     * afterTextChanged skips the in-progress notification.
     */
    protected void togglePasswordVisibility() {
        passwordToggled = true;
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        if (passwordHidden) {
            indicatorView.setImageDrawable(showPasswordIcon);
            editText.setTransformationMethod(null);
            passwordHidden = false;
        } else {
            indicatorView.setImageDrawable(hidePasswordIcon);
            editText.setTransformationMethod(passwordTransformation);
            passwordHidden = true;
        }
        editText.setSelection(selectionStart, selectionEnd);
    }

    private void setStateFromDelay(State stateType) {
        setStateInternal(stateType);
    }

    /**
     * Removes every pending callback on this handler, both a delayed state and the input-end task,
     * so neither runs after detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    public void addOnFocusChangeListener(OnFocusChangeListener listener) {
        focusListeners.add(listener);
    }

    public void removeOnFocusChangeListener(OnFocusChangeListener listener) {
        focusListeners.remove(listener);
    }

    @VisibleForTesting
    public String getMessageText() {
        return messageView.getText().toString();
    }

    public void addOnInputListener(OnInputListener listener) {
        inputListeners.add(listener);
    }

    public void removeOnInputListener(OnInputListener listener) {
        inputListeners.remove(listener);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        editText.removeTextChangedListener(watcher);
    }

    /**
     * Always forwards to the inner text field and ignores the direction and rectangle hints.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return editText.requestFocus();
    }

    public void setTypeface(Typeface tf) {
        editText.setTypeface(tf);
    }

    /**
     * Sets the text to be displayed when the text of the TextView is empty.
     *
     * @param hint
     */
    public void setHint(@StringRes int hint) {
        editText.setHint(hint);
    }

    /**
     * Set the message displayed below the EditText
     *
     * @param messageResource
     */
    public void setMessageText(@StringRes int messageResource) {
        messageView.setText(messageResource);
    }

    public void setEditTextBackground(Drawable background) {
        this.editText.setBackground(background);
    }

    public void setIndicatorImageDrawable(Drawable drawable) {
        if (indicatorView != null) {
            indicatorView.setImageDrawable(drawable);
        }
    }

    public void setMessageText(String message) {
        messageView.setText(message);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setText(@StringRes int textResource) {
        editText.setText(textResource);
    }

    public void setSelection(int position) {
        editText.setSelection(position);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public boolean isPasswordField() {
        return passwordField;
    }

    public boolean isPasswordHidden() {
        return passwordHidden;
    }

    public boolean isInputEnded() {
        return inputEnded;
    }

    /**
     * Counts as focused only when this container is VISIBLE and the inner field holds focus.
     */
    @Override
    public boolean hasFocus() {
        return getVisibility() == VISIBLE && editText.hasFocus();
    }

    public InputFilter[] getFilters() {
        return editText.getFilters();
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void setEditTextCompoundDrawables(
            @DrawableRes int l, @DrawableRes int t, @DrawableRes int r, @DrawableRes int b) {
        editText.setCompoundDrawablesWithIntrinsicBounds(l, t, r, b);
    }

    public EditText getEditText() {
        return editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    @VisibleForTesting
    @Nullable
    public ImageView getIndicatorView() {
        return indicatorView;
    }

    /**
     * Children are not thawed by the framework; onRestoreInstanceState restores them from
     * SavedState instead.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Children are not frozen into the window-wide container, so two instances sharing the same
     * child ids cannot overwrite each other; their states travel inside each instance's
     * SavedState.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    /**
     * Child states are collected into a fresh SparseArray keyed by child id and stored alongside
     * the superclass state.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.childStates = new SparseArray();
        saveChildrenState(this, savedState.childStates);
        return savedState;
    }

    /**
     * The cast expects the object produced by onSaveInstanceState; the superclass gets the wrapped
     * state and the children get their own entries.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        MultifunctionalEditText.SavedState savedState = (MultifunctionalEditText.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        restoreChildrenState(this, savedState.childStates);
    }

    public enum State {
        /**
         * only default background and text color is visible
         * message view is displayed
         */
        MESSAGE,

        /**
         * error background and error text color
         */
        ERROR,

        /**
         * message visible, error colors applied while the field is not focused
         */
        PENDING_ERROR,

        /**
         * make visible progressbar
         */
        LOADING,

        /**
         * only default background and text color is visible
         * indicator is displayed, message view is hidden
         */
        SUCCESS,

        /**
         * default state
         */
        DEFAULT,

        /**
         * Message always shown; error background and colors apply only while unfocused, and
         * default ones while focused.
         */
        UNFOCUS_ERROR
    }

    /**
     * Posted after each edit; it runs only if no newer edit removed it within delayMillis.
     */
    private class DelayedInputTask implements Runnable {

        private Editable pendingText;

        @Override
        public void run() {
            // When detached the run does nothing, so neither inputEnded nor any listener changes.
            if (isAttachedToWindow()) {
                inputEnded = true;
                notifyInputEnd(pendingText);
            }
        }

        public void setPendingText(Editable pendingText) {
            this.pendingText = pendingText;
        }
    }

    /**
     * Both methods have empty bodies, so a subclass overrides only the callbacks it needs.
     */
    public abstract static class OnInputListener {

        public void onInputInProgress(Editable s) {

        }

        public void onInputEnd(Editable s) {

        }
    }

    private static class SavedState extends BaseSavedState {

        /**
         * The class loader is passed through to readSparseArray so that child states of
         * app-defined Parcelable types can be read; the one-argument variant passes null.
         */
        public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                return createFromParcel(source, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        /**
         * Maps each child view id to that child's own hierarchy state container.
         */
        private SparseArray childStates;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the same order writeToParcel writes: superclass state first, then the child
         * state array.
         */
        private SavedState(Parcel in, ClassLoader loader) {
            super(in);
            this.childStates = in.readSparseArray(loader);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSparseArray(childStates);
        }
    }
}
