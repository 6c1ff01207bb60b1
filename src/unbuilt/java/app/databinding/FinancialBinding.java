/*
 * Abstract data-binding base holding one label text view and a bindable credits tile. The
 * constructor stores the view passed in by a concrete binding and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.CreditsTile;

public abstract class FinancialBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelView;
    @Bindable
    public CreditsTile viewModel;

    public FinancialBinding(Object bindingComponent, View root, int localFieldCount, @NonNull TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }
}
