/*
 * Abstract binding holder for a spinner row. It keeps the container, spinner and label views
 * passed to its constructor, plus a bindable OptionsListModel that concrete subclasses read when
 * they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel;

public abstract class SpinnerBinding2 extends ViewDataBinding {

    @Bindable
    public OptionsListModel model;

    public final LinearLayout container;
    public final Spinner spinner;
    public final TextView label;

    public SpinnerBinding2(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, Spinner spinner, TextView label) {
        // The base constructor runs first, so the root view and observed-field count are set
        // before the three view references are stored.
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.spinner = spinner;
        this.label = label;
    }

}
