/*
 * Abstract binding for a layout whose only referenced view is a header TextView, with a bindable
 * StartClaimViewObservable field; the constructor forwards the component, root and listener-slot
 * count to ViewDataBinding and keeps the header.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.startclaim.StartClaimViewObservable;

public abstract class StartClaimBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final TextView headerText;
    // variables
    @Bindable 
    public StartClaimViewObservable viewObservable;

    public StartClaimBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

}
