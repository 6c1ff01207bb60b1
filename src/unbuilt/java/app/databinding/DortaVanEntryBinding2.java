/*
 * Binds a DortaVanEntryPresentationModel to three text inputs, an included option list, a suffix
 * TextView and a button, and writes user edits back to the model. The constructor maps the layout
 * into an 11-slot array, hands the inputs and their TextInputLayouts to DortaVanEntryBinding, and
 * calls invalidateAll. Model changes set bits in mDirtyFlags, either through setPresentationModel
 * or through property notifications routed by onFieldChange. executeBindings then calls only the
 * getters whose bits are set and updates the matching views. In the other direction, three
 * InverseBindingListeners copy input text into the model, and a click on the button reaches
 * handleClick.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.ContentBindingAdapter;
import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel.DortaVanEntryPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputLayout;

  /**
   * Binds a DortaVanEntryPresentationModel to three text inputs with two-way text binding, an
   * included option list, a suffix text and a button that calls onDoneSelected.
   */
  public class DortaVanEntryBinding2 extends DortaVanEntryBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
      // There are eleven slots, 0 to 10. The include declared on slot 1, the LinearLayout, places
      // the option-list binding in slot 7.
      sIncludes = new ViewDataBinding.IncludedLayouts(11);
      sIncludes.setIncludes(1, 
          new String[] {"dhs_index_option_list_question_bt_text"},
          new int[] {7},
          new int[] {R.layout.dhs_index_option_list_question_bt_text});
      // Slot 8 holds til_account_name, slot 9 til_bsb_number and slot 10 til_account_number. The
      // super constructor takes them in the order 8, 10, 9.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.til_account_name, 8);
      sViewsWithIds.put(R.id.til_bsb_number, 9);
      sViewsWithIds.put(R.id.til_account_number, 10);
    }
    /**
     * Bits as used below: 0x1 model replaced, 0x2 option list, 0x4 suffix, 0x8 account name, 0x10
     * its error, 0x20 BSB number, 0x40 its error, 0x80 account number, 0x100 its error, and 0x200
     * full rebind. The -1 start value is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mboundView0;
    public final LinearLayout mboundView1;
    /**
     * This is the included option-list binding taken from slot 7; its own bindings run at the end
     * of executeBindings.
     */
    public final IndexOptionsBinding3 mboundView3;
    /**
     * The TextView from slot 2 that executeBindings fills with the model's suffix.
     */
    public final TextView mboundView4;
    /**
     * The button from slot 6, which receives mCallback9 as its click listener on a full rebind.
     */
    public final Button mboundView6;
    // listeners
    public final View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    public InverseBindingListener accountNameWatcher = new InverseBindingListener() {
            // Runs when firstInput's text changes, once the watcher is attached. It copies the
            // text into the account name and does nothing when no model is set, so edits made
            // before setPresentationModel are not stored.
            @Override
            public void onChange() {
                // Inverse of presentationModel.accountName
                String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
                boolean presentationModelJavaLangObjectNull = false;
                DortaVanEntryPresentationModel presentationModel = mPresentationModel;

                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {
                    presentationModel.setAccountName(((String) callbackArg_0));
                }
            }
        };
    public InverseBindingListener bsbWatcher = new InverseBindingListener() {
            // Follows the same pattern for secondInput, which executeBindings fills from
            // getAccountNumber, so edits flow back through setAccountNumber.
            @Override
            public void onChange() {
                // Inverse of presentationModel.accountNumber
                String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
                boolean presentationModelJavaLangObjectNull = false;
                DortaVanEntryPresentationModel presentationModel = mPresentationModel;

                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {
                    presentationModel.setAccountNumber(((String) callbackArg_0));
                }
            }
        };
    public InverseBindingListener accountNumberWatcher = new InverseBindingListener() {
            // thirdInput carries the BSB number: executeBindings fills it from getBsbNumber, and
            // this listener writes edits back with setBsbNumber.
            @Override
            public void onChange() {
                // Inverse of presentationModel.bsbNumber
                String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdInput);
                boolean presentationModelJavaLangObjectNull = false;
                DortaVanEntryPresentationModel presentationModel = mPresentationModel;

                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {
                    presentationModel.setBsbNumber(((String) callbackArg_0));
                }
            }
        };

    public DortaVanEntryBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 11-slot array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DortaVanEntryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for the model and 1 for its option list.
        super(bindingComponent, root, 2
            , (DhsTextInputEditText) bindings[3]
            , (DhsTextInputEditText) bindings[5]
            , (DhsTextInputEditText) bindings[4]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[9]
            );
        // The tags used to locate these views during mapping are cleared once the references are
        // held.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (IndexOptionsBinding3) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (TextView) bindings[2];
        this.mboundView4.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 1);
        // This runs last so that every field, including mCallback9, is assigned before any rebind
        // can read it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. 0x200 is in every mask that executeBindings
                // tests, so it alone rereads every getter, and it is the only bit that attaches
                // the text watchers and the click listener.
                mDirtyFlags = 0x200L;
        }
        // The option-list include keeps its own dirty state, so it is invalidated as well.
        mboundView3.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work counts as pending even when this binding's own flags are
        // clear.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 307 is the binding variable id of the presentation model
        if (307 == variableId) {
            setPresentationModel((DortaVanEntryPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(DortaVanEntryPresentationModel PresentationModel) {
        // Moves the local-field-0 observation to the new model, so its property notifications
        // reach onPresentationModelChanged.
        updateRegistration(0, PresentationModel);
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so the next executeBindings rereads all eight
            // getters from the new model. Because 0x1 is not in the mask 0x200, the listeners are
            // not reattached.
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to observers of this binding under the same id that
        // setVariable accepts.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included option-list binding uses the same lifecycle owner.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presentation model, registered in setPresentationModel, and field 1
        // is its option list, registered in executeBindings. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onPresentationModelChanged((DortaVanEntryPresentationModel) object, fieldId);
            case 1 :
                return onOptionListChanged((SelectionListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onPresentationModelChanged(DortaVanEntryPresentationModel PresentationModel, int fieldId) {
        // Field id 0 means the whole object changed and is handled like a new model. Each other
        // recognised id sets one bit, so only the matching getter and view are refreshed. For
        // example, id 6 sets 0x8, and in the next pass only the mask 0x209 matches, so
        // getAccountName is reread and firstInput's text is reset, and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 363) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // An unrecognised property id leaves the flags unchanged and returns false.
        return false;
    }
    public final boolean onOptionListChanged(SelectionListModel OptionList, int fieldId) {
        // A change to the list itself sets 0x2, the same bit that property id 364 on the model
        // sets, so the list is fetched again and re-registered before being passed to the include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so notifications that arrive while the
            // views are updated set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its getter runs, so a null model writes null text and null
        // errors into every view whose bit is set.
        Spanned presentationModelSuffix = null;
        SelectionListModel presentationModelOptionList = null;
        DortaVanEntryPresentationModel presentationModel = mPresentationModel;
        String presentationModelAccountNameError = null;
        String presentationModelAccountNumberError = null;
        String presentationModelAccountName = null;
        String presentationModelAccountNumber = null;
        String presentationModelBsbNumberError = null;
        String presentationModelBsbNumber = null;

        // 0x3ff spans bits 0 to 9. When none is set, the getters are skipped, and none of the view
        // updates below pass their masks either.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if (((dirtyFlags & 0x203L) != 0)) {
                    if (presentationModel != null) {
                        presentationModelOptionList = presentationModel.getOptionList();
                    }
                    // Re-registers local field 1 on whatever list the model now returns, passing
                    // null when there is no model, so onOptionListChanged follows the current
                    // list.
                    updateRegistration(1, presentationModelOptionList);
            }
            if (((dirtyFlags & 0x205L) != 0)) {
                    if (presentationModel != null) {
                        presentationModelSuffix = presentationModel.getSuffix();
                    }
            }
            if (((dirtyFlags & 0x209L) != 0)) {
                    if (presentationModel != null) {
                        presentationModelAccountName = presentationModel.getAccountName();
                    }
            }
            if (((dirtyFlags & 0x211L) != 0)) {
                    if (presentationModel != null) {
                        presentationModelAccountNameError = presentationModel.getAccountNameError();
                    }
            }
            if (((dirtyFlags & 0x221L) != 0)) {
                    if (presentationModel != null) {
                        presentationModelBsbNumber = presentationModel.getBsbNumber();
                    }
            }
            if (((dirtyFlags & 0x241L) != 0)) {
                    if (presentationModel != null) {
                        presentationModelBsbNumberError = presentationModel.getBsbNumberError();
                    }
            }
            if (((dirtyFlags & 0x281L) != 0)) {
                    if (presentationModel != null) {
                        presentationModelAccountNumber = presentationModel.getAccountNumber();
                    }
            }
            if (((dirtyFlags & 0x301L) != 0)) {
                    if (presentationModel != null) {
                        presentationModelAccountNumberError = presentationModel.getAccountNumberError();
                    }
            }
        }
        // Each view update uses the same mask as the getter that fed it, so a value is only
        // written when it was also reread in this pass.
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, presentationModelAccountName);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            ContentBindingAdapter.setError(this.firstInput, presentationModelAccountNameError);
        }
        // Only a full rebind attaches the three inverse watchers and the button listener;
        // replacing the model keeps the ones already attached.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bsbWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountNumberWatcher);
            this.mboundView6.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, presentationModelAccountNumber);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ContentBindingAdapter.setError(this.secondInput, presentationModelAccountNumberError);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, presentationModelBsbNumber);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            ContentBindingAdapter.setError(this.thirdInput, presentationModelBsbNumberError);
        }
        // The option list goes to the include before executeBindingsOn runs it, so the include
        // binds the list set in this pass.
        if ((dirtyFlags & 0x203L) != 0) {
            this.mboundView3.setOptionList(presentationModelOptionList);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, presentationModelSuffix);
        }
        executeBindingsOn(mboundView3);
    }

    /**
     * Any click routed here calls onDoneSelected on the current model, and does nothing when no
     * model is set.
     */
    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        DortaVanEntryPresentationModel presentationModel = mPresentationModel;
        boolean presentationModelJavaLangObjectNull = false;

        presentationModelJavaLangObjectNull = (presentationModel) != (null);
        if (presentationModelJavaLangObjectNull) {
            presentationModel.onDoneSelected();
        }
    }
}
