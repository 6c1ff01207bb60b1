package au.gov.welsarix.elvinor.ipp.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import au.gov.welsarix.elvinor.common.events.ProgressEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.ipp.events.IppEvent;
import au.gov.welsarix.elvinor.ipp.model.PaymentRequest;
import au.gov.welsarix.elvinor.ipp.model.PaymentResponse;
import au.gov.welsarix.elvinor.ipp.model.SessionCreationResult;

import bolts.Continuation;
import bolts.Task;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import lib.core.app.modules.ipp.IppStrings;
import lib.core.app.modules.ipp.IppStyleable;
import lib.core.app.modules.ipp.service.IppService;
import lib.core.app.modules.ipp.service.IppServiceFactory;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A single view for IPP payment integration that provides all WebView functionality required
 * in a single, easy to integrate view. It is essentially a thin layer over a webview. Its
 * usage within an app is simplified because:
 *
 * - It manages calling the payment session services.
 * - It informs the parent activity when the IPP payment is complete, by posting an IppEvent.
 * - The wrapping activity or fragment does not need to manage any WebView operations, make
 *   any calls to services or manage when to dismiss the view. It is all done by the IppView.
 */
public class IppView extends WebView {

    /**
     * One-shot flag shared by the result path and every error path. The first to set it wins, and
     * after that no further error IppEvent or payment request is sent. Detaching resets it, so
     * the next session can report again.
     */
    private AtomicBoolean errorReported = new AtomicBoolean(false);
    private String crn, amountInCents, baseUrl, gsk;
    private SessionCreationResult sessionToken;

    private IppService sessionService;

    public IppView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadVitalsFromAttributes(context,attrs);
    }

    /**
     * Configures the WebView and starts the payment. Called from onAttachedToWindow, so the
     * WebView can't really be used until it is attached to a window.
     */
    private void init() {
        Logger.tag("IppView").debug("init() called");

        // All four values must be non-empty, or nothing loads and no event is posted. The setters
        // don't call init, so values must be set before the view is attached.
        if(!TextUtils.isEmpty(crn) && !TextUtils.isEmpty(amountInCents)
                && !TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(gsk) ) {

            Logger.tag("IppView").debug("init() called - crn = '"+crn+"', amountInCents = '"
                    +amountInCents+"', baseUrl = '"+baseUrl+"', gsk = '"+gsk+"'");

            // The service is built once, so changing gsk or baseUrl after the first attach does
            // not affect it.
            if(sessionService==null) {
                sessionService = IppServiceFactory.getInstance().create(getContext(), gsk, baseUrl);
            }

            configureWebView();

            // Get the session token and then load the payment form specified
            //  in that token into the WebView. Once the payment process is complete, we can
            //  use the same session token to retrieve the payment result. When the payment
            //  result is returned, an Event will be posted so that the parent activity
            //  or fragment can react to it.

            if (sessionToken == null) {
                // A token already present at attach, e.g. one restored from saved state, is
                // reused, and the form is posted without creating a new session.
                getSessionToken();
            } else {
                submitPaymentForm();
            }
        } else {
            Logger.tag("IppView").warn("init: crn = '"+crn+"', amountInCents = '"
                    +amountInCents+"', baseUrl = '"+baseUrl+"'," +
                    " gsk = '"+gsk+"' - exiting early.");
        }
    }

    private void loadVitalsFromAttributes(Context context, AttributeSet attrs) {
        // With no attributes, every field stays null until the setters fill it in.
        if (attrs == null) return;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, IppStyleable.IPPView, 0, 0);
        try {
            crn = a.getString(IppStyleable.IPPView_crn);
            amountInCents = a.getString(IppStyleable.IPPView_amountInCents);
            baseUrl = a.getString(IppStyleable.IPPView_baseUrl);
            gsk = a.getString(IppStyleable.IPPView_gsk);

            Logger.tag("IppView").debug("getVitalsFromAttributes: crn = '"+crn+"', amountInCents = '"
                    +amountInCents+"', baseUrl = '"+baseUrl+"', gsk = '"+gsk+"'");
        } finally {
            a.recycle();
        }
    }

    public String getAmountInCents() {
        return amountInCents;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCrn() {
        return crn;
    }

    public String getGsk() {
        return gsk;
    }

    public void setCrn(String crn) {
        Logger.tag("IppView").debug("setCrn() called with: crn = '"+crn+"'");
        this.crn = crn;
    }

    public void setAmountInCents(String amountInCents) {
        Logger.tag("IppView").debug("setAmountInCents() called with: amountInCents = '"
                +amountInCents+"'");
        this.amountInCents = amountInCents;
    }

    private String getCustRef() {
        return crn;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setGsk(String gsk) {
        this.gsk = gsk;
    }

    private class IppWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.tag("IppView").debug("onPageFinished: " + url);

            // A null url skips this check and falls through to turning the progress indicator off.
            if(url != null && (isResultUrl(url) || isUserDeclinedUrl(url))) {
                // A result or declined page has been reached, so hide the WebView.
                view.setVisibility(GONE);
                // Returns early so that no progress-off event is posted for result or declined
                // pages.
                super.onPageFinished(view, url);
                return;
            }

            new ProgressEvent(false, view.getContext().getString(IppStrings.loading_msg)).postSticky();

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String localurl, Bitmap favicon) {
            Logger.tag("IppView").debug("onPageStarted: " + localurl);

            if(isUserDeclinedUrl(localurl)) {
                Logger.tag("IppView").debug("onPageStarted: IPPUserDeclinedUrl encountered");
                AppLog.trace("IppViewWebViewClient.onPageStarted");
                new SNAEvent(true).postSticky();

                view.stopLoading();
            } else if(isResultUrl(localurl)) {
                Logger.tag("IppView").debug("onPageStarted: IPPUserUrl encountered");
                view.stopLoading();

                //  Only send a payment request once.
                if (errorReported.compareAndSet(false, true)) {
                    // Only runs if no error has been reported yet. Once it runs, any later error
                    // callback is ignored.
                    requestPaymentResponse();
                }

            } else {
                new ProgressEvent(true, view.getContext().getString(IppStrings.loading_msg)).postSticky();
                super.onPageStarted(view, localurl, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.tag("IppView").error("onReceivedError: " + description);
            // Only a failure of the payment URL itself counts as fatal. Failures of other
            // resources are just logged.
            if(failingUrl != null && failingUrl.equals(getIppUrl())) {
                if (errorReported.compareAndSet(false, true)) {
                    new IppEvent(true, description).postSticky();
                }
                view.setVisibility(GONE);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String errorDesc = error.getDescription().toString();
            Logger.tag("IppView").error("onReceivedError: " + errorDesc);
            // The request or its URL may be null here, and then the error is only logged.
            String failingUrl = (request != null && request.getUrl() != null)?request.getUrl().toString():null;
            if(failingUrl != null && failingUrl.equals(getIppUrl())) {
                if (errorReported.compareAndSet(false, true)) {
                    new IppEvent(true, errorDesc).postSticky();
                }
                view.setVisibility(GONE);
            }
            super.onReceivedError(view, request, error);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            String errorDesc = errorResponse.getReasonPhrase() + ", " + request.getUrl().toString();
            Logger.tag("IppView").error("onReceivedHttpError: " + errorDesc);
            String failingUrl = (request.getUrl() != null)?request.getUrl().toString():null;
            if(failingUrl != null && failingUrl.equals(getIppUrl())) {
                if (errorReported.compareAndSet(false, true)) {
                    new IppEvent(true, errorDesc).postSticky();
                }
                view.setVisibility(GONE);
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            String errorDesc = "SSL Error: " + error.getPrimaryError();
            Logger.tag("IppView").error("onReceivedSslError: " + errorDesc);
            // Unlike the other error callbacks, any SSL error counts, whatever its URL. The base
            // class then cancels the load.
            if (errorReported.compareAndSet(false, true)) {
                new IppEvent(true, errorDesc).postSticky();
            }
            view.setVisibility(GONE);
            super.onReceivedSslError(view, handler, error);
        }
    }

    private boolean isUserDeclinedUrl(String localurl) {
        return localurl.startsWith("app://ipp_user_declined");
    }

    private boolean isResultUrl(String localurl) {
        return localurl.startsWith("app://ipp_result");
    }

    /**
     * The same URL is used to create the session, post the form and match errors, so all three
     * follow the production flag together. The payment page's path is served under the base URL.
     */
    private String getIppUrl() {
        return baseUrl.replaceAll("/+$", "") + getContext().getString(AppUtils.getInstance().isProductionBuild() ? IppStrings.ipp_url_production : IppStrings.ipp_url);
    }

    private void getSessionToken() {

        new ProgressEvent(true, getContext().getString(IppStrings.loading_msg)).postSticky();

        PaymentRequest paymentRequest = new PaymentRequest(getIppUrl(), getCustRef(), amountInCents);

        // The continuation runs on the UI thread because it writes sessionToken and calls postUrl
        // on this view.
        sessionService.createSession(paymentRequest).continueWith(new Continuation<SessionCreationResult, Void>() {
            @Override
            public Void then(Task<SessionCreationResult> task) throws Exception {
                if(!task.isCancelled() && !task.isFaulted()) {
                    // Must be assigned before submitPaymentForm, which reads it.
                    sessionToken = task.getResult();
                    submitPaymentForm();
                } else {
                    new ProgressEvent(false, null).postSticky();
                    Logger.tag("IppView").error(task.getError(), "Failed to get session token. ");
                    // Session creation failure is fatal, so we call it an Ipp error.
                    if (errorReported.compareAndSet(false, true)) {
                        new IppEvent(true, "Failed to get session token").postSticky();
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void submitPaymentForm() {
        // Requires a non-null sessionToken. The token's form bytes become the POST body.
        postUrl(getIppUrl(), sessionToken.toFormBytes());
    }

    private void requestPaymentResponse() {
        new ProgressEvent(true, getContext().getString(IppStrings.loading_msg)).postSticky();

        // No executor is given, so the continuation runs on whichever thread completes the task.
        // It only posts events and touches no view state.
        sessionService.getPaymentResponse(sessionToken).continueWith(new Continuation<PaymentResponse, Void>() {
            @Override
            public Void then(Task<PaymentResponse> task) throws Exception {
                new ProgressEvent(false, null).postSticky();

                if(!task.isCancelled() && !task.isFaulted()) {
                    PaymentResponse paymentResponse = task.getResult();

                    new IppEvent(paymentResponse).postSticky();

                } else {
                    Logger.tag("IppView").error(task.getError(), "then: Failed to get payment response.");
                    // Posted without checking errorReported, which the result path has already
                    // set.
                    new IppEvent(true, "Failed to get payment response").postSticky();
                }

                return null;
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        setWebViewClient(new IppWebViewClient());
        setWebChromeClient(new WebChromeClient());

        // Each call here configures only this view's own settings. setWebContentsDebuggingEnabled
        // below is static and affects every WebView in the process.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
        setSoundEffectsEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);

        setFocusableInTouchMode(true);
        setFocusable(true);

        WebSettings webSettings = getSettings();

        webSettings.setBuiltInZoomControls(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The setting does not exist before Lollipop, so older versions keep the WebView
            // default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Remote debugging is turned on only outside production, and only from KitKat on, where
        // the API exists.
        if(!AppUtils.getInstance().isProductionBuild() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The WebView is configured and the load started only on attach, not in the constructor.
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drop the session so a new one is requested when the view is attached again
        sessionToken = null;
        errorReported.set(false);
        // Stops any load in progress so callbacks for this page don't keep arriving after detach.
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The keys must match the ones read in onRestoreInstanceState. The amount is stored under
        // "amount", not "amountInCents".
        bundle.putParcelable("viewState", super.onSaveInstanceState());
        bundle.putParcelable("sessionToken",sessionToken);
        bundle.putString("crn", crn);
        bundle.putString("amount", amountInCents);
        bundle.putString("baseUrl", baseUrl);
        bundle.putString("gsk", gsk);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            sessionToken = bundle.getParcelable("sessionToken");
            crn = bundle.getString("crn");
            amountInCents = bundle.getString("amount");
            baseUrl = bundle.getString("baseUrl");
            gsk = bundle.getString("gsk");
            // The superclass gets the nested WebView state, not the wrapper Bundle. A state that
            // is not a Bundle is passed through unchanged.
            state=bundle.getParcelable("viewState");
        }

        super.onRestoreInstanceState(state);
    }
}
