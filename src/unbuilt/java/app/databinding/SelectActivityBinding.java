/*
 * Abstract binding base for a screen holding an included header binding, a ScrollView and a
 * message DhsTextView, all fixed by the subclass constructor. It also holds a bindable
 * SelectActivityViewObservable; no setter for it is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.SelectActivityViewObservable;

public abstract class SelectActivityBinding extends ViewDataBinding {
    @NonNull
    public final AacHeaderBinding headerView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final DhsTextView messageText;

    @Bindable
    public SelectActivityViewObservable viewModel;

    public SelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AacHeaderBinding headerView
        , ScrollView scrollView
        , DhsTextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }
}
