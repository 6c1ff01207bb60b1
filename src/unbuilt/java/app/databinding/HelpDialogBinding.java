/*
 * Fills a help dialog layout from a BsHelpDialog: its HTML goes into a StaticHtmlWebView, and its
 * title and message go into two TextViews. setHelpDialog stores the dialog and marks bit 0x1.
 * executeBindings reads the three strings and pushes them when that bit or the full-invalidate bit
 * 0x2 is set, and it attaches the click listener only on a full invalidate. A click on the title
 * view comes back through handleClick, which dismisses the stored dialog if there is one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

public class HelpDialogBinding extends BsHelpDialogBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = null;
    }
    public final android.view.View.OnClickListener clickListener;

    public HelpDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four slots: 0 is the root ConstraintLayout, 3 the web view, 2 and 1
        // the two text views, in the order the superclass constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public HelpDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.webView.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // The ClickListener forwards clicks to handleClick with source id 1. This is the only
        // listener, so handleClick ignores the id.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L is the bit for no variable; it satisfies both the 0x3 content mask and the
                // 0x2 listener mask, so the first pass sets the text and wires the click.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 142 is the only variable id this binding accepts; any other id returns false.
        if (142 == variableId) {
            setHelpDialog((au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpDialog(au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog HelpDialog) {
        this.helpDialog = HelpDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setHelpDialog that runs during this
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpDialogHtml = null;
        java.lang.String helpDialogTitle = null;
        java.lang.String helpDialogMessage = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog helpDialog = this.helpDialog;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no dialog set, all three strings stay null, so the adapters clear the web
                // view and both text views.
                if (helpDialog != null) {
                    // read helpDialog.html
                    helpDialogHtml = helpDialog.getHtml();
                    // read helpDialog.title
                    helpDialogTitle = helpDialog.getTitle();
                    // read helpDialog.message
                    helpDialogMessage = helpDialog.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The HTML, the title and the message are always pushed together because one bit
            // covers the whole dialog object.
            au.gov.welsarix.elvinor.expressplus.libs.binders.HtmlBindingAdapters.setHtmlText(this.webView, helpDialogHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, helpDialogTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, helpDialogMessage);
        }
        // The listener is set only on a full invalidate (bit 0x2). Changing the dialog alone sets
        // 0x1, and that does not rewire the click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // helpDialog != null
        boolean helpDialogJavaLangObjectNull = false;
        au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog helpDialog = this.helpDialog;



        // A click that arrives before any dialog is set does nothing.
        helpDialogJavaLangObjectNull = (helpDialog) != (null);
        if (helpDialogJavaLangObjectNull) {


            helpDialog.dismiss();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpDialog
        flag 1 (0x2L): null
    flag mapping end*/
}
