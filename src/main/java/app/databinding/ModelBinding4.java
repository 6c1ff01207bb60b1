/*
 * Abstract binding base with no view fields, only a bindable BooleanRadioModel field; setModel is
 * declared for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel;

public abstract class ModelBinding4 extends ViewDataBinding {

    @Bindable
    public BooleanRadioModel mModel;

    public ModelBinding4(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(BooleanRadioModel Model);
}
