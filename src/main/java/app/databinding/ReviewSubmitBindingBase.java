/*
 * Abstract binding base keeping a WebView, a disclaimer TextView and a bindable
 * ReviewAndSubmitFragment reference that subclasses set through setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment;

public abstract class ReviewSubmitBindingBase extends ViewDataBinding {

    /**
     * The two views are stored once here and stay final, so subclasses can read them but cannot
     * replace them.
     */
    public ReviewSubmitBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView reviewwebview, android.widget.TextView reviewdisclaimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = reviewwebview;
        this.disclaimerText = reviewdisclaimer;
    }

    // fields
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.TextView disclaimerText;

    @Bindable
    public ReviewAndSubmitFragment fragment;
    // setters
    public abstract void setFragment(@Nullable ReviewAndSubmitFragment vm);
}
