/*
 * Carries the views of an options item, together with three bindable values: the item's position,
 * the listener for the chosen option and the checkbox item model. The views are a title, a
 * LinearLayout container for the option rows and a summary text. The constructor stores the three
 * views and leaves the bindable values null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.CheckboxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class IndexOptionsBinding4 extends ViewDataBinding {


    /**
     * Boxed Integer, so a position that was never set reads as null rather than 0.
     */
    @Bindable
    public Integer position;
    @Bindable
    public IndexOptionsListView.ItemListener selectedOption;
    @Bindable
    public CheckboxViewItem optionsModel;

    public IndexOptionsBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LinearLayout optionsContainer, DhsTextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.optionsContainer = optionsContainer;
        this.summaryText = summaryText;
    }
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout optionsContainer;
    @NonNull
    public final DhsTextView summaryText;
}
