/*
 * Abstract binding for a summary layout: it holds a list view and two text views, taken from the
 * subclass at construction, and a bindable summary view model that the subclass renders into them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SummaryViewModel;

public abstract class SummaryBinding30 extends ViewDataBinding {
    @Bindable public SummaryViewModel mSummary;
    @NonNull public final RecyclerView ucdRecyclerView;
    @NonNull public final TextView ucdSummaryText;
    @NonNull public final TextView ucdSummaryValue;

    public SummaryBinding30(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView ucdRecyclerView
        , TextView ucdSummaryText
        , TextView ucdSummaryValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view references are final, so they must be resolved before this constructor runs and
        // cannot be swapped later.
        this.ucdRecyclerView = ucdRecyclerView;
        this.ucdSummaryText = ucdSummaryText;
        this.ucdSummaryValue = ucdSummaryValue;
    }
}
