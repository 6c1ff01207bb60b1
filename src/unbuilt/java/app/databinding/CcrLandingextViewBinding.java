/*
 * Binds an extended landing view to a LandingExtModel, showing three entries from the model's
 * textLabels map and its formatted HTML due date in four text views. The model is registered as
 * observable local field 0. Either a whole-object change notice from it or a new model through
 * setModel sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * flags, reads the model's values and writes them into the text views, while setPresenter only
 * stores its argument.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.landing.extended.LandingExtContract;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.landing.extended.LandingExtModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.Map;

public class CcrLandingextViewBinding extends CcrLandingextViewBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout kbitmap;
    // Dirty bits: 0x1 model, 0x4 invalidate all
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Only ic_timer is an id-only view, and it gets slot 5. With no included layouts,
        // sIncludes stays null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_timer, 5);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CcrLandingextViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // One observable local field, the model. Entries 1 to 5 of the bindings array go to the
        // base in the order it expects, and entry 0 is the root ConstraintLayout kept below.
        super(bindingComponent, root, 1
                , (IconTextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces them with
        // 0x4.
        mDirtyFlags = -1L;
        this.kbitmap = (ConstraintLayout) bindings[0];
        this.kbitmap.setTag(null);
        this.qrTitle.setTag(null);
        this.tvLabel.setTag(null);
        this.transactionTimestamp.setTag(null);
        this.regTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CcrLandingextViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of the 0x5 mask in executeBindings, so it forces all four texts to be
            // re-read and written.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the model registered in setModel; other ids return false.
                return onChangeModel((LandingExtModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(LandingExtModel model, int fieldId) {
        // Only the whole-object notice (fieldId 0) marks the model dirty. A notice for a single
        // property such as textLabels returns false, so the model must send a whole-object notice
        // for the texts to refresh.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 307 carries the model and 379 the presenter; any other id returns false.
        if (307 == variableId) {
            setModel((LandingExtModel) variable);
        } else if (379 == variableId) {
            setPresenter((LandingExtContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable LandingExtModel model) {
        // Registering before storing moves the change listener from the old model to the new one;
        // a null model only unregisters.
        updateRegistration(0, model);
        this.qrDesc = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable LandingExtContract.Presenter presenter) {
        // Only stores the presenter; it sets no dirty bit and requests no rebind.
        this.presenter = presenter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is held in the field qrDesc, which setModel sets.
        LandingExtModel model = this.qrDesc;
        Spanned modelFormattedHtmlDueDate = null;
        String modelTextLabelsStopPayment = null;
        String modelTextLabelsOverview = null;
        String modelTextLabelsNoExtension = null;
        Map<String, String> modelTextLabels = null;

        // 0x5 joins the model bit 0x1 and the invalidate bit 0x4, the two bits this binding sets.
        if ((dirtyFlags & 0x5L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (model != null) {
                        // read model.formattedHtmlDueDate
                        modelFormattedHtmlDueDate = model.getFormattedHtmlDueDate();
                    }

                    if (model != null) {
                        // read model.textLabels
                        modelTextLabels = model.getTextLabels();
                    }


                    // A null model leaves the map null, and a map without a key yields null from
                    // get. In either case the matching text view is given null.
                    if (modelTextLabels != null) {
                        // read model.textLabels.get("overview")
                        modelTextLabelsOverview = modelTextLabels.get("overview");
                    }


                    if (modelTextLabels != null) {
                        // read model.textLabels.get("stopPayment")
                        modelTextLabelsStopPayment = modelTextLabels.get("stopPayment");
                    }


                    if (modelTextLabels != null) {
                        // read model.textLabels.get("noExtension")
                        modelTextLabelsNoExtension = modelTextLabels.get("noExtension");
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mapping: overview goes to qrTitle, noExtension to tvLabel, the due date to
            // transactionTimestamp and stopPayment to regTitle. For example, a model whose map
            // holds only overview sets qrTitle's text and passes null to tvLabel and regTitle.
            TextViewBindingAdapter.setText(this.qrTitle, modelTextLabelsOverview);
            TextViewBindingAdapter.setText(this.tvLabel, modelTextLabelsNoExtension);
            TextViewBindingAdapter.setText(this.transactionTimestamp, modelFormattedHtmlDueDate);
            TextViewBindingAdapter.setText(this.regTitle, modelTextLabelsStopPayment);
        }
    }
}
