/*
 * Binds one assessment card. The constructor maps the layout's eight views once, and
 * executeBindings copies an AssessmentModel's buttons, submitted date, description, receipt
 * number, status and selectability onto them. setModel and invalidateAll only mark bits in
 * dirtyFlags and request a rebind. The views change later, when executeBindings reads and clears
 * those bits under the instance lock. The presenter is only stored and no observable fields are
 * watched, so in this class only setModel and invalidateAll mark work for executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ha.model.Button;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract;

public class AssessmentCardBindingImpl extends AssessmentsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the model changed and 0x4 means everything must be rebound. The starting value
     * -1L has every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    public final androidx.cardview.widget.CardView cardView;

    public AssessmentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // Collects the 8 bound views under root into an array indexed by binding slot. With
        // sIncludes and sViewsWithIds both null, there are no included layouts or extra id-only
        // views to map.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    public AssessmentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields. Array slots 1 to 7
        // become the base class's view fields, and slot 0, the card itself, is kept in this class.
        super(bindingComponent,
                root,
                0,
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (android.view.View) bindings[6],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4],
                (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[1],
                (android.widget.TextView) bindings[5]
        );

        // The tags were only needed to locate views during mapBindings, so each one is cleared
        // once its view is held in a field.
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.iconText.setTag(null);
        this.statusText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);

        // Forces the first executeBindings pass to fill every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable AssessmentModel model) {
        this.model = model;
        synchronized (this) {
            // Only bit 0x1 is added. executeBindings treats it, like 0x4, as a reason to re-read
            // every model value.
            dirtyFlags |= 0x1L;
        }
        // Listeners for id 307 hear of the change before the rebind request leads to
        // executeBindings.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable AssessmentsContract.Presenter presenter) {
        // No dirty bit is set and no rebind is requested, because executeBindings reads nothing
        // from the presenter.
        this.presenter = presenter;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x4 from invalidateAll, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 307 and 379, so the caller knows the variable is not
        // part of this layout. A value of the wrong type fails the cast with a ClassCastException.
        if (307 == variableId) {
            setModel((AssessmentModel) variable);
        } else if (379 == variableId) {
            setPresenter((AssessmentsContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch always yields false. No observable fields are registered, so no field
        // change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step keeps a setModel call that races with
        // this pass from being lost. Its bit lands in the fresh flags and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<Button> modelButtons = null;
        java.lang.String modelDescription = null;
        java.lang.String modelGetDateSubmitted = null;
        int containerAndroidVisibilityInvisible = 0;
        boolean modelSelectable = false;
        java.lang.String modelStatus = null;
        AssessmentModel model = this.model;
        java.lang.String modelReceiptNumber = null;

        // Mask 0x5 covers model-changed (0x1) and rebind-all (0x4). For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so every value is re-read.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model every value stays null and modelSelectable stays false. The
            // container then turns INVISIBLE and every text view receives null.
            if (model != null) {
                modelButtons = model.getButtons();
                modelDescription = model.getDescription();
                modelGetDateSubmitted = model.getDateSubmitted();
                modelStatus = model.getStatus();
                modelSelectable = model.isSelectable();
                modelReceiptNumber = model.getReceiptNumber();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (modelSelectable) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // hidden but still taking up space when the assessment cannot be selected
            containerAndroidVisibilityInvisible = ((modelSelectable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // configureCardButtons gets a null list whenever the model is null, and bindIcon below
            // gets the whole model, which may also be null.
            au.gov.welsarix.elvinor.ha.Binders.configureCardButtons(this.recyclerView, modelButtons);
            this.container.setVisibility(containerAndroidVisibilityInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelGetDateSubmitted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelReceiptNumber);
            au.gov.welsarix.elvinor.ha.Binders.bindIcon(this.iconText, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelStatus);
        }
    }
}
