/*
 * Keeps a ScrollView, its content LinearLayout, a DhsTextView message and a footer TextView for a
 * scrolling layout, each assigned once in the constructor; no bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class ScrollContentBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DhsTextView messageText;

    public final TextView footerText;

    public ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView, LinearLayout contentLayout, DhsTextView messageText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.footerText = footerText;
    }

}
