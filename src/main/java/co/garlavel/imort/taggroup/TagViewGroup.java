/*
 * Arranges text tags as a wrapping flow of child views and keeps their strings in the list tags,
 * in the same order as the tag children. setTags rebuilds the group: tag views through insertTag,
 * then an optional TagEditView input whose callbacks come back to this class and add tags through
 * addTagIfValid, then an optional pencil view. updateLimit runs after each change; it trims extra
 * tags and blocks the input once the limit is reached. onMeasure gives every visible child a row
 * index and a box in its LayoutParams, which onLayout applies with a gravity offset. collapseTags
 * reads those row indexes to hide the third and later rows behind a dots view, and changes are
 * reported to registered TagListener objects.
 */
package co.garlavel.imort.taggroup;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the callbacks of its own input tag, because addInputTag registers this group with
 * setCallback(this).
 */
public class TagViewGroup extends ViewGroup implements TagEditView.Callback
{

    private static final String TAG = TagViewGroup.class.getSimpleName();

    /**
     * One shared listener for every tag view; it forwards to onTagClick, which casts the clicked
     * view to TagView.
     */
    private final View.OnClickListener tagClickListener;
    /**
     * Scratch state reused by every onMeasure pass for the row being built. It is reset at each
     * row break and once at the end, so it holds nothing between passes.
     */
    private final RowState rowState;
    /**
     * Registered listeners in the order they were added; addTagListener keeps out duplicates.
     */
    private final List<TagListener> listeners;

    private View.OnClickListener onPencilClickListener;
    /**
     * Only the horizontal part is used in onLayout, and only CENTER_HORIZONTAL moves rows away
     * from the left padding.
     */
    private int gravity = Gravity.START | Gravity.TOP;
    private CharSequence inputTagHint;
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Set by collapseTags and cleared by expandTags. Together with dotsShown, it makes onMeasure
     * push the last child onto a row of its own.
     */
    private boolean collapsed = false;
    /**
     * Tracks whether a Dots child is present, so addDots and removeDots do nothing when called
     * twice; setTags clears it together with all children.
     */
    private boolean dotsShown;
    /**
     * Tracks whether a PencilTag child is present; it is cleared together with the children in
     * setTags and inside removePencil.
     */
    private boolean pencilShown;
    /**
     * Switch set by setPencilEnabled. The pencil appears only when this is true and the group has
     * at least one child.
     */
    private boolean pencilEnabled = false;
    private boolean editable;
    /**
     * Maximum number of tags. The styled value is clamped to at least 1; setLimit stores its
     * argument as given.
     */
    private int limit;
    /**
     * -1 means no maximum; addInputTag passes the value to the input only when it is zero or more.
     */
    private int tagMaxLength;
    /**
     * -1 means no minimum, because no text length is below -1 in the check in addTagIfValid.
     */
    private int tagMinLength;
    private int tagPaddingLeft;
    private int tagPaddingRight;
    private int tagPaddingTop;
    private int tagPaddingBottom;
    @DrawableRes
    private int tagBackgroundRes;
    @StyleRes
    private int tagTextAppearance;
    @DrawableRes
    private int inputBackgroundRes;
    @StyleRes
    private int inputTextAppearance;
    @ColorRes
    private int hintColorRes;
    /**
     * 2dp in pixels, for example 6 px at a density of 3.0. onMeasure reserves this much after tags
     * so the input always has room to be placed beside them.
     */
    private int inputMinWidth;
    /**
     * Texts of the tag children only, leaving out the input, dots and pencil, and indexed by their
     * order among the tag children.
     */
    private ArrayList<String> tags;


    public TagViewGroup(Context context)
    {
        this(context, null);
    }

    public TagViewGroup(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.tagGroupStyle);
    }

    public TagViewGroup(Context context, AttributeSet attrs,
                        int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        tagClickListener = v -> onTagClick(v);
        rowState = new RowState();
        listeners = new ArrayList<>();

        pencilEnabled = false;

        // Values are taken from attrs first, then from the theme attribute defStyleAttr, then from
        // the R.style.TagGroup defaults. The array is recycled in finally even if reading fails.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TagGroup, defStyleAttr, R.style.TagGroup);
        try
        {
            editable = a.getBoolean(R.styleable.TagGroup_editable, false);
            limit = a.getInteger(R.styleable.TagGroup_limit,
                    Integer.MAX_VALUE);
            // A limit of zero or below becomes 1, so a styled limit of 0 still allows one tag. A
            // missing attribute gives Integer.MAX_VALUE, so there is in effect no cap.
            limit = (limit <= 0) ? 1 : limit;

            tagMaxLength = a.getInteger(R.styleable.TagGroup_tagMaxLength, -1);
            tagMinLength = a.getInteger(R.styleable.TagGroup_tagMinLength, -1);

            inputTagHint = a.getText(R.styleable.TagGroup_tagHint);

            gravity = a.getInt(R.styleable.TagGroup_android_gravity, gravity);
            // getDimension already returns pixels; the cast drops the fraction, so 10.7 px becomes
            // 10.
            horizontalSpacing = (int) a.getDimension(R.styleable.TagGroup_tagHorizontalSpacing, 0);
            verticalSpacing = (int) a.getDimension(R.styleable.TagGroup_tagVerticalSpacing, 0);

            tagPaddingLeft = (int) a.getDimension(R.styleable.TagGroup_tagPaddingLeft, 0);
            tagPaddingRight = (int) a.getDimension(R.styleable.TagGroup_tagPaddingRight, 0);
            tagPaddingTop = (int) a.getDimension(R.styleable.TagGroup_tagPaddingTop, 0);
            tagPaddingBottom = (int) a.getDimension(R.styleable.TagGroup_tagPaddingBottom, 0);
            tagBackgroundRes = a.getResourceId(R.styleable.TagGroup_tagBackground, 0);
            tagTextAppearance = a.getResourceId(R.styleable.TagGroup_tagTextAppearance,
                    android.R.style.TextAppearance);

            inputBackgroundRes = a.getResourceId(R.styleable.TagGroup_tagInputBackground, 0);
            inputTextAppearance = a.getResourceId(R.styleable.TagGroup_tagInputTextAppearance,
                    android.R.style.TextAppearance);
            hintColorRes = a.getResourceId(R.styleable.TagGroup_tagHintColor, android.R.color.white);
        } finally
        {
            a.recycle();
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        inputMinWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, dm);

        // Must exist before the setTags call below, which clears it.
        tags = new ArrayList<>();


        // In the layout editor, three sample tags are shown. Otherwise setTags(null) still adds an
        // empty input when editable is set.
        if (isInEditMode())
        {
            setTags("In", "Edit", "Mode");
        } else
        {
            setTags((String[]) null);
        }

    }

    /**
     * A null list is treated as no tags; otherwise the list is copied into an array for the
     * varargs overload.
     */
    public void setTags(List<String> tags)
    {
        if (tags == null)
        {
            setTags((String[]) null);
        } else
        {
            setTags(tags.toArray(new String[tags.size()]));
        }
    }

    public void setTags(String... tagTexts)
    {
        // Removes every child, including the input, dots and pencil, so the two flags must be
        // cleared here as well. Otherwise addDots and addPencil would later think their views
        // still exist and skip adding them.
        removeAllViews();
        dotsShown = false;
        pencilShown = false;

        tags.clear();
        if (tagTexts != null)
        {
            // Extra texts are dropped. For example, five texts with a limit of 3 keep only the
            // first three.
            int count = Math.min(tagTexts.length, limit);
            for (int i = 0; i < count; i++)
            {
                // During this loop no input exists yet, so each tag is appended at the end and the
                // input added next ends up last.
                insertTag(tagTexts[i], false);
            }
        }
        if (editable)
        {
            addEmptyInputTag(false);
        }
        if (canShowPencil())
        {
            addPencil();
        }
        // Sets whether the input is blocked for the rebuilt tag count.
        updateLimit();
    }

    private void addDots()
    {
        if (dotsShown)
        {
            return;
        }

        dotsShown = true;

        Context context = getContext();
        Dots dots = new Dots(context);
        dots.setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom);
        dots.setOnClickListener((v) -> onDotsClick(v));
        dots.setImageResource(R.drawable.ic_tag_more);

        // Puts the dots just before the input when editing is on; with index -1, addView appends
        // the dots at the end.
        int index = editable ? indexOfChild(getInputTagView()) : -1;

        addView(dots, index);
    }

    /**
     * Commits any pending input text as a tag, then moves the input beside fromView: after it when
     * toRight is true, before it otherwise.
     */
    private void moveInputTag(View fromView, boolean toRight)
    {
        TagEditView inputTagView = getInputTagView();
        if (inputTagView != null)
        {
            CharSequence inputText = inputTagView.getText();
            String text = inputText.toString();

            if (!TextUtils.isEmpty(text))
            {
                // Uses addTag, so the text goes through insertTag without the minimum-length check
                // in addTagIfValid. It is inserted where the input currently sits.
                addTag(text);
                inputTagView.setText(null);
            }
            removeView(inputTagView);

            // The index is computed after the input is removed. For example, with children [A,
            // input, B], fromView B and toRight true, B is at 1 after removal, so the input goes
            // to 2 and the order becomes [A, B, input].
            int index = indexOfChild(fromView) + (toRight ? 1 : 0);
            addView(inputTagView, index);
            // Marks the moved input as not done, which onMeasure reads when it decides whether the
            // tag before the input reserves extra width.
            inputTagView.editDone = false;
        }
    }

    private void removeDots()
    {
        if (!dotsShown)
        {
            return;
        }
        dotsShown = false;
        // Scans from the end and removes only the first Dots found.
        for (int i = getChildCount() - 1; i >= 0; i--)
        {
            if (isDots(getChildAt(i)))
            {
                removeView(getChildAt(i));
                return;
            }
        }
    }

    private void removePencil()
    {
        if (!pencilShown)
        {
            return;
        }
        pencilShown = false;

        // Scans from the end and removes only the first PencilTag found.
        for (int i = getChildCount() - 1; i >= 0; i--)
        {
            if (isPencil(getChildAt(i)))
            {
                removeView(getChildAt(i));
                return;
            }
        }
    }

    private static boolean isDots(View view)
    {
        return view instanceof Dots;
    }

    private static boolean isPencil(View view)
    {
        return view instanceof PencilTag;
    }

    /**
     * For example, with a content width of 300, a row width of 200 and a left padding of 10,
     * CENTER_HORIZONTAL gives 10 + 50 = 60. Every other gravity value gives the left padding
     * alone.
     */
    private int getGravityOffset(int width, int rowWidth, int gravity)
    {
        switch (gravity)
        {
            case Gravity.CENTER_HORIZONTAL:
                return getPaddingLeft() + (width - rowWidth) / 2;
            default:
                return getPaddingLeft();
        }
    }

    private void onTagClick(View view)
    {
        notifyTagClicked((TagView) view);
    }

    private void onDotsClick(View view)
    {
        setExpandedState();
    }

    /**
     * Walks all children and keeps the first limit tags, skipping the input, dots and pencil. Every
     * later tag is removed along with its text, and listeners are told. After that,
     * the input is blocked once the kept count reaches limit.
     */
    private void updateLimit()
    {
        int tagsFound = 0;
        int i = 0;
        while (i < getChildCount())
        {
            // Children are counted by position, so this walks the input, dots and pencil as well
            // and skips them.
            View childView = getTagViewAt(i);
            if (isInputTag(childView) || isPencil(childView) || isDots(childView))
            {
                i++;
            } else if (tagsFound == limit)
            {
                // i is not advanced, because removing the child moves the next one into index i.
                removeViewAt(i);
                // tagsFound tags have been kept so far, and tags follows child order. For example,
                // with limit 2 and [a, b, c], the third tag is reached with tagsFound == 2 and
                // tags.remove(2) returns "c".
                String text = tags.remove(tagsFound);
                notifyTagDeleted((TagView) childView, text);
            } else
            {
                i++;
                tagsFound++;
            }
        }

        TagEditView inputTagView = getInputTagView();
        if (inputTagView != null)
        {
            // The input accepts text only while fewer than limit tags remain, so reaching the
            // limit or lowering it blocks typing.
            if (tagsFound < limit)
            {
                inputTagView.unblockInput();
            } else
            {
                inputTagView.blockInput();
            }
        }
    }

    /**
     * Returns the index of the first child whose row index from the last measure pass is above 1,
     * meaning the third row or later, because row indexes start at zero. When no dots are shown it
     * returns -1.
     */
    private int findFirstHiddenIndex()
    {
        if (!dotsShown)
        {
            return -1;
        }

        for (int i = 0; i < getChildCount(); i++)
        {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();

            int rowIndex = LayoutParams.getRowIndex(params);
            if (rowIndex > 1)
            {
                return i;
            }
        }

        return -1;
    }

    private int getTagIndex(TagView tagView)
    {
        // For example, with children [a, input, b], b is child 2 and the input is child 1, so b
        // maps to list index 1. With no input, inputIndex is -1 and the child index is used as it
        // is.
        int viewIndex = indexOfChild(tagView);
        int inputIndex = indexOfChild(getInputTagView());
        // Skip the input tag when it sits before this tag
        return (inputIndex > viewIndex || inputIndex < 0 ? viewIndex : viewIndex - 1);
    }

    /**
     * Gives the list index that a tag child should take in tags, by counting only the tag children
     * before it.
     */
    private int countTagsBefore(View view)
    {
        int count = 0;
        int viewIndex = indexOfChild(view);
        for (int i = 0; i < viewIndex; i++)
        {
            View child = getTagViewAt(i);
            if (!isInputTag(child) && !isPencil(child) && !isDots(child))
            {
                count++;
            }
        }
        return count;
    }

    public int getGravity()
    {
        return gravity;
    }

    /**
     * Sets the tag's gravity.
     *
     * @param gravity the gravity
     */
    public void setGravity(int gravity)
    {
        // Requests a layout even when the value has not changed.
        this.gravity = gravity;
        requestLayout();
    }

    public int getHorizontalSpacing()
    {
        return horizontalSpacing;
    }

    /**
     * Spacing is in pixels and is applied between neighbours in a row inside onMeasure.
     */
    public void setHorizontalSpacing(int horizontalSpacing)
    {
        if (this.horizontalSpacing != horizontalSpacing)
        {
            this.horizontalSpacing = horizontalSpacing;
            requestLayout();
        }
    }

    public int getVerticalSpacing()
    {
        return verticalSpacing;
    }

    /**
     * Added between rows in onMeasure and counted in the measured height.
     */
    public void setVerticalSpacing(int verticalSpacing)
    {
        if (this.verticalSpacing != verticalSpacing)
        {
            this.verticalSpacing = verticalSpacing;
            requestLayout();
        }
    }

    public boolean isEditable()
    {
        return editable;
    }

    /**
     * Sets if the tags can have new tags added.
     *
     * @param editable flag indicating if input tag should be added or removed.
     */
    public void setEditable(boolean editable)
    {
        if (this.editable != editable)
        {
            if (editable)
            {
                // editable must be true before the input is added. getInputTagView, which
                // addInputTag uses for its duplicate check and requestFocusForInput uses for
                // focusing, returns null while editable is false.
                this.editable = true;
                addEmptyInputTag(true);
                // Blocks the new input at once if the tag count has already reached the limit.
                updateLimit();
            } else
            {
                TextView inputTag = getInputTagView();
                if (inputTag != null)
                {
                    // Hides the soft keyboard while the input still has its window token, then
                    // removes the input.
                    Context context = getContext();
                    InputMethodManager imm = (InputMethodManager) context.getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputTag.getWindowToken(),
                            0);
                    removeView(inputTag);
                }
            }
            // When editing is turned off, editable changes only after the branch above because getInputTagView returns null
            // while editable is false. Clearing it first would leave the input tag in place when
            // editing is turned off.
            this.editable = editable;
        }
    }

    public int getLimit()
    {
        return limit;
    }

    /**
     * Sets the max number of tags to have in this composer.
     *
     * @param limit the limit
     */
    public void setLimit(int limit)
    {
        // Lowering the limit removes tags at once through updateLimit. For example, five tags and
        // setLimit(3) remove the last two and report each one as deleted.
        if (this.limit != limit)
        {
            this.limit = limit;
            updateLimit();
        }
    }

    public void requestFocusForInput()
    {
        TextView inputTagView = getInputTagView();
        if (inputTagView != null)
        {
            // Requests focus first and then asks for the keyboard implicitly, so the keyboard can
            // be shown for the focused input.
            inputTagView.requestFocus();
            Context context = getContext();
            InputMethodManager imm = (InputMethodManager) context.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputTagView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public TagEditView getInputTagView()
    {
        // Returns null while editing is off, even if an input child is still present.
        if (editable)
        {
            // The input tag should be the last tag.
            for (int i = getChildCount() - 1; i >= 0; i--)
            {
                View view = getTagViewAt(i);
                if (isInputTag(view))
                {
                    return (TagEditView) view;
                }
            }
        }
        return null;
    }

    private static boolean isInputTag(View view)
    {
        return view instanceof TagEditView;
    }

    public CharSequence getInputTagHint()
    {
        return inputTagHint;
    }

    /**
     * Sets the tag's input hint text.
     *
     * @param hint the input hint text
     */
    public void setInputTagHint(CharSequence hint)
    {
        // The hint is stored so that an input created later by addInputTag uses it, and it is
        // applied to the current input if there is one.
        if (!TextUtils.equals(this.inputTagHint, hint))
        {
            TextView inputTagView = getInputTagView();
            if (inputTagView != null)
            {
                inputTagView.setHint(hint);
            }
            this.inputTagHint = hint;
        }
    }

    /**
     * Enables or disables the pencil tag.
     */
    public void setPencilEnabled(boolean value)
    {
        // Adds or removes the pencil at once; with no children, canShowPencil is false and the
        // pencil is removed.
        this.pencilEnabled = value;
        if (canShowPencil())
        {
            addPencil();
        } else
        {
            removePencil();
        }
    }

    /**
     * Sets the padding with which the tag will be drawn.
     *
     * @param left   the left padding value in pixels
     * @param top    the top padding value in pixels
     * @param right  the right padding value in pixels
     * @param bottom the bottom padding value in pixels
     */
    public void setTagPadding(int left, int top, int right, int bottom)
    {
        // The values are read only when tag, input, dots and pencil views are created, so existing
        // children keep the padding they already have.
        if (tagPaddingLeft != left
                || tagPaddingTop != top
                || tagPaddingRight != right
                || tagPaddingBottom != bottom)
        {
            tagPaddingLeft = left;
            tagPaddingTop = top;
            tagPaddingRight = right;
            tagPaddingBottom = bottom;
            requestLayout();
        }
    }

    /**
     * Adds a tag with the specified text to this group.
     *
     * @param text the text of the tag
     */
    public void addTag(String text)
    {
        // Animated add, capped silently at limit, without the minimum-length check.
        insertTag(text, true);
    }

    /**
     * Returns the view at the specified position in the group.
     *
     * @param index the position at which to get the view from
     * @return the view in the specified position.
     */
    public View getTagViewAt(int index)
    {
        // The index counts all children, including the input, dots and pencil, so it does not
        // match positions in tags.
        return getChildAt(index);
    }

    public View getLastTagView()
    {
        // Returns the last child of any kind, which may be the input or the pencil.
        int count = getChildCount();
        if (count == 0)
        {
            return null;
        }
        return getTagViewAt(count - 1);
    }

    /**
     * Returns the number of tags in the group.
     *
     * @return the number of tags.
     */
    public int getTagsCount()
    {
        // Counts strings only, so the input, dots and pencil are not counted.
        return tags.size();
    }

    private boolean canShowPencil()
    {
        return pencilEnabled && !hasNoChildren();
    }

    /**
     * Requires at least one child and reads the row index from the last measure pass.
     */
    private int getLastViewRowIndex()
    {
        View v = getLastTagView();
        LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
        return LayoutParams.getRowIndex(layoutParams);
    }

    /**
     * Sets the listener invoked when the pencil tag is clicked.
     *
     * @param listener the pencil click listener
     */
    public void setOnPencilClickListener(View.OnClickListener listener)
    {
        // Used only when a pencil is created, so a pencil already shown keeps the listener it had.
        this.onPencilClickListener = listener;
    }

    public void completeInput()
    {
        TagEditView inputTagView = getInputTagView();
        if (inputTagView != null)
        {
            inputTagView.completeEdit();
        }
    }

    public void clearInput()
    {
        TextView inputTagView = getInputTagView();
        if (inputTagView != null)
        {
            inputTagView.setText(null);
        }
    }

    public boolean isCollapsed()
    {
        return collapsed;
    }

    public void setCollapsedState()
    {
        // Deferred with post, so the collapse runs later from the view's message queue instead of
        // inside the caller.
        post(() -> collapseTags());
    }

    public void setExpandedState()
    {
        // Deferred with post like setCollapsedState, so the expansion also runs later from the
        // message queue.
        post(() -> expandTags());
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams()
    {
        // addView without layout params takes these, so every child carries the subclass that
        // onMeasure and onLayout cast to.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private boolean hasNoChildren()
    {
        return getChildCount() == 0;
    }

    private void collapseTags()
    {
        collapsed = true;
        if (hasNoChildren())
        {
            return;
        }
        // Removing the transition makes the visibility changes below take effect without
        // animation.
        setLayoutTransition(null);
        removePencil();
        removeDots();
        // When the last child sits on the first or second row there is nothing to hide, so only
        // the pencil is restored.
        if (getLastViewRowIndex() <= 1)
        {
            addPencil();
            return;
        }

        int size = getChildCount();
        for (int i = 0; i < size; i++)
        {
            View v = getTagViewAt(i);
            //tagViewGroup.LayoutParams extends ViewGroup.LayoutParams
            LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
            //Returns the index of the row the View is located in; the index count is zero-based
            int rowIndex = LayoutParams.getRowIndex(layoutParams);
            if (rowIndex > 1)
            {
                // Row indexes come from the last measure pass; the pencil and dots were just
                // removed, which does not change the indexes of the remaining children.
                v.setVisibility(View.GONE);
            }
        }
        // The dots are added before the pencil, so addPencil finds dotsShown true and can place
        // the pencil at the first hidden child.
        addDots();
        addPencil();
    }

    private void expandTags()
    {
        removePencil();
        removeDots();
        collapsed = false;
        // Restores an animated transition, so showing the children again and later changes are
        // animated.
        setLayoutTransition(new LayoutTransition());
        int size = getChildCount();
        for (int i = 0; i < size; i++)
        {
            getTagViewAt(i).setVisibility(View.VISIBLE);
        }

        if (canShowPencil())
        {
            addPencil();
        }
    }

    private static class RowState
    {

        public int width;
        public int height;
        public final List<View> views = new ArrayList<>();

        /**
         * Writes the finished row's total width into each of its views so that onLayout can centre
         * that row. It must run before the next row's views are added.
         */
        public void reset()
        {
            for (View v : views)
            {
                LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
                LayoutParams.setRowWidth(layoutParams, width);
            }

            width = height = 0;
            views.clear();
        }
    }

    private void addPencil()
    {

        // The pencil is added at most once, and never to an empty group or while it is disabled.
        if (pencilShown || !canShowPencil())
        {
            return;
        }

        pencilShown = true;

        Context context = getContext();
        PencilTag pencil = new PencilTag(context);
        pencil.setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom);
        pencil.setOnClickListener(onPencilClickListener);
        pencil.setImageResource(R.drawable.tag_edit);
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
        pencil.setBackgroundResource(typedValue.resourceId);

        int index = findFirstHiddenIndex();

        // The pencil takes the place of the last visible child: that child is hidden and the
        // pencil is inserted at the first hidden index. For example, with child 7 first on row 2,
        // child 6 is hidden and the pencil goes in at 7. With index -1, the pencil is appended.
        if (dotsShown && index != -1)
        {
            getChildAt(index - 1).setVisibility(View.GONE);
        }

        addView(pencil, index);
    }

    private void addInputTag(String text, boolean focus)
    {
        // The duplicate check sees an input only while editable is true.
        TextView inputTagView = getInputTagView();
        if (inputTagView != null)
        {
            throw new IllegalStateException("Already has an input tag in group");
        }

        Context context = getContext();
        TagEditView input = new TagEditView(context);
        input.setText(text);
        input.setTextAppearance(context, inputTextAppearance);
        input.setBackgroundResource(inputBackgroundRes);
        input.setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom);
        input.setHint(inputTagHint);
        input.setHintTextColor(context.getColor(hintColorRes));
        input.setMinWidth(inputMinWidth);
        // A negative maximum, -1 by default, leaves the input without a length cap.
        if (tagMaxLength >= 0)
        {
            input.setMaxLength(tagMaxLength);
        }

        input.setCallback(this);
        // The input is always appended as the last child.
        addView(input);
        if (focus)
        {
            requestFocusForInput();
        }
    }

    private void addEmptyInputTag(boolean focus)
    {
        addInputTag(null, focus);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {

        int count = getChildCount();

        // Only an editable, non-empty group handles touches here. Otherwise the default decision
        // of ViewGroup applies.
        if (count > 0 && editable)
        {

            if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            {

                final float x = event.getX(0);
                final float y = event.getY(0);

                View minView = null;
                double minDistance = Double.MAX_VALUE;
                boolean toRight = false;

                // Measures from the touch to each child's right edge at the child's vertical
                // centre, and to the left edge of the first child only. For example, a touch just
                // left of the first child puts the input first, and a touch near any right edge
                // puts the input after that child.
                for (int i = 0; i < count; i++)
                {
                    View childView = getTagViewAt(i);

                    final int childLeft = childView.getLeft();
                    final int childRight = childView.getRight();

                    // getHeight() / 2 is integer division, so an odd height is rounded down.
                    final double y2 = Math.pow(childView.getTop() + childView.getHeight() / 2 - y, 2);

                    if (i == 0)
                    {
                        final double leftDistance = Math.sqrt(y2 + Math.pow(childLeft - x, 2));
                        if (leftDistance < minDistance)
                        {
                            minDistance = leftDistance;
                            minView = childView;
                            toRight = false;
                        }
                    }
                    final double rightDistance = Math.sqrt(y2 + Math.pow(childRight - x, 2));
                    if (rightDistance < minDistance)
                    {
                        minDistance = rightDistance;
                        minView = childView;
                        toRight = true;
                    }
                }

                // Nothing moves when the nearest edge belongs to the input itself.
                if (minView != null && !isInputTag(minView))
                {
                    moveInputTag(minView, toRight);
                }

            }

            // Always returns false, so the touch still reaches the children after the input has
            // been moved.
            return false;

        } else
        {
            return super.onInterceptTouchEvent(event);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Content width inside the padding, which is the same width that onMeasure wrapped rows
        // against.
        final int width = r - l - getPaddingLeft() - getPaddingRight();
        final int horizontalGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE)
            {
                LayoutParams layoutParams = (LayoutParams) childView.getLayoutParams();
                // left and right are relative to the content start, so the offset adds the left
                // padding. top already includes the top padding from onMeasure.
                final int gravityOffset = getGravityOffset(width, LayoutParams.getRowWidth(layoutParams), horizontalGravity);
                childView.layout((LayoutParams.getLeft(layoutParams) + gravityOffset),
                        LayoutParams.getTop(layoutParams),
                        (gravityOffset + LayoutParams.getRight(layoutParams)),
                        LayoutParams.getBottom(layoutParams));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Children are measured with inputMinWidth taken off the available width, unless the width
        // is too small for that.
        measureChildren(MeasureSpec.makeMeasureSpec((sizeWidth > inputMinWidth ? sizeWidth - inputMinWidth : sizeWidth), modeWidth), heightMeasureSpec);
        final int width = sizeWidth - getPaddingLeft() - getPaddingRight();

        int maxWidth = 0;
        int rowIndex = 0;
        int top = getPaddingTop();
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View childView = getTagViewAt(i);
            LayoutParams layoutParams = (LayoutParams) childView.getLayoutParams();
            if (childView.getVisibility() != GONE)
            {
                final int childWidth = childView.getMeasuredWidth();
                final int childHeight = childView.getMeasuredHeight();

                final boolean isInputView = isInputTag(childView);
                // The input counts as empty on its text alone; nextInputViewEmpty also requires
                // editDone to be false.
                boolean isInputViewEmpty = false;
                if (isInputView)
                {
                    isInputViewEmpty = TextUtils.isEmpty(((TagEditView) childView).getText());
                }

                boolean nextInputViewEmpty = false;

                if ((i + 1) < count)
                {
                    View nextChildView = getTagViewAt(i + 1);
                    if (nextChildView.getVisibility() != GONE
                            && isInputTag(nextChildView))
                    {
                        TagEditView tagEditView = (TagEditView) nextChildView;
                        if (TextUtils.isEmpty(tagEditView.getText())
                                && !tagEditView.editDone)
                        {
                            nextInputViewEmpty = true;
                        }
                    }
                }
                // An empty input reserves only the spacing. A tag followed by an empty, unfinished
                // input reserves nothing, so it stays beside that input. Any other child, when
                // there are two or more children, reserves the spacing plus inputMinWidth.
                int widthOffset = 0;
                if (isInputViewEmpty)
                {
                    widthOffset = horizontalSpacing;
                } else if (!nextInputViewEmpty && count > 1)
                {
                    widthOffset = horizontalSpacing + inputMinWidth;
                }

                // A too wide first view of a row stays in that row
                if (rowState.width + childWidth + widthOffset > width && rowState.width != 0)
                {
                    ++rowIndex;
                    maxWidth = Math.max(maxWidth, rowState.width);
                    top += (rowState.height + verticalSpacing);
                    rowState.reset();
                    LayoutParams.setLeft(layoutParams, 0);
                    LayoutParams.setRight(layoutParams, LayoutParams.getLeft(layoutParams) + childWidth);
                    LayoutParams.setTop(layoutParams, top);
                    LayoutParams.setBottom(layoutParams, LayoutParams.getTop(layoutParams) + childHeight);
                    rowState.width += (childWidth + widthOffset);
                    rowState.height = childHeight;
                } else if (collapsed && (i == count - 1) && dotsShown)
                {
                    maxWidth = Math.max(maxWidth, rowState.width);
                    top += (rowState.height + verticalSpacing);
                    rowIndex++;
                    rowState.reset();
                    LayoutParams.setLeft(layoutParams, 0);
                    LayoutParams.setRight(layoutParams, LayoutParams.getLeft(layoutParams) + childWidth);
                    LayoutParams.setTop(layoutParams, top);
                    LayoutParams.setBottom(layoutParams, LayoutParams.getTop(layoutParams) + childHeight);
                    rowState.width += (childWidth + widthOffset);
                    rowState.height = childHeight;
                } else
                {
                    LayoutParams.setLeft(layoutParams, rowState.width);
                    LayoutParams.setRight(layoutParams, LayoutParams.getLeft(layoutParams) + childWidth);
                    LayoutParams.setTop(layoutParams, top);
                    LayoutParams.setBottom(layoutParams, LayoutParams.getTop(layoutParams) + childHeight);
                    rowState.width += (childWidth + widthOffset);
                    rowState.height = Math.max(rowState.height, childHeight);
                }
                // The row index is what collapseTags, findFirstHiddenIndex and addPencil read
                // later.
                LayoutParams.setRowIndex(layoutParams, rowIndex);
                rowState.views.add(childView);
            }
        }
        // The last row never reaches a break, so its width and height are added here and its views
        // receive their row width.
        maxWidth = Math.max(maxWidth, rowState.width);
        top += (rowState.height + getPaddingBottom());
        rowState.reset();

        maxWidth += getPaddingLeft() + getPaddingRight();

        // EXACTLY specs are honoured. Otherwise the widest row plus horizontal padding and the
        // summed row heights are used, with rows that include their reserved offsets.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : maxWidth,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : top);
    }

    @Override
    public void onTagDeletePrevious(TagEditView editView)
    {
        int index = indexOfChild(editView);
        // Nothing happens when the input is the first child. Otherwise the child just before the
        // input is removed with the string at the same index, listeners are told, and updateLimit
        // can unblock the input.
        if (index > 0)
        {
            --index;
            View childView = getTagViewAt(index);
            removeView(childView);
            String text = tags.remove(index);
            notifyTagDeleted((TagView) childView, text);
            updateLimit();
        }
    }

    @Override
    public void onTagEdit(TagEditView editView, String currentInput)
    {
        notifyTagEdit(currentInput);
        // Typing marks the input as not done, which onMeasure uses to keep the tag before the
        // input beside it.
        editView.editDone = false;
    }

    @Override
    public void onTagEdited(TagEditView editView, String text)
    {
        // Empty text adds nothing. In both cases the input is cleared and marked done.
        if (!TextUtils.isEmpty(text))
        {
            addTagIfValid(text);
        }
        editView.setText(null);
        editView.editDone = true;
    }

    @Override
    public void onDone(TagEditView editView, String tagText)
    {
        // Unlike onTagEdited, empty text reports that editing finished instead of being ignored
        // silently.
        if (!TextUtils.isEmpty(tagText))
        {
            addTagIfValid(tagText);
        } else
        {
            notifyTagEditFinished(editView);
        }
        editView.setText(null);
        editView.editDone = true;

    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // A state that this class did not save is passed on to the superclass unchanged.
        if (!(state instanceof SavedState))
        {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Tags are rebuilt first, using the current editable value. setEditable then adds or
        // removes the input only if the saved flag differs, and only after that can the saved text
        // be put into the input.
        setTags(savedState.tags);
        setEditable(savedState.editable);
        if (getInputTagView() != null)
        {
            getInputTagView().setText(savedState.inputText);
        }
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Stores a reference to the live list; it is written out later in writeToParcel.
        savedState.tags = getTags();
        savedState.editable = editable;

        AppCompatTextView inputTagView = getInputTagView();
        if (inputTagView != null)
        {
            // inputText stays null when there is no input, for example while editing is off.
            savedState.inputText = inputTagView.getText().toString();
        }
        return savedState;
    }

    public ArrayList<String> getTags()
    {
        // Returns the internal list itself, so it reflects later adds and removals.
        return tags;
    }

    private void addTagIfValid(String text)
    {

        // A tag is silently dropped at the limit; the length check comes after this, so no toast
        // is shown then.
        if (getTags().size() >= limit)
        {
            return;
        }

        // For example, with a minimum of 3, "ab" shows the short-tag toast and is not added.
        if (text.length() < tagMinLength)
        {
            Toast.makeText(getContext(), R.string.short_tag_notification, Toast.LENGTH_SHORT).show();
            return;
        }

        insertTag(text, true);
    }

    private void insertTag(String text, boolean animate)
    {

        // Extra tags are dropped without notifying any listener.
        if (getTags().size() >= limit)
        {
            return;
        }

        Context context = getContext();
        TagView tagView = new TagView(context);
        tagView.setText(text);
        tagView.setTextAppearance(context, tagTextAppearance);
        tagView.setBackgroundResource(tagBackgroundRes);
        tagView.setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom);
        tagView.setOnClickListener(tagClickListener);
        // Places the tag just before the input so the input stays after the new tag. With no
        // input, the index is -1 and the tag is appended.
        int index = editable ? indexOfChild(getInputTagView()) : -1;
        addView(tagView, index);
        // Must follow addView, because countTagsBefore uses the child index. For example, [a, b,
        // input] becomes [a, b, c, input], so "c" is inserted into tags at 2.
        tags.add(countTagsBefore(tagView), text);

        TagEditView inputTagView = getInputTagView();
        if (inputTagView != null)
        {
            inputTagView.setJustFinishedEdit(true);
        }
        notifyTagAdded(tagView, animate, text);
        // Runs after the listeners have seen the add; at the limit it blocks the input.
        updateLimit();
    }

    public void addTagListener(@NonNull TagListener listener)
    {
        // Duplicates are detected by equals and ignored, so a listener never receives an event
        // twice.
        if (listeners.contains(listener))
        {
            return;
        }
        listeners.add(listener);
    }

    public void removeTagListener(@NonNull TagListener listener)
    {
        listeners.remove(listener);
    }

    private void notifyTagAdded(TagView tagView, boolean animate, String text)
    {
        for (TagListener listener : listeners)
        {
            listener.onTagAdded(tagView, animate, text);
        }
    }

    private void notifyTagClicked(TagView tagView)
    {
        for (TagListener listener : listeners)
        {
            // The text comes from tags through getTagIndex, so it matches the clicked tag's
            // position among the tags.
            listener.onTagClicked(tagView, tags.get(getTagIndex(tagView)));
        }
    }

    private void notifyTagDeleted(TagView tagView, String text)
    {
        for (TagListener listener : listeners)
        {
            listener.onTagDeleted(tagView, text);
        }
    }

    private void notifyTagEdit(String currentInput)
    {
        for (TagListener listener : listeners)
        {
            listener.onTagEdit(currentInput);
        }
    }

    private void notifyTagEditFinished(TagView view)
    {
        for (TagListener listener : listeners)
        {
            listener.onTagEditFinished(view);
        }
    }

    /**
     * Every method has an empty default, so an implementer overrides only the events it needs.
     */
    public interface TagListener
    {

        default void onTagAdded(TagView view, boolean animate, String text) {}

        default void onTagClicked(TagView tagView, String text) {}

        default void onTagDeleted(TagView tagView, String text) {}

        default void onTagEdit(String currentInput) {}

        default void onTagEditFinished(TagView view) {}
    }

    protected static class SavedState extends BaseSavedState
    {
        protected List<String> tags;
        protected int tagCount;
        protected boolean editable;
        protected String inputText;

        /**
         * Reads fields in the same order writeToParcel writes them: count, string list, flag byte,
         * input text. Changing one side without the other breaks restoring.
         */
        public SavedState(Parcel source)
        {
            super(source);
            tagCount = source.readInt();
            tags = new ArrayList<>(tagCount);
            source.readStringList(tags);
            editable = source.readByte() != 0;
            inputText = source.readString();
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags)
        {
            super.writeToParcel(out, flags);
            // The count is written before the list, as the Parcel constructor expects.
            tagCount = tags.size();
            out.writeInt(tagCount);
            out.writeStringList(tags);
            out.writeByte((byte) (editable ? 1 : 0));
            out.writeString(inputText);
        }

        public SavedState(Parcelable superState)
        {
            super(superState);
        }

        /**
         * Required by Parcelable so the system can rebuild a SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>()
        {
            @Override
            public SavedState createFromParcel(Parcel in)
            {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };
    }

    /**
     * Holds the box onMeasure computes for a child: left and right are relative to the content
     * start, top and bottom are absolute, rowIndex counts from zero and rowWidth is set in
     * RowState.reset.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams
    {
        private int left, top, right, bottom, rowWidth;
        private int rowIndex;

        /**
         * Shifts the box sideways and keeps its width.
         */
        public void offsetX(int value)
        {
            left += value;
            right += value;
        }

        public LayoutParams(int width, int height)
        {
            super(width, height);
        }


        static int getBottom(LayoutParams layoutParams)
        {
            return layoutParams.bottom;
        }

        static int getLeft(LayoutParams layoutParams)
        {
            return layoutParams.left;
        }

        static int getRight(LayoutParams layoutParams)
        {
            return layoutParams.right;
        }

        static int getTop(LayoutParams layoutParams)
        {
            return layoutParams.top;
        }

        static int getRowWidth(LayoutParams layoutParams)
        {
            return layoutParams.rowWidth;
        }

        static int getRowIndex(LayoutParams layoutParams)
        {
            return layoutParams.rowIndex;
        }

        static void setRight(LayoutParams layoutParams, int value)
        {
            layoutParams.right = value;
        }

        static void setLeft(LayoutParams layoutParams, int value)
        {
            layoutParams.left = value;
        }

        static void setBottom(LayoutParams layoutParams, int value)
        {
            layoutParams.bottom = value;
        }

        static void setTop(LayoutParams layoutParams, int value)
        {
            layoutParams.top = value;
        }

        static void setRowWidth(LayoutParams layoutParams, int value)
        {
            layoutParams.rowWidth = value;
        }

        static void setRowIndex(LayoutParams layoutParams, int value)
        {
            layoutParams.rowIndex = value;
        }
    }

}
