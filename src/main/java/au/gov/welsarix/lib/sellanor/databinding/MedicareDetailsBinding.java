package au.gov.welsarix.lib.sellanor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.lib.sellanor.addchild.medicaredetails.MedicareDetailsViewObservable;

/**
 * Binding of medicare_details: the summary (binding_1) follows the view observable's summary, the
 * card number (binding_2) and reference number (binding_3) fields the values the script holds.
 */
public class MedicareDetailsBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    public final TextView summary;
    public final EditText cardNumber;
    public final EditText referenceNumber;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    private MedicareDetailsViewObservable mViewObservable;
    private boolean mDirty;

    public MedicareDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MedicareDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.summary = (TextView) bindings[1];
        this.cardNumber = (EditText) bindings[2];
        this.referenceNumber = (EditText) bindings[3];
        this.btnNext = (Button) bindings[4];
        this.btnCancel = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        this.summary.setTag(null);
        this.cardNumber.setTag(null);
        this.referenceNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public MedicareDetailsViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable MedicareDetailsViewObservable viewObservable) {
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
        MedicareDetailsViewObservable viewObservable = mViewObservable;
        LiveData<String> text = viewObservable == null ? null : viewObservable.getSummary();
        updateLiveDataRegistration(0, text);
        if (text != null) {
            summary.setText(text.getValue());
        }
        bindField(1, viewObservable == null ? null : viewObservable.getMedicareCardNumberBinding(), cardNumber);
        bindField(2, viewObservable == null ? null : viewObservable.getReferenceNumberBinding(), referenceNumber);
    }

    private void bindField(int localFieldId, @Nullable TextFieldModel field, EditText editText) {
        updateRegistration(localFieldId, field);
        String value = field == null ? null : field.getValue();
        if (value != null && !value.equals(editText.getText().toString())) {
            editText.setText(value);
        }
    }
}
