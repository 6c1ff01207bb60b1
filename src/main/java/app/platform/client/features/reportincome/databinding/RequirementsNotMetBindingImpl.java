package app.platform.client.features.reportincome.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.common.report.res.BindingIds;
import app.databinding.RequirementsNotMetBinding;
import app.selection.SelectableModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.requirementsnotmet.RequirementsNotMetViewObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of layout/rei_fragment_requirements_not_met (variable "viewObservable", the requirements
 * not met view observable): its heading (binding_1), the reasons (binding_2, links open), the
 * question and its options as radio buttons (binding_3, 4) and the next button (binding_5).
 */
public class RequirementsNotMetBindingImpl extends RequirementsNotMetBinding {

    public final TextView title;
    public final TextView reasons;
    public final TextView label;
    public final RadioGroup options;
    public final Button next;
    private boolean mDirty;

    public RequirementsNotMetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private RequirementsNotMetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.title = (TextView) bindings[1];
        this.reasons = (TextView) bindings[2];
        this.label = (TextView) bindings[3];
        this.options = (RadioGroup) bindings[4];
        this.next = (Button) bindings[5];
        this.reasons.setMovementMethod(LinkMovementMethod.getInstance());
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewObservable(@Nullable RequirementsNotMetViewObservable viewObservable) {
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
            setViewObservable((RequirementsNotMetViewObservable) variable);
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
        RequirementsNotMetViewObservable data = mViewObservable;
        SelectionListModel optionList = data != null ? data.getOptionList() : null;
        updateRegistration(0, optionList);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(1, nextButton);
        DhsMarkDownTextViewObservable reasonsText = data != null ? data.getMarkDownTextObservable() : null;
        updateRegistration(2, reasonsText);
        updateLiveDataRegistration(3, data != null ? data.getTitle() : null);

        title.setText(data != null ? data.getTitle().getValue() : null);
        reasons.setText(reasonsText != null ? reasonsText.getText() : null);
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
        if (nextButton == null) {
            next.setVisibility(View.GONE);
            next.setOnClickListener(null);
        } else {
            next.setText(nextButton.getLabel());
            next.setVisibility(nextButton.getVisibility());
            next.setOnClickListener(v -> nextButton.onClick());
        }
    }
}
