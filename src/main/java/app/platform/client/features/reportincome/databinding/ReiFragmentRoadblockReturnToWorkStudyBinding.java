package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import app.selection.SelectableModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.returntoworkstudy.RoadBlockReturnToWorkStudyViewObservable;

/**
 * Binding of layout/rei_fragment_roadblock_return_to_work_study (variable "viewObservable", the return to work
 * or study roadblock's view observable): its title (binding_1, status), message (binding_2, on its colour),
 * the question and its options as radio buttons (binding_3, 4), the question's error (binding_5)
 * and the next and cancel buttons (binding_6, 7).
 */
public class ReiFragmentRoadblockReturnToWorkStudyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView title;
    public final TextView message;
    public final TextView label;
    public final RadioGroup options;
    public final TextView error;
    public final Button next;
    public final Button cancel;
    @Nullable
    private RoadBlockReturnToWorkStudyViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentRoadblockReturnToWorkStudyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReiFragmentRoadblockReturnToWorkStudyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6);
        this.title = (TextView) bindings[1];
        this.message = (TextView) bindings[2];
        this.label = (TextView) bindings[3];
        this.options = (RadioGroup) bindings[4];
        this.error = (TextView) bindings[5];
        this.next = (Button) bindings[6];
        this.cancel = (Button) bindings[7];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable RoadBlockReturnToWorkStudyViewObservable viewObservable) {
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
            setViewObservable((RoadBlockReturnToWorkStudyViewObservable) variable);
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
        RoadBlockReturnToWorkStudyViewObservable data = mViewObservable;
        SelectionListModel optionList = data != null ? data.getOptionList() : null;
        updateRegistration(0, optionList);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(1, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(2, cancelButton);
        updateLiveDataRegistration(3, data != null ? data.getStatus() : null);
        updateLiveDataRegistration(4, data != null ? data.getOptionList2().getMessage() : null);
        updateLiveDataRegistration(5, data != null ? data.getOptionList2().getColour() : null);

        title.setText(data != null ? data.getStatus().getValue() : null);
        message.setText(data != null ? data.getOptionList2().getMessage().getValue() : null);
        Integer colour = data != null ? data.getOptionList2().getColour().getValue() : null;
        if (colour != null) {
            message.setBackgroundColor(ContextCompat.getColor(message.getContext(), colour));
        }
        label.setText(optionList != null ? optionList.getLabel() : null);
        error.setText(optionList != null ? optionList.getError() : null);
        error.setVisibility(optionList != null && !optionList.getError().isEmpty() ? View.VISIBLE : View.GONE);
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
