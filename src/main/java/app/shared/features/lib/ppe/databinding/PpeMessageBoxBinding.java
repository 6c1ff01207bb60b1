package app.shared.features.lib.ppe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.ppe.viewitems.MarkDownTextMessageViewItem;

/**
 * Binding of layout/ppe_markdown_text_message_box: the box (root) takes the item's colour and
 * visibility, its text (binding_1) the item's text.
 */
public class PpeMessageBoxBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final View box;
    public final TextView messageText;
    @Nullable
    private MarkDownTextMessageViewItem mItem;
    private boolean mDirty;

    public PpeMessageBoxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PpeMessageBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.box = (View) bindings[0];
        this.messageText = (TextView) bindings[1];
        this.box.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable MarkDownTextMessageViewItem item) {
        mItem = item;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        MarkDownTextMessageViewItem item = mItem;
        updateRegistration(0, item);
        bindMessage(box, messageText, item);
    }

    /** Shows [item] in a message box: its colour on the box, its text, hidden while it has none. */
    static void bindMessage(View box, TextView text, @Nullable MarkDownTextMessageViewItem item) {
        if (item == null) {
            box.setVisibility(View.GONE);
            return;
        }
        box.setBackgroundColor(item.getColour());
        box.setVisibility(item.getVisibility());
        text.setText(item.getText());
    }
}
