package app.platform.client.features.reportincome.databinding;

import android.text.method.LinkMovementMethod;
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
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.excusequestion.RoadBlockExcuseQuestionViewObservable;

/**
 * Binding of layout/rei_fragment_roadblock_excuse_question (variable "viewObservable", the excuse
 * question's view observable): the question (binding_3), the help link (binding_1; a tap shows the
 * valid reasons), the message for the reason chosen (binding_2, shown once it has one), the options
 * as radio buttons (binding_4; choosing one tells the list its index) and the next and cancel
 * buttons (binding_5, 6).
 */
public class ReiFragmentRoadblockExcuseQuestionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView help;
    public final TextView message;
    public final TextView label;
    public final RadioGroup options;
    public final Button next;
    public final Button cancel;
    @Nullable
    private RoadBlockExcuseQuestionViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentRoadblockExcuseQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReiFragmentRoadblockExcuseQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.help = (TextView) bindings[1];
        this.message = (TextView) bindings[2];
        this.label = (TextView) bindings[3];
        this.options = (RadioGroup) bindings[4];
        this.next = (Button) bindings[5];
        this.cancel = (Button) bindings[6];
        this.help.setMovementMethod(LinkMovementMethod.getInstance());
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable RoadBlockExcuseQuestionViewObservable viewObservable) {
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
            setViewObservable((RoadBlockExcuseQuestionViewObservable) variable);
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
        RoadBlockExcuseQuestionViewObservable data = mViewObservable;
        SelectionListModel optionList = data != null ? data.getOptionList() : null;
        updateRegistration(0, optionList);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(1, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(2, cancelButton);
        DhsMarkDownTextViewObservable helpText = data != null ? data.getHelpMarkdown() : null;
        updateRegistration(3, helpText);
        DhsMarkDownTextViewObservable messageText = data != null ? data.getMessageMarkdown() : null;
        updateRegistration(4, messageText);

        help.setText(helpText != null ? helpText.getText() : null);
        message.setText(messageText != null ? messageText.getText() : null);
        message.setVisibility(messageText != null ? messageText.getTextVisibility() : View.GONE);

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
