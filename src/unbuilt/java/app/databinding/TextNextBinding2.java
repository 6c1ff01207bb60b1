/*
 * Concrete data binding for a scrolling layout whose content holds two included bindings, a
 * markdown text view and a primary button. Its TextNextViewObservable variable supplies a
 * DhsMarkDownTextViewObservable and a ButtonModel, both observed as Observable objects. Any change
 * to them, or to the variable, sets a dirty bit. executeBindings snapshots the bits, re-fetches
 * only the affected objects and hands them to the included bindings. It then runs those bindings
 * so they render in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.TextNextViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TextNextBinding2 extends TextNextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ButtonPrimaryBinding buttonBinding;

  @Nullable
  public final MarkdownTextBinding markDownBinding;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    // The view at binding index 1 hosts both includes. The markdown layout goes into slot 2 and
    // the primary button layout into slot 3, matched by position across the three arrays.
    includedLayouts.setIncludes(1, new String[]{"dhs_markdown_text_view", "dhs_bt_button_primary"}, new int[]{2, 3}, new int[] { R.layout.dhs_markdown_text_view,
          R.layout.dhs_bt_button_primary});
    sViewsWithIds = null;
  }

  /**
   * Bit map: 0x1 is the button model, 0x2 the markdown observable, 0x4 a new view observable, and
   * 0x8 everything. It starts at -1 until invalidateAll sets 0x8.
   */
  public long dirtyFlags = -1L;

  public TextNextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }

  public TextNextBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of local observable fields, registration indexes 0 (button model) and 1
    // (markdown). Slot 0, the NestedScrollView, becomes the inherited scrollView field.
    super(bindingComponent, root, 2, (NestedScrollView) bindings[0]);
    // Clears the binding tag on the scroll view now that mapBindings has found it.
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.markDownBinding = (MarkdownTextBinding) bindings[2];
    // Both includes are registered as child bindings, so they follow this binding's rebinds and
    // teardown.
    setContainedBinding(this.markDownBinding);
    this.buttonBinding = (ButtonPrimaryBinding) bindings[3];
    setContainedBinding(this.buttonBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is in both the 0xd and 0xe masks, so a full invalidation refreshes both included
      // bindings.
      dirtyFlags = 0x8L;
    }
    markDownBinding.invalidateAll();
    buttonBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child also counts, checked after this binding's own flags.
    if (markDownBinding.hasPendingBindings()) {
      return true;
    }
    if (buttonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both children get the same lifecycle owner so any LiveData they observe follows this screen.
    markDownBinding.setLifecycleOwner(lifecycleOwner);
    buttonBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 307 is accepted; other ids return false, and a value of the wrong type
    // throws at the cast.
    if (307 == variableId) {
      setTextNextViewObservable((TextNextViewObservable) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTextNextViewObservable(@Nullable TextNextViewObservable ViewObservable) {
    this.viewObservable = ViewObservable;
    synchronized(this) {
      // 0x4 is in both the 0xd and 0xe masks, so a new observable re-fetches both the button model
      // and the markdown object.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The index matches the one given to updateRegistration: 0 for the button model and 1 for
        // the markdown observable.
        return onTextFieldModelChanged((ButtonModel) object, fieldId);
      case 1 :
        return onMarkDownChanged((DhsMarkDownTextViewObservable) object, fieldId);
    }
    return false;
  }

  public final boolean onTextFieldModelChanged(ButtonModel textFieldModel, int fieldId) {
    // Only fieldId 0 is treated as a change to the button model and sets 0x1; any other property
    // id returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onMarkDownChanged(DhsMarkDownTextViewObservable MarkDown, int fieldId) {
    // Only fieldId 0 sets 0x2; other property ids from the markdown observable are ignored here.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so notifications that arrive during binding set fresh
    // bits instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewObservable.getMarkDown()
    DhsMarkDownTextViewObservable markDown = null;
    TextNextViewObservable viewObservable = this.viewObservable;

    // viewObservable.getTextFieldModel()
    ButtonModel textFieldModel = null;
    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is 0x8 | 0x4 | 0x1. Example: if only the markdown observable notifies, the flags are
      // 0x2, so 0x2 & 0xd = 0 and the button model is neither re-fetched nor rebound.
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewObservable != null) {
          // read viewObservable.getTextFieldModel()
          textFieldModel = viewObservable.getTextFieldModel();
        }
        // updateRegistration observes a plain Observable rather than LiveData. Passing null when
        // there is no view observable drops the old listener.
        updateRegistration(0, textFieldModel);
      }
      // 0xe is 0x8 | 0x4 | 0x2, so this runs for a markdown change, a new observable or a full
      // invalidation.
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewObservable != null) {
          // read viewObservable.getMarkDown()
          markDown = viewObservable.getMarkDown();
        }
        updateRegistration(1, markDown);
      }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {

      // May pass null when there is no view observable, which hands the child an empty variable.
      this.markDownBinding.setViewObservable(markDown);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.buttonBinding.setViewModel(textFieldModel);
    }
    // The children are executed after their variables were set above. Running them earlier would
    // render the previous values until the next pass.
    executeBindingsOn(markDownBinding);
    executeBindingsOn(buttonBinding);
  }
}
