/*
 * Binds a scrolling card screen to a view observable: two labels, three buttons and two included
 * bordered text-field layouts. Setting the observable, or a change in one of its nested models,
 * sets bits in mDirtyFlags. executeBindings takes and clears those bits under the lock, fetches
 * only the models and properties whose bits are set and re-registers each observed model in its
 * slot. It then pushes labels, visibilities and text-field models to the views and runs the
 * included bindings. Button clicks go through ClickListener to _internalCallbackOnClick, which
 * reads the button model at click time and calls its onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.viewobservables.MedicareCardViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MedicareCardBinding2 extends MedicareCardBinding implements ClickListener.ClickHandler {
  /**
   * Nine view slots. Slot 1, the content layout, holds two includes of the bordered text-field
   * layout, which land in slots 7 and 8.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

  public static final SparseIntArray sViewsWithIds = null;

  static {
    sIncludes.setIncludes(1, new String[] {"dhs_text_field_with_border", "dhs_text_field_with_border"}, new int[] {7, 8}, new int[] {R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border});
  }

  /**
   * These views are cast from slots 0 to 6 of the bindings array in the constructor and never
   * reassigned.
   */
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final TextView primaryLabel;
  @NonNull
  public final TextView secondaryLabel;
  @NonNull
  public final Button firstButton;
  @NonNull
  public final Button secondButton;
  @NonNull
  public final Button thirdButton;

  /**
   * The three listeners are built once in the constructor with source ids 2, 3 and 1; the id picks
   * the case in _internalCallbackOnClick.
   */
  @Nullable
  public final View.OnClickListener secondClickListener;

  @Nullable
  public final View.OnClickListener thirdClickListener;

  @Nullable
  public final View.OnClickListener firstClickListener;

  /**
   * Bits 0x1 to 0x100 follow the nine observed slots: slot n sets 1<<n when its object reports
   * field 0. 0x200 means a new view observable, 0x400 to 0x80000 are single label or visibility
   * properties of the button and label models, and 0x100000 is full invalidation. It starts at -1
   * until the constructor's invalidateAll sets 0x100000.
   */
  public long mDirtyFlags = -1;

  public MedicareCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public MedicareCardBinding2(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // The local field count of 9 matches slots 0 to 8, which onFieldChange dispatches.
    super(bindingComponent, root, 9
        , (TextFieldWithBorderBinding) bindings[8]
        , (TextFieldWithBorderBinding) bindings[7]
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.primaryLabel = (TextView) bindings[2];
    this.primaryLabel.setTag(null);
    this.secondaryLabel = (TextView) bindings[3];
    this.secondaryLabel.setTag(null);
    this.firstButton = (Button) bindings[4];
    this.firstButton.setTag(null);
    this.secondButton = (Button) bindings[5];
    this.secondButton.setTag(null);
    this.thirdButton = (Button) bindings[6];
    this.thirdButton.setTag(null);
    // Links the two included bindings to this one before any rebind is requested.
    setContainedBinding(this.firstCard);
    setContainedBinding(this.secondCard);
    setRootTag(root);
    // The listeners must exist before invalidateAll, because the first pass attaches them under
    // bit 0x100000.
    secondClickListener = new ClickListener(this, 2);
    thirdClickListener = new ClickListener(this, 3);
    firstClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full invalidation also invalidates both included bindings, since this binding's flags do
      // not cover their content.
      mDirtyFlags = 0x100000L;
    }
    secondCard.invalidateAll();
    firstCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts as pending here.
    if (secondCard.hasPendingBindings()) {
      return true;
    }
    if (firstCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Hands the same owner to both includes so they share this binding's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    secondCard.setLifecycleOwner(lifecycleOwner);
    firstCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (307 == variableId) {
      setViewObservable((MedicareCardViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewObservable(@Nullable MedicareCardViewObservable ViewObservable) {
    this.viewObservable = ViewObservable;
    synchronized(this) {
      // 0x200 appears in the mask of each of the seven models, so a new observable refetches and
      // re-registers all of them.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by slot number to the handler for the object observed there; an unknown slot
    // returns false and asks for no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSecondButtonModel((ButtonModel) object, fieldId);
      case 1 :
        return onChangeFirstButtonModel((ButtonModel) object, fieldId);
      case 2 :
        return onChangeFirstTextFieldModel((TextFieldModel) object, fieldId);
      case 3 :
        return onChangeFirstTextFieldBinding((TextFieldWithBorderBinding) object, fieldId);
      case 4 :
        return onChangeSecondTextFieldModel((TextFieldModel) object, fieldId);
      case 5 :
        return onChangeSecondaryLabelModel((DhsLabelObservable) object, fieldId);
      case 6 :
        return onChangePrimaryLabelModel((DhsLabelObservable) object, fieldId);
      case 7 :
        return onChangeThirdButtonModel((ButtonModel) object, fieldId);
      case 8 :
        return onChangeSecondTextFieldBinding((TextFieldWithBorderBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSecondButtonModel(ButtonModel SecondButtonModel, int fieldId) {
    // Field id 0 marks the whole model changed (0x1). 270 marks only the label bit (0x400) and 545
    // only the visibility bit (0x800), as the masks in executeBindings show. Any other id is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFirstButtonModel(ButtonModel FirstButtonModel, int fieldId) {
    // The first button follows the same scheme: 0x2 for the whole model, 0x1000 for the label and
    // 0x2000 for visibility.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFirstTextFieldModel(TextFieldModel FirstTextFieldModel, int fieldId) {
    // Text-field models only have a whole-object bit (0x4); a change reported with any nonzero
    // field id is ignored here.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFirstTextFieldBinding(TextFieldWithBorderBinding FirstTextFieldBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSecondTextFieldModel(TextFieldModel SecondTextFieldModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSecondaryLabelModel(DhsLabelObservable SecondaryLabelModel, int fieldId) {
    // For label models, field id 270 maps to the label bit (0x4000) and 274 to the visibility bit
    // (0x8000), matching the read masks below.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 274) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePrimaryLabelModel(DhsLabelObservable PrimaryLabelModel, int fieldId) {
    // The primary label follows the same scheme: 0x40 for the whole model, 0x10000 for the label
    // and 0x20000 for visibility.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 274) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeThirdButtonModel(ButtonModel ThirdButtonModel, int fieldId) {
    // The third button uses 0x80 for the whole model, 0x40000 for the label and 0x80000 for
    // visibility.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSecondTextFieldBinding(TextFieldWithBorderBinding SecondTextFieldBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps flags raised during this pass for the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String secondButtonModelLabel = null;
    // These defaults stay 0 and null when a model is null, so the views then receive View.VISIBLE
    // (0) and null text.
    int secondButtonModelVisibility = 0;
    java.lang.String firstButtonModelLabel = null;
    int firstButtonModelVisibility = 0;
    java.lang.String secondaryLabelModelLabel = null;
    int secondaryLabelModelVisibility = 0;
    java.lang.String primaryLabelModelLabelJavaLangString = null;
    int primaryLabelModelVisibility = 0;
    java.lang.String thirdButtonModelLabel = null;
    int thirdButtonModelVisibility = 0;
    ButtonModel firstButtonModel = null;
    ButtonModel secondButtonModel = null;
    ButtonModel thirdButtonModel = null;
    DhsLabelObservable primaryLabelModel = null;
    DhsLabelObservable secondaryLabelModel = null;
    TextFieldModel secondTextFieldModel = null;
    TextFieldModel firstTextFieldModel = null;
    MedicareCardViewObservable viewObservable = this.viewObservable;

    // 0x1ffef7 is every bit except 0x8 and 0x100, so those two bits alone lead to no reads below.
    if ((dirtyFlags & 0x1ffef7L) != 0) {
        // Example: a label-only change on the second button sets 0x400. That passes 0x100e01 and
        // 0x100601 but not 0x100a01, so the label is read and set while visibility is left
        // untouched.
        if ((dirtyFlags & 0x100e01L) != 0) {
        if (viewObservable != null) {
          // read viewObservable.secondButtonModel
          secondButtonModel = viewObservable.getSecondButtonModel();
        }
        // Re-registers slot 0 on the current model and drops the listener on any previous one;
        // with a null observable the slot is cleared.
        updateRegistration(0, secondButtonModel);

        if ((dirtyFlags & 0x100601L) != 0) {
        if (secondButtonModel != null) {
          // read viewObservable.secondButtonModel.label
          secondButtonModelLabel = secondButtonModel.getLabel();
        }
        }
        if ((dirtyFlags & 0x100a01L) != 0) {
        if (secondButtonModel != null) {
          // read viewObservable.secondButtonModel.visibility
          secondButtonModelVisibility = secondButtonModel.getVisibility();
        }
        }
        }
        // The first button repeats this pattern in slot 1 with bits 0x2, 0x1000 and 0x2000.
        if ((dirtyFlags & 0x103202L) != 0) {
        if (viewObservable != null) {
          // read viewObservable.firstButtonModel
          firstButtonModel = viewObservable.getFirstButtonModel();
        }
        updateRegistration(1, firstButtonModel);

        if ((dirtyFlags & 0x101202L) != 0) {
        if (firstButtonModel != null) {
          // read viewObservable.firstButtonModel.label
          firstButtonModelLabel = firstButtonModel.getLabel();
        }
        }
        if ((dirtyFlags & 0x102202L) != 0) {
        if (firstButtonModel != null) {
          // read viewObservable.firstButtonModel.visibility
          firstButtonModelVisibility = firstButtonModel.getVisibility();
        }
        }
        }
        // Text-field models are only fetched and observed here; they reach their views through the
        // included bindings' setModel calls below.
        if ((dirtyFlags & 0x100204L) != 0) {
        if (viewObservable != null) {
          // read viewObservable.firstTextFieldModel
          firstTextFieldModel = viewObservable.getFirstTextFieldModel();
        }
        updateRegistration(2, firstTextFieldModel);
        }
        if ((dirtyFlags & 0x100210L) != 0) {
        if (viewObservable != null) {
          // read viewObservable.secondTextFieldModel
          secondTextFieldModel = viewObservable.getSecondTextFieldModel();
        }
        updateRegistration(4, secondTextFieldModel);
        }
        if ((dirtyFlags & 0x10c220L) != 0) {
        if (viewObservable != null) {
          // read viewObservable.secondaryLabelModel
          secondaryLabelModel = viewObservable.getSecondaryLabelModel();
        }
        updateRegistration(5, secondaryLabelModel);

        if ((dirtyFlags & 0x108220L) != 0) {
        if (secondaryLabelModel != null) {
          // read viewObservable.secondaryLabelModel.visibility
          secondaryLabelModelVisibility = secondaryLabelModel.getVisibility();
        }
        }
        if ((dirtyFlags & 0x104220L) != 0) {
        if (secondaryLabelModel != null) {
          // read viewObservable.secondaryLabelModel.label
          secondaryLabelModelLabel = secondaryLabelModel.getLabel();
        }
        }
        }
        // The primary label uses slot 6; its label and visibility reads are guarded by separate
        // bits, so one can change without the other.
        if ((dirtyFlags & 0x130240L) != 0) {
        if (viewObservable != null) {
          // read viewObservable.primaryLabelModel
          primaryLabelModel = viewObservable.getPrimaryLabelModel();
        }
        updateRegistration(6, primaryLabelModel);

        if ((dirtyFlags & 0x120240L) != 0) {
        if (primaryLabelModel != null) {
          // read viewObservable.primaryLabelModel.visibility
          primaryLabelModelVisibility = primaryLabelModel.getVisibility();
        }
        }
        if ((dirtyFlags & 0x110240L) != 0) {
        if (primaryLabelModel != null) {
          // read viewObservable.primaryLabelModel.label
          primaryLabelModelLabelJavaLangString = primaryLabelModel.getLabel();
        }
        }
        }
        if ((dirtyFlags & 0x1c0280L) != 0) {
        if (viewObservable != null) {
          // read viewObservable.thirdButtonModel
          thirdButtonModel = viewObservable.getThirdButtonModel();
        }
        updateRegistration(7, thirdButtonModel);

        if ((dirtyFlags & 0x180280L) != 0) {
        if (thirdButtonModel != null) {
          // read viewObservable.thirdButtonModel.visibility
          thirdButtonModelVisibility = thirdButtonModel.getVisibility();
        }
        }
        if ((dirtyFlags & 0x140280L) != 0) {
        if (thirdButtonModel != null) {
          // read viewObservable.thirdButtonModel.label
          thirdButtonModelLabel = thirdButtonModel.getLabel();
        }
        }
        }
    }
    if ((dirtyFlags & 0x110240L) != 0) {
      TextViewBindingAdapter.setText(this.primaryLabel, primaryLabelModelLabelJavaLangString);
    }
    if ((dirtyFlags & 0x120240L) != 0) {
      this.primaryLabel.setVisibility(primaryLabelModelVisibility);
    }
    if ((dirtyFlags & 0x104220L) != 0) {
      TextViewBindingAdapter.setText(this.secondaryLabel, secondaryLabelModelLabel);
    }
    if ((dirtyFlags & 0x108220L) != 0) {
      this.secondaryLabel.setVisibility(secondaryLabelModelVisibility);
    }
    // Bit 0x100000 is set only by invalidateAll, so the click listeners are attached once per full
    // invalidation rather than on every model change.
    if ((dirtyFlags & 0x100000L) != 0) {
      this.firstButton.setOnClickListener(firstClickListener);
      this.secondButton.setOnClickListener(secondClickListener);
      this.thirdButton.setOnClickListener(thirdClickListener);
    }
    // The button masks match the read masks above, so a view is only written when its value was
    // actually read in this pass.
    if ((dirtyFlags & 0x101202L) != 0) {
      TextViewBindingAdapter.setText(this.firstButton, firstButtonModelLabel);
    }
    if ((dirtyFlags & 0x102202L) != 0) {
      this.firstButton.setVisibility(firstButtonModelVisibility);
    }
    if ((dirtyFlags & 0x100601L) != 0) {
      TextViewBindingAdapter.setText(this.secondButton, secondButtonModelLabel);
    }
    if ((dirtyFlags & 0x100a01L) != 0) {
      this.secondButton.setVisibility(secondButtonModelVisibility);
    }
    if ((dirtyFlags & 0x140280L) != 0) {
      TextViewBindingAdapter.setText(this.thirdButton, thirdButtonModelLabel);
    }
    if ((dirtyFlags & 0x180280L) != 0) {
      this.thirdButton.setVisibility(thirdButtonModelVisibility);
    }
    if ((dirtyFlags & 0x100210L) != 0) {
      this.firstCard.setModel(secondTextFieldModel);
    }
    if ((dirtyFlags & 0x100204L) != 0) {
      this.secondCard.setModel(firstTextFieldModel);
    }
    // Runs the included bindings' pending work after their models are set, so they bind the new
    // text-field models in this same pass.
    executeBindingsOn(secondCard);
    executeBindingsOn(firstCard);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    boolean javaLangObjectNull = false;
    MedicareCardViewObservable viewObservable = this.viewObservable;

    switch(sourceId) {
      case 1: {
        javaLangObjectNull = (viewObservable) != (null);
        if (javaLangObjectNull) {
          // read ViewObservable.firstButtonModel
          ButtonModel viewObservableFirstButtonModel = viewObservable.getFirstButtonModel();
          javaLangObjectNull = (viewObservableFirstButtonModel) != (null);

          if (javaLangObjectNull) {
            viewObservableFirstButtonModel.onClick();
          }
        }
        break;
      }
      case 2: {
        javaLangObjectNull = (viewObservable) != (null);
        if (javaLangObjectNull) {
          // read ViewObservable.secondButtonModel
          ButtonModel viewObservableSecondButtonModel = viewObservable.getSecondButtonModel();
          javaLangObjectNull = (viewObservableSecondButtonModel) != (null);

          if (javaLangObjectNull) {
            viewObservableSecondButtonModel.onClick();
          }
        }
        break;
      }
      case 3: {
        javaLangObjectNull = (viewObservable) != (null);
        if (javaLangObjectNull) {
          // read ViewObservable.thirdButtonModel
          ButtonModel viewObservableThirdButtonModel = viewObservable.getThirdButtonModel();
          javaLangObjectNull = (viewObservableThirdButtonModel) != (null);

          if (javaLangObjectNull) {
            viewObservableThirdButtonModel.onClick();
          }
        }
        break;
      }
    }
  }
}
