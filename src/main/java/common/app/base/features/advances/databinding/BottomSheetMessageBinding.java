package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.mapping.HtmlFormatter;

/**
 * Binding of adv_bottom_sheet_message: the message (HTML) the sheet is shown with.
 */
public class BottomSheetMessageBinding extends AdvBinding<Object> {

    public BottomSheetMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(Object model) {
        text(1, HtmlFormatter.INSTANCE.fromHtml(model.toString()));
    }
}
