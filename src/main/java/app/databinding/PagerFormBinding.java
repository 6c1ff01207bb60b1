/*
 * Abstract binding for a pager form layout. It holds an icon view, a text input field, a label, a
 * keyboard-aware navigation pager and a recycler view. It also holds a bindable fragment reference
 * that subclasses set through setFormViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;

import app.ddn.fragments.DdnsHistoryFragment;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class PagerFormBinding extends androidx.databinding.ViewDataBinding {
    public final IconTextView iconView;
    public final TextInputEditText inputField;
    public final TextView label;
    public final KeyboardAwareNavigationPager pager;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    public DdnsHistoryFragment mFormViewModel;

    public PagerFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IconTextView iconView, TextInputEditText inputField, TextView label
            , KeyboardAwareNavigationPager pager, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.inputField = inputField;
        this.label = label;
        this.pager = pager;
        this.recyclerView = recyclerView;
    }
    /**
     * Only declared here, so each concrete binding must implement it.
     */
    public abstract void setFormViewModel(DdnsHistoryFragment formViewModel);
}
