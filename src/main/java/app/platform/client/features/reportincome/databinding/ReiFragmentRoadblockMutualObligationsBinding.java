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
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.mutualobligations.RoadBlockMutualObligationsViewObservable;

/**
 * Binding of layout/rei_fragment_roadblock_mutual_obligations (variable "viewObservable", the mutual
 * obligations roadblock's view observable): its message (binding_1, shown once it has one), the
 * question (binding_2), its options as radio buttons (binding_3; choosing one tells the list its
 * index) and the next and cancel buttons (binding_4, 5).
 */
public class ReiFragmentRoadblockMutualObligationsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView message;
    public final TextView label;
    public final RadioGroup options;
    public final Button next;
    public final Button cancel;
    @Nullable
    private RoadBlockMutualObligationsViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentRoadblockMutualObligationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReiFragmentRoadblockMutualObligationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.message = (TextView) bindings[1];
        this.label = (TextView) bindings[2];
        this.options = (RadioGroup) bindings[3];
        this.next = (Button) bindings[4];
        this.cancel = (Button) bindings[5];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable RoadBlockMutualObligationsViewObservable viewObservable) {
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
            setViewObservable((RoadBlockMutualObligationsViewObservable) variable);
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
        RoadBlockMutualObligationsViewObservable data = mViewObservable;
        SelectionListModel optionList = data != null ? data.getOptionList() : null;
        updateRegistration(0, optionList);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(1, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(2, cancelButton);
        updateLiveDataRegistration(3, data != null ? data.getMessage() : null);
        updateLiveDataRegistration(4, data != null ? data.getFlag() : null);

        message.setText(data != null ? data.getMessage().getValue() : null);
        message.setVisibility(data != null && Boolean.TRUE.equals(data.getFlag().getValue()) ? View.VISIBLE : View.GONE);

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
        bindButton(next, nextButton);
        bindButton(cancel, cancelButton);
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
