/*
 * Gives a card layout typed access to its card view, a recycler view and three text views for
 * title, subtitle and amount. It also has two bindable variables, the employer card being shown
 * and the summary presenter, for a concrete subclass to apply. The constructor stores the views
 * after the base class has taken root and index.
 */
package app.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract;

abstract public class EmployerCardBinding2 extends androidx.databinding.ViewDataBinding {

    public final CardView cardView;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView amountView;

    @Bindable
    public EmployerCard employerCard;

    @Bindable
    public SummaryContract.Presenter presenter;

    public EmployerCardBinding2(final Object bindingComponent, android.view.View root, int index
        , CardView cardView
        , RecyclerView recyclerView
        , TextView titleView, TextView subtitleView, TextView amountView
    ) {
        super(bindingComponent, root, index);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
    }
}
