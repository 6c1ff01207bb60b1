/*
 * Binds a titled-button item: a title text view plus a clickable label text view whose text,
 * visibility and click handling come from a TitledButtonModel and the ButtonModel returned by its
 * getButton(). Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and pushes only the affected
 * values to the views. Clicks on the label go through clickCallback to handleClick, which forwards
 * them to the button model current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import app.messages.TitledButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

@SuppressWarnings("unchecked")
public class ActionItemBinding extends ObservableHolderBinding implements ClickListener.ClickHandler {

    /**
     * Both are null, so mapBindings is told there are no included layouts and no views located
     * only by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final DhsTextView titleView;
    public final DhsTextView labelView;
    /**
     * Built once in the constructor and attached to labelView only when a rebind sees bit 32.
     */
    public final View.OnClickListener clickCallback;
    /**
     * Pending-change bits: 1 view model replaced, 2 whole button change or view-model field 58, 4,
     * 8 and 16 single fields, 32 full invalidation. It holds -1 only until the constructor's
     * invalidateAll assigns 32.
     */
    public long dirtyFlags = -1;

    public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of views gathered into the bindings array, read below at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }

    public ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 equals the number of registration slots used with updateRegistration: slot 0 for the
        // view model and slot 1 for its button model.
        super(bindingComponent, root, 2);

        rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view; the same is done
        // for each bound view.
        rootLayout.setTag(null);

        titleView = (DhsTextView) bindings[1];
        titleView.setTag(null);

        labelView = (DhsTextView) bindings[2];
        labelView.setTag(null);

        setRootTag(root);

        // Created before invalidateAll so it already exists when the bit-32 rebind attaches it to
        // labelView.
        clickCallback = new ClickListener(this, 1);
        // Marks everything dirty so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 32 is in every mask executeBindings tests (63, 43, 37,
            // 51, 32), so it alone forces every read and view update.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the view model and 1 is the
        // button model. Returning true asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TitledButtonModel) object, fieldId);
            case 1:
                return onChangeActionModel((ButtonModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 sets bit 1, like a new model. Field 522 sets bit 4, which only the title mask 37
     * contains. Field 58 sets bit 2, which is in the label mask 43 and the visibility mask 51. Any
     * other id returns false.
     */
    public final boolean onChangeViewModel(TitledButtonModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 522) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 sets bit 2, as if the whole button changed. Field 270 sets bit 8 and refreshes only
     * the label (mask 43). Field 545 sets bit 16 and refreshes only the visibility (mask 51).
     */
    public final boolean onChangeActionModel(ButtonModel ActionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(TitledButtonModel ViewModel) {
        // Moves slot 0's listener from the previous model to this one, so only the current model's
        // field changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        observable = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies listeners of this binding under the same id that setVariable accepts.
        notifyPropertyChanged(307);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean localVariableSet = true;
        // Only variable 307 is handled; any other id returns false so the caller knows nothing was
        // applied.
        if (307 == variableId) {
            setViewModel((TitledButtonModel) variable);
        } else {
            localVariableSet = false;
        }
        return localVariableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes arriving during the view
            // updates stay set for the next pass instead of being lost.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }

        String title = null;
        String label = null;
        boolean hidden = false;
        int labelViewVisibility = 0;
        TitledButtonModel ViewModel = observable;
        ButtonModel ActionModel = null;

        if ((dirtyFlagsCopy & 63) != 0) {

            // Mask 43 (bits 32, 8, 2, 1): the label depends on the view model, on which button it
            // returns, and on that button's field 270.
            if ((dirtyFlagsCopy & 43) != 0) {
                if (ViewModel != null) {
                    ActionModel = ViewModel.getButton();
                }

                // Re-points slot 1 at the current button, or clears it when that is null, so later
                // button changes reach onChangeActionModel.
                updateRegistration(1, ActionModel);

                if (ActionModel != null) {
                    // read button.label
                    label = ActionModel.getLabel();
                }
            }
            if ((dirtyFlagsCopy & 37) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.title
                    title = ViewModel.getTitle();
                }
            }

            // Mask 51 (bits 32, 16, 2, 1) decides visibility. A null view model marks hidden and
            // local bit 128; otherwise local bit 64 makes the block below read the button's own
            // visibility.
            if ((dirtyFlagsCopy & 51) != 0) {
                if (ViewModel == null) {
                    hidden = true;
                }
                if ((dirtyFlagsCopy & 51) != 0) {
                    if (hidden) {
                        dirtyFlagsCopy |= 128;
                    } else {
                        dirtyFlagsCopy |= 64;
                    }
                }



            }
        }

        // Example: a view model whose button reports View.GONE yields GONE. If the button is null,
        // labelViewVisibility stays 0, which is View.VISIBLE.
        if ((dirtyFlagsCopy & 64) != 0) {

            if (ViewModel != null) {
                ActionModel = ViewModel.getButton();
            }

            updateRegistration(1, ActionModel);

            if (ActionModel != null) {
                // read button visibility
                labelViewVisibility = ActionModel.getVisibility();
            }
        }
        if ((dirtyFlagsCopy & 51) != 0) {

            // A null view model overrides any button visibility with View.GONE.
            labelViewVisibility = hidden ? View.GONE : labelViewVisibility;
        }

        if ((dirtyFlagsCopy & 37) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Only a full invalidation attaches the listener; single field changes skip this step.
        if ((dirtyFlagsCopy & 32) != 0) {

            this.labelView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlagsCopy & 43) != 0) {

            TextViewBindingAdapter.setText(this.labelView, label);
        }

        if ((dirtyFlagsCopy & 51) != 0) {

            this.labelView.setVisibility(labelViewVisibility);

        }
    }

    // Listener Stub Implementations

    @Override
    public final void handleClick(int Id, View view) {
        // The model is read at click time, so clicks after setViewModel go to the new button. A
        // null model or a null button makes the click do nothing.
        TitledButtonModel ViewModel = observable;


        boolean ViewModelNotNull = (ViewModel != null) ? true : false;

        if (ViewModelNotNull) {




            ButtonModel ActionModel = ViewModel.getButton();


            boolean ActionModelNotNull = ActionModel != null ? true : false;

            if (ActionModelNotNull) {


                ActionModel.onClick();
            }
        }
    }

}
