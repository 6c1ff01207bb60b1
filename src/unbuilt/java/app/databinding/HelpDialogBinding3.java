/*
 * Binds a HelpDialog to a layout with a web view and two text views: the dialog's HTML is rendered
 * into the web view, and tapping the title text shows the dialog. setDialog sets bit 0x1 and
 * schedules a rebind, and executeBindings reloads the HTML when that bit or the full-rebind bit
 * 0x2 is set. No fields of the dialog are observed, so changes inside it are not picked up until
 * setDialog is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.BindingClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.HtmlBindingAdapters;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.HelpDialog;
import au.gov.welsarix.centrelinkexpressplus.R;

public class HelpDialogBinding3 extends HelpDialogBinding2 implements BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View.OnClickListener clickListener;

    // One dirty bit per observed property; 0x2 requests a full rebind.
    public long pendingFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The help label is found by its id and placed in slot 3, the last of the four slots
        // mapBindings fills.
        viewIds.put(R.id.tv_help_label, 3);
    }

    public HelpDialogBinding3(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIds));
    }

    public HelpDialogBinding3(DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no local field ids are observed, which is why onFieldChange always returns
        // false.
        super(component, root, 0, (StaticHtmlWebView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        webView.setTag(null);

        titleText.setTag(null);

        setRootTag(root);

        // One listener with source id 1 is created and reused; handleClick does not look at the
        // id.
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }

        requestRebind();
    }

    public void setDialog(@Nullable HelpDialog dialog) {
        this.helpDialog = dialog;

        synchronized (this) {
            pendingFlags |= 1L;
        }

        notifyPropertyChanged(142);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (142 == variableId) {
            setDialog((HelpDialog) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = pendingFlags;

            pendingFlags = 0L;
        }

        HelpDialog helpDialog = this.helpDialog;

        String html = null;

        // A null dialog passes null HTML to the adapter.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (helpDialog != null) {
                html = helpDialog.getHtml();
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            HtmlBindingAdapters.setHtml(webView, html);
        }

        // The listener never changes, so it is attached only on a full rebind, not each time the
        // dialog is swapped.
        if ((dirtyFlags & 0x2L) != 0L) {
            titleText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int viewId, View view) {
        final HelpDialog helpDialog = this.helpDialog;

        // A tap before any dialog is set, or after null is set, does nothing.
        final boolean condition = helpDialog != null;

        if (condition) {
            helpDialog.show();
        }
    }
}
