package app.common.core.modules.nltr.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import common.app.base.features.advances.databinding.AdvBinding;

/** Binding of nltr_broadening_debt_message: the message (its model) the bottom sheet shows. */
public class NltrBroadeningDebtMessageBindingImpl extends AdvBinding<CharSequence> {

    public NltrBroadeningDebtMessageBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    @Override
    protected void bind(CharSequence model) {
        text(0, model);
    }
}
