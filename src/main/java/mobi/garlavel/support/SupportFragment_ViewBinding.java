/*
 * Connects SupportFragment's view fields and click handlers to views looked up by id in a source
 * view. The constructor first lets the toolbar-level binding run, then stores each required view
 * in the fragment. For eight clickable views it installs a debouncing listener that calls the
 * matching fragment method and keeps the view in a private field. unbind undoes this in reverse:
 * it clears the fragment's fields, detaches the eight listeners and then calls the superclass
 * unbind; it may run only once.
 */
package mobi.garlavel.support;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;

public class SupportFragment_ViewBinding extends ToolbarFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what makes a
   * second unbind throw.
   */
  private SupportFragment target;

  /**
   * These eight views are kept so that unbind can remove their listeners, including the terms,
   * feedback and share views, which have no field on the fragment.
   */
  private View faqButtonView;

  private View guidelinesButtonView;

  private View privacyButtonView;

  private View privacyDeletionButtonView;

  private View rateButtonView;

  private View termsButtonView;

  private View feedbackButtonView;

  private View shareButtonView;

  /**
   * Each findRequiredView call fails with its description string when the id is absent from
   * source, so a layout missing any of these views stops binding partway through.
   */
  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCopyrightText = Utils.findRequiredViewAsType(source, R.id.support_copyright, "field 'mCopyrightText'", TextView.class);
    // A single local is reused for every clickable view, so each view must be stored in its
    // private field before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.support_button_faq, "field 'supportButtonFaq' and method 'onClickFAQ'");
    target.supportButtonFaq = view;
    faqButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a fast double tap calls onClickFAQ once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFAQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_button_guidelines, "field 'supportButtonGuidelines' and method 'onClickGuidelines'");
    target.supportButtonGuidelines = view;
    guidelinesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickGuidelines();
      }
    });
    target.viewGuidelinesSeparator = Utils.findRequiredView(source, R.id.view_guidelines_separator, "field 'viewGuidelinesSeparator'");
    view = Utils.findRequiredView(source, R.id.support_button_privacy, "field 'mSupportButtonPrivacy' and method 'onClickPrivacy'");
    target.mSupportButtonPrivacy = view;
    privacyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPrivacy();
      }
    });
    target.mSupportButtonPrivacySeparator = Utils.findRequiredView(source, R.id.view_privacy_separator, "field 'mSupportButtonPrivacySeparator'");
    target.ivMadeWithFun = Utils.findRequiredView(source, R.id.ivMadeWithFun, "field 'ivMadeWithFun'");
    view = Utils.findRequiredView(source, R.id.btnRequestPrivacyDeletion, "field 'btnRequestPrivacyDeletion' and method 'onRequestDeletionClick'");
    target.btnRequestPrivacyDeletion = view;
    privacyDeletionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRequestDeletionClick();
      }
    });
    target.viewRequestPrivacyDivider = Utils.findRequiredView(source, R.id.include6, "field 'viewRequestPrivacyDivider'");
    view = Utils.findRequiredView(source, R.id.rate_button, "field 'rateButton' and method 'onRateClick'");
    target.rateButton = view;
    rateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRateClick();
      }
    });
    // Terms, feedback and share have only click methods bound, so the fragment gets no reference
    // to these views and the private fields are their only holders here.
    view = Utils.findRequiredView(source, R.id.support_button_terms, "method 'onClickTerms'");
    termsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_button_feedback, "method 'onClickFeedback'");
    feedbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "method 'onShareClick'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareClick();
      }
    });
  }

  /**
   * Must run after the constructor and before the fragment reuses its view fields; it leaves both
   * the fragment and this object with no references to the bound views.
   */
  @Override
  public void unbind() {
    SupportFragment target = this.target;
    // A second call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a call from inside this method also hits the check above.
    this.target = null;

    // Only fields that the constructor assigned on the fragment are nulled; the terms, feedback
    // and share views never had fragment fields.
    target.mToolbar = null;
    target.mCopyrightText = null;
    target.supportButtonFaq = null;
    target.supportButtonGuidelines = null;
    target.viewGuidelinesSeparator = null;
    target.mSupportButtonPrivacy = null;
    target.mSupportButtonPrivacySeparator = null;
    target.ivMadeWithFun = null;
    target.btnRequestPrivacyDeletion = null;
    target.viewRequestPrivacyDivider = null;
    target.rateButton = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    faqButtonView.setOnClickListener(null);
    faqButtonView = null;
    guidelinesButtonView.setOnClickListener(null);
    guidelinesButtonView = null;
    privacyButtonView.setOnClickListener(null);
    privacyButtonView = null;
    privacyDeletionButtonView.setOnClickListener(null);
    privacyDeletionButtonView = null;
    rateButtonView.setOnClickListener(null);
    rateButtonView = null;
    termsButtonView.setOnClickListener(null);
    termsButtonView = null;
    feedbackButtonView.setOnClickListener(null);
    feedbackButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;

    // Called last, so the superclass clears its own bindings after this level's bindings are gone.
    super.unbind();
  }
}
