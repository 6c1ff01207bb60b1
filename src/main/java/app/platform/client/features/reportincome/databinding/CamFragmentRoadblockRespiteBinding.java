package app.platform.client.features.reportincome.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.respite.RoadBlockRespiteViewObservable;

/**
 * Binding of layout/cam_fragment_roadblock_respite (variable "viewObservable", the respite
 * roadblock's view observable): the reporting period's message (binding_1), the question, its options
 * and error (binding_2, 3, 4), the respite question, its options and error (binding_5, 6, 7) and the
 * next and cancel buttons (binding_8, 9).
 */
public class CamFragmentRoadblockRespiteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView message;
    public final TextView label;
    public final RadioGroup options;
    public final TextView error;
    public final TextView respiteLabel;
    public final RadioGroup respiteOptions;
    public final TextView respiteError;
    public final Button next;
    public final Button cancel;
    @Nullable
    private RoadBlockRespiteViewObservable mData;
    private boolean mDirty;

    public CamFragmentRoadblockRespiteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CamFragmentRoadblockRespiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.message = (TextView) bindings[1];
        this.label = (TextView) bindings[2];
        this.options = (RadioGroup) bindings[3];
        this.error = (TextView) bindings[4];
        this.respiteLabel = (TextView) bindings[5];
        this.respiteOptions = (RadioGroup) bindings[6];
        this.respiteError = (TextView) bindings[7];
        this.next = (Button) bindings[8];
        this.cancel = (Button) bindings[9];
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
            mData = (RoadBlockRespiteViewObservable) variable;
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
        RoadBlockRespiteViewObservable data = mData;
        LiveData<Spanned> messageText = data != null ? data.getDialogHelper().getMessage() : null;
        updateLiveDataRegistration(0, messageText);
        SelectionListModel optionList = data != null ? data.getOptionList() : null;
        updateRegistration(1, optionList);
        SelectionListModel respiteList = data != null ? data.getOptionHolder() : null;
        updateRegistration(2, respiteList);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(3, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(4, cancelButton);

        message.setText(messageText != null ? messageText.getValue() : null);
        ReiFragmentSelectJobkeeperBinding.bindOptions(label, options, error, optionList);
        ReiFragmentSelectJobkeeperBinding.bindOptions(respiteLabel, respiteOptions, respiteError, respiteList);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}
