/*
 * Shows a declaration in a bottom sheet that cannot be cancelled. layout inflates a data-bound
 * layout holding the model and presenter, then renders the model's content into an HTML template
 * and loads it into a restricted WebView. The presenter drives dismissal through dismissDialog,
 * and getView returns the inflated root, which stays null until layout has run.
 */
package au.gov.welsarix.elvinor.ccr.views.declaration;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.common.web.html.templates.HtmlTemplate;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeclarationDialog implements DeclarationContract.View {

    private static final String TAG = "DeclarationDialog";
    private BottomSheetDialog bottomSheetDialog;
    private DeclarationModel model;
    private View root;
    private WebView webView;
    private AtomicBoolean dismissActioned = new AtomicBoolean(false);

    /**
     * Private, so instances come only from getInstance; the view tree is not built until layout is
     * called.
     */
    private DeclarationDialog(BottomSheetDialog bottomSheetDialog,
                              DeclarationModel model) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.model = model;
    }

    public static DeclarationDialog getInstance(BottomSheetDialog bottomSheetDialog,
                                                DeclarationModel model) {
        return new DeclarationDialog(bottomSheetDialog, model);
    }

    /**
     * Set up the web view.
     * Sets the data.
     *
     * @param content The content from the model.
     */
    private void setupWebView(String content) {
        // Must run after layout has found webView. Caching, image loading, geolocation, initial
        // focus and form saving are all off, and text zoom is fixed at 100 percent so the system
        // font scale does not resize the declaration.
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setBlockNetworkImage(true);
        settings.setLoadsImagesAutomatically(false);
        settings.setGeolocationEnabled(false);
        settings.setNeedInitialFocus(false);
        settings.setSaveFormData(false);
        settings.setDefaultTextEncodingName("utf-8");
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void dismissDialog() {
        bottomSheetDialog.dismiss();
    }

    @Override
    public android.view.View getView() {
        return root;
    }

    @Override
    public void layout(final DeclarationContract.Presenter presenter) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(bottomSheetDialog.getContext()),
                R.layout.ccr_declaration, null, false);
        binding.setVariable(BR.model, model);
        binding.setVariable(BR.presenter, presenter);
        root = binding.getRoot();
        webView = root.findViewById(R.id.declarationTextView);
        // With cancelling off, the back button and taps outside the sheet do not close it; it
        // closes only through dismissDialog, which the presenter calls after accept or close.
        bottomSheetDialog.setCancelable(false);

        // The isTablet resource picks the template variant, and the text substitution is applied
        // to the template alone before the model's content goes in, so the content itself is never
        // changed by it.
        setupWebView(HtmlTemplate.render(HtmlTemplate.templateFor(
                bottomSheetDialog.getContext().getResources().getBoolean(R.bool.isTablet))
                .replaceAll("CCCCCC", "000000"), model.getContent()));
    }

    @Override
    public void createObservables() {
    }

    @Override
    public void disposeObservables() {

    }
}
