/*
 * Abstract binding base holding primary and secondary TextViews plus two bindable values, a title
 * string and a ButtonModel, each with an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class ValueLabelBindingBase extends ViewDataBinding {

    /**
     * Views are assigned once here; both bindable values start as null until setTitle or
     * setValueModel is called.
     */
    public ValueLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView primarytext, android.widget.TextView secondarytext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primarytext;
        this.secondaryText = secondarytext;
    }

    // fields
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;

    @Bindable
    public String title;
    @Bindable
    public ButtonModel valueModel;
    // setters
    public abstract void setTitle(@Nullable String vm);
    public abstract void setValueModel(@Nullable ButtonModel vm);
}
