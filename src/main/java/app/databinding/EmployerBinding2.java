/*
 * Holds a constraint-layout root with a title text and a description text found by resource id,
 * and accepts an employer model under variable id 307. setEmployer only stores the model, and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class EmployerBinding2 extends EmployerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

  static {
    // The two texts are found by id rather than by binding tag and go into slots 1 and 2. Slot 0
    // is the root.
    viewIds.put(R.id.tv_title, 1);
    viewIds.put(R.id.tv_description, 2);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Dirty bits: 0x1 means the employer model changed as a whole (field 0), and 0x2 is full
   * invalidation.
   */
  public long dirtyFlags = -1;

  public EmployerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }

  public EmployerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The description from slot 2 is passed to the superclass before the title from slot 1.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (307 == variableId) {
      setEmployer((au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEmployer(@Nullable au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel employer) {
    // The model is stored without registering for changes or marking a bit, so this call requests
    // no rebind.
    this.mEmployer = employer;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEmployerFieldChanged((au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel) object, fieldId);
    }
    return false;
  }
  public final boolean onEmployerFieldChanged(au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel Employer, int fieldId) {
    // Only a whole-object change sets 0x1; every other field id is ignored.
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
