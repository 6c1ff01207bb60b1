/*
 * Abstract binding for a part-time study date screen. It keeps a scroll view and an included
 * amount-input binding passed in by its subclass. It also has a bindable view observable that this
 * class declares but never sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.yaljsk.YalJskPartTimeStudyDateViewObservable;

public abstract class PartTimeStudyDateBinding extends ViewDataBinding {


    public final ScrollView scrollView;
    public final AmountInputBinding barBinding;

    @Bindable
    public YalJskPartTimeStudyDateViewObservable mPartTimeStudyDateViewObservable;
    public PartTimeStudyDateBinding(Object bindingComponent, View root, int localFieldCount,
                                       ScrollView scrollView,
                                       AmountInputBinding barBinding) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.barBinding = barBinding;
    }
}
