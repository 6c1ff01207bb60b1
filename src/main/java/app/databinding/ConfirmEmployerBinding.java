/*
 * Holds direct references to the views of a confirm-employer screen: an included header binding, a
 * scroll container and an included options binding. It also carries a bindable view observable,
 * which a concrete subclass reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.stp.confirmemployer.ConfirmEmployerViewObservable;

public abstract class ConfirmEmployerBinding extends ViewDataBinding {

    @NonNull
    public final IndexOptionsBinding3 headerBinding;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ValueInputBinding optionsBinding;
    /**
     * This class declares no setter for the observable, so it is assigned directly or by a
     * subclass.
     */
    @Bindable
    public ConfirmEmployerViewObservable mViewObservable;

    public ConfirmEmployerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull IndexOptionsBinding3 headerBinding, @NonNull ScrollView scrollView,
        @NonNull ValueInputBinding optionsBinding) {
        // The local field count given to the base constructor fixes how many observable slots the
        // binding can register for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.optionsBinding = optionsBinding;
    }
}
