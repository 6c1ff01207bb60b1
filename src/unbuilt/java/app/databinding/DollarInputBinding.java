/*
 * Binds an INMPresentationModel to a single DollarInputKeyboard. setModel, or a change in the
 * model's text LiveData, marks bits in dirtyFlags and asks for a rebind. executeBindings later
 * swaps the bits out under the lock and pushes the affected values into the keyboard. Bit 0x1 is
 * the text LiveData, 0x2 the model reference and 0x4 the full refresh set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.DollarInputKeyboardBindings;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.keyboard.DollarInputKeyboard;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

public class DollarInputBinding extends InmPresentationBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = null;
  }

  // views
  public final DollarInputKeyboard keyboard;

  public long dirtyFlags = -1L;

  public DollarInputBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view and returns a one-slot array, whose entry is the keyboard
    // the second constructor takes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
  }

  public DollarInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    keyboard = (DollarInputKeyboard) bindings[0];
    this.keyboard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x4 lies in both masks executeBindings tests (0x7 and 0x6), so
      // every value is reread and reapplied on the next pass.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only variable id 307 is accepted; any other id returns false.
      if (307 == variableId) {
        setModel((INMPresentationModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setModel(INMPresentationModel Model) {
    this.presentationModel = Model;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeText((LiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeText(LiveData<String> Text, int fieldId) {
    // Only field id 0 marks the text bit; other ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<String> modelText = null;
    INMPresentationModel model = presentationModel;
    DollarInputKeyboard.OnDoneListener modelGetOnDoneListener = null;
    String textGetValue = null;
    DollarInputKeyboard.OnTextChangeListener modelGetOnTextChangedListener = null;

    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x6L) != 0) {
        if (model != null) {
          // read model.getOnDoneListener()
          modelGetOnDoneListener = model.getOnDoneListener();
          // read model.getOnTextChangedListener()
          modelGetOnTextChangedListener = model.getOnTextChangedListener();
        }
      }
      if (model != null) {
        // read model.getText()
        modelText = model.getText();
      }

      // Re-registers slot 0 on the current text LiveData, or on none when it is null, so that
      // LiveData's changes are routed to onFieldChange slot 0.
      updateLiveDataRegistration(0, modelText);


      if (modelText != null) {
        // read model.getText().getValue()
        textGetValue = modelText.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        DollarInputKeyboardBindings.setText(this.keyboard, textGetValue);
    }
    // Example: a text change alone leaves 0x1, which passes 0x7 but not 0x6. So only setText runs
    // and the listeners keep their values, while a new model sets 0x2 and refreshes all three.
    if ((dirtyFlags & 0x6L) != 0) {
        DollarInputKeyboardBindings.setOnDoneListener(this.keyboard, modelGetOnDoneListener);
        DollarInputKeyboardBindings.setOnTextChangeListener(this.keyboard, modelGetOnTextChangedListener);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model.text
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
}
