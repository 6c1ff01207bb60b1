/*
 * Shows a help page in a slide-up, full-screen dialog whose WebView displays an HTML file read
 * from the app's assets. onCreateView inflates the layout and calls configureWebView, which
 * applies restrictive settings and loads the text produced by loadHelpHtml and readStream. Closing
 * by button, back press or cancel does not dismiss the dialog here. Each of these sends a state
 * event with StateEnum.HELP to the deductions activity instead.
 */
package app.ddn.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Dialog showing the deductions help page from the bundled assets in a WebView.
 */
public class HelpFragment extends DialogFragment
{
    /**
     * Assigned in onCreateView before configureWebView reads its settings.
     */
    public WebView helpView;

    public final String loadHelpHtml()
    {
        Context context = getActivity();
        if (context == null) {
            // With no attached activity there are no assets to read, so the page is loaded as
            // empty text.
            return "";
        }

        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;

        try {
            inputStream = assetManager.open("jssrc_ded/src/html/ded_help.html", AssetManager.ACCESS_BUFFER);
            return readStream(inputStream);
        } catch (IOException exception) {
            // A missing or unreadable asset is treated as fatal rather than shown as an empty
            // page.
            throw new RuntimeException("Failed to load jssrc_ded/src/html/ded_help.html file", exception);
        } finally {
            // Runs whether reading succeeded or failed. A failure to close is only logged, so it
            // cannot replace the returned text or the original exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException exception) {
                    DhsLogger.tag("HelpFragment").error(exception, "Failed to close file jssrc_ded/src/html/ded_help.html");
                }
            }
        }
    }

    public final void configureWebView()
    {
        WebSettings settings = helpView.getSettings();

        // Fixes text zoom at 100 percent and turns off caching, network images, automatic image
        // loading, geolocation, initial focus and form saving for this page.
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setBlockNetworkImage(true);
        settings.setLoadsImagesAutomatically(false);
        settings.setGeolocationEnabled(false);
        settings.setNeedInitialFocus(false);

        settings.setSaveFormData(false);
        settings.setDefaultTextEncodingName("utf-8");

        String helpXml = loadHelpHtml();
        // The HTML is passed as a string with no base URL and declared as UTF-8, matching how
        // readStream decoded it.
        helpView.loadDataWithBaseURL(null,helpXml,"text/html", "utf-8", null);
    }

    public final String readStream(InputStream stream) throws IOException
    {
        if (stream == null) {
            return "";
        }

        Writer writer = new StringWriter();

        // Copies at most 1024 chars per read; for example, a 2500-char file could take reads of
        // 1024, 1024 and 452 before read returns -1. The reader is not closed here; loadHelpHtml
        // closes the underlying stream.
        char[]         buffer = new char[1024];
        Reader         reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));

        int n;
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }

        return writer.toString();
    }

    public void sendHelpStateEvent()
    {
        FragmentActivity activity = getActivity();
        // Only the deductions activity can supply the current state. Under any other host, or with
        // no activity, nothing is sent.
        if (activity instanceof DeductionsMainActivity) {
            DeductionsMainActivity ddnsMainActivity = (DeductionsMainActivity) activity;
            // move to the help state
            DdnStateEvent.send(ddnsMainActivity.getCurrentState(), StateEnum.HELP);
        }
    }

    private void handleClose(@SuppressWarnings("unused") View view)
    {
        sendHelpStateEvent();
    }

    //region Override Lifecycle Methods

    @Override
    public void onCancel(@NonNull DialogInterface dialog)
    {
        super.onCancel(dialog);
        // Cancelling follows the same path as the close button and the back press.
        sendHelpStateEvent();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            // The dialog needs a context, so a detached fragment fails immediately here.
            throw new RuntimeException("FragmentActivity is null");
        }

        Dialog dialog = new Dialog(activity, getTheme())
        {
            @Override
            public void onBackPressed()
            {
                sendHelpStateEvent();
            }

            @Override
            public void onCreate(Bundle savedInstanceState)
            {
                super.onCreate(savedInstanceState);
                Window window = getWindow();
                if (window != null) {
                    // Every time the dialog is created, its window is pinned to the bottom centre
                    // and stretched to fill the screen.
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                }
            }
        };
        Window window = dialog.getWindow();
        if (window != null) {
            // The slide-up animation and no-title feature are set while the dialog is being built;
            // requestFeature must come before any content is added.
            window.getAttributes().windowAnimations = R.style.slideUpDialogAnimation;
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (savedInstanceState != null) {
            // Register the restored dialog with the presenter
            ((DeductionsMainActivity) activity).getDialogs().setCurrentDialog(this);
        }
        return dialog;
    }
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View               result             = inflater.inflate(R.layout.ddn_fragment_help, container, false);

        helpView = result.findViewById(R.id.helpTextView);
        configureWebView();

        result.findViewById(R.id.closeDialogBtn).setOnClickListener(HelpFragment.this::handleClose);
        return result;
    }


}
