/*
 * Keeps a nested TextInputBinding8 named past and a TextView named total, each stored once by the
 * constructor, plus a bindable HoursViewObservable for which no setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.hoursperweek.HoursViewObservable;

public abstract class HoursPerWeekBinding extends ViewDataBinding {

    @Bindable
    public HoursViewObservable mObservable;
    // Views
    public final TextInputBinding8 past;
    public final TextView total;

    public HoursPerWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextInputBinding8 past, TextView total) {
        super(_bindingComponent, _root, _localFieldCount);
        this.past = past;
        this.total = total;
    }
}
