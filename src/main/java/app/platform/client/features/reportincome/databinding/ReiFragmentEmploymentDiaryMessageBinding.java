package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.employmentdiary.EmploymentDiaryMessageViewObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of layout/rei_fragment_employment_diary_message (variable "viewObservable"): the message
 * (binding_1) and the close button (binding_2); the screen styles the header and divider itself.
 */
public class ReiFragmentEmploymentDiaryMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView message;
    public final Button close;
    @Nullable
    private EmploymentDiaryMessageViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentEmploymentDiaryMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReiFragmentEmploymentDiaryMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.message = (TextView) bindings[1];
        this.close = (Button) bindings[2];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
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
        if (variableId == BindingIds.viewObservable) {
            mViewObservable = (EmploymentDiaryMessageViewObservable) variable;
            invalidateAll();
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
        EmploymentDiaryMessageViewObservable data = mViewObservable;
        DhsMarkDownTextViewObservable markdown = data != null ? data.getMarkdownObservable() : null;
        updateRegistration(0, markdown);
        ButtonModel closeButton = data != null ? data.getCloseButtonObservable() : null;
        updateRegistration(1, closeButton);

        message.setText(markdown != null ? markdown.getText() : null);
        ReiFragmentHoursWorkedBinding.bindButton(close, closeButton);
    }
}
