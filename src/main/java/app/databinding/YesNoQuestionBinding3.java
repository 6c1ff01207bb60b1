/*
 * Keeps a YesNoQuestionView in step with an observable FormField and forwards the user's yes/no
 * pick to a FormFieldListener. Setters and change callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and pushes
 * just the affected model values into the view. The choice listener is built once in the
 * constructor and installed by the first full rebind. It calls handleChoice, which reads the model
 * and handler that are current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.PraoYesNoChoiceListener;
import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.yesnoque.YesNoQuestionView;

import java.util.List;

public class YesNoQuestionBinding3 extends FormFieldBinding14 implements app.listeners.PraoYesNoChoiceListener.PraoYesNoChoiceHandler {

  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  public final YesNoQuestionView questionView;
  public final YesNoQuestionView.ChoiceListener yesNoListener;

  /**
   * Bits: 0x1 whole model, 0x2 handler, 0x4 error, 0x8 label, 0x10 options, 0x20 value, 0x40 full
   * refresh; the constructor's invalidateAll replaces the starting -1 with 0x40.
   */
  public long dirtyFlags = -1L;

  public YesNoQuestionBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }
  public YesNoQuestionBinding3(DataBindingComponent bindingComponent, View root, Object[] boundedValues) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) boundedValues[0]
        );
    this.rootLayout.setTag(null);
    this.questionView = (YesNoQuestionView) boundedValues[1];
    this.questionView.setTag(null);
    setRootTag(root);
    // listeners
    yesNoListener = new PraoYesNoChoiceListener((app.listeners.PraoYesNoChoiceListener.PraoYesNoChoiceHandler) this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending bits; 0x40 alone is inside every mask
        // executeBindings tests, so it refreshes every view property and installs the listener.
        dirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (307 == variableId) {
      setModel((FormField) variable);
    }
    else if (379 == variableId) {
      setHandler((FormFieldListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((FormField) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the whole model, and the four property ids marked below are
   * tracked; any other id returns false and schedules nothing.
   */
  public final boolean onChangeModel(FormField Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    // error
    else if (fieldId == 181) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    // label
    else if (fieldId == 270) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    // options
    else if (fieldId == 335) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    // value
    else if (fieldId == 539) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public void setModel(FormField Model) {
    // Registering under local id 0 routes this model's notifications to onFieldChange case 0.
    updateRegistration(0, Model);
    this.formField = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  public void setHandler(FormFieldListener Handler) {
    this.presenterItem = Handler;
    synchronized(this) {
      // No mask in executeBindings includes 0x2, so this rebind changes no view; handleChoice
      // reads presenterItem when a choice arrives, so a new handler applies from the next click.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(379);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock so that changes reported during the view update set fresh
      // bits for another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FormField model = formField;
    java.lang.String modelLabel = null;
    java.lang.String modelError = null;
    List<java.lang.String> modelOptions = null;
    java.lang.String modelOptionsGet0 = null;
    java.lang.String modelOptionsGet1 = null;
    java.lang.String modelValue = null;

    // 0x7d is every bit but 0x2; each inner mask joins 0x40, 0x1 and one property bit, so an error
    // change sets 0x4, matches only 0x45, and only getError and setError run.
    if ((dirtyFlags & 0x7dL) != 0) {

        if ((dirtyFlags & 0x45L) != 0) {
                if (model != null) {
                    modelError = model.getError();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
                if (model != null) {
                    modelOptions = model.getOptions();
                }
                // A non-null options list needs at least two entries, since both indexes are read;
                // a null model or null list leaves both button texts null.
                modelOptionsGet0 = (modelOptions != null) ? modelOptions.get(0) : null;
                modelOptionsGet1 = (modelOptions != null) ? modelOptions.get(1) : null;
        }
        if ((dirtyFlags & 0x49L) != 0) {
                if (model != null) {
                    modelLabel = model.getLabel();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
                if (model != null) {
                    modelValue = model.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x45L) != 0) {
        this.questionView.setError(modelError);
    }
    if ((dirtyFlags & 0x49L) != 0) {
        this.questionView.setQuestion(modelLabel);
    }
    if ((dirtyFlags & 0x51L) != 0) {
        this.questionView.setLeftButtonText(modelOptionsGet0);
        this.questionView.setRightButtonText(modelOptionsGet1);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        this.questionView.setYesNoListener(yesNoListener);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        this.questionView.setValue(modelValue);
    }
  }

  @Override
  public final void handleChoice(int index, boolean choice) {
    FormField model = formField;
    FormFieldListener presenterItem = this.presenterItem;
    // With no handler set, the choice is dropped; index is not used, and the root layout is passed
    // as the view.
    if (presenterItem != null) {
        presenterItem.onOptionSelected(rootLayout, model, choice);
    }
  }
}
