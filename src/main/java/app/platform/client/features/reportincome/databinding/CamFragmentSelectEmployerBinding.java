package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.common.report.res.BindingIds;
import app.selection.SelectableModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.SelectEmployerViewObservable;
import au.gov.welsarix.widget.models.TextMessageViewModel;

/**
 * Binding of layout/cam_fragment_select_employer (variable "viewObservable", the select employer
 * screen's view observable): the notification (binding_1), the employer list's label (binding_2),
 * the employers, a row each with its sublabels, a tap telling the list its index (binding_3), the
 * list's error (binding_4), the next and cancel buttons (binding_5, 6) and the add and manage
 * employers buttons (binding_7, 8).
 */
public class CamFragmentSelectEmployerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView notification;
    public final TextView label;
    public final LinearLayout employers;
    public final TextView error;
    public final Button next;
    public final Button cancel;
    public final Button add;
    public final Button manage;
    @Nullable
    private SelectEmployerViewObservable mViewObservable;
    private boolean mDirty;

    public CamFragmentSelectEmployerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CamFragmentSelectEmployerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.notification = (TextView) bindings[1];
        this.label = (TextView) bindings[2];
        this.employers = (LinearLayout) bindings[3];
        this.error = (TextView) bindings[4];
        this.next = (Button) bindings[5];
        this.cancel = (Button) bindings[6];
        this.add = (Button) bindings[7];
        this.manage = (Button) bindings[8];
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
            mViewObservable = (SelectEmployerViewObservable) variable;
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
        SelectEmployerViewObservable data = mViewObservable;
        TextMessageViewModel message = data != null ? data.getNotification() : null;
        updateRegistration(0, message);
        LiveData<String> listLabel = data != null ? data.getEmployerListLabel() : null;
        updateLiveDataRegistration(1, listLabel);
        SelectionListModel optionList = data != null ? data.getEmployerListOptions() : null;
        updateRegistration(2, optionList);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(3, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(4, cancelButton);
        ButtonModel addButton = data != null ? data.getAddEmployerOptions() : null;
        updateRegistration(5, addButton);
        ButtonModel manageButton = data != null ? data.getManageEmployersOptions() : null;
        updateRegistration(6, manageButton);

        notification.setText(message != null ? message.getLabel() : null);
        notification.setVisibility(message != null ? message.getVisibility() : View.GONE);
        label.setText(listLabel != null ? listLabel.getValue() : null);
        employers.removeAllViews();
        if (optionList != null) {
            SelectableModel[] models = optionList.getOptions().getModels();
            for (int i = 0; i < models.length; i++) {
                TextView row = new TextView(employers.getContext());
                StringBuilder text = new StringBuilder(models[i].getLabel());
                for (String sublabel : models[i].getSublabels()) {
                    text.append('\n').append(sublabel);
                }
                row.setText(text);
                row.setPadding(0, 24, 0, 24);
                final int index = i;
                row.setOnClickListener(v -> optionList.onIndexChanged(index));
                employers.addView(row);
            }
        }
        ReiFragmentHoursWorkedBinding.bindError(error, optionList != null ? optionList.getError() : "");
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
        ReiFragmentHoursWorkedBinding.bindButton(add, addButton);
        ReiFragmentHoursWorkedBinding.bindButton(manage, manageButton);
    }
}
