package au.gov.welsarix.elvinor.dls.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.shared.core.ui.res.R;

import app.common.core.lib.base.events.EventBusHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * The print dialog's QR scan: the page asks for the scanner, and the address the scanner returns
 * is opened in the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintDialogActivityTest {

    private ActivityController<PrintDialogActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        EventBusHolder.getInstance().getEventBus().removeAllStickyEvents();
    }

    /** Runs the page's scan link and hands the scanner's text back to the dialog. */
    private static String scan(PrintDialogActivity activity, WebView webView, String scanned) {
        ShadowWebView shadowWebView = shadowOf(webView);
        shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://zxing.appspot.com/scan");
        ShadowActivity shadowActivity = shadowOf(activity);
        Intent scanRequest = shadowActivity.getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scanRequest.getAction());
        shadowActivity.receiveResult(scanRequest, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", scanned));
        return shadowWebView.getLastLoadedUrl();
    }

    @Test
    public void aScannedWebAddressOpensAndScannedTextDoesNot() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintDialogActivity.class)
                .putExtra("title", "Payslip")
                .putExtra("fileName", "payslip.pdf");
        controller = Robolectric.buildActivity(PrintDialogActivity.class, intent).setup();
        PrintDialogActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.webView);

        assertEquals("https://www.google.com/cloudprint/dialog.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://www.google.com/cloudprint/printer/42", scan(activity, webView, "https://www.google.com/cloudprint/printer/42"));
        // A code that holds no web address leaves the dialog on the page it shows.
        assertEquals("https://www.google.com/cloudprint/printer/42", scan(activity, webView, "PRINTER 42"));
    }
}
