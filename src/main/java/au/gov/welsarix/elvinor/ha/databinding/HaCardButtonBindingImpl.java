/*
 * Shows a Button's label in the root TextView and forwards taps on it to Button.onClick. setButton
 * marks bit 0x1 and requests a rebind. executeBindings then writes the label, and it installs the
 * click listener only on a full invalidation (0x2). The Button is not observed, so changes inside
 * an already set Button appear only after setButton or invalidateAll runs again.
 */
package au.gov.welsarix.elvinor.ha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.ha.BR;

public class HaCardButtonBindingImpl extends HaCardButtonBinding implements au.gov.welsarix.elvinor.ha.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.TextView mboundView0;

  // listeners
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Bits are 0x1 button and 0x2 full invalidation. They are guarded by synchronized(this) so that
   * a setter cannot be lost while executeBindings clears them.
   */
  private long mDirtyFlags = -1L;

  public HaCardButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
      mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HaCardButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new au.gov.welsarix.elvinor.ha.generated.callback.OnClickListener(this, 1);
    // The listener wrapper exists before the first binding pass, so that pass has it to install.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 meets both masks (0x2 and 0x3), so the first pass installs the listener and sets the
        // label.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.button == variableId) {
      setButton((au.gov.welsarix.elvinor.ha.model.Button) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setButton(@Nullable au.gov.welsarix.elvinor.ha.model.Button Button) {
    this.mButton = Button;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.button);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable slots exist, so nothing reports changes here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.ha.model.Button button = mButton;
    java.lang.String buttonGetLabel = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (button != null) {
            // read button.getLabel()
            buttonGetLabel = button.getLabel();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // The listener stays attached across later passes. It reads mButton at click time, so
        // replacing the Button needs no new listener.
        this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null Button passes a null label, so the view shows no text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, buttonGetLabel);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // button != null
    boolean buttonJavaLangObjectNull = false;
    // button
    au.gov.welsarix.elvinor.ha.model.Button button = mButton;



    // A tap while no Button is set does nothing. sourceId is not checked because mCallback1 is the
    // only click source.
    buttonJavaLangObjectNull = (button) != (null);
    if (buttonJavaLangObjectNull) {




        button.onClick();
    }
  }
}
