/*
 * Binds a financial-year observable to a scroll view whose inner linear layout holds an included
 * markdown text binding and an action tile list. The observable, its markdownText observable and
 * its showAgent LiveData each own a dirty bit. setObservable and their change callbacks set a bit
 * and request a rebind. executeBindings then takes and clears the bits, re-reads only the values
 * those bits affect, re-registers the sources, and pushes the tile group, visibility and markdown
 * to the views before running the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ActionTileGroupModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTileList;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.financialyear.FinancialYearViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class FinancialYearBinding2 extends FinancialYearBinding {

  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 observable, 0x2 markdownText, 0x4 showAgent, 0x8 full invalidation; every access is
   * under synchronized(this).
   */
  public long dirtyFlags = -1L;

  static {
    // The include sits inside slot 1, the linear layout, and its binding lands in slot 3 of the
    // four-slot array.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(1, new String[] {"dhs_markdown_text_view"},
        new int[] {3},
        new int[] {R.layout.dhs_markdown_text_view});
    sViewsWithIds = null;
  }

  public final DhsActionTileList mboundView2;

  public final LinearLayout mboundView0;

  public final MarkdownTextBinding includedLayout;

  public FinancialYearBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FinancialYearBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the scroll view, goes to the superclass constructor; the three local fields back
    // registrations 0 observable, 1 markdownText, 2 showAgent.
    super(bindingComponent, root, 3
        , (ScrollView) bindings[0]);
    this.scrollView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.includedLayout = (MarkdownTextBinding) bindings[3];
    setContainedBinding(this.includedLayout);
    this.mboundView2 = (DhsActionTileList) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (307 == variableId) {
      setObservable((FinancialYearViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObservable(FinancialYearViewObservable Observable) {
    // The observable itself is registered in slot 0, so a later whole-object notification from it
    // sets bit 0x1 just as calling this setter again would.
    updateRegistration(0, Observable);
    this.mObservable = Observable;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeObservable((FinancialYearViewObservable) object, fieldId);
      case 1 :
        // Whatever its name, slot 1 watches observable.markdownText, which executeBindings
        // registers.
        return onChangeIncludedLayout((DhsMarkDownTextViewObservable) object, fieldId);
      case 2 :
        return onChangeObservableShowAgent((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeObservable(FinancialYearViewObservable Observable, int fieldId) {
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
  public final boolean onChangeIncludedLayout(DhsMarkDownTextViewObservable IncludedLayout, int fieldId) {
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
  public final boolean onChangeObservableShowAgent(LiveData<Integer> ObservableShowAgent, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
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
    FinancialYearViewObservable observable = mObservable;
    DhsMarkDownTextViewObservable observableMarkdownText = null;
    int observableShowAgentValue = 0;
    ActionTileGroupModel observableTileGroup = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xb means observable, markdownText or full invalidation. It re-reads markdownText and
        // moves registration 1 to it; with a null observable the registration is cleared and the
        // include receives null.
        if ((dirtyFlags & 0xbL) != 0) {
            // read observable.markdownText
            if (observable != null) {
                observableMarkdownText = observable.getMarkdownText();
            }
            updateRegistration(1, observableMarkdownText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read observable.showAgent
            LiveData<Integer> observableShowAgent = null;
            if (observable != null) {
                observableShowAgent = observable.getShowAgent();
            }
            updateLiveDataRegistration(2, observableShowAgent);
            // safeUnbox turns a null LiveData or a null value into 0, which setVisibility treats
            // as View.VISIBLE, so the tile list shows until showAgent holds another value.
            observableShowAgentValue = safeUnbox(observableShowAgent != null ? observableShowAgent.getValue() : null);
        }
        // tileGroup is read without registration, so the view only picks it up when the observable
        // is replaced (0x1) or everything is invalidated (0x8).
        if ((dirtyFlags & 0x9L) != 0 && observable != null) {
            // read observable.tileGroup
            observableTileGroup = observable.getTileGroup();
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
        this.includedLayout.setObservable(observableMarkdownText);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The Integer from showAgent goes straight to setVisibility, so its values act as View
        // visibility constants.
        this.mboundView2.setVisibility(observableShowAgentValue);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.mboundView2.setContent(observableTileGroup);
    }
    // Runs the include's bindings after setObservable above, so it shows the new markdown in this
    // same pass.
    executeBindingsOn(includedLayout);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include uses the same lifecycle owner.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }
}
