/*
 * Binds an employer summary card to an EmployerSummaryModel and a presenter. The model is
 * registered for property changes: start date (467) and status (468) each set a bit that rebinds
 * only its own text view, and an empty value hides that view. Clicks on the card and on the action
 * button go through two ClickListener instances with source ids 1 and 2, and both reach the same
 * presenter method with the current model. The presenter is stored but not observed.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton;
import au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryContract;
import au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryModel;

public class EmployerSummaryBinding extends EmployerSummaryBindingBase implements ClickListener.Listener   {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = null;
    }

    public final DhsIconButton actionButton;
    public final TextView startDateView;
    public final CardView cardView;
    public final TextView statusView;
    /**
     * Source ids 1 and 2 identify the card click and the action-button click in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public long dirtyFlags = -1L;

    public EmployerSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // With no includes or id map, the 4 slots are the tagged views: card 0, start date 1,
        // status 2, action button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public EmployerSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots; slot 0 holds the model.
        super(bindingComponent, root, 1
        );
        this.actionButton = (DhsIconButton) bindings[3];
        this.actionButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.startDateView = (TextView) bindings[1];
        this.startDateView.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        setRootTag(root);
        // Both callbacks are created before invalidateAll, so the first full bind can attach them.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((EmployerSummaryModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(EmployerSummaryModel Model, int fieldId) {
        // Whole-object (0), start-date and status changes return true and schedule a rebind. Any
        // other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        // 467: start date property id
        else if (fieldId == 467) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        // 468: status property id
        else if (fieldId == 468) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 overlaps every mask in executeBindings, including the listener
                // attachment that runs only on a full invalidate.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307: model variable id, 379: presenter variable id
        if (307 == variableId) {
            setModel((EmployerSummaryModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((EmployerSummaryContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable EmployerSummaryModel Model) {
        // Moves the change registration from the old model to the new one before storing it. A
        // null model leaves no registration.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(@Nullable EmployerSummaryContract.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmployerSummaryModel model = this.model;
        String modelStatus = null;
        int modelStatusVisibility = 0;
        int modelGetStartDateVisibility = 0;
        String modelGetStartDate = null;

        // 0x1d covers the model, start date, status and invalidate bits. For example, a status
        // change (0x8) passes only the 0x19 branch, so the start date view is left as it is.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelStatus = model.getStatus();
                }
                // TextUtils.isEmpty also returns true for null, so a null model or a null status
                // hides the status view too.
                boolean androidDatabindingInverseIf = TextUtils.isEmpty(modelStatus);
                if(androidDatabindingInverseIf) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // empty text hides the view (View.GONE)
                modelStatusVisibility = ((androidDatabindingInverseIf) ? (8) : (0));
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    modelGetStartDate = model.getStartDate();
                }
                boolean androidDatabindingInverseIf1 = TextUtils.isEmpty(modelGetStartDate);
                if(androidDatabindingInverseIf1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // Example: a null start date gives 8 (View.GONE); any non-empty string gives 0 and
                // shows the view.
                modelGetStartDateVisibility = ((androidDatabindingInverseIf1) ? (8) : (0));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full invalidate, because these listeners are final and never
            // change after construction.
            this.cardView.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Text and visibility use values computed under the same 0x15 mask above. Outside that
            // mask they hold null and 0, so they must not be applied.
            TextViewBindingAdapter.setText(this.startDateView, modelGetStartDate);
            this.startDateView.setVisibility(modelGetStartDateVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, modelStatus);
            this.statusView.setVisibility(modelStatusVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        EmployerSummaryModel model = this.model;
        EmployerSummaryContract.Presenter presenter = this.presenter;

        switch(sourceId) {
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onEmployerClicked(model);
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onEmployerClicked(model);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model start date
        flag 3 (0x8L): model status
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
