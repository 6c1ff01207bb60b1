package app.common.core.modules.nltr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of nltr_review_incomes_card: the incomes card's rows with their amounts, for review (no
 * taps, no help).
 */
public class NltrReviewIncomesCardBindingImpl extends NltrIncomesCardBindingImpl {

    public NltrReviewIncomesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, false);
    }
}
