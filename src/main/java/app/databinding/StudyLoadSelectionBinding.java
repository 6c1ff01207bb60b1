/*
 * Abstract binding base for a scrolling layout. It holds the bindable
 * StudyLoadSelectionViewObservable, two included bindings (an IndexOptionsBinding3 option list and
 * an AmountInputBinding kept as dateBinding), a TextView and a ScrollView.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.studyload.StudyLoadSelectionViewObservable;

public abstract class StudyLoadSelectionBinding extends ViewDataBinding {

    public final IndexOptionsBinding3 optionListBinding;

    public final AmountInputBinding dateBinding;

    public final TextView textView;

    public final ScrollView scrollView;

    @Bindable
    public StudyLoadSelectionViewObservable viewModel;

    public StudyLoadSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexOptionsBinding3 indexOptionsBinding3, AmountInputBinding amountInputBinding, TextView textView2, ScrollView scrollView2) {
        // Each reference is final and assigned once, in parameter order, after the superclass is
        // set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.optionListBinding = indexOptionsBinding3;
        this.dateBinding = amountInputBinding;
        this.textView = textView2;
        this.scrollView = scrollView2;
    }
}
