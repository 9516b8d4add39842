/*
 * Wraps another WebViewClient and passes page, resource, error and URL callbacks to it unchanged.
 * It adds its own handling only when the WebView renderer process goes away. If no client is
 * given, a shared plain WebViewClient receives the calls. After a renderer loss, the view is
 * detached and destroyed unless the wrapped client reports that it handled the event, and the loss
 * is logged in both cases.
 */
package com.miteza.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.miteza.logs.TechEventsLoggerDelegate;
import com.miteza.utils.Views;

/**
 * Handle failures in Chrome's WebView renderer, ensuring that the application does not crash.
 */
@TargetApi(Build.VERSION_CODES.O)
public class ProxyRenderClient extends WebViewClient {
    private final WebViewClient decoratedClient;
    /**
     * This is static, so every instance built with a null client shares the same fallback object.
     */
    private static final WebViewClient defaultClient = new WebViewClient();

    public ProxyRenderClient(@Nullable final WebViewClient inheritanceClient) {
        if (inheritanceClient == null) {
            decoratedClient = defaultClient;
        } else {
            decoratedClient = inheritanceClient;
        }
    }

    @Override
    public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
        // The wrapped client gets the first chance to handle the loss. The default WebViewClient
        // returns false here, so with no wrapped client the view is always torn down.
        boolean handledByDecoratedClient = decoratedClient.onRenderProcessGone(view, detail);
        if (handledByDecoratedClient) {
            TechEventsLoggerDelegate.getINSTANCE().trackRenderProcessGoneEvent(detail.didCrash());
            return true;
        }

        // The view cannot render again once its renderer is gone, so it is detached from its
        // parent before destroy.
        if (view != null) {
            Views.removeFromParent(view);
            view.destroy();
        }

        TechEventsLoggerDelegate.getINSTANCE().trackRenderProcessGoneEvent(detail.didCrash());
        // Returning true tells the system the loss was handled, so the app process is not killed.
        return true;
    }

    public WebViewClient getDecoratedClient() {
        return decoratedClient;
    }

    @Override
    public void onLoadResource(final WebView view, final String url) {
        decoratedClient.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        decoratedClient.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        decoratedClient.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        decoratedClient.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        return decoratedClient.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        return decoratedClient.shouldOverrideUrlLoading(view, url);
    }
}
