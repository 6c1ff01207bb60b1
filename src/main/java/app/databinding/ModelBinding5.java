/*
 * Binds a layout that exposes no views to a nullable button model; callers pass the model through
 * the abstract setModelObservable, which subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class ModelBinding5 extends ViewDataBinding {

    public ModelBinding5(Object dataBindingComponent, View root, int localFieldCount
                        ) {
        super(dataBindingComponent, root, localFieldCount);

    }

    /**
     * Accepts null, matching the nullable field below.
     */
    public abstract void setModelObservable(@Nullable ButtonModel modelObservable);

    @Nullable
    @Bindable
    public ButtonModel modelObservable;
}
