/*
 * Abstract binding that carries a SummaryByTypeModel and a presenter as bindable variables for its
 * layout. It holds no views of its own; a concrete subclass implements both setters, and that is
 * how data and click handling reach the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeModel;

public abstract class SummaryByTypeBinding extends ViewDataBinding {

    @Bindable
    public SummaryByTypeModel model;
    @Bindable
    public SummaryByTypeContract.Presenter presenter;

    public SummaryByTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(SummaryByTypeModel model);

    public abstract void setPresenter(SummaryByTypeContract.Presenter presenter);

}
