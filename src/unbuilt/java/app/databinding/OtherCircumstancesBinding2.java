/*
 * Binds an other-circumstances view model to three text views: heading, information message and
 * add-button label. Clicks on a container row are forwarded to the add button's onClick. Observed
 * objects report changes through onFieldChange, which sets bits in mDirtyFlags; executeBindings
 * takes and clears those bits under a lock and rewrites only the views whose bits are set.
 * setViewModel observes the model in slot 0. Each time executeBindings reads the add button from
 * the model, it observes that button in slot 1, so a change to the label also triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.interfaces.BindingClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.OtherCircumstancesViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Implements ClickCallbackOwner so that the shared BindingClickListener can call handleClick when
 * the row is tapped.
 */
public class OtherCircumstancesBinding2 extends OtherCircumstancesBinding implements BindingClickListener.ClickCallbackOwner {

    /**
     * Set to null in the static block, because this layout declares no included layouts;
     * mapBindings receives it as is.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array
     * (5 to 7), so that mapBindings can still hand them to the superclass constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Pending-work bits: 1 marks a new or wholly changed model, 2 a new or changed add button, 4
     * the heading, 8 the message, 16 the label, and 32 a full refresh. Every mask used in
     * executeBindings contains 32.
     */
    public long mDirtyFlags;

    public final ConstraintLayout mboundView0;

    public final LinearLayout mboundView3;
    /**
     * The only click listener. It passes id 1 back to handleClick, which ignores the id because it
     * handles just this one callback.
     */
    public final View.OnClickListener mcallback33;

    public OtherCircumstancesBinding2(DataBindingComponent databindingComponent, View view) {
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 8, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Slot indices follow mapBindings: 0 and 3 are containers kept in this class, and 1, 2 and 4
     * are the text views with bindings. Slots 5 to 7 come from VIEW_ID_MAP. The 2 passed to super
     * is the number of observable slots used by updateRegistration.
     */
    public OtherCircumstancesBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 2, (ImageView) bindings[7], (RecyclerView) bindings[6], (NestedScrollView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings finds bound views by their tags; clearing the tags once every view has been
        // collected leaves them free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.addCircumstanceText.setTag(null);
        this.headingText.setTag(null);
        this.informationText.setTag(null);
        // Stores this binding on the root view so that the data binding library can find it again
        // from that view.
        setRootTag(root);
        this.mcallback33 = new BindingClickListener(this, 1);
        // Runs last, so that the first rebind it schedules sees the listener and every field
        // already assigned.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 32 alone makes executeBindings refresh every view,
            // because each mask it tests includes 32.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration: 0 for the view
        // model, 1 for its add button.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OtherCircumstancesViewModel) object, fieldId);
            case 1:
                return onChangeAddButton((ButtonModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the whole model changed and sets bit 1, which refreshes everything that
     * depends on the model. Ids 216, 256 and 18 set bits 4, 8 and 2, which refresh the heading,
     * the message and the button respectively. Returning true asks for a rebind; any other id is
     * ignored.
     */
    public final boolean onChangeViewModel(OtherCircumstancesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 216) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 256) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A whole-button change (0) sets bit 2, which re-reads the button from the model and observes
     * it again. Id 270 sets bit 16, which, through mask 51, refreshes only the label text.
     */
    public final boolean onChangeAddButton(ButtonModel AddButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 307 is accepted; for any other id it returns false, telling the caller
        // that the variable does not belong to this binding.
        if (307 == variableId) {
            setViewModel((OtherCircumstancesViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(OtherCircumstancesViewModel ViewModel) {
        // Re-registering slot 0 stops observing the previous model and starts observing the new
        // one before the field is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OtherCircumstancesViewModel viewModel = this.mViewModel;
        String heading = null;
        String informationMessage;
        String addButtonLabel;
        if ((63 & dirtyFlags) != 0) {
            informationMessage = (dirtyFlags & 41) != 0 && viewModel != null ? viewModel.getInformationMessage() : null;
            if ((dirtyFlags & 51) != 0) {
                ButtonModel addCircumstanceButton;
                if (viewModel != null) {
                    addCircumstanceButton = viewModel.getAddCircumstanceButton();
                } else {
                    addCircumstanceButton = null;
                }
                // Runs every time the button is read, so slot 1 follows whichever button the model
                // holds now; passing null stops observing the previous button.
                updateRegistration(1, addCircumstanceButton);
                if (addCircumstanceButton != null) {
                    addButtonLabel = addCircumstanceButton.getLabel();
                } else {
                    addButtonLabel = null;
                }
            } else {
                addButtonLabel = null;
            }
            if ((dirtyFlags & 37) != 0 && viewModel != null) {
                heading = viewModel.getHeading();
            }
        } else {
            informationMessage = null;
            addButtonLabel = null;
        }
        if ((32 & dirtyFlags) != 0) {
            // Attached only on a full refresh (bit 32), because mcallback33 is final and never has
            // to be replaced.
            this.mboundView3.setOnClickListener(this.mcallback33);
        }
        if ((51 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.addCircumstanceText, addButtonLabel);
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.headingText, heading);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.informationText, informationMessage);
        }
    }

    @Override // app.interfaces.BindingClickListener.ClickCallbackOwner
    public final void handleClick(int id, View view) {
        OtherCircumstancesViewModel argviewModel = this.mViewModel;
        if (argviewModel != null) {
            ButtonModel addCircumstanceButton = argviewModel.getAddCircumstanceButton();
            if (addCircumstanceButton != null) {
                addCircumstanceButton.onClick();
            }
        }
    }

    static {
        // Views with expressions are found by their tags, so only these three views without
        // expressions need an id mapping, at slots 5 to 7, matching the casts in the constructor.
        INCLUDES = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.scroll_view, 5);
        sparseIntArray.put(R.id.rv_circumstances, 6);
        sparseIntArray.put(R.id.iv_plus, 7);
    }
}
