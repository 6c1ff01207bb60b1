/*
 * Shows the terms and conditions in a web view loaded from a raw resource. Once they are accepted,
 * it stores the accepted version and opens the landing page, telling it whether to sign in or
 * register with myGov. Back presses go through a FinishEvent carrying RESULT_CANCELED. The myGov
 * denied, not-linked, deregistered, orphan and login-error events finish the activity with
 * RESULT_CANCELED directly.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.anonymous;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import bolts.Task;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import shared.app.core.feature.common.preferences.Preferences;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.utils.AppInfo;
import au.gov.welsarix.elvinor.common.utils.AutoSignOutManager;
import au.gov.welsarix.elvinor.common.views.webview.SimpleWebViewClient;
import au.gov.welsarix.elvinor.common.views.webview.DhsWebView;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity;
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar;
import au.gov.welsarix.mygov.auth.events.DeniedEvent;
import au.gov.welsarix.mygov.auth.events.DeviceDeregisteredEvent;
import au.gov.welsarix.mygov.auth.events.MyGovErrorLoggingInEvent;
import au.gov.welsarix.mygov.auth.events.MyGovOrphanEvent;
import au.gov.welsarix.mygov.auth.events.NotLinkedEvent;

public class TermsAndConditionsActivity extends CustomActivity {

    /**
     * Bound to the main looper, so the delayed load starts on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DhsWebView webView;

    /**
     * Sets the raw terms resource on the view, then runs the view's loadTask in the background.
     * The null check skips the load when the view was never found.
     */
    private final Runnable loadTermsRunnable = new Runnable() {
        @Override
        public void run() {
            if (webView != null) {
                webView.resourceId = R.raw.terms_and_conditions;
                Task.callInBackground(webView.loadTask);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_terms_and_conditions);

        setUpToolbar();

        webView = (DhsWebView) findViewById(R.id.webview);
        webView.setWebViewClient(new SimpleWebViewClient());

        findViewById(R.id.iAcceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.getInstance().putString(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION,
                        "" + AppInfo.getInstance().getVersionCode());

                // A stored myGov ID selects sign-in; a missing or empty one selects registration.
                boolean hasMyGovCreds = !TextUtils.isEmpty(AutoSignOutManager.getInstance().getMyGovId());
                Intent intent = new Intent(TermsAndConditionsActivity.this, LandingPageActivity.class);
                intent.putExtra("mygovLoginType", hasMyGovCreds ?
                        "mygovSignIn" : "mygovRegister");
                startActivityForResult(intent, 5);
            }
        });

        // Removing any pending copy first keeps at most one load queued; the load starts 200 ms
        // after onCreate.
        handler.removeCallbacks(loadTermsRunnable);
        handler.postDelayed(loadTermsRunnable, 200);
    }

    private void setUpToolbar() {
        ((BmToolbar) findViewById(R.id.bm_toolbar)).setUpNavClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Handles back presses, including the toolbar's navigation button, as a FinishEvent with
        // RESULT_CANCELED and no data.
        onEvent(new FinishEvent(true, RESULT_CANCELED, null));
    }

    /**
     * Shared by all five myGov failure events: it flags the back press, sets RESULT_CANCELED and
     * finishes.
     */
    private void finishWithCancel() {
        setBackPressed(true);
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onEvent(DeniedEvent event) {
        finishWithCancel();
    }

    public void onEvent(NotLinkedEvent event) {
        finishWithCancel();
    }

    public void onEvent(DeviceDeregisteredEvent event) {
        finishWithCancel();
    }

    public void onEvent(MyGovOrphanEvent event) {
        finishWithCancel();
    }

    public void onEvent(MyGovErrorLoggingInEvent event) {
        finishWithCancel();
    }
}
