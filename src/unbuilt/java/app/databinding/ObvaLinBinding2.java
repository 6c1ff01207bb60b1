/*
 * Binds a header with two selectable rows to a view model and a presenter: one row is labelled
 * with the current financial year and the other with the next. The model is watched in slot 0.
 * Field 114 refreshes the current-year label, field 315 refreshes the next-year label, and a
 * whole-object change refreshes both. The presenter is only stored. Row clicks come back through
 * dispatchClick with source id 1 or 2 and call the matching selection method on the presenter
 * bound at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.fie.obvalin.ObvaLinContract$Presenter;

public class ObvaLinBinding2 extends ObvaLinBinding implements app.listeners.ClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final android.util.SparseIntArray viewIds = null;

  @NonNull
  public final android.widget.LinearLayout headerLayout;
  @NonNull
  public final android.widget.LinearLayout currentYearLayout;
  @NonNull
  public final android.widget.TextView currentYearLabel;
  @NonNull
  public final android.widget.LinearLayout nextYearLayout;
  @NonNull
  public final android.widget.TextView nextYearLabel;
  /**
   * Source id 1 routes this row's clicks to the current-year case in dispatchClick.
   */
  @Nullable
  public final android.view.View.OnClickListener currentYearClickListener;
  /**
   * Source id 2 routes this row's clicks to the next-year case.
   */
  @Nullable
  public final android.view.View.OnClickListener nextYearClickListener;

  /**
   * Dirty bits: 0x1 is the model, 0x2 the presenter, 0x4 field 114, 0x8 field 315 and 0x10 full
   * invalidation.
   */
  public long dirtyFlags = -1;

  public ObvaLinBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five tagged slots, in this order: the header root, the current-year row and its label, and
    // the next-year row and its label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
  }

  public ObvaLinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.headerLayout = (android.widget.LinearLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.currentYearLayout = (android.widget.LinearLayout) bindings[1];
    this.currentYearLayout.setTag(null);
    this.currentYearLabel = (android.widget.TextView) bindings[2];
    this.currentYearLabel.setTag(null);
    this.nextYearLayout = (android.widget.LinearLayout) bindings[3];
    this.nextYearLayout.setTag(null);
    this.nextYearLabel = (android.widget.TextView) bindings[4];
    this.nextYearLabel.setTag(null);
    setRootTag(root);
    // listeners
    this.currentYearClickListener = new app.listeners.ClickListener(this, 1);
    this.nextYearClickListener = new app.listeners.ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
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
      setModel((obvalin.ObvaLinViewModel) variable);
    }
    else if (379 == variableId) {
      setPresenter((ObvaLinContract$Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable obvalin.ObvaLinViewModel model) {
    // Registering first means that property changes on this model arrive in onDetailsFieldChanged
    // through slot 0.
    updateRegistration(0, model);
    this.model = model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable ObvaLinContract$Presenter presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // No mask in executeBindings contains 0x2, so a new presenter redraws nothing. It only
      // affects later clicks.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(379);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDetailsFieldChanged((obvalin.ObvaLinViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onDetailsFieldChanged(obvalin.ObvaLinViewModel Details, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 114) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 315) {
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
    // model
    obvalin.ObvaLinViewModel model = this.model;
    // read model.getCurrentFinancialYear()
    java.lang.String modelCurrentFinancialYear = null;
    // read model.getNextFinancialYear()
    java.lang.String modelNextFinancialYear = null;

    // 0x1d is every bit that leads to a model read, so a change that touches only the presenter
    // skips this block.
    if ((dirtyFlags & 0x1dL) != 0) {

        // Example: field 114 sets 0x4, which is inside 0x15 but not 0x19, so only the current-year
        // label is re-read and set.
        if ((dirtyFlags & 0x15L) != 0) {
            // A null model leaves both labels null, and the texts are set to null.
            if (model != null) {
                // read model.getCurrentFinancialYear()
                modelCurrentFinancialYear = model.getCurrentFinancialYear();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (model != null) {
                // read model.getNextFinancialYear()
                modelNextFinancialYear = model.getNextFinancialYear();
            }
        }
    }
    // The listeners never change, so they are attached only after a full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {

        this.currentYearLayout.setOnClickListener(currentYearClickListener);
        this.nextYearLayout.setOnClickListener(nextYearClickListener);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentYearLabel, modelCurrentFinancialYear);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextYearLabel, modelNextFinancialYear);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void dispatchClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // presenter
        ObvaLinContract$Presenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read at click time; if none is bound, the click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onCurrentFinancialYearSelected();
        }
        break;
      }
      case 2: {
        // presenter
        ObvaLinContract$Presenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onNextFinancialYearSelected();
        }
        break;
      }
    }
  }
}
