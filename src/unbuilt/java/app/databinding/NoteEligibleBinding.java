/*
 * Shows three included text layouts inside a CardView, each driven by one DhsLabelObservable taken
 * from a FutureCardViewObservable note model. setNoteModel registers the model at local field 0.
 * executeBindings reads the heading, details and start date, registers them at local fields 1 to
 * 3, and hands them to the included bindings: the heading to firstTextBinding, the start date to
 * secondTextBinding and the details to thirdTextBinding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are all passed on to the three included bindings, and executeBindings ends by
 * running each of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible.FutureCardViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NoteEligibleBinding extends NotEligibleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Three copies of dhs_text_view_bindable are included under the container in slot 1 and
        // fill slots 2, 3 and 4 of the five-slot array.
        INCLUDES.setIncludes(1, new String[] {"dhs_text_view_bindable", "dhs_text_view_bindable", "dhs_text_view_bindable"}, new int[] {2, 3, 4}, new int[] {R.layout.dhs_text_view_bindable, R.layout.dhs_text_view_bindable, R.layout.dhs_text_view_bindable});
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DhsTextBinding4 firstTextBinding;
    @NonNull
    public final DhsTextBinding4 secondTextBinding;
    @NonNull
    public final DhsTextBinding4 thirdTextBinding;

    public NoteEligibleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }
    public NoteEligibleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local fields are used: 0 for the note model and 1 to 3 for the three
        // label observables.
        super(bindingComponent, root, 4
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.firstTextBinding = (DhsTextBinding4) bindings[2];
        // Marks the included binding as contained in this one; executeBindingsOn at the end of
        // executeBindings then runs it.
        setContainedBinding(this.firstTextBinding);
        this.secondTextBinding = (DhsTextBinding4) bindings[3];
        setContainedBinding(this.secondTextBinding);
        this.thirdTextBinding = (DhsTextBinding4) bindings[4];
        setContainedBinding(this.thirdTextBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in 0x1f, 0x13, 0x15 and 0x19, so the next pass reads every observable
                // and passes it down.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so they redraw even when the observable
        // handed to them has not changed.
        firstTextBinding.invalidateAll();
        secondTextBinding.invalidateAll();
        thirdTextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here; this binding's own flags
        // are checked first.
        if (firstTextBinding.hasPendingBindings()) {
            return true;
        }
        if (secondTextBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdTextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307, the note model, is accepted; other ids return false.
        if (307 == variableId) {
            setNoteModel((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible.FutureCardViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoteModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible.FutureCardViewObservable NoteModel) {
        // Registering local field 0 means a whole-object change of the model later arrives in
        // onChangeNoteModel.
        updateRegistration(0, NoteModel);
        this.mNoteModel = NoteModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layouts observe lifecycle-aware data with the
        // same owner.
        firstTextBinding.setLifecycleOwner(lifecycleOwner);
        secondTextBinding.setLifecycleOwner(lifecycleOwner);
        thirdTextBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the registrations in executeBindings. Example: a change to
        // the heading observable, registered at local id 1, is routed to
        // onChangeSecondTextObservable and sets 0x2, the heading bit. Id 2 (details) sets 0x4 and
        // id 3 (start date) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeNoteModel((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible.FutureCardViewObservable) object, fieldId);
            case 1 :
                return onChangeSecondTextObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 2 :
                return onChangeThirdTextObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 3 :
                return onChangeFirstTextObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoteModel(au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible.FutureCardViewObservable NoteModel, int fieldId) {
        // Only a whole-object change (field id 0) is acted on; any other field id returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondTextObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable SecondTextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdTextObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ThirdTextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstTextObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable FirstTextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Copying and clearing under one lock keeps a change that arrives mid-pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        DhsLabelObservable noteModelSecondTextObservable = null;
        FutureCardViewObservable noteModel = mNoteModel;
        DhsLabelObservable noteModelFirstTextObservable = null;
        DhsLabelObservable noteModelThirdTextObservable = null;

        // 0x1f covers every bit; when nothing is dirty, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is model, heading and invalidate-all. With a null model the heading is null,
            // local field 1 is unregistered, and firstTextBinding receives null.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (noteModel != null) {
                        // read noteModel.getHeading()
                        noteModelFirstTextObservable = noteModel.getHeading();
                    }
                    updateRegistration(1, noteModelFirstTextObservable);
            }
            // 0x15 is model, details and invalidate-all; the details observable is registered at
            // local field 2.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (noteModel != null) {
                        // read noteModel.getDetails()
                        noteModelSecondTextObservable = noteModel.getDetails();
                    }
                    updateRegistration(2, noteModelSecondTextObservable);
            }
            // 0x19 is model, start date and invalidate-all. Example: a start-date change sets 0x8,
            // which only this block and the secondTextBinding write below act on.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (noteModel != null) {
                        // read noteModel.getStartDate()
                        noteModelThirdTextObservable = noteModel.getStartDate();
                    }
                    updateRegistration(3, noteModelThirdTextObservable);
            }
        }
        // Each write uses the same mask as its read, so an included binding only receives a value
        // computed in this pass.
        if ((dirtyFlags & 0x13L) != 0) {

            this.firstTextBinding.setViewObservable(noteModelFirstTextObservable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // secondTextBinding receives the start date observable.
            this.secondTextBinding.setViewObservable(noteModelThirdTextObservable);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // thirdTextBinding receives the details observable.
            this.thirdTextBinding.setViewObservable(noteModelSecondTextObservable);
        }
        // Runs the included bindings now, after they have received their observables, so their
        // views reflect this pass.
        executeBindingsOn(firstTextBinding);
        executeBindingsOn(secondTextBinding);
        executeBindingsOn(thirdTextBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noteModel
        flag 1 (0x2L): noteModel.getHeading()
        flag 2 (0x4L): noteModel.getDetails()
        flag 3 (0x8L): noteModel.getStartDate()
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
