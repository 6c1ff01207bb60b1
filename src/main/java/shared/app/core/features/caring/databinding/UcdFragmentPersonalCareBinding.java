package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.selection.SelectableModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.updatecaringdetails.BR2;
import au.gov.welsarix.lib.updatecaringdetails.view.personalcare.PersonalCareViewObservable;

/**
 * Binding of layout/ucd_fragment_personal_care: the question (binding_1), its options (binding_2),
 * next (binding_3) and cancel (binding_4).
 */
public class UcdFragmentPersonalCareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView title;
    public final RadioGroup options;
    public final Button next;
    public final Button cancel;
    @Nullable
    private PersonalCareViewObservable mViewObservable;
    private boolean mDirty;

    public UcdFragmentPersonalCareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UcdFragmentPersonalCareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.title = (TextView) bindings[1];
        this.options = (RadioGroup) bindings[2];
        this.next = (Button) bindings[3];
        this.cancel = (Button) bindings[4];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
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
        if (variableId == BR2.viewObservable) {
            mViewObservable = (PersonalCareViewObservable) variable;
            invalidateAll();
            return true;
        }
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
        PersonalCareViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        SelectionListModel optionList = data.getPersonalCareIndexOptionsList();
        updateRegistration(1, optionList);
        updateRegistration(2, data.getNextCancelButton().getNextButton());
        updateRegistration(3, data.getNextCancelButton().getCancelButton());
        title.setText(data.getCareLabel());
        bindOptions(options, optionList);
        bindButton(next, data.getNextCancelButton().getNextButton());
        bindButton(cancel, data.getNextCancelButton().getCancelButton());
    }

    static void bindOptions(RadioGroup options, SelectionListModel optionList) {
        options.removeAllViews();
        SelectableModel[] models = optionList.getOptions().getModels();
        for (int i = 0; i < models.length; i++) {
            RadioButton option = new RadioButton(options.getContext());
            option.setText(models[i].getLabel());
            option.setChecked(models[i].isSelected());
            final int index = i;
            option.setOnClickListener(v -> optionList.onIndexChanged(index));
            options.addView(option);
        }
    }

    static void bindButton(TextView view, ButtonModel button) {
        view.setText(button.getLabel());
        view.setVisibility(button.getVisibility());
        view.setOnClickListener(v -> button.onClick());
    }
}
