package au.gov.welsarix.elvinor.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.webview.WebView;
import au.gov.welsarix.elvinor.core.BindingVariables;
import au.gov.welsarix.widget.BsHelpDialog;

/**
 * Binding of dhs_bs_html_help: variable "dialog" is the BsHelpDialog, whose title, help HTML (in the
 * web view) and close text the sheet shows; the close button dismisses it.
 */
public class DhsBsHtmlHelpBinding extends ViewDataBinding {

    public final TextView title;
    public final WebView webView;
    public final Button closeButton;
    private BsHelpDialog mDialog;
    private boolean mDirty;

    public DhsBsHtmlHelpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DhsBsHtmlHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        title = (TextView) bindings[1];
        webView = (WebView) bindings[2];
        closeButton = (Button) bindings[3];
        title.setTag(null);
        webView.setTag(null);
        closeButton.setTag(null);
        closeButton.setOnClickListener(v -> { if (mDialog != null) mDialog.dismiss(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.dialog != variableId) {
            return false;
        }
        mDialog = (BsHelpDialog) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mDialog == null) {
            return;
        }
        title.setText(mDialog.getTitle());
        closeButton.setText(mDialog.getCloseText());
        webView.loadDataWithBaseURL(null, mDialog.getHelpText(), "text/html", "utf-8", null);
    }
}
