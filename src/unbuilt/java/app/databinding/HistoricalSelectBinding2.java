/*
 * Binds a historical-select observable to a screen with a title, back and finish buttons, and an
 * included date spinner. The observable, its closeButton and nextButton models, and its dates
 * observable are registered as change sources. Each callback maps a changed field to its own dirty
 * bit, and executeBindings takes and clears those bits to re-read and push only the affected
 * label, visibility, title or dates. Clicks on the two buttons are routed by source id back to the
 * current button models.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.callback.BindingClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicalselect.HistoricalSelectViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class HistoricalSelectBinding2 extends HistoricalSelectBinding implements BindingClickListener.ClickCallbackOwner {

  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Source id 1, attached to finishButton; handleClick forwards it to
   * observable.nextButton.onClick.
   */
  public final View.OnClickListener clickListener;

  /**
   * Source id 2, attached to backButton; handleClick forwards it to
   * observable.closeButton.onClick.
   */
  public final View.OnClickListener clickListener2;

  /**
   * Bits: 0x1 included layout; 0x2, 0x20, 0x40 closeButton (whole, field 270, field 545); 0x4
   * dates; 0x8, 0x80, 0x100 nextButton (whole, 270, 545); 0x10, 0x200 observable (whole, field
   * 483); 0x400 full invalidation.
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes = new IncludedLayouts(6);
    // The spinner include sits in slot 1, the constraint layout, and its binding takes slot 5 of
    // six.
    sIncludes.setIncludes(1, new String[] {"dhs_spinner_with_label"},
        new int[] {5},
        new int[] {R.layout.dhs_spinner_with_label});
    sViewsWithIds = null;
  }

  public final ScrollView mboundView3;

  public final ConstraintLayout mboundView0;

  public HistoricalSelectBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public HistoricalSelectBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local field slots back the registrations: 0 included layout, 1 closeButton, 2 dates, 3
    // nextButton, 4 observable.
    super(bindingComponent, root, 5
        , (Button) bindings[4], (Button) bindings[3], (SpinnerBinding3) bindings[5]
        , (TextView) bindings[2]);
    this.backButton.setTag(null);
    this.finishButton.setTag(null);
    // mboundView3 takes slot 0, the root scroll view, and mboundView0 takes slot 1.
    this.mboundView3 = (ScrollView) bindings[0];
    this.mboundView3.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    setContainedBinding(this.includedLayout);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new BindingClickListener(this, 1);
    this.clickListener2 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x400 appears in every mask in executeBindings, so one full pass re-reads all values and
        // attaches both click listeners.
        dirtyFlags = 0x400L;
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
    // Only variable id 543 is accepted, as the observable; any other id returns false.
    if (543 == variableId) {
      setObservable((HistoricalSelectViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObservable(HistoricalSelectViewObservable Observable) {
    // Registered in slot 4, so the observable's own notifications reach onChangeObservable.
    updateRegistration(4, Observable);
    this.mObservable = Observable;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(543);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedLayout((SpinnerBinding3) object, fieldId);
      case 1 :
        return onChangeObservableCloseButton((ButtonModel) object, fieldId);
      case 2 :
        return onChangeObservableDates((DateSelectObservable) object, fieldId);
      case 3 :
        return onChangeObservableNextButton((ButtonModel) object, fieldId);
      case 4 :
        return onChangeObservable((HistoricalSelectViewObservable) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludedLayout(SpinnerBinding3 IncludedLayout, int fieldId) {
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
  /**
   * Field 0 re-reads the whole button. Field 270 sets 0x20, which only the label mask 0x432 tests,
   * and field 545 sets 0x40, which only the visibility mask 0x452 tests. For example, a field-545
   * change runs executeBindings with 0x40: it re-reads closeButton and its visibility but not its
   * label.
   */
  public final boolean onChangeObservableCloseButton(ButtonModel ObservableCloseButton, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 270: {
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
      }
      case 545: {
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeObservableDates(DateSelectObservable ObservableDates, int fieldId) {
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
  /**
   * Same mapping as the close button: 270 sets 0x80 for the label (mask 0x498) and 545 sets 0x100
   * for visibility (mask 0x518).
   */
  public final boolean onChangeObservableNextButton(ButtonModel ObservableNextButton, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 270: {
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        return true;
      }
      case 545: {
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeObservable(HistoricalSelectViewObservable Observable, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
      // Field 483 sets 0x200, which only the subHeading mask 0x610 tests, so it refreshes
      // titleText alone.
      case 483: {
        synchronized(this) {
            dirtyFlags |= 0x200L;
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
      // Takes and clears the flags under the lock, so changes during the pass set bits for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ButtonModel observableCloseButton = null;
    int observableNextButtonVisibility = 0;
    HistoricalSelectViewObservable observable = mObservable;
    String observableSubHeading = null;
    String observableNextButtonText = null;
    ButtonModel observableNextButton = null;
    DateSelectObservable observableDates = null;
    int observableCloseButtonVisibility = 0;
    String observableCloseButtonText = null;

    if ((dirtyFlags & 0x7feL) != 0) {
        // 0x472 covers every bit that needs closeButton. The button is re-read and re-registered
        // in slot 1 even when only its label or visibility changed, so callbacks follow a replaced
        // button. With a null observable or button, the label stays null and the visibility stays
        // 0.
        if ((dirtyFlags & 0x472L) != 0) {
            // read observable.closeButton
            if (observable != null) {
                observableCloseButton = observable.getCloseButton();
            }
            updateRegistration(1, observableCloseButton);
            if ((dirtyFlags & 0x452L) != 0 && observableCloseButton != null) {
                observableCloseButtonVisibility = observableCloseButton.getVisibility();
            }
            if ((dirtyFlags & 0x432L) != 0 && observableCloseButton != null) {
                observableCloseButtonText = observableCloseButton.getLabel();
            }
        }
        if ((dirtyFlags & 0x414L) != 0) {
            // read observable.dates
            if (observable != null) {
                observableDates = observable.getDates();
            }
            // Registration 2 follows the current dates observable, so its notifications set bit
            // 0x4 and push it to the spinner again.
            updateRegistration(2, observableDates);
        }
        // subHeading is read without registration; only field 483, a new observable or full
        // invalidation refresh it.
        if ((dirtyFlags & 0x610L) != 0 && observable != null) {
            observableSubHeading = observable.getSubHeading();
        }
        // Mirrors the closeButton block for nextButton in slot 3, with mask 0x518 for visibility
        // and 0x498 for the label.
        if ((dirtyFlags & 0x598L) != 0) {
            // read observable.nextButton
            if (observable != null) {
                observableNextButton = observable.getNextButton();
            }
            updateRegistration(3, observableNextButton);
            if ((dirtyFlags & 0x518L) != 0 && observableNextButton != null) {
                observableNextButtonVisibility = observableNextButton.getVisibility();
            }
            if ((dirtyFlags & 0x498L) != 0 && observableNextButton != null) {
                observableNextButtonText = observableNextButton.getLabel();
            }
        }
    }

    if ((dirtyFlags & 0x400L) != 0) {
        // The listeners are fixed objects, so they are attached only on full invalidation.
        this.backButton.setOnClickListener(clickListener2);
        this.finishButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x432L) != 0) {
        TextViewBindingAdapter.setText(this.backButton, observableCloseButtonText);
    }
    if ((dirtyFlags & 0x452L) != 0) {
        this.backButton.setVisibility(observableCloseButtonVisibility);
    }
    if ((dirtyFlags & 0x498L) != 0) {
        TextViewBindingAdapter.setText(this.finishButton, observableNextButtonText);
    }
    if ((dirtyFlags & 0x518L) != 0) {
        this.finishButton.setVisibility(observableNextButtonVisibility);
    }
    if ((dirtyFlags & 0x414L) != 0) {
        this.includedLayout.setObservable(observableDates);
    }
    if ((dirtyFlags & 0x610L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, observableSubHeading);
    }
    // Runs the spinner binding after setObservable above, so it applies the new dates in this same
    // pass.
    executeBindingsOn(includedLayout);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the spinner include uses the same lifecycle owner.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // observable.nextButton
    ButtonModel observableNextButton = null;
    // observable
    HistoricalSelectViewObservable observable = mObservable;
    // observable.closeButton
    ButtonModel observableCloseButton = null;
    // observable.closeButton != null
    boolean observableCloseButtonJavaLangObjectNull = false;
    // observable != null
    boolean observableJavaLangObjectNull = false;
    // observable.nextButton != null
    boolean observableNextButtonJavaLangObjectNull = false;

    switch(sourceId) {
      case 1: {
        // Re-reads the observable and nextButton at click time, so a missing observable or button
        // makes the click do nothing.
        observableJavaLangObjectNull = (observable) != (null);
        observableNextButtonJavaLangObjectNull = false;
        if (observableJavaLangObjectNull) {

            observableNextButton = observable.getNextButton();
            observableNextButtonJavaLangObjectNull = (observableNextButton) != (null);
        }
        if (observableNextButtonJavaLangObjectNull) {
          observableNextButton.onClick();
        }
        break;
      }
      case 2: {
        observableJavaLangObjectNull = (observable) != (null);
        observableCloseButtonJavaLangObjectNull = false;
        if (observableJavaLangObjectNull) {

            observableCloseButton = observable.getCloseButton();
            observableCloseButtonJavaLangObjectNull = (observableCloseButton) != (null);
        }
        if (observableCloseButtonJavaLangObjectNull) {
          observableCloseButton.onClick();
        }
        break;
      }
    }
  }
}
