package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.models.MessageBoxViewItem;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.models.TextMessageViewModel;
import shared.app.common.binding.BindingIds;
import shared.mobile.core.ui.inputs.DateInputModel;

/**
 * Binding of layout/aac_fragment_date_picker (the date screens; they name their variable
 * "viewObservable" or "observable"): the date (binding_1, a tap opens the date picker), Next
 * (binding_2), Cancel (binding_3), the screen's banner message (binding_4), its message box (binding_6) and the date's helper
 * text (binding_5).
 */
public class AacFragmentDatePickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView date;
    public final Button next;
    public final Button cancel;
    public final TextView banner;
    public final TextView helper;
    public final TextView messageBox;
    public final TextView label;
    public final TextView error;
    @Nullable
    private AbstractDatePickerObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentDatePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AacFragmentDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.date = (TextView) bindings[1];
        this.next = (Button) bindings[2];
        this.cancel = (Button) bindings[3];
        this.banner = (TextView) bindings[4];
        this.helper = (TextView) bindings[5];
        this.messageBox = (TextView) bindings[6];
        this.label = (TextView) bindings[7];
        this.error = (TextView) bindings[8];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable AbstractDatePickerObservable viewObservable) {
        mViewObservable = viewObservable;
        mDirty = true;
        requestRebind();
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
        if (variableId == BindingIds.viewObservable || variableId == app.generated.resources.ids.BindingIds.observable) {
            setViewObservable((AbstractDatePickerObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        AbstractDatePickerObservable observable = mViewObservable;
        DateInputModel picker = observable != null ? observable.getDatePicker() : null;
        updateRegistration(0, picker);
        ButtonModel nextButton = observable != null ? observable.getNextButton() : null;
        updateRegistration(1, nextButton);
        ButtonModel cancelButton = observable != null ? observable.getCancelButton() : null;
        updateRegistration(2, cancelButton);
        TextMessageViewModel message = observable != null ? observable.getTextMessage() : null;
        updateRegistration(3, message);
        MessageBoxViewItem box = AacBindings.messageBoxOf(observable);
        updateRegistration(4, box);

        date.setText(picker != null ? picker.getValue() : null);
        date.setOnClickListener(picker != null ? v -> picker.pickDate() : null);
        AacBindings.bindButton(next, nextButton);
        AacBindings.bindButton(cancel, cancelButton);
        AacBindings.bindBanner(banner, message);
        AacBindings.bindMessageBox(messageBox, box);
        CharSequence help = picker != null ? picker.getHelperText() : null;
        helper.setText(help);
        helper.setVisibility(help != null ? View.VISIBLE : View.GONE);
        String question = picker != null ? picker.getLabel() : "";
        label.setText(question);
        label.setVisibility(question.isEmpty() ? View.GONE : View.VISIBLE);
        String wrong = picker != null ? picker.getError() : "";
        error.setText(wrong);
        error.setVisibility(wrong.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
