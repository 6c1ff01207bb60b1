/*
 * Binds a DashSectionHeader model to a card holding a title, a label list and three included
 * layouts: a message box, a primary button and a secondary button. setModel registers the model at
 * local slot 0 and marks 0x1, and the model's property changes map to bits 0x2 to 0x40. The nested
 * details, record and primary models are registered at slots 1, 2 and 3, so their own changes mark
 * 0x2, 0x4 and 0x8. executeBindings reads only the getters whose masks match, sets views and child
 * variables, then runs the children's passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.binding.LabelTextListBindings;
import i3.DashSectionHeader;
import app.models.MessageBoxViewItem;

import java.util.List;

public class MessageBoxButtonsBinding extends DhsCardWithButtonsBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Seven slots: 0 is the CardView root, 1 contentLayout, 2 titleText and 3 labelList. The three
    // includes inside index 1 land at 4, 5 and 6.
    INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    INCLUDES.setIncludes(1, 
      new String[] {"dhs_message_box", "dhs_bt_button_primary", "dhs_bt_button_secondary"},
      new int[] {4, 5, 6},
      new int[] {R.layout.dhs_message_box,
        R.layout.dhs_bt_button_primary,
        R.layout.dhs_bt_button_secondary});
    VIEWS_WITH_IDS = null;
  }

  // views
  public final CardView cardView;

  public final LinearLayout contentLayout;

  public final MessageBoxBinding messageBoxBinding;

  public final ButtonPrimaryBinding primaryButtonBinding;

  public final ButtonBinding secondaryButtonBinding;

  public final TextView titleText;

  public final LabelTextListView labelList;

  public long dirtyFlags = -1L;

  public MessageBoxButtonsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }

  public MessageBoxButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local field slots: the model and its three nested models.
    super(bindingComponent, root, 4);
    cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.messageBoxBinding = (MessageBoxBinding) bindings[4];
    setContainedBinding(this.messageBoxBinding);
    this.primaryButtonBinding = (ButtonPrimaryBinding) bindings[5];
    setContainedBinding(this.primaryButtonBinding);
    this.secondaryButtonBinding = (ButtonBinding) bindings[6];
    setContainedBinding(this.secondaryButtonBinding);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.labelList = (LabelTextListView) bindings[3];
    this.labelList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is part of every mask executeBindings tests, so every getter is reread and every view
      // reset on the next pass.
      dirtyFlags = 0x80L;
    }
    messageBoxBinding.invalidateAll();
    primaryButtonBinding.invalidateAll();
    secondaryButtonBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or any of the three children has unapplied changes. The binding's
    // own flags are read under the lock.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (messageBoxBinding.hasPendingBindings()) {
      return true;
    }
    if (primaryButtonBinding.hasPendingBindings()) {
      return true;
    }
    if (secondaryButtonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (307 == variableId) {
        setModel((DashSectionHeader) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setModel(DashSectionHeader Model) {
    // Registering before storing means the model's property changes reach onFieldChange through
    // slot 0. A previous model's registration at that slot is replaced.
    updateRegistration(0, Model);
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the owner on to the three included bindings as well, so they share this binding's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    messageBoxBinding.setLifecycleOwner(lifecycleOwner);
    primaryButtonBinding.setLifecycleOwner(lifecycleOwner);
    secondaryButtonBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((DashSectionHeader) object, fieldId);
      case 1 :
        return onChangeItems((ButtonModel) object, fieldId);
      case 2 :
        return onChangeRecord((MessageBoxViewItem) object, fieldId);
      case 3 :
        return onChangeDetails((ButtonModel) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 marks 0x1, which is in every mask, so all getters are reread. Each other listed id
   * marks one getter's bit; for example, 223 marks 0x10, which is tested only under mask 0x91 for
   * the card's visibility. Unlisted ids return false and cause no rebind.
   */
  public final boolean onChangeModel(DashSectionHeader Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 223) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 476) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 295) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 272) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 59) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 60) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 1, which executeBindings registers with the details model, so its changes rebind
   * secondaryButtonBinding through 0x2.
   */
  public final boolean onChangeItems(ButtonModel items, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 2, registered with the record model. Its changes mark 0x4 and rebind
   * messageBoxBinding.
   */
  public final boolean onChangeRecord(MessageBoxViewItem record, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 3, registered with the primary model, so its changes rebind primaryButtonBinding
   * through 0x8.
   */
  public final boolean onChangeDetails(ButtonModel details, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelGetterBooleanSafeUnbox = false;
    int viewVisibilityConvertFromBooleanViewModelGetterInteger8ViewGONEInteger0 = 0;
    ButtonModel buttonModel = null;
    String modelGetterText = null;
    List<IconButtonModel> viewModelGetterLabels = null;
    DashSectionHeader viewModel = model;
    MessageBoxViewItem viewModelGetterAbout = null;
    ButtonModel viewModelGetterPrimary = null;

    // Each inner mask is 0x80 plus 0x1 plus the getter's own bit; for the title, 0xa1 = 0x80 |
    // 0x20 | 0x1.
    if ((dirtyFlags & 0xffL) != 0) {
      if ((dirtyFlags & 0xc1L) != 0) {
        // read viewModel == null ? null : viewModel.getLabels()
        viewModelGetterLabels = ((viewModel) == (null)) ? (null) : (viewModel.getLabels());
      }
      if ((dirtyFlags & 0x83L) != 0) {
        // read viewModel.getDetails()
        if (viewModel != null) {
          buttonModel = viewModel.getDetails();
        }
        // Runs even when the model is null, so the slot is cleared instead of still watching an
        // old details model.
        updateRegistration(1, buttonModel);
      }
      // Title, labels and visibility are read without a registration of their own, so they refresh
      // only through the model's property ids or a full refresh.
      if ((dirtyFlags & 0xa1L) != 0) {
        // read viewModel == null ? null : viewModel.getTitle()
        modelGetterText = ((viewModel) == (null)) ? (null) : (viewModel.getTitle());
      }
      if ((dirtyFlags & 0x85L) != 0) {
        // read viewModel.getRecord()
        if (viewModel != null) {
          viewModelGetterAbout = viewModel.getRecord();
        }
        updateRegistration(2, viewModelGetterAbout);
      }
      // safeUnbox turns a null Boolean, including the null-model case, into false. So the card
      // stays visible (0) unless visibility is true.
      if ((dirtyFlags & 0x91L) != 0) {
        // read safeUnbox(viewModel == null ? null : viewModel.getVisibility())
        viewModelGetterBooleanSafeUnbox = ViewDataBinding.safeUnbox(((viewModel) == (null)) ? (null) : (viewModel.getVisibility()));
        dirtyFlags |= viewModelGetterBooleanSafeUnbox ? 0x200L : 0x100L;
        // hidden (8) when the visibility flag is set
        if (viewModelGetterBooleanSafeUnbox) {
          viewVisibilityConvertFromBooleanViewModelGetterInteger8ViewGONEInteger0 = 8;
        }
      }
      if ((dirtyFlags & 0x89L) != 0) {
        // read viewModel.getPrimary()
        if (viewModel != null) {
          viewModelGetterPrimary = viewModel.getPrimary();
        }
        updateRegistration(3, viewModelGetterPrimary);
      }
    }
    // Example: a title change alone sets 0x20, which matches only 0xa1. So only titleText is
    // updated, and the visibility, list and children keep their values.
    if ((dirtyFlags & 0x91L) != 0) {
      this.cardView.setVisibility(viewVisibilityConvertFromBooleanViewModelGetterInteger8ViewGONEInteger0);
    }
    if ((dirtyFlags & 0x85L) != 0) {
      this.messageBoxBinding.setObservable(viewModelGetterAbout);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      this.primaryButtonBinding.setViewModel(viewModelGetterPrimary);
    }
    if ((dirtyFlags & 0x83L) != 0) {
      this.secondaryButtonBinding.setModel(buttonModel);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, modelGetterText);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      LabelTextListBindings.bindEntries(this.labelList, viewModelGetterLabels);
    }
    // Each child runs its pass after getting its new variable above, so its views reflect this
    // pass's values.
    ViewDataBinding.executeBindingsOn(messageBoxBinding);
    ViewDataBinding.executeBindingsOn(primaryButtonBinding);
    ViewDataBinding.executeBindingsOn(secondaryButtonBinding);
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): model.details
      flag 2 (0x4L): model.record
      flag 3 (0x8L): model.primary
      flag 4 (0x10L): model.visibility
      flag 5 (0x20L): model.title
      flag 6 (0x40L): model.labels
      flag 7 (0x80L): null
      flag 8 (0x100L): visibility ? 8 : 0 false branch
      flag 9 (0x200L): visibility ? 8 : 0 true branch
    flag mapping end*/
}
