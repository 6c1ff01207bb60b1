/*
 * Declares the abstract base for a categories-of-care binding: it keeps the title TextView passed
 * to its constructor and exposes a bindable categoriesOfCare observable. ViewDataBinding supplies
 * the rebind machinery from the given bindingComponent, root and localFieldCount.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.categoriesofcare.CategoriesOfCareViewObservable;

public abstract class CategoriesOfCareBinding2 extends ViewDataBinding {


    public final TextView titleView;
    @Bindable public CategoriesOfCareViewObservable categoriesOfCare;




    public CategoriesOfCareBinding2(Object bindingComponent, View root, int localFieldCount , TextView titleView) {
        super( bindingComponent, root,localFieldCount);


        this.titleView = titleView;




    }
}
