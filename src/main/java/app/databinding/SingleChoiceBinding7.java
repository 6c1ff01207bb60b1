/*
 * Abstract data-binding holder for a single-choice question. It binds the reviewforms
 * FormPresenter and a SingleChoiceViewModel, and exposes a RecyclerView and title and subtitle
 * text views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.SingleChoiceViewModel;

public abstract class SingleChoiceBinding7 extends ViewDataBinding {

    @Bindable
    public FormPresenter presenter;
    @Bindable
    public SingleChoiceViewModel viewModel;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The parameters come in title, subtitle, recycler order, which differs from the order the
     * fields are declared in. The two TextViews are told apart only by position.
     */
    public SingleChoiceBinding7(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, RecyclerView recyclerView){
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Abstract setters for the two bound variables; the subclass decides how each new value is
     * stored and reaches the views.
     */
    public abstract void setPresenter2(FormPresenter presenter);

    public abstract void setViewModel2(SingleChoiceViewModel viewModel);

}
