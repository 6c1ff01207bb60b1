package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.addactivity.AddActivityViewObservable;
import au.gov.welsarix.widget.models.TextMessageViewModel;

/**
 * Binding of layout/cam_fragment_carer_add_activity (variable "viewObservable", the add activity
 * screen's view observable): the banner (binding_1), the question, its options and error (binding_2,
 * 3, 4) and the next and cancel buttons (binding_5, 6).
 */
public class CamFragmentCarerAddActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView banner;
    public final TextView label;
    public final RadioGroup options;
    public final TextView error;
    public final Button next;
    public final Button cancel;
    @Nullable
    private AddActivityViewObservable mData;
    private boolean mDirty;

    public CamFragmentCarerAddActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CamFragmentCarerAddActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.banner = (TextView) bindings[1];
        this.label = (TextView) bindings[2];
        this.options = (RadioGroup) bindings[3];
        this.error = (TextView) bindings[4];
        this.next = (Button) bindings[5];
        this.cancel = (Button) bindings[6];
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
            mData = (AddActivityViewObservable) variable;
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
        AddActivityViewObservable data = mData;
        TextMessageViewModel message = data != null ? data.getBanner() : null;
        updateRegistration(0, message);
        SelectionListModel optionList = data != null ? data.getOptionList() : null;
        updateRegistration(1, optionList);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(2, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(3, cancelButton);

        banner.setText(message != null ? message.getLabel() : null);
        banner.setVisibility(message != null ? message.getVisibility() : View.GONE);
        ReiFragmentSelectJobkeeperBinding.bindOptions(label, options, error, optionList);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}
