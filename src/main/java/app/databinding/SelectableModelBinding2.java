/*
 * Binds a title and value text view pair to a nullable selectable-model view observable, kept in
 * the bindable selectableModel field for subclasses to read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.SelectableModelViewObservable;

public abstract class SelectableModelBinding2 extends ViewDataBinding {

    public final TextView titleText;

    public final TextView valueText;

    /**
     * The views are received already resolved; the constructor only assigns them after passing
     * localFieldCount on.
     */
    public SelectableModelBinding2(Object dataBindingComponent, View root, int localFieldCount
                                  , TextView titleText, TextView valueText) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;

        this.valueText = valueText;

    }

    @Nullable
    @Bindable
    public SelectableModelViewObservable selectableModel;
}
