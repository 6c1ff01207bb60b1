/*
 * Pairs the scroll view of the rent-amount introduction layout with a bindable view observable; a
 * concrete subclass applies the observable to the layout, while this class only stores the view
 * reference given to its constructor.
 */
package app.databinding;

import android.widget.ScrollView;

import androidx.databinding.Bindable;

import au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.introduction.NewRentAmountIntroductionViewObservable;

abstract public class NewRentAmountIntroductionBinding extends androidx.databinding.ViewDataBinding {

    public final ScrollView scrollView;

    @Bindable
    public NewRentAmountIntroductionViewObservable observable;

    public NewRentAmountIntroductionBinding(final Object bindingComponent, android.view.View root, int index
        , ScrollView scrollView
    ) {
        super(bindingComponent, root, index);
        this.scrollView = scrollView;
    }
}
