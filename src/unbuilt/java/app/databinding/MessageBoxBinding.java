/*
 * Binds a MessageBoxViewItem into an included message-box layout inside a root linear layout; the
 * retry button is found by id and handed to the superclass. The item is the single registered
 * change source. Setting it, or any whole-object notification from it, sets bit 0x1, and
 * executeBindings then passes the current item to the included binding and runs that binding's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MessageBoxBinding extends ActionButtonBinding3 {

  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1L;

  static {
    // One include in slot 1 inside the root in slot 0; R.id.bRetry has no binding expression and
    // is found by id into slot 2.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"dhs_message_box"},
        new int[] {1},
        new int[] {R.layout.dhs_message_box});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bRetry, 2);
  }

  public final MarkdownBodyBinding skeletonMessageBox;

  public final LinearLayout mboundView0;

  public MessageBoxBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public MessageBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Button) bindings[2]);
    this.skeletonMessageBox = (MarkdownBodyBinding) bindings[1];
    setContainedBinding(this.skeletonMessageBox);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is full invalidation and 0x1 is the item; mask 0x3 in executeBindings tests
        // both.
        dirtyFlags = 0x2L;
    }
    skeletonMessageBox.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (skeletonMessageBox.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 307 carries the item; any other id returns false.
    if (307 == variableId) {
      setMessageBoxObservable((MessageBoxViewItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessageBoxObservable(MessageBoxViewItem MessageBoxObservable) {
    // Registered in slot 0, the only local field, so onFieldChange only ever sees localFieldId 0.
    updateRegistration(0, MessageBoxObservable);
    this.mMessageBoxObservable = MessageBoxObservable;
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
        return onChangeMessageBoxObservable((MessageBoxViewItem) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeMessageBoxObservable(MessageBoxViewItem MessageBoxObservable, int fieldId) {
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

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MessageBoxViewItem messageBoxObservable = mMessageBoxObservable;
    if ((dirtyFlags & 0x3L) != 0) {
        // There is no null check here, so a null item is passed to the include as is.
        this.skeletonMessageBox.setObservable(messageBoxObservable);
    }
    // The include's bindings run after its observable is set, so it renders the new item in the
    // same pass.
    executeBindingsOn(skeletonMessageBox);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    skeletonMessageBox.setLifecycleOwner(lifecycleOwner);
  }
}
