package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of adv_activity_divider: the line between two activities (it binds nothing).
 */
public class ActivityDividerBinding extends AdvBinding<Object> {

    public ActivityDividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void bind(Object model) {

    }
}
