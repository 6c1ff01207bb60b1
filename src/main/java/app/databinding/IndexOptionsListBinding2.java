/*
 * Links an options-list widget and two text views to a bindable options-list view model. Unlike
 * the field-only bindings beside it, it declares setObservable abstract, so callers can assign the
 * model through a typed method that each concrete subclass implements.
 */
package app.databinding;

import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

abstract public class IndexOptionsListBinding2 extends androidx.databinding.ViewDataBinding {

    public final IndexOptionsListMultiTextView indexOptionsList;

    public final DhsTextView firstText;

    public final DhsTextView secondText;

    @Bindable
    public DhsOptionsListViewModel observable;

    public IndexOptionsListBinding2(final Object bindingComponent, android.view.View root, int index
        , IndexOptionsListMultiTextView indexOptionsList
        , DhsTextView firstText, DhsTextView secondText
    ) {
        super(bindingComponent, root, index);
        this.indexOptionsList = indexOptionsList;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setObservable(DhsOptionsListViewModel Observable);
}
