/*
 * Binds a DeclarationViewObservable to a scrolling layout holding three included layouts: a
 * markdown text view and primary and secondary buttons. executeBindings reads the markdown and the
 * two button models from the declaration, observes each one, passes it to the matching included
 * binding and then runs those child bindings at once. Dirty bit 0x1 is the declaration being
 * replaced or reporting field id 0, 0x2 is the primary button model, 0x4 is the markdown, 0x8 is
 * the secondary button model and 0x10 is a full invalidation. Invalidation, pending-binding checks
 * and the lifecycle owner are all passed on to the three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.declaration.DeclarationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DeclarationBinding7 extends DeclarationBinding4 {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    // Five views are mapped; the container at index 1 hosts the three included layouts, whose
    // bindings go to indices 2, 3 and 4 in the order of the layout names.
    includes = new IncludedLayouts(5);
    includes.setIncludes(1, 
        new String[] {"dhs_markdown_text_view", "dhs_bt_button_primary", "dhs_bt_button_secondary"},
        new int[] {2, 3, 4},
        new int[] {R.layout.dhs_markdown_text_view,
            R.layout.dhs_bt_button_primary,
            R.layout.dhs_bt_button_secondary});
    viewIds = null;
  }

  // One bit per binding expression that still has to be evaluated
  public long mDirtyFlags = -1L;

  public final LinearLayout container;

  public final MarkdownTextBinding markdownView;

  public final ValueInputBinding primaryButton;

  public final ListItemBinding2 secondaryButton;

  public DeclarationBinding7(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  public DeclarationBinding7(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observable slots: 0 for the declaration, 1 for the primary button model, 2 for the
    // markdown and 3 for the secondary button model.
    super(bindingComponent, root, 4
        , (ScrollView) bindings[0]
        );
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    this.markdownView = (MarkdownTextBinding) bindings[2];
    // Marking each included binding as contained links it to this parent, so the child's rebind
    // requests are routed through the parent.
    setContainedBinding(this.markdownView);
    this.primaryButton = (ValueInputBinding) bindings[3];
    setContainedBinding(this.primaryButton);
    this.secondaryButton = (ListItemBinding2) bindings[4];
    setContainedBinding(this.secondaryButton);
    this.scrollView.setTag(null);
    setRootTag(root);
    // Comes after the children are assigned because invalidateAll calls into each of them.
    invalidateAll();
  }

  @Override
  public void setDeclarationModel(DeclarationViewObservable declarationModel) {
    updateRegistration(0, declarationModel);
    this.declarationModel = declarationModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The layout counts as pending if any child still has work, not only when this binding has
    // bits of its own set.
    if (markdownView.hasPendingBindings()) {
      return true;
    }
    if (primaryButton.hasPendingBindings()) {
      return true;
    }
    if (secondaryButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    markdownView.invalidateAll();
    primaryButton.invalidateAll();
    secondaryButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (307 == variableId) {
      setDeclarationModel((DeclarationViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    markdownView.setLifecycleOwner(lifecycleOwner);
    primaryButton.setLifecycleOwner(lifecycleOwner);
    secondaryButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 1 to 3 are registered in executeBindings, so these callbacks fire for the nested
    // objects read there; each callback reacts only to field id 0.
    switch (localFieldId) {
      case 0 :
        return onObservableChanged((DeclarationViewObservable) object, fieldId);
      case 1 :
        return onPrimaryModelChanged((ButtonModel) object, fieldId);
      case 2 :
        return onMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
      case 3 :
        return onSecondaryModelChanged((ButtonModel) object, fieldId);
    }
    return false;
  }

  public final boolean onObservableChanged(DeclarationViewObservable observable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onPrimaryModelChanged(ButtonModel primaryModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable markdown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onSecondaryModelChanged(ButtonModel secondaryModel, int fieldId) {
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
      mDirtyFlags = 0;
    }
    DeclarationViewObservable declarationModel = this.declarationModel;
    ButtonModel secondaryModel = null;
    DhsMarkDownTextViewObservable markdown = null;
    ButtonModel primaryModel = null;

    // The masks 0x13, 0x15 and 0x19 each add one child's bit to 0x1 and 0x10, so a change to the
    // markdown alone (0x4) re-reads and pushes only the markdown.
    if ((dirtyFlags & 0x1fL) != 0) {


      if (((dirtyFlags & 0x13L) != 0)) {


        if (declarationModel != null) {
          // read declarationModel.primaryButton
          primaryModel = declarationModel.getPrimaryButton();
        }
        // Re-registering slot 1 moves observation to the current primary button model, and a null
        // model just drops the old registration; without this step, changes to a newly read button
        // model would not be seen.
        updateRegistration(1, primaryModel);
      }
      if (((dirtyFlags & 0x15L) != 0)) {


        if (declarationModel != null) {
          // read declarationModel.markdown
          markdown = declarationModel.getMarkdown();
        }
        updateRegistration(2, markdown);
      }
      if (((dirtyFlags & 0x19L) != 0)) {


        if (declarationModel != null) {
          // read declarationModel.secondaryButton
          secondaryModel = declarationModel.getSecondaryButton();
        }
        updateRegistration(3, secondaryModel);
      }
    }
    if ((dirtyFlags & 0x15L) != 0) {

      this.markdownView.setViewObservable(markdown);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      this.primaryButton.setViewModel(primaryModel);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.secondaryButton.setModel(secondaryModel);
    }
    // Flushes the children now so their views match this pass, instead of waiting for their own
    // scheduled rebinds.
    executeBindingsOn(markdownView);
    executeBindingsOn(primaryButton);
    executeBindingsOn(secondaryButton);
  }
}
