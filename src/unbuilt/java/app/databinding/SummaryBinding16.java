/*
 * Abstract data binding base that carries a bindable SummaryModel2 and a
 * SummaryContract$Presenter, holds no view references, and only forwards construction to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.summary.SummaryModel2;
import au.gov.welsarix.elvinor.expressplus.services.res.summary.SummaryContract$Presenter;

public abstract class SummaryBinding16 extends ViewDataBinding {

    @Bindable
    public SummaryModel2 summary;
    @Bindable
    public SummaryContract$Presenter presenter;

    public SummaryBinding16(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

}
