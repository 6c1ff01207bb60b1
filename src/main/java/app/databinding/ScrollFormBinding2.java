/*
 * Gives typed access to a scrolling form layout's frame layout, linear layout, scroll view and two
 * text views. It declares no bindable variables, so it serves only to save repeated lookups of
 * those views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class ScrollFormBinding2 extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final LinearLayout linearLayout;

    public final ScrollView scrollView;

    public final DhsTextView dhsText;

    public final TextView labelText;

    /**
     * Each view is stored exactly as passed, after localFieldCount goes to ViewDataBinding.
     */
    public ScrollFormBinding2(Object dataBindingComponent, View root, int localFieldCount
                             , FrameLayout frameLayout, LinearLayout linearLayout, ScrollView scrollView
                             , DhsTextView dhsText, TextView labelText) {
        super(dataBindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;

        this.linearLayout = linearLayout;

        this.scrollView = scrollView;

        this.dhsText = dhsText;

        this.labelText = labelText;

    }

}
