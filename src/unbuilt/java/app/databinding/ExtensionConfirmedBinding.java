/*
 * Fills the extension-confirmed screen from an ExtensionConfirmedModel. Three messages come from
 * the model's text-label map, and the due date comes from its pre-formatted HTML Spanned. The
 * model is observed as local field 0, so setModel and a whole-object change both set bit 0x1, and
 * executeBindings then rewrites all four text views together. The timer icon is found by id and
 * never updated here.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.erdi.views.extension.ExtensionConfirmedModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.Map;

public class ExtensionConfirmedBinding extends ExtensionConfirmedBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sparseIds;

    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 model replaced or changed as a whole, 0x2 full refresh. executeBindings tests only
     * their union, 0x3.
     */
    public long mDirtyFlags;

    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // The timer icon is reached only through this id map, which puts it in slot 5 of the
        // six-slot array.
        sparseIds.put(R.id.ic_timer, 5);
    }
    public ExtensionConfirmedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
    }
    public ExtensionConfirmedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields: the model alone, matching the single case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared on the five views this class binds. The icon in slot 5, found by id, is
        // not touched.
        this.rootLayout.setTag(null);
        this.extensionOutcomeText.setTag(null);
        this.noExtensionText.setTag(null);
        this.dueDateText.setTag(null);
        this.stopPaymentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.services.erdi.views.extension.ExtensionConfirmedModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ExtensionConfirmedModel Model) {
        // Moves observation from the previous model to the new one before storing it, so notices
        // from the old model stop triggering rebinds.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.expressplus.services.erdi.views.extension.ExtensionConfirmedModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(ExtensionConfirmedModel Model, int fieldId) {
        // Only a whole-object notice (field id 0) marks the texts dirty. Notices for a single
        // property are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned extensionConfirmedModelDueDateformattedDueDateHtml = null;
        Map<String, String> extensionConfirmedModelTextLabels = null;
        String extensionOutcome = null;
        String noExtension = null;
        java.lang.String stopPayment = null;
        ExtensionConfirmedModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.textLabels
                    extensionConfirmedModelTextLabels = model.getTextLabels();
                    // read model.formattedHtmlDueDate
                    extensionConfirmedModelDueDateformattedDueDateHtml = model.getFormattedHtmlDueDate();
                }


                // With a null model or label map all three labels stay null. A key missing from
                // the map also yields null, so that view is cleared instead of keeping old text.
                if (extensionConfirmedModelTextLabels != null) {
                    // read extensionConfirmedModelTextLabels.get("stopPayment")
                    stopPayment = extensionConfirmedModelTextLabels.get("stopPayment");
                    noExtension = extensionConfirmedModelTextLabels.get("noExtension");
                    extensionOutcome = extensionConfirmedModelTextLabels.get("extensionOutcome");
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.extensionOutcomeText, extensionOutcome);
            TextViewBindingAdapter.setText(this.noExtensionText, noExtension);
            // Passed as a Spanned so that the spans the model built from HTML reach the TextView.
            TextViewBindingAdapter.setText(this.dueDateText, extensionConfirmedModelDueDateformattedDueDateHtml);
            TextViewBindingAdapter.setText(this.stopPaymentText, stopPayment);
        }
    }

}
