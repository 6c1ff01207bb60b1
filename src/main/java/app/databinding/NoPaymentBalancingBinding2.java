/*
 * Binds a screen made of a heading text, a pending-assessment text and a close button to a
 * NoPaymentBalancingViewObservable. The observable (slot 0) and the close ButtonModel it returns
 * (slot 1) are both registered for changes. Their callbacks OR bits into dirtyFlags, and
 * executeBindings uses a snapshot of those bits to decide which of the three texts to reread and
 * set. The button's click goes through clickCallback to handleClick, which calls onClick on the
 * close button the observable holds at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.lib.sellanor.reconcilliation.view.nopaymentbalancing.NoPaymentBalancingViewObservable;

@SuppressWarnings("unchecked")
public class NoPaymentBalancingBinding2 extends NoPaymentBalancingBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final ScrollView scrollView;
    public final View.OnClickListener clickCallback;
    public final Button actionButton;
    /**
     * Bits: 1 observable replaced, 2 whole close-button change or observable field 93, 4 field
     * 216, 8 field 366, 16 button field 270, 32 full invalidation.
     */
    public long dirtyFlags = -1;

    public NoPaymentBalancingBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 views: the scroll view at index 0, the two texts at indices 1 and 2, and the button at
        // index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    public NoPaymentBalancingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two text views are handed to the parent constructor. 2 is the number of registration
        // slots: 0 for the observable and 1 for its close button.
        super(bindingComponent, root, 2

                , (TextView) bindings[1]
                , (TextView) bindings[2]


        );


        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);


        actionButton = (Button) bindings[3];
        actionButton.setTag(null);


        // titleText and amountText are inherited fields. Their tags are cleared here, the same as
        // for the views this class declares.
        titleText.setTag(null);


        amountText.setTag(null);


        setRootTag(root);


        clickCallback = new ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask executeBindings tests, so the first pass sets all three
            // texts and attaches the click listener.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservable((NoPaymentBalancingViewObservable) object, fieldId);
            case 1:
                return onChangeActionModel((ButtonModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 216 sets bit 4 (heading mask 37), field 366 sets bit 8 (pending-assessment mask 41),
     * field 93 sets bit 2 (button mask 51), and field 0 sets bit 1. Other ids return false.
     */
    public final boolean onChangeObservable(NoPaymentBalancingViewObservable Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 216) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 366) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * From the registered close button, field 0 sets bit 2 and field 270 sets bit 16. Both are
     * only in mask 51, so they refresh just the button label.
     */
    public final boolean onChangeActionModel(ButtonModel ActionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public void setObservable(NoPaymentBalancingViewObservable Observable) {
        updateRegistration(0, Observable);
        // Stored in the inherited viewObservable, which both executeBindings and handleClick read.
        viewObservable = Observable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean localVariableSet = true;
        if (307 == variableId) {
            setObservable((NoPaymentBalancingViewObservable) variable);
        } else {
            localVariableSet = false;
        }
        return localVariableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes made during the update stay
            // pending for the next pass.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }

        String heading = null;
        NoPaymentBalancingViewObservable Observable = viewObservable;
        ButtonModel ActionModel = null;
        String label = null;
        String pendingAssessmentText = null;

        if ((dirtyFlagsCopy & 63) != 0) {

            // Mask 41 (bits 32, 8, 1): only a new observable, field 366 or a full invalidation
            // rereads the pending-assessment text.
            if ((dirtyFlagsCopy & 41) != 0) {

                if (Observable != null) {
                    pendingAssessmentText = Observable.getPendingAssessment();
                }
            }
            if ((dirtyFlagsCopy & 37) != 0) {

                if (Observable != null) {
                    heading = Observable.getHeading();
                }
            }

            // Mask 51 (bits 32, 16, 2, 1): the close button is fetched again and slot 1 moved to
            // it before its label is read. Example: button field 270 sets only bit 16, so 51
            // matches but 41 and 37 do not, and only the button text is reset.
            if ((dirtyFlagsCopy & 51) != 0) {

                if (Observable != null) {
                    ActionModel = Observable.getCloseButton();
                }

                updateRegistration(1, ActionModel);

                if (ActionModel != null) {
                    // read button.label
                    label = ActionModel.getLabel();
                }
            }
        }
        // The listener is attached only on a full invalidation, not on each field change.
        if ((dirtyFlagsCopy & 32) != 0) {

            this.actionButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlagsCopy & 51) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, label);
        }
        if ((dirtyFlagsCopy & 37) != 0) {

            TextViewBindingAdapter.setText(this.titleText, heading);
        }
        if ((dirtyFlagsCopy & 41) != 0) {

            TextViewBindingAdapter.setText(this.amountText, pendingAssessmentText);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void handleClick(int Id, View view) {
        // The close button is looked up at click time; nothing happens if the observable or its
        // button is null.
        NoPaymentBalancingViewObservable Observable = viewObservable;


        boolean ObservableNotNull = (Observable != null) ? true : false;

        if (ObservableNotNull) {


            ButtonModel ActionModel = Observable.getCloseButton();


            boolean ActionModelNotNull = ActionModel != null ? true : false;

            if (ActionModelNotNull) {


                ActionModel.onClick();
            }
        }
    }

}
