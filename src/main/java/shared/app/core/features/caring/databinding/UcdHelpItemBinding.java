package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpItemViewModel;

/**
 * Binding of layout/ucd_help_item: one help topic, its title and, while expanded, its content; a
 * tap on the title expands or collapses it.
 */
public class UcdHelpItemBinding extends ViewDataBinding {

    /** The variable the help list's adapter binds its topic under. */
    private static final int ITEM = 307;

    private final TextView title;
    private final TextView content;
    @Nullable
    private HelpItemViewModel mItem;
    private boolean mDirty;

    public UcdHelpItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        title = root.findViewById(R.id.ucd_help_item_title);
        content = root.findViewById(R.id.ucd_help_item_content);
        root.setTag(null);
        setRootTag(root);
        title.setOnClickListener(v -> {
            if (mItem != null) {
                mItem.toggle();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != ITEM) {
            return false;
        }
        mItem = (HelpItemViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        HelpItemViewModel item = mItem;
        updateRegistration(0, item);
        if (item == null) {
            return;
        }
        title.setText(item.getTitle());
        content.setText(item.getContent());
        content.setVisibility(item.getExpanded() ? View.VISIBLE : View.GONE);
    }
}
