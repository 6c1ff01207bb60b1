/*
 * Binds a payment-choice row to an AddPaymentWhatPresentationModel. The row shows an info text's
 * visibility, an amount text, and three detail views that share one visibility value. The model's
 * three LiveData sources are observed as local fields 0 to 2. Each change ORs one bit into
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose mask they hit. A tap on the root layout goes through handleClick to the
 * model's selectWhat.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhatPresentationModel;

/**
 * Acts as its own ClickHandler, so the one ClickListener built in the constructor calls back into
 * handleClick below.
 */
public class AddPaymentWhatBindingImpl extends AddPaymentWhatBinding implements ClickListener.ClickHandler {

    /**
     * With no included layouts and no id map, mapBindings finds all six views by their binding
     * tags alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;
    public final TextView infoContainer;
    public final TextView amountText;
    public final TextView detailLabel;
    public final TextView detailValue;
    public final TextView detailHint;
    // listeners
    public final View.OnClickListener clickListener;
    /**
     * Bit layout: 1 = info visibility LiveData, 2 = amount LiveData, 4 = detail visibility
     * LiveData, 8 = presentation model replaced, 16 = full invalidation.
     */
    public long dirtyFlags = -1L;

    public AddPaymentWhatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array, one slot for each bound view, indexed 0 to 5 as
        // read by the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public AddPaymentWhatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields, matching localFieldId 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding lookup; each bound view
        // below does the same.
        rootLayout.setTag(null);
        infoContainer = (TextView) bindings[1];
        infoContainer.setTag(null);
        amountText = (TextView) bindings[2];
        amountText.setTag(null);
        detailLabel = (TextView) bindings[3];
        detailLabel.setTag(null);
        detailValue = (TextView) bindings[4];
        detailValue.setTag(null);
        detailHint = (TextView) bindings[5];
        detailHint.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);

        // Runs last so that every view field is assigned before the first full bind is scheduled.
        invalidateAll();
    }

    public final boolean onChangeAmountData(LiveData<String> AmountData, int fieldId) {
        // Field id 0 is the id the data binding library reports when the observed LiveData's value
        // changes; any other id is ignored and yields false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 16 is in every mask checked by executeBindings, so this
            // alone forces every view to refresh.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (307 == variableId) {
            setPresentationModel((AddPaymentWhatPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresentationModel(AddPaymentWhatPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new model refetches all three LiveData sources
            // and re-registers observers on them.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the registration slots used in executeBindings: 0 info
        // visibility, 1 amount, 2 detail visibility.
        switch (localFieldId) {
            case 0:
                return onChangeInfoVisibilityData((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeAmountData((LiveData<String>) object, fieldId);
            case 2:
                return onChangeDetailVisibilityData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeInfoVisibilityData(LiveData<Integer> InfoVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDetailVisibilityData(LiveData<Integer> DetailVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int detailVisibilityData = 0;
        int infoVisibilityData = 0;
        LiveData<String> amountDataLiveData = null;
        LiveData<Integer> detailVisibilityDataLiveData = null;
        String amountData = null;
        LiveData<java.lang.Integer> infoVisibilityDataLiveData = null;

        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being set marks bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AddPaymentWhatPresentationModel presentationModel = this.presentationModel;

        if ((dirtyFlags & 31) != 0) {

            // Mask 25 is 16 | 8 | 1. For example, if only the amount LiveData fired, dirtyFlags is
            // 2, so 2 & 25 is 0 and this block is skipped, while 2 & 26 is 2 and the amount text
            // still refreshes.
            if ((dirtyFlags & 25) != 0) {
                if (presentationModel != null) {
                    infoVisibilityDataLiveData = presentationModel.getHintVisibilityLive();
                }

                // Moves the observer in slot 0 onto the current LiveData. With a null model, null
                // is passed and the slot is left with nothing to observe.
                updateLiveDataRegistration(0, infoVisibilityDataLiveData);

                if (infoVisibilityDataLiveData != null) {
                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so the
                    // info view shows while no value is set.
                    infoVisibilityData = ViewDataBinding.safeUnbox(infoVisibilityDataLiveData.getValue());
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (presentationModel != null) {
                    amountDataLiveData = presentationModel.getWhatToPayTextLive();
                }

                updateLiveDataRegistration(1, amountDataLiveData);

                if (amountDataLiveData != null) {
                    amountData = amountDataLiveData.getValue();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (presentationModel != null) {
                    detailVisibilityDataLiveData = presentationModel.getClearButtonVisibilityLive();
                }

                updateLiveDataRegistration(2, detailVisibilityDataLiveData);

                if (detailVisibilityDataLiveData != null) {
                    detailVisibilityData = ViewDataBinding.safeUnbox(detailVisibilityDataLiveData.getValue());
                }
            }
        }
        if ((dirtyFlags & 16) != 0) {
            // Bit 16 is set only by invalidateAll, so the listener is attached on full binds and
            // not on each data change.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            this.infoContainer.setVisibility(infoVisibilityData);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountData);
        }
        if ((dirtyFlags & 28) != 0) {
            // All three detail views take the same visibility from the one LiveData in slot 2.
            this.detailLabel.setVisibility(detailVisibilityData);
            this.detailValue.setVisibility(detailVisibilityData);
            this.detailHint.setVisibility(detailVisibilityData);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void handleClick(int callbackArg, View callbackArg_0) {
        // Reads the field once into a local, so the null check and the selectWhat call use the
        // same model.
        AddPaymentWhatPresentationModel presentationModel = this.presentationModel;
        // presentationModel != null
        boolean presentationModelJavaLangObjectNull = false;

        presentationModelJavaLangObjectNull = (presentationModel) != (null);
        if (presentationModelJavaLangObjectNull) {
            presentationModel.selectWhat();
        }
    }
}
