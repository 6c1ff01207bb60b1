/*
 * Abstract data-binding base built from three included-layout bindings plus an
 * AddEmployerAbnViewObservable variable. The subclass binds the observable's values through those
 * nested bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.addemployerabn.AddEmployerAbnViewObservable;

public abstract class AddEmployerAbnBinding extends ViewDataBinding {
    /**
     * titleText is a nested ButtonTertiaryBinding2, not a TextView, so its views are reached
     * through that binding.
     */
    @NonNull
    public final ButtonTertiaryBinding2 titleText;
    @NonNull
    public final ButtonPrimaryBinding detailText;
    /**
     * actionButton holds a TextFieldWithBorderBinding, another nested binding.
     */
    @NonNull
    public final TextFieldWithBorderBinding actionButton;
    @Bindable
    public AddEmployerAbnViewObservable mViewObservable;

    public AddEmployerAbnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonTertiaryBinding2 titleText, ButtonPrimaryBinding detailText, TextFieldWithBorderBinding actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.detailText = detailText;
        this.actionButton = actionButton;
    }
}
