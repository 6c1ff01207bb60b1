/*
 * Abstract binding for a label and value summary row: it stores two text views passed in by the
 * subclass and a bindable LabelValueTextViewItem, and leaves setSummaryModel abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.viewitems.LabelValueTextViewItem;

public abstract class SummaryItemBinding extends ViewDataBinding {




    @Bindable
    public LabelValueTextViewItem mSummaryModel;
    public SummaryItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView firstLabel, TextView secondLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
    public abstract void setSummaryModel(LabelValueTextViewItem summaryModel);
    public final TextView firstLabel;
    public final TextView secondLabel;
}
