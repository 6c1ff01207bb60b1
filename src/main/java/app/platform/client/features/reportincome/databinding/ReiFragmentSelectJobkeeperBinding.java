package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import app.selection.SelectableModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.selectjobkeeper.SelectJobkeeperViewObservable;

/**
 * Binding of layout/rei_fragment_select_jobkeeper (variable "viewObservable", the JobKeeper
 * employer's view observable): the question (binding_1), the employers as radio buttons (binding_2;
 * choosing one tells the list its index) and the save and cancel buttons (binding_3, 4).
 */
public class ReiFragmentSelectJobkeeperBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final RadioGroup options;
    public final Button save;
    public final Button cancel;
    @Nullable
    private SelectJobkeeperViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentSelectJobkeeperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReiFragmentSelectJobkeeperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.label = (TextView) bindings[1];
        this.options = (RadioGroup) bindings[2];
        this.save = (Button) bindings[3];
        this.cancel = (Button) bindings[4];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable SelectJobkeeperViewObservable viewObservable) {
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
        if (variableId == BindingIds.viewObservable) {
            setViewObservable((SelectJobkeeperViewObservable) variable);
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
        SelectJobkeeperViewObservable data = mViewObservable;
        SelectionListModel optionList = data != null ? data.getOptionList() : null;
        updateRegistration(0, optionList);
        ButtonModel saveButton = data != null ? data.getSaveHandler() : null;
        updateRegistration(1, saveButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(2, cancelButton);

        label.setText(optionList != null ? optionList.getLabel() : null);
        options.removeAllViews();
        if (optionList != null) {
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
        bindButton(save, saveButton);
        bindButton(cancel, cancelButton);
    }

    /** The list's label, its options as radio buttons (a tap tells the list its index) and its error. */
    static void bindOptions(TextView label, RadioGroup options, TextView error, SelectionListModel optionList) {
        label.setText(optionList != null ? optionList.getLabel() : null);
        options.removeAllViews();
        if (optionList != null) {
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
        ReiFragmentHoursWorkedBinding.bindError(error, optionList != null ? optionList.getError() : "");
    }

    private static void bindButton(TextView view, ButtonModel button) {
        if (button == null) {
            view.setText(null);
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        view.setText(button.getLabel());
        view.setVisibility(button.getVisibility());
        view.setOnClickListener(v -> button.onClick());
    }
}
