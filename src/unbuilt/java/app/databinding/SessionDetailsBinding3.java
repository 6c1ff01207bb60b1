/*
 * Binds a session-details view observable to a screen with next and cancel buttons and an included
 * option-list binding. Setting the observable marks bit 0x2. executeBindings then reads its
 * error-state model, observes it in slot 0 and passes it to the include, whose own pending work
 * runs at the end of the same pass. Button clicks go through two ClickListener callbacks to
 * handleClick, which calls selectNext or cancel on whichever observable is set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails.SessionDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SessionDetailsBinding3 extends SessionDetailsBinding implements ClickListener.ClickHandler {

    // region Variables

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;

    @Nullable
    public final IndexOptionsBinding3 mboundView4;

    /**
     * Click callback with id 1, attached to nextButton; handleClick maps id 1 to selectNext.
     */
    public final View.OnClickListener mCallback12;

    /**
     * Click callback with id 2, attached to cancelButton; handleClick maps id 2 to cancel.
     */
    public final View.OnClickListener mCallback11;

    /**
     * Pending bits guarded by this binding's lock: 0x1 error-state model changed, 0x2 new
     * observable, 0x4 full invalidation. The constructor's invalidateAll replaces the -1 start
     * value with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Five views; the FrameLayout at index 1 hosts the included layout whose binding is at
        // index 4, and with no id map the buttons at indices 2 and 3 are found by their binding
        // tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                              new String[]{"dhs_index_option_list_question_bt_text"},
                              new int[]{4},
                              new int[]{R.layout.dhs_index_option_list_question_bt_text});
        sViewsWithIds = null;
    }

    // endregion

    // region Lifecycle

    public SessionDetailsBinding3(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SessionDetailsBinding3(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                  @NonNull Object[] bindings) {
        super(bindingComponent,
              root,
              1,
              (android.widget.Button) bindings[3],
              (android.widget.Button) bindings[2],
              (android.widget.FrameLayout) bindings[1]);
        this.cancelButton.setTag(null);
        this.nextButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (IndexOptionsBinding3) bindings[4];
        setContainedBinding(this.mboundView4);
        this.footerLayout.setTag(null);
        setRootTag(root);
        this.mCallback12 = new ClickListener(this, 1);
        this.mCallback11 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // 0x4 alone suffices: both update masks in executeBindings include it, and it is the
            // only bit that attaches the click listeners.
            this.mDirtyFlags = 0x4L;
        }
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mboundView4.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(final int variableId,
                               final Object value) {
        boolean variableParsed = true;
        if(307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails.SessionDetailsViewObservable)value);
        } else {
            variableParsed = false;
        }
        return variableParsed;
    }

    // endregion

    // region Properties and Binding Methods

    public void setViewObservable(@Nullable final SessionDetailsViewObservable viewObservable) {

        this.mViewObservable = viewObservable;
        synchronized(this) {
            // The observable is not registered; handleClick reads the field directly, so listeners
            // already attached follow a new observable without being reset.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId,
                                 final Object object,
                                 final int fieldId) {
        boolean wasModified = false;
        switch(localFieldId) {
            case 0 :
                wasModified = updateModelRegistration((SelectionListModel) object,
                                                      fieldId);
                break;
        }
        return wasModified;
    }

    /**
     * Only a whole-object change (field id 0) on the model marks it dirty; notifications for
     * single properties return false and cause no rebind.
     */
    public final boolean updateModelRegistration(final SelectionListModel model,
                                                 final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(SessionDetailsBinding3.this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    // endregion

    // region Actions

    @Override
    public final void handleClick(final int id,
                                  final android.view.View view) {

        boolean viewObservableNotNullValue = false;

        // Clicks that arrive before an observable is set are dropped; each case checks for null
        // itself because the observable can be replaced between clicks.
        switch(id) {
            case 1 :
                viewObservableNotNullValue = this.mViewObservable != null;

                if(viewObservableNotNullValue) {
                    this.mViewObservable.selectNext();
                }
            break;
            case 2 :
                viewObservableNotNullValue = this.mViewObservable != null;

                if(viewObservableNotNullValue) {
                    this.mViewObservable.cancel();
                }
            break;
        }
    }

    // endregion

    // region Binding Ally

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel model = null;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails.SessionDetailsViewObservable viewObservable = this.mViewObservable;
        // Any of the three bits re-fetches the error-state model; a null observable yields a null
        // model, which unregisters slot 0 and clears the include's model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewObservable != null) {
                    // read viewObservable.getErrorState()
                    model = viewObservable.getErrorState();
                }
                updateRegistration(0, model);
        }
        // Listeners are attached only on full invalidation because they do not depend on the
        // observable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback11);
            this.nextButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView4.setModel(model);
        }
        // Runs the include after it receives the model, so it reflects the same state within this
        // pass.
        executeBindingsOn(mboundView4);
    }

    // endregion
}
