/*
 * Abstract binding base that holds a spinner and two text views from its layout, plus a bindable
 * DateSelectObservable in mObservable. A concrete subclass finds the views, passes them to the
 * constructor and implements setObservable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SpinnerBinding3 extends androidx.databinding.ViewDataBinding {

    @Bindable
    public au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable mObservable;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinner;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;

    public SpinnerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatSpinner spinner
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        ) {
        // The local field count sizes the base class's set of observed slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable Observable);

}
