/*
 * Binds a scroll view with three buttons and an embedded review-information widget to an
 * observable that supplies three ButtonModels. executeBindings fetches each model from the
 * observable, registers it in its own slot, and copies its label into a button's text and its
 * visibility into that button's visibility. The extra button drives primaryButton, bottom button
 * one drives secondaryButton and bottom button two drives tertiaryButton. Each model has a
 * whole-change bit, a field-270 bit for the label and a field-545 bit for visibility. Clicks
 * re-read the same models and call their onClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewInformationBinding7 extends SharerDetailsBinding implements app.listeners.ClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

  static {
    // The widget is found by id rather than by binding tag and goes into slot 4, which is handed
    // to the superclass.
    viewIds.put(R.id.riv_sharers_details, 4);
  }

  @NonNull
  public final android.widget.ScrollView scrollView;
  @NonNull
  public final android.widget.Button primaryButton;
  @NonNull
  public final android.widget.Button secondaryButton;
  @NonNull
  public final android.widget.Button tertiaryButton;
  /**
   * Source ids: 1 is primary, 2 secondary and 3 tertiary. The order in which the listeners are
   * created does not matter, because dispatch goes by id.
   */
  @Nullable
  public final android.view.View.OnClickListener secondaryClickListener;
  @Nullable
  public final android.view.View.OnClickListener tertiaryClickListener;
  @Nullable
  public final android.view.View.OnClickListener primaryClickListener;

  /**
   * Dirty bits: 0x1, 0x2 and 0x4 are whole-object changes of bottom button two, bottom button one
   * and the extra button (slots 0, 1, 2); 0x8 is the observable; 0x10/0x20, 0x40/0x80 and
   * 0x100/0x200 are fields 270 and 545 of those models; 0x400 is full invalidation.
   */
  public long dirtyFlags = -1;

  public ReviewInformationBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
  }

  public ReviewInformationBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 3 matches the three registration slots used by the button models below.
    super(bindingComponent, root, 3
        , (au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView) bindings[4]);
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.primaryButton = (android.widget.Button) bindings[1];
    this.primaryButton.setTag(null);
    this.secondaryButton = (android.widget.Button) bindings[2];
    this.secondaryButton.setTag(null);
    this.tertiaryButton = (android.widget.Button) bindings[3];
    this.tertiaryButton.setTag(null);
    setRootTag(root);
    // listeners
    this.secondaryClickListener = new app.listeners.ClickListener(this, 2);
    this.tertiaryClickListener = new app.listeners.ClickListener(this, 3);
    this.primaryClickListener = new app.listeners.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x400 is set, and every read and write mask contains it, so the first pass fills
        // all three buttons and attaches the listeners.
        dirtyFlags = 0x400L;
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
      setObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetails.SharerDetailsViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetails.SharerDetailsViewObservable observable) {
    this.observable = observable;
    synchronized(this) {
      // The observable bit is in all three model masks, so replacing the observable re-fetches
      // every button model. The observable itself is not registered; only the button models are
      // watched.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 is bottom button two, 1 bottom button one
    // and 2 the extra button.
    switch (localFieldId) {
      case 0 :
        return onThirdModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
      case 1 :
        return onFirstModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
      case 2 :
        return onSecondModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
    }
    return false;
  }
  public final boolean onThirdModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ThirdModel, int fieldId) {
    // Example for slot 0: field 270 sets 0x10, so only the 0x419 label path runs and
    // tertiaryButton's text is reset. Its visibility mask 0x429 lacks 0x10 and is skipped.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onFirstModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel FirstModel, int fieldId) {
    // For bottom button one, 0x40 refreshes the label through 0x44a and 0x80 refreshes the
    // visibility through 0x48a.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSecondModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel SecondModel, int fieldId) {
    // For the extra button, 0x100 refreshes the label through 0x50c and 0x200 refreshes the
    // visibility through 0x60c.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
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
      // The flags are copied and cleared under the lock, so changes made during the pass are kept
      // for the next one.
      this.dirtyFlags = 0;
    }
    // A visibility defaults to 0, which is View.VISIBLE, so a missing observable or model leaves
    // its button shown with a null label whenever that path runs.
    int observableBottomButtonTwoVisibility = 0;
    java.lang.String observableBottomButtonTwoLabel = null;
    int observableBottomButtonOneVisibility = 0;
    java.lang.String observableBottomButtonOneLabel = null;
    int observableExtraButtonOneVisibility = 0;
    java.lang.String observableExtraButtonOneLabel = null;
     // read observable
    au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacBaseObservable observable = this.observable;
     // read observable.getBottomButtonTwo()
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableBottomButtonTwo = null;
     // read observable.getBottomButtonOne()
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableBottomButtonOne = null;
     // read observable.getExtraButtonOne()
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableExtraButtonOne = null;

    // 0x7ff is every bit in use.
    if ((dirtyFlags & 0x7ffL) != 0) {

        // 0x439 holds bottom button two's bits, the observable bit and full invalidation. The
        // model is fetched again even when only one of its fields changed, so registration slot 0
        // keeps following the current model.
        if ((dirtyFlags & 0x439L) != 0) {
            if (observable != null) {
                // read observable.getBottomButtonTwo()
                observableBottomButtonTwo = observable.getBottomButtonTwo();
            }
            updateRegistration(0, observableBottomButtonTwo);

            if ((dirtyFlags & 0x429L) != 0) {
                if (observableBottomButtonTwo != null) {
                    // read observable.getBottomButtonTwo().getVisibility()
                    observableBottomButtonTwoVisibility = observableBottomButtonTwo.getVisibility();
                }
            }
            if ((dirtyFlags & 0x419L) != 0) {
                if (observableBottomButtonTwo != null) {
                    // read observable.getBottomButtonTwo().getLabel()
                    observableBottomButtonTwoLabel = observableBottomButtonTwo.getLabel();
                }
            }
        }
        // 0x4ca is the same test for bottom button one, with its bits 0x2, 0x40 and 0x80.
        if ((dirtyFlags & 0x4caL) != 0) {
            if (observable != null) {
                // read observable.getBottomButtonOne()
                observableBottomButtonOne = observable.getBottomButtonOne();
            }
            updateRegistration(1, observableBottomButtonOne);

            if ((dirtyFlags & 0x44aL) != 0) {
                if (observableBottomButtonOne != null) {
                    // read observable.getBottomButtonOne().getLabel()
                    observableBottomButtonOneLabel = observableBottomButtonOne.getLabel();
                }
            }
            if ((dirtyFlags & 0x48aL) != 0) {
                if (observableBottomButtonOne != null) {
                    // read observable.getBottomButtonOne().getVisibility()
                    observableBottomButtonOneVisibility = observableBottomButtonOne.getVisibility();
                }
            }
        }
        // 0x70c is the same test for the extra button, with its bits 0x4, 0x100 and 0x200.
        if ((dirtyFlags & 0x70cL) != 0) {
            if (observable != null) {
                // read observable.getExtraButtonOne()
                observableExtraButtonOne = observable.getExtraButtonOne();
            }
            updateRegistration(2, observableExtraButtonOne);

            if ((dirtyFlags & 0x60cL) != 0) {
                if (observableExtraButtonOne != null) {
                    // read observable.getExtraButtonOne().getVisibility()
                    observableExtraButtonOneVisibility = observableExtraButtonOne.getVisibility();
                }
            }
            if ((dirtyFlags & 0x50cL) != 0) {
                if (observableExtraButtonOne != null) {
                    // read observable.getExtraButtonOne().getLabel()
                    observableExtraButtonOneLabel = observableExtraButtonOne.getLabel();
                }
            }
        }
    }
    // The click listeners never change, so they are attached only on a full invalidation.
    if ((dirtyFlags & 0x400L) != 0) {

        this.primaryButton.setOnClickListener(this.primaryClickListener);
        this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        this.tertiaryButton.setOnClickListener(this.tertiaryClickListener);
    }
    if ((dirtyFlags & 0x50cL) != 0) {

        // The extra button supplies primaryButton, which matches click source id 1.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, observableExtraButtonOneLabel);
    }
    if ((dirtyFlags & 0x60cL) != 0) {

        this.primaryButton.setVisibility(observableExtraButtonOneVisibility);
    }
    if ((dirtyFlags & 0x44aL) != 0) {

        // Bottom button one supplies secondaryButton's text, which matches click source id 2.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, observableBottomButtonOneLabel);
    }
    if ((dirtyFlags & 0x48aL) != 0) {

        this.secondaryButton.setVisibility(observableBottomButtonOneVisibility);
    }
    if ((dirtyFlags & 0x419L) != 0) {

        // Bottom button two supplies tertiaryButton's text, which matches click source id 3.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryButton, observableBottomButtonTwoLabel);
    }
    if ((dirtyFlags & 0x429L) != 0) {

        this.tertiaryButton.setVisibility(observableBottomButtonTwoVisibility);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void dispatchClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads the observable and its button model again at click time and calls onClick
    // only when both are non-null. Otherwise the click is dropped.
    switch(sourceId) {
      // Source 2 is secondaryButton, routed to bottom button one.
      case 2: {
        // observable != null
        boolean observableJavaLangObjectNull = false;
        // observable.getBottomButtonOne() != null
        boolean observableBottomButtonOneJavaLangObjectNull = false;
        // observable
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacBaseObservable observable = this.observable;
        // observable.getBottomButtonOne()
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableBottomButtonOne = null;



        observableJavaLangObjectNull = (observable) != (null);
        if (observableJavaLangObjectNull) {


            observableBottomButtonOne = observable.getBottomButtonOne();

            observableBottomButtonOneJavaLangObjectNull = (observableBottomButtonOne) != (null);
            if (observableBottomButtonOneJavaLangObjectNull) {


                observableBottomButtonOne.onClick();
            }
        }
        break;
      }
      // Source 3 is tertiaryButton, routed to bottom button two.
      case 3: {
        // observable != null
        boolean observableJavaLangObjectNull = false;
        // observable.getBottomButtonTwo() != null
        boolean observableBottomButtonTwoJavaLangObjectNull = false;
        // observable
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacBaseObservable observable = this.observable;
        // observable.getBottomButtonTwo()
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableBottomButtonTwo = null;



        observableJavaLangObjectNull = (observable) != (null);
        if (observableJavaLangObjectNull) {


            observableBottomButtonTwo = observable.getBottomButtonTwo();

            observableBottomButtonTwoJavaLangObjectNull = (observableBottomButtonTwo) != (null);
            if (observableBottomButtonTwoJavaLangObjectNull) {


                observableBottomButtonTwo.onClick();
            }
        }
        break;
      }
      // Source 1 is primaryButton, routed to the extra button.
      case 1: {
        // observable != null
        boolean observableJavaLangObjectNull = false;
        // observable.getExtraButtonOne() != null
        boolean observableExtraButtonOneJavaLangObjectNull = false;
        // observable
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacBaseObservable observable = this.observable;
        // observable.getExtraButtonOne()
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableExtraButtonOne = null;



        observableJavaLangObjectNull = (observable) != (null);
        if (observableJavaLangObjectNull) {


            observableExtraButtonOne = observable.getExtraButtonOne();

            observableExtraButtonOneJavaLangObjectNull = (observableExtraButtonOne) != (null);
            if (observableExtraButtonOneJavaLangObjectNull) {


                observableExtraButtonOne.onClick();
            }
        }
        break;
      }
    }
  }
}
