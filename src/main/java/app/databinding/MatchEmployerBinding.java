/*
 * Holds the views of a screen made of a header block, a scrolling content area, a primary button
 * and a summary text, together with the observable those views read from. The constructor passes
 * the binding component, root view and observed-field count to ViewDataBinding and then stores
 * each supplied view unchanged. The class carries no binding logic of its own, so a subclass must
 * implement it.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.reportemploymentincome.views.stp.matchemployer.MatchEmployerViewObservable;

abstract public class MatchEmployerBinding extends ViewDataBinding {
    @Bindable
    public MatchEmployerViewObservable mViewObservable;
    @NonNull
    public final IndexOptionsBinding3 headerBinding;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final ButtonPrimaryBinding buttonBinding;
    @NonNull
    public final DhsTextView summaryText;


    public MatchEmployerBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexOptionsBinding3 header,
                         ScrollView contentScroll, ButtonPrimaryBinding buttonBinding, DhsTextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = header;
        this.contentScroll = contentScroll;
        this.buttonBinding = buttonBinding;
        this.summaryText = summaryText;
    }

}
