/*
 * Shows a captcha page in a WebView inside a dialog-style activity and reports the outcome to
 * CaptchaDelegate, together with the request code read from the intent. The activity finishes with
 * success when the page navigates to the captcha-resolved custom URL. It cancels when the user
 * taps outside the browser, presses back with no page history left, or the configuration changes.
 * After each page load, a script calls resize through the "Captcha" JavaScript bridge with the
 * document height, so the browser switches between wrapping its content and a minimum height.
 */
package mobi.garlavel.captcha.presentation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.app.webview.WebViewGuard;
import mobi.garlavel.captcha.presentation.view.CaptchaDelegate;

public class DialogCaptchaActivity extends GarlaVelActivity {

    public static final String INTENT_URL = "intent.url";

    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.browser)
    WebView browser;

    @Inject
    CaptchaDelegate mCaptchaDelegate;

    private Unbinder unbinder;
    /**
     * The request code from the intent extra (0 when absent) is passed back to the delegate with
     * every result.
     */
    private int resultCode = 0;

    private void applyWebViewWorkaround() {
        // Software layering is applied only on Samsung devices running API 26; all other devices
        // keep the default layer type.
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung") &&
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            browser.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private void finishWithSuccess() {
        // The delegate is told first, and then RESULT_OK is set for the calling activity before
        // finishing.
        mCaptchaDelegate.onCaptchaResult(resultCode, Activity.RESULT_OK);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Used as the click listener on the root layout, so a tap around the browser cancels; no
     * result is set, so the caller gets the default RESULT_CANCELED.
     */
    private void finishWithCancel(View view) {
        mCaptchaDelegate.onCaptchaResult(resultCode, Activity.RESULT_CANCELED);
        finish();
    }

    private void setBrowserHeight(FrameLayout.LayoutParams browserLayoutParams, int height) {
        // Runs in a task posted from resize, so it does nothing if the browser reference is null
        // by then.
        if (browser == null) {
            return;
        }
        browserLayoutParams.height = height;
        browser.setLayoutParams(browserLayoutParams);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history and only cancels the captcha once no
        // earlier page remains.
        if (browser.canGoBack()) {
            browser.goBack();
        } else {
            mCaptchaDelegate.onCaptchaResult(resultCode, Activity.RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as a rotation, cancels the captcha and closes the screen
        // instead of keeping the page.
        mCaptchaDelegate.onCaptchaResult(resultCode, Activity.RESULT_CANCELED);
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the captchaRequester observer that the base activity uses, and registers the
        // delegate, so this activity's lifecycle events go to the delegate.
        getLifecycle().removeObserver(captchaRequester.get());
        getLifecycle().addObserver(mCaptchaDelegate);

        setContentView(R.layout.activity_captcha_dialog);
        // Binding must happen before browser and root are used below.
        unbinder = ButterKnife.bind(this);

        String url = getIntent().getStringExtra(INTENT_URL);
        resultCode = getIntent().getIntExtra("VERIFICATION_RESULT_CODE_EXTRA", 0);

        applyWebViewWorkaround();

        // JavaScript is needed for the resize script that runs after each page load.
        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setLoadWithOverviewMode(true);
        browser.getSettings().setUseWideViewPort(true);
        browser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the marker URL; every other URL
                // loads normally.
                if (TextUtils.equals(url, "garlavel://captcha_resolved")) {
                    finishWithSuccess();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Passes the largest of six document height measures to resize through the bridge
                // registered below.
                view.loadUrl("javascript:Captcha.resize(Math.max(document.body.scrollHeight, document.body.offsetHeight, " +
                        "document.body.clientHeight, document.documentElement.scrollHeight, " +
                        "document.documentElement.offsetHeight, document.documentElement.clientHeight))");
            }
        });
        // The bridge name must match the Captcha object used in the onPageFinished script.
        browser.addJavascriptInterface(this, "Captcha");
        WebViewGuard.loadUrl(browser, url);
        root.setOnClickListener(this::finishWithCancel);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Called from page script, on a WebView thread rather than the UI thread. The height is
     * converted to dp: at density 2, a height of 80 gives 40, which is below 50, so the minimum of
     * 400 px is used; a height of 120 gives 60, so the browser wraps its content.
     */
    @JavascriptInterface
    public void resize(float height) {
        float density = getResources().getDisplayMetrics().density;
        int captcha_min_height = Math.round(200 * density);
        float contentHeight = height / density;
        WebView webView = browser;
        if (webView == null) {
            return;
        }
        FrameLayout.LayoutParams browserLayoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
        int newLayoutHeight = (contentHeight >= 50) ? ViewGroup.LayoutParams.WRAP_CONTENT : captcha_min_height;

        // The layout change is posted to the UI thread only when the height actually differs,
        // which avoids a relayout after every page load.
        if (browserLayoutParams.height != newLayoutHeight && browser != null) {
            runOnUiThread(() -> setBrowserHeight(browserLayoutParams, newLayoutHeight));
        }
    }
}
