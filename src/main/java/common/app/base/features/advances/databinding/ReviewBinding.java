package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.DeclarationPresentationModel;

/**
 * Binding of adv_review: the declaration (of an application or a repayment change), accept submits it, cancel steps back.
 */
public class ReviewBinding extends AdvBinding<DeclarationPresentationModel> {

    public ReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(DeclarationPresentationModel model) {
        text(1, app.mapping.HtmlFormatter.INSTANCE.fromHtml(model.getHeading()));
        click(2, v -> model.submit());
        click(3, v -> model.reset());
    }
}
