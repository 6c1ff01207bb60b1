package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.accommodation.details.AccommodationDetailsViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import core.shared.base.resources.BindingIds;

/**
 * Binding of layout/aac_fragment_accommodation_details (variable "viewObservable", the
 * accommodation details screen's observable): the sub text (binding_1), the information text
 * (binding_2, markdown with links), and the edit details, edit rent and undo buttons
 * (binding_3..5).
 */
public class AacFragmentAccommodationDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView subtext;
    public final TextView information;
    public final Button editDetails;
    public final Button editRent;
    public final Button undo;
    @Nullable
    private AccommodationDetailsViewObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentAccommodationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AacFragmentAccommodationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.subtext = (TextView) bindings[1];
        this.information = (TextView) bindings[2];
        this.editDetails = (Button) bindings[3];
        this.editRent = (Button) bindings[4];
        this.undo = (Button) bindings[5];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        this.information.setMovementMethod(LinkMovementMethod.getInstance());
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable AccommodationDetailsViewObservable viewObservable) {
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
        if (variableId == BindingIds.BR_VIEW_OBSERVABLE) {
            setViewObservable((AccommodationDetailsViewObservable) variable);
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
        AccommodationDetailsViewObservable observable = mViewObservable;
        DhsLabelObservable subtextLabel = observable != null ? observable.getSubtext() : null;
        updateRegistration(0, subtextLabel);
        DhsMarkDownTextViewObservable informationText = observable != null ? observable.getInformationText() : null;
        updateRegistration(1, informationText);
        ButtonModel editDetailsButton = observable != null ? observable.getSecondaryButton() : null;
        updateRegistration(2, editDetailsButton);
        ButtonModel editRentButton = observable != null ? observable.getPrimaryButton() : null;
        updateRegistration(3, editRentButton);
        ButtonModel undoButton = observable != null ? observable.getSaveButton() : null;
        updateRegistration(4, undoButton);

        subtext.setText(subtextLabel != null ? subtextLabel.getLabel() : null);
        subtext.setVisibility(subtextLabel != null ? subtextLabel.getVisibility() : View.GONE);
        information.setText(informationText != null ? informationText.getText() : null);
        information.setVisibility(informationText != null ? informationText.getTextVisibility() : View.GONE);
        AacBindings.bindButton(editDetails, editDetailsButton);
        AacBindings.bindButton(editRent, editRentButton);
        AacBindings.bindButton(undo, undoButton);
    }
}
