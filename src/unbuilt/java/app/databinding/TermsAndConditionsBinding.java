/*
 * Binds a screen of four included layouts: two copies of a markdown message box, a markdown text
 * view and a primary button. A view observable, set through setVariable or its setter, supplies
 * one model per child. executeBindings reads each model, registers it in its own local field slot
 * and passes it to its child. A later change in a model comes back through onFieldChange as a
 * dirty bit. Each bit pairs with 0x10 (new observable) and 0x20 (full rebind) in a mask, so a pass
 * re-reads only the affected models. Invalidation, pending checks and lifecycle owners are passed
 * on to all four children.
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
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.SslTermsAndConditionObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TermsAndConditionsBinding extends SslTermsAndConditionBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots are mapped: 0 is the root ScrollView, 1 is the LinearLayout holding the includes,
    // 2 and 3 are the two message boxes, 4 is the markdown text view and 5 is the primary button.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"dhs_markdown_text_message_box", "dhs_markdown_text_message_box", "dhs_markdown_text_view", "dhs_button_primary"},
        new int[] {2, 3, 4, 5},
        new int[] {R.layout.dhs_markdown_text_message_box, R.layout.dhs_markdown_text_message_box, R.layout.dhs_markdown_text_view, R.layout.dhs_button_primary});
    sViewsWithIds = null;
  }

  // 0x1-0x8: observed fields, 0x10: bound view observable, 0x20: full rebind
  public long mDirtyFlags = -1L;

  public final android.widget.LinearLayout mboundView0;

  public final SearchBindingBase mboundView2;

  public final SearchBindingBase mboundView3;

  public final MarkdownTextBinding mboundView4;

  public final DhsButtonPrimaryBinding mboundView5;

  public TermsAndConditionsBinding(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills a six-element array that the next constructor unpacks by slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TermsAndConditionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of local field slots. Only the ScrollView goes to the superclass; the
    // included bindings are held in this class's own fields.
    super(bindingComponent, root, 4
        , (android.widget.ScrollView) bindings[0]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[1];
    // The tag that was used to find this view during mapping is cleared once the view is held in a
    // field.
    this.mboundView0.setTag(null);
    this.mboundView2 = (SearchBindingBase) bindings[2];
    // The two message boxes share one layout and binding type but are separate instances, so each
    // is registered on its own.
    setContainedBinding(this.mboundView2);
    this.mboundView3 = (SearchBindingBase) bindings[3];
    setContainedBinding(this.mboundView3);
    this.mboundView4 = (MarkdownTextBinding) bindings[4];
    setContainedBinding(this.mboundView4);
    this.mboundView5 = (DhsButtonPrimaryBinding) bindings[5];
    setContainedBinding(this.mboundView5);
    this.contentScroll.setTag(null);
    setRootTag(root);
    // A full rebind up front gives each child a value on the first pass, which is null while no
    // observable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so it replaces any pending bits.
        mDirtyFlags = 0x20L;
    }
    mboundView2.invalidateAll();
    mboundView3.invalidateAll();
    mboundView4.invalidateAll();
    mboundView5.invalidateAll();
    // The children are invalidated before the rebind request, so their passes at the end of
    // executeBindings also redo everything.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits are checked under the lock, then each child; any one pending source returns true.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    if (mboundView4.hasPendingBindings()) {
        return true;
    }
    if (mboundView5.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is passed to every child so the included layouts observe with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
    mboundView4.setLifecycleOwner(lifecycleOwner);
    mboundView5.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 307 is accepted; for other ids nothing is stored and false is returned.
    if (307 == variableId) {
      setTermsAndConditionObservable((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.SslTermsAndConditionObservable) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setTermsAndConditionObservable(
      au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.SslTermsAndConditionObservable TermsAndConditionObservable) {
    // The observable is stored before bit 0x10 is set, so the triggered pass reads the new value.
    this.mViewObservable = TermsAndConditionObservable;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers do not follow screen order: slot 0 holds the second message model and slot 3
    // the first, matching the updateRegistration calls in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeSecondMessageViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel) object, fieldId);
      case 1 :
        return onChangeButtonModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
      case 2 :
        return onChangeMarkdownTextViewObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
      case 3 :
        return onChangeFirstMessageViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSecondMessageViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel SecondMessageViewModel, int fieldId) {
    // Only fieldId 0, the catch-all property id, sets a bit; the other three handlers apply the
    // same rule to bits 0x2, 0x4 and 0x8.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeButtonModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ButtonModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMarkdownTextViewObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable MarkdownTextViewObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFirstMessageViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel FirstMessageViewModel, int fieldId) {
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
      // Copying and clearing in one locked step lets changes during this pass set fresh bits for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once into a local, so every branch below uses the same observable.
    au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.SslTermsAndConditionObservable viewObservable = mViewObservable;
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonModel = null;
    au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel firstMessageViewModel = null;
    au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable markdownTextViewObservable = null;
    au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel secondMessageViewModel = null;

    // 0x3f includes every bit, so any pending change enters this block; the per-model masks below
    // decide which getters run.
    if ((dirtyFlags & 0x3fL) != 0) {



        // The masks are 0x31 for the second message, 0x32 for the button, 0x34 for the markdown
        // text and 0x38 for the first message. Example: the button model fires and sets 0x2; only
        // 0x32 matches, so only getButtonModel runs and only mboundView5 gets a new model.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewObservable != null) {
                    // read termsAndConditionObservable.getSecondMessageViewModel()
                    secondMessageViewModel = viewObservable.getSecondMessageViewModel();
                }
            // Points slot 0's listener at the current second message model; null leaves the slot
            // unobserved.
            updateRegistration(0, secondMessageViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewObservable != null) {
                    // read termsAndConditionObservable.getButtonModel()
                    buttonModel = viewObservable.getButtonModel();
                }
            updateRegistration(1, buttonModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewObservable != null) {
                    // read termsAndConditionObservable.getMarkdownTextViewObservable()
                    markdownTextViewObservable = viewObservable.getMarkdownTextViewObservable();
                }
            updateRegistration(2, markdownTextViewObservable);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewObservable != null) {
                    // read termsAndConditionObservable.getFirstMessageViewModel()
                    firstMessageViewModel = viewObservable.getFirstMessageViewModel();
                }
            updateRegistration(3, firstMessageViewModel);
        }
    }
    // The first message model goes to the box in slot 2 and the second to slot 3; each apply uses
    // the same mask as its read, so no unread null placeholder is passed on.
    if ((dirtyFlags & 0x38L) != 0) {

        this.mboundView2.setObservable(firstMessageViewModel);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        this.mboundView3.setObservable(secondMessageViewModel);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.mboundView4.setViewObservable(markdownTextViewObservable);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        this.mboundView5.setModel(buttonModel);
    }
    // All four children are flushed after their inputs are set, so the new values show in this
    // same pass.
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView3);
    executeBindingsOn(mboundView4);
    executeBindingsOn(mboundView5);
  }
}
