/*
 * Holds references to the views of a help dialog layout (a root constraint layout, a web view for
 * static HTML, and title and message text views) together with a bindable BsHelpDialog variable.
 * The constructor stores the views after the ViewDataBinding base is set up, and a concrete
 * subclass supplies setHelpDialog.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.widget.BsHelpDialog;

public abstract class BsHelpDialogBinding extends ViewDataBinding {
    @Bindable
    public BsHelpDialog helpDialog;
    public final ConstraintLayout rootLayout;
    public final StaticHtmlWebView webView;
    public final TextView titleView;
    public final TextView messageView;

    public BsHelpDialogBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , StaticHtmlWebView webView
        , TextView titleView
        , TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setHelpDialog(BsHelpDialog helpDialog);
}
