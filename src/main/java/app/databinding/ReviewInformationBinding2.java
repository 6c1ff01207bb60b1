package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.viewobservables.ReceiptViewObservable2;

/**
 * Binding for a layout with a LinearLayout container and a ReviewInformationView. Both view
 * references are fixed at construction; viewObservable is set through the abstract setter.
 */
public abstract class ReviewInformationBinding2 extends ViewDataBinding {

    @Bindable
    public ReceiptViewObservable2 mViewObservable;
    public final LinearLayout container;
    public final ReviewInformationView reviewInformation;

    public ReviewInformationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ReviewInformationView reviewInformation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.reviewInformation = reviewInformation;
    }

    public abstract void setViewObservable(ReceiptViewObservable2 viewObservable);

}
