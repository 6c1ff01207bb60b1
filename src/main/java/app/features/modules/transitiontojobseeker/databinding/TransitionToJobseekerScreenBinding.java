package app.features.modules.transitiontojobseeker.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.shared.transition.BR;
import app.selection.SelectableModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import shared.app.modules.widgets.models.DatePickerModel;
import shared.app.modules.widgets.text.DhsTextHolder;

/**
 * What the transition-to-jobseeker screen bindings share (variable "observable" or "viewObservable",
 * the screen's view observable): its markdown text (binding_1), message box (binding_2, on its
 * colour), options (binding_3, one row each; a tap tells the list its index), button (binding_4)
 * and subtext (binding_5); a layout holds the ones its screen shows. Each screen's binding says
 * where its observable keeps them.
 */
public abstract class TransitionToJobseekerScreenBinding extends ViewDataBinding {

    @Nullable public final TextView content;
    @Nullable public final TextView messageBox;
    @Nullable public final LinearLayout options;
    @Nullable public final Button button;
    @Nullable public final TextView subtext;
    @Nullable protected Object mObservable;
    private boolean mDirty;

    protected TransitionToJobseekerScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private TransitionToJobseekerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        content = (TextView) bindings[1];
        messageBox = (TextView) bindings[2];
        options = (LinearLayout) bindings[3];
        button = (Button) bindings[4];
        subtext = (TextView) bindings[5];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        if (content != null) {
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        setRootTag(root);
        invalidateAll();
    }

    @Nullable protected DhsMarkDownTextViewObservable markdown() {
        return null;
    }

    @Nullable protected DatePickerModel message() {
        return null;
    }

    @Nullable protected SelectionListModel optionList() {
        return null;
    }

    @Nullable protected ButtonModel primaryButton() {
        return null;
    }

    @Nullable protected DhsTextHolder subtextHolder() {
        return null;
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
        if (variableId == BR.observable || variableId == BR.viewObservable) {
            mObservable = variable;
            mDirty = true;
            requestRebind();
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
        if (mObservable == null) {
            return;
        }
        DhsMarkDownTextViewObservable markdown = markdown();
        updateRegistration(0, markdown);
        SelectionListModel optionList = optionList();
        updateRegistration(1, optionList);
        ButtonModel primary = primaryButton();
        updateRegistration(2, primary);
        DhsTextHolder holder = subtextHolder();
        updateRegistration(3, holder);
        if (content != null && markdown != null) {
            content.setText(markdown.getText());
            content.setVisibility(markdown.getTextVisibility());
        }
        DatePickerModel box = message();
        if (messageBox != null) {
            messageBox.setText(box != null ? box.getMessage() : null);
            messageBox.setVisibility(box != null && box.getMessage() != null ? View.VISIBLE : View.GONE);
            if (box != null && box.getColour() != 0) {
                messageBox.setBackgroundColor(box.getColour());
            }
        }
        if (options != null) {
            options.removeAllViews();
            if (optionList != null) {
                SelectableModel[] models = optionList.getOptions().getModels();
                for (int i = 0; i < models.length; i++) {
                    TextView option = new TextView(options.getContext());
                    option.setText(models[i].getLabel());
                    option.setPadding(0, 24, 0, 24);
                    final int index = i;
                    option.setOnClickListener(v -> optionList.onIndexChanged(index));
                    options.addView(option);
                }
            }
        }
        if (button != null) {
            button.setText(primary != null ? primary.getLabel() : null);
            button.setVisibility(primary != null ? primary.getVisibility() : View.GONE);
            button.setOnClickListener(primary != null ? v -> primary.onClick() : null);
        }
        if (subtext != null && holder != null) {
            subtext.setText(holder.getLabel().isEmpty() ? subtext.getContext().getString(holder.getDefaultText()) : holder.getLabel());
        }
    }
}
