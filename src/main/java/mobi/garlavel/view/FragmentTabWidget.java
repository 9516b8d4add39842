/*
 * Tab strip, laid out horizontally or vertically, kept in step with a ViewPager, with an optional
 * line indicator drawn along the selected tab. Pages are added as BaseTabItem objects, each
 * wrapped in a TabContainer stored in a SparseArray keyed by position. Tab clicks and pager page
 * changes both funnel into selectPage, which updates item selection, the pager, the listener and
 * the indicator. The indicator either snaps to the selected container after layout or animates its
 * centre and length over 300 ms. selectPage writes the index back to the pager given in setup.
 */
package mobi.garlavel.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.viewpager.widget.ViewPager;

import co.milavia.bricks.extras.utils.DisplayUtils;

import mobi.garlavel.R;
import mobi.garlavel.util.KeyboardHelper;

public class FragmentTabWidget extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Value of selectedIndex before any tab has been selected.
     */
    private static int NO_SELECTION = -1;

    /**
     * Keys are the positions 0..n-1 assigned in addPage, so a key matches both child order and
     * pager page.
     */
    private SparseArray<TabContainer> tabs;

    private TabIndicator indicator;
    private TabContainer selectedTab;
    private int selectedIndex = NO_SELECTION;
    @Nullable
    private FragmentTabStateListener tabStateListener;
    /**
     * Fixed number of equal-width slots from ftwLockerCount, used as the weight sum unless dynamic
     * spread is on.
     */
    private int lockerCount;
    private ViewPager viewPager;
    private boolean vertical;
    /**
     * When true, the weight sum follows the tab count, so the tabs present share the whole width.
     */
    private boolean dynamicSpread = false;
    private Interpolator interpolator = new FastOutLinearInInterpolator();
    /**
     * The running indicator animation, kept so a new selection or leaving the window can end it.
     */
    private AnimatorSet indicatorAnimator;

    private boolean hideKeyboardWhenScroll;

    public FragmentTabWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * Resolves colorAccent from the theme as the default indicator colour, giving 0 if it is not
     * found.
     */
    private int getAccentColor() {
        TypedValue typedValue = new TypedValue();
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{
                R.attr.colorAccent
        });
        int color = a.getColor(0, 0);

        a.recycle();

        return color;
    }

    private void init(Context context, AttributeSet attrs) {
        tabs = new SparseArray<>();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.mobi_garlavel_view_FragmentTabWidget);
        lockerCount = attributes.getInt(R.styleable.mobi_garlavel_view_FragmentTabWidget_ftwLockerCount, 0);
        // Set before any tab exists. For example, with lockerCount 4 and two tabs of weight 1,
        // each tab takes a quarter of the width and half stays empty.
        setWeightSum(getTabLockers());
        vertical = attributes.getBoolean(R.styleable.mobi_garlavel_view_FragmentTabWidget_ftwVertical, false);
        // The indicator colour defaults to the accent colour and its thickness to 2dp.
        indicator = new TabIndicator(attributes.getColor(R.styleable.mobi_garlavel_view_FragmentTabWidget_ftwIndicatorColor, getAccentColor())
                , attributes.getDimensionPixelSize(R.styleable.mobi_garlavel_view_FragmentTabWidget_ftwIndicatorHeight, DisplayUtils.dpToPx(getContext(), 2)));
        // LinearLayout skips onDraw by default, so drawing is switched on only when the indicator
        // has a positive stroke.
        if (TabIndicator.isVisible(indicator)) {
            setWillNotDraw(false);
        }
        attributes.recycle();
    }

    /**
     * On tab clicked listener, to change active state;
     */
    private View.OnClickListener tabClickListener = this::onTabClicked;

    /**
     * Callback fires when user clicked tab view
     *
     * @param view - view, user was clicked
     */
    private void onTabClicked(View view) {
        // The clicked view is the item's view added directly to its TabContainer, so its parent is
        // the container. indexOfValue compares by reference, and because keys are 0..n-1, the
        // index it returns is the position.
        TabContainer tabContainer = (TabContainer) view.getParent();
        selectPage(tabs.indexOfValue(tabContainer));
    }

    private void notifyTabSelected(int index) {
        if (tabStateListener != null) {
            tabStateListener.onFragmentTabSelected(index);
        }
    }

    /**
     * Method to be used for getting selected tab index
     *
     * @return tab index
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Method to be used for getting tabs count
     *
     * @return tabs count
     */
    public int getTabsCount() {
        return tabs.size();
    }

    /**
     * Get tab lockers depending on dynamic spread mode
     *
     * @return tab lockers count
     */
    private int getTabLockers() {
        if (dynamicSpread) {
            return getTabsCount();
        } else {
            return lockerCount;
        }
    }

    private void notifyTabUnselected(int index) {
        if (tabStateListener != null) {
            tabStateListener.onFragmentTabUnselected(index);
        }
    }

    /**
     * Cancel indicator animation
     */
    private void cancelIndicatorAnimation() {
        if (indicatorAnimator != null) {
            // end() jumps the animation to its final values before the listeners are removed, so
            // the next move starts from the finished bounds.
            indicatorAnimator.end();
            indicatorAnimator.removeAllListeners();
            indicatorAnimator = null;
        }
    }

    private void updateIndicator(boolean withAnim) {
        // There is nothing to place when the stroke is not positive or no tab is selected yet.
        if (!TabIndicator.isVisible(indicator) || selectedTab == null) {
            return;
        }

        cancelIndicatorAnimation();
        if (withAnim) {
            // The animation starts from the current bounds, which the first selection sets by
            // snapping.
            indicatorAnimator = TabIndicator.animateTo(indicator, selectedTab);
        } else {
            TabIndicator.snapTo(indicator, selectedTab);
        }
    }


    public void addPage(BaseTabItem tabItem) {
        TabContainer tabContainer = new TabContainer(getContext());
        TabContainer.attachItemTo(tabContainer, tabItem, tabClickListener);
        LinearLayout.LayoutParams tabParams = generateDefaultLayoutParams();
        if (vertical) {
            tabParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Vertical mode stacks full-width rows, and the orientation is set to VERTICAL again
            // on every added page.
            tabParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            setOrientation(VERTICAL);
        } else {
            // With fixed slots or dynamic spread, each tab gets weight 1 and zero width so the
            // weights divide the strip. Otherwise tabs wrap their content.
            if ((dynamicSpread || getTabLockers() != 0)) {
                tabParams.width = 0;
                tabParams.weight = 1.0f;
            } else {
                tabParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabParams.weight = 0.0f;

            }
            tabParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            tabParams.gravity = Gravity.FILL;
        }
        addView(tabContainer, tabParams);
        // Read before append, so the first tab gets key 0, the second key 1, and so on.
        int tabIndex = getTabsCount();
        tabs.append(tabIndex, tabContainer);

        if (dynamicSpread) {
            setWeightSum(getTabsCount());
        } else {
            // Fixed mode only ever raises the weight sum. With lockerCount 3, adding a fourth tab
            // raises it to 4, so four tabs of weight 1 still fit inside the strip.
            float weightSum = getWeightSum();
            if (weightSum < getTabsCount()) {
                setWeightSum(getTabsCount());
            }
        }

        // Lets setup run before pages exist. With the pager on item 2, earlier calls return early
        // because 2 >= tabs.size(), and the call made after the third tab is added selects it.
        if (viewPager != null) {
            selectPage(viewPager.getCurrentItem());
        }
    }

    public void detach() {
        // Tabs added after this get no click listener and no listener events are sent. Views
        // already bound keep the click listener they were given.
        tabStateListener = null;
        tabClickListener = null;
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
    }


    public BaseTabItem getTabItem(int index) {
        // An out-of-range index gives null instead of throwing.
        if (index < 0 || index >= tabs.size()) {
            return null;
        }
        return TabContainer.getItemOf(tabs.get(index));
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends a running animation so it stops posting redraws once the view is off screen.
        cancelIndicatorAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TabIndicator.drawIndicator(indicator, canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only when the bounds changed, re-snap without animation so the indicator follows the
        // selected tab to its new place.
        if (changed) {
            updateIndicator(false);
        }
    }

    public void selectPage(int index) {
        // Re-selecting the current tab or an index past the last tab does nothing. This early
        // return also stops the pager callback from re-entering the steps below.
        if (index == selectedIndex || index >= tabs.size()) {
            return;
        }

        //Set new tab active
        boolean firstSelection = true;
        if (selectedIndex != NO_SELECTION) {
            firstSelection = false;
            getTabItem(selectedIndex).updateSelected(false, false);
            notifyTabUnselected(selectedIndex);
        }

        selectedTab = tabs.get(index);
        getTabItem(index).updateSelected(true, false);
        // selectedIndex is set before the pager is told, so an onPageSelected fired by
        // setCurrentItem hits the early return above.
        selectedIndex = index;
        viewPager.setCurrentItem(selectedIndex);
        notifyTabSelected(selectedIndex);
        // The first selection, and any selection before layout, snaps because there are no earlier
        // bounds to animate from. Later ones animate.
        updateIndicator(!firstSelection && isLaidOut());

        // Uses the pager as the view through which the soft keyboard is hidden on every selection
        // change.
        if (hideKeyboardWhenScroll) {
            KeyboardHelper.hideKeyboard(viewPager);
        }
    }

    /**
     * Recomputes the weight sum at once, but tabs already added keep the layout params they got in
     * addPage.
     */
    public void setDynamicSpreadTabs(boolean dynamicSpread) {
        this.dynamicSpread = dynamicSpread;
        setWeightSum(getTabLockers());
    }

    public void setup(@NonNull ViewPager pager, @Nullable FragmentTabStateListener listener, int startPosition) {
        // Unhooks any previous pager first so it no longer drives this widget.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        setFragmentTabStateListener(listener);
        pager.setCurrentItem(startPosition);
        // Selects from the pager's actual current item, and registers for page changes only
        // afterwards, so the setCurrentItem call above sends nothing here.
        selectPage(pager.getCurrentItem());
        pager.addOnPageChangeListener(this);
    }

    /**
     * Set fragment tab state listener
     *
     * @param tabStateListener - listener, that will receive events when tab status changed;
     */
    public void setFragmentTabStateListener(@Nullable FragmentTabStateListener tabStateListener) {
        this.tabStateListener = tabStateListener;
    }

    /**
     * Get fragment tab state listener
     *
     * @return - listener, that will receive events when tab status changed;
     */
    @Nullable
    public FragmentTabStateListener getFragmentTabStateListener() {
        return tabStateListener;
    }

    public void setHideKeyboardWhenScroll(boolean hideKeyboardWhenScroll) {
        this.hideKeyboardWhenScroll = hideKeyboardWhenScroll;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes in the pager take the same path as tab clicks.
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface FragmentTabStateListener {
        void onFragmentTabSelected(int index);

        void onFragmentTabUnselected(int index);
    }

    /**
     * Holds one tab item's view. These containers are what the SparseArray stores and what the
     * indicator measures.
     */
    private static class TabContainer extends FrameLayoutEx {
        private BaseTabItem tabItem;

        public TabContainer(Context context) {
            super(context);
        }

        public BaseTabItem getTabItem() {
            return tabItem;
        }

        private void attachItem(BaseTabItem item, View.OnClickListener tabClickListener) {
            tabItem = item;
            // The bound view becomes a direct child, which onTabClicked relies on to find this
            // container from the clicked view.
            addView(tabItem.bindView(LayoutInflater.from(getContext()), this, tabClickListener));
        }

        static BaseTabItem getItemOf(TabContainer container) {
            return container.tabItem;
        }

        static void attachItemTo(TabContainer container, BaseTabItem item, View.OnClickListener tabClickListener) {
            container.attachItem(item, tabClickListener);
        }

    }

    /**
     * Indicator line whose geometry lives in bounds. snapTo sets bounds from a tab's edges,
     * animateTo moves their centre and changes their length, and drawIndicator strokes one edge of
     * them.
     */
    private class TabIndicator {

        /**
         * Paint used for draw indicator
         */
        private final Paint paint = new Paint();
        /**
         * Animation control variable
         */
        private final Rect bounds;

        /**
         * Line thickness in pixels. When it is not positive, the widget never enables drawing and
         * updateIndicator returns at once.
         */
        private int strokeWidth;

        private TabIndicator(@ColorInt int color, int strokeWidth) {
            paint.setColor(color);
            // Forces the line opaque whatever alpha the configured colour had.
            paint.setAlpha(0xFF);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeWidth);
            this.strokeWidth = strokeWidth;
            bounds = new Rect();
        }

        private AnimatorSet animateTo(TabContainer row) {
            // The item view's margins inside its container shorten the target line, matching what
            // snapTo produces.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) row.getTabItem().getView().getLayoutParams();
            int leftMargin = params.leftMargin;
            int rightMargin = params.rightMargin;
            int topMargin = params.topMargin;
            int bottomMargin = params.bottomMargin;
            ValueAnimator vectorAnimator;
            ValueAnimator sizeAnimator;
            if (vertical) {
                // One animator moves the centre to the tab's centre and the other changes the
                // length to the tab size minus margins. For example, a tab at x 200 and 120 wide
                // with 10px side margins targets centre 260 and length 100.
                vectorAnimator = ValueAnimator.ofInt(bounds.centerY(), (int) row.getY() + row.getHeight() / 2);
                sizeAnimator = ValueAnimator.ofInt(bounds.height(), row.getHeight() - topMargin - bottomMargin);
            } else {
                vectorAnimator = ValueAnimator.ofInt(bounds.centerX(), (int) row.getX() + row.getWidth() / 2);
                sizeAnimator = ValueAnimator.ofInt(bounds.width(), row.getWidth() - leftMargin - rightMargin);
            }
            // Only the movement is eased with the interpolator, and the length change keeps the
            // animator's default.
            vectorAnimator.setInterpolator(interpolator);

            vectorAnimator.addUpdateListener(horizontalListener);
            sizeAnimator.addUpdateListener(sizeListener);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(vectorAnimator, sizeAnimator);
            animatorSet.setDuration(300);
            animatorSet.start();
            return animatorSet;
        }

        private void drawIndicator(Canvas canvas) {
            if (!hasSize()) {
                return;
            }
            if (vertical) {
                // Vertical mode strokes the left edge of bounds and horizontal mode the top edge,
                // each centred on that edge with strokeWidth thickness.
                canvas.drawLine(bounds.left, bounds.top, bounds.left, bounds.bottom, paint);
            } else {
                canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, paint);
            }
        }

        private final ValueAnimator.AnimatorUpdateListener horizontalListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (vertical) {
                    // Keeps the current length and places the bounds so their centre sits at the
                    // animated value. For example, value 260 with width 100 puts left at 210.
                    int y = (int) animation.getAnimatedValue() - bounds.height() / 2;
                    moveTo(bounds.left, y);
                } else {
                    int x = (int) animation.getAnimatedValue() - bounds.width() / 2;
                    moveTo(x, bounds.top);
                }
            }
        };

        private final ValueAnimator.AnimatorUpdateListener sizeListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (vertical) {
                    int initHeight = bounds.height();
                    // Grows both ends by half the difference. Width 100 and animated value 140
                    // give x 141 and oX 20, so each side moves out 20 and the width becomes 140.
                    int x = (int) animation.getAnimatedValue() + 1;
                    int oX = (x - initHeight) / 2;
                    bounds.set(bounds.left, bounds.top - oX, bounds.right, bounds.bottom + oX);
                } else {
                    int initWidth = bounds.width();
                    int x = (int) animation.getAnimatedValue() + 1;
                    int oX = (x - initWidth) / 2;
                    bounds.set(bounds.left - oX, bounds.top, bounds.right + oX, bounds.bottom);
                }
            }
        };

        private void moveTo(int x, int y) {
            // A redraw is requested only while the bounds are non-empty.
            bounds.offsetTo(x, y);
            if (hasSize()) {
                postInvalidateOnAnimation();
            }
        }

        private void snapTo(TabContainer row) {
            ViewGroup.MarginLayoutParams rowParams = (ViewGroup.MarginLayoutParams) row.getTabItem().getView().getLayoutParams();
            if (vertical) {
                int topMargin = rowParams.topMargin;
                int bottomMargin = rowParams.bottomMargin;
                // Vertical mode uses a strip strokeWidth wide on the tab's right edge, inset by
                // the item's top and bottom margins.
                bounds.set(row.getRight() - strokeWidth, row.getTop() + topMargin, row.getRight(), row.getBottom() - bottomMargin);
            } else {
                int leftMargin = rowParams.leftMargin;
                int rightMargin = rowParams.rightMargin;
                // Horizontal mode uses a strip strokeWidth tall on the tab's bottom edge, inset by
                // the item's left and right margins.
                bounds.set(row.getLeft() + leftMargin, row.getBottom() - strokeWidth, row.getRight() - rightMargin, row.getBottom());
            }
            if (hasSize()) {
                postInvalidateOnAnimation();
            }
        }

        private boolean hasSize() {
            // Bounds stay empty until the first snap, so nothing is drawn before a tab is
            // selected.
            return bounds.width() > 0 && bounds.height() > 0;
        }

        private static boolean isVisible(TabIndicator indicator) {
            return indicator.hasStroke();
        }

        private boolean hasStroke() {
            return strokeWidth > 0;
        }

        private static AnimatorSet animateTo(TabIndicator indicator, TabContainer row) {
            return indicator.animateTo(row);
        }

        private static void snapTo(TabIndicator indicator, TabContainer row) {
            indicator.snapTo(row);
        }

        private static void drawIndicator(TabIndicator indicator, Canvas canvas) {
            indicator.drawIndicator(canvas);
        }

    }

    /**
     * Abstract implementation of tab item;
     */
    public static abstract class BaseTabItem {

        /**
         * Layout that createView inflates unless a subclass overrides it.
         */
        @LayoutRes
        protected final int layoutRes;
        /**
         * Set by bindView, and null until the item has been added with addPage.
         */
        private View view;
        private String text;
        private Drawable icon;
        private Drawable secondaryIcon;

        public BaseTabItem(int layoutRes, String text) {
            this(layoutRes, text, null);
        }

        public BaseTabItem(int layoutRes, Drawable icon) {
            this(layoutRes, null, icon);
        }

        public BaseTabItem(int layoutRes, String text, Drawable icon) {
            this(layoutRes, text, icon, null);
        }

        public BaseTabItem(int layoutRes, String text, Drawable icon, Drawable secondaryIcon) {
            this.layoutRes = layoutRes;
            this.text = text;
            this.icon = icon;
            this.secondaryIcon = secondaryIcon;
        }

        protected View createView(LayoutInflater inflater, ViewGroup viewGroup) {
            // Inflated without attaching, because attachItem adds the view to the container
            // itself.
            return inflater.inflate(layoutRes, viewGroup, false);
        }

        private View bindView(LayoutInflater inflater, ViewGroup viewGroup, View.OnClickListener tabClickListener) {
            // Runs once per addPage. It applies the stored text and icons, then sets the initial
            // unselected state, and only this call passes true for immediately.
            view = createView(inflater, viewGroup);
            view.setOnClickListener(tabClickListener);
            applyText(view, text);
            applyIcon(view, icon);
            applySecondaryIcon(view, secondaryIcon);
            updateSelected(false, true);
            return view;
        }

        protected abstract void applyIcon(View view, Drawable drawable);

        protected abstract void applySecondaryIcon(View view, Drawable drawable);

        protected abstract void applyText(View view, String text);

        protected void updateSelected(boolean selected, boolean immediately) {
            // By default this only toggles the view's selected state, and the immediately flag is
            // passed on for subclasses that override it.
            view.setSelected(selected);
        }

        public Drawable getIcon() {
            return icon;
        }

        public void setIcon(Drawable icon) {
            // Stores the icon and passes it to applyIcon together with the bound view.
            this.icon = icon;
            applyIcon(view, icon);
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            // Stores the text and passes it to applyText together with the bound view.
            this.text = text;
            applyText(view, text);
        }

        public View getView() {
            return view;
        }
    }
}
