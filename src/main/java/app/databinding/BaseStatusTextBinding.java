/*
 * Abstract data-binding holder for a status text layout. It holds an IconButtonModel variable plus
 * the text view and content view that a subclass resolves and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public abstract class BaseStatusTextBinding extends ViewDataBinding {

    @Bindable
    public IconButtonModel model;

    public final TextView textView;

    public final View contentView;

    public BaseStatusTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.contentView = contentView;
    }

    /**
     * Left to the subclass, which decides how a new model is stored and pushed to the views.
     */
    public abstract void setModel(IconButtonModel model);
}
