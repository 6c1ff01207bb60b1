/*
 * Holds a title text view and an included text input binding for a treatment screen, together with
 * a bindable treatment observable. The constructor only stores the two references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.treatment.TreatmentViewObservable;

public abstract class TreatmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    /**
     * A nested binding; its variables are set on it directly, not through this class.
     */
    @NonNull
    public final TextInputBinding8 contentBinding;
    @Bindable
    public TreatmentViewObservable mViewObservable;

    public TreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull TextView titleText, @NonNull TextInputBinding8 contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentBinding = contentBinding;
    }
}
