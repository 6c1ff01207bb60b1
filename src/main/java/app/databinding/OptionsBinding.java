/*
 * Abstract binding base for one options row. It holds a label TextView, a value TextView and two
 * bindable fields, the CheckboxViewItem model and an OptionsListView.ItemToggleListener. The
 * constructor stores the views and passes the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.CheckboxViewItem;
import au.gov.welsarix.widget.OptionsListView;

public abstract class OptionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    @Bindable
    public CheckboxViewItem mModel;
    @Bindable
    public OptionsListView.ItemToggleListener mOptionsItem;

    public OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
