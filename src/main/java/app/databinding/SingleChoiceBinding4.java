/*
 * Abstract binding for a single-choice question screen in which a SingleChoiceViewModel and a
 * SingleChoiceContract.Presenter are bindable and the title, subtitle and choice RecyclerView are
 * held as final fields. The setters for both variables are abstract and left to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract;
import au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceViewModel;

public abstract class SingleChoiceBinding4 extends ViewDataBinding {

    @Bindable
    public SingleChoiceViewModel viewModel;
    @Bindable
    public SingleChoiceContract.Presenter presenter;

    /**
     * titleView and subtitleView are both TextViews, so the argument order alone decides which is
     * which.
     */
    public SingleChoiceBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, TextView subtitleView, RecyclerView choiceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.choiceList = choiceList;
    }
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView choiceList;
    public abstract void setViewModel(SingleChoiceViewModel viewModel);
    public abstract void setPresenter(SingleChoiceContract.Presenter presenter);

}
