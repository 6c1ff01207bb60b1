/*
 * Concrete data binding for a layout with three buttons and an included text-field layout, all
 * driven by an AddPaymentWhoPresentationModel. Setting the model, or a change in any of its six
 * observed LiveData values, sets a bit in dirtyFlags and leads to a rebind. executeBindings then
 * snapshots and clears those bits and re-reads only the LiveData whose bits are set. It pushes
 * text resources, text colours, the text field's model and binder, and the click listeners onto
 * the views. Clicks come back through ClickListener into handleClick, which forwards them to the
 * model's three button handlers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import app.textfield.TextFieldViewModel;

import au.gov.welsarix.elvinor.expressplus.libs.binders.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.AddPaymentWhoPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddPaymentWhoBinding8 extends AddPaymentWhoBinding7 implements ClickListener.ClickHandler {
  /**
   * Describes the one include. The view at binding index 1 hosts the inm_text_field_item layout,
   * and that layout's binding goes into slot 5 of the six-slot bindings array.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Null because every view here is found through its binding tag or the include, so none has to
   * be looked up by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * This included binding is dereferenced without a check in invalidateAll, hasPendingBindings,
   * setLifecycleOwner and executeBindings, so those methods need slot 5 to be filled.
   */
  @Nullable
  public final TextInputBinding11 textFieldBinding;

  @NonNull
  public final Button thirdButton;

  /**
   * The three click listeners are attached to the buttons only when the 0x80 bit is set, so they
   * are installed once per full invalidation, not on every model change.
   */
  public final View.OnClickListener secondClickListener;

  public final View.OnClickListener thirdClickListener;

  public final View.OnClickListener firstClickListener;

  /**
   * Bit map. 0x1 to 0x20 are the six LiveData fields (button1 colour, button3 text, button1 text,
   * button2 colour, button2 text, button3 colour), 0x40 is a new presentation model, and 0x80
   * means everything. It starts at -1 (all bits) until the constructor's invalidateAll narrows it
   * to 0x80.
   */
  public long dirtyFlags = -1L;

  static {
    // The size 6 matches the six entries mapBindings returns and the count passed to the super
    // constructor.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    // The three parallel arrays pair the include's layout name, its target slot and its layout
    // resource. Their entries must line up by position.
    includedLayouts.setIncludes(1, new String[]{"inm_text_field_item"}, new int[]{5}, new int[] { R.layout.inm_text_field_item});
    sViewsWithIds = null;
  }

  public AddPaymentWhoBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated view tree once and returns an array of six views and
    // bindings, indexed as the casts in the next constructor expect.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
  }

  public AddPaymentWhoBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of local observable fields, matching registration indexes 0 to 5 used in
    // executeBindings and onFieldChange.
    super(bindingComponent, root, 6);
    this.leftContainer = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find this view, so the tag can no longer be mistaken for
    // a binding marker.
    this.leftContainer.setTag(null);
    this.rightContainer = (LinearLayout) bindings[1];
    this.rightContainer.setTag(null);
    this.textFieldBinding = (TextInputBinding11) bindings[5];
    // Registers the include as a child binding, so it is rebound and torn down together with this
    // one.
    setContainedBinding(this.textFieldBinding);
    this.firstButton = (Button) bindings[2];
    this.firstButton.setTag(null);
    this.secondButton = (Button) bindings[3];
    this.secondButton.setTag(null);
    this.thirdButton = (Button) bindings[4];
    this.thirdButton.setTag(null);
    // Tags the root with this binding so the binding can be recovered from the view later.
    setRootTag(root);
    // listeners
    secondClickListener = new ClickListener(this, 2);
    thirdClickListener = new ClickListener(this, 3);
    firstClickListener = new ClickListener(this, 1);
    // Marks everything dirty and schedules the first bind, so the views are filled even if no
    // model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: 0x80 is part of every mask tested in executeBindings (0xc1, 0xd0, 0xe0
      // and so on), so the 0x80 bit alone forces every block to run.
      dirtyFlags = 0x80L;
    }
    // The child is invalidated too, so a full rebind also refreshes the text field.
    textFieldBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work exists if any local bit is set or if the included binding still has its own
      // pending work.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (textFieldBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the child so its LiveData is observed on the same lifecycle.
    textFieldBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 307 is recognised; any other id returns false so the caller knows it was
    // not handled. A value of the wrong type for 307 throws ClassCastException at the cast.
    if (307 == variableId) {
      setPaymentWhoPresentationModel((AddPaymentWhoPresentationModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPaymentWhoPresentationModel(
      @Nullable AddPaymentWhoPresentationModel PresentationModel) {
    // The inherited presentationModel field is replaced before the dirty bit is set, so the next
    // executeBindings reads the new model.
    this.presentationModel = PresentationModel;
    synchronized(this) {
      // Example: 0x40 & 0xc1 = 0x40, which is nonzero, so every LiveData block and the text-field
      // block run again, but the listener block (0x80 only) does not.
      dirtyFlags |= 0x40L;
    }
    // Tells property observers of variable 307 that it changed before the rebind is scheduled.
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration. For example, index 4 holds
    // getButton2Text(), so it is routed to onSixthValueChanged, which sets 0x10. Unknown indexes
    // return false.
    switch (localFieldId) {
      case 0 :
        return onFirstValueChanged((LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onSecondValueChanged((LiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onThirdValueChanged((LiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onFourthValueChanged((LiveData<java.lang.Integer>) object, fieldId);
      case 4 :
        return onSixthValueChanged((LiveData<java.lang.Integer>) object, fieldId);
      case 5 :
        return onFifthValueChanged((LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }

  public final boolean onFirstValueChanged(LiveData<java.lang.Integer> PresentationModelVoUpdated,
      int fieldId) {
    // Registration 0 (button1 text colour). Only fieldId 0 is treated as a change and sets 0x1;
    // any other id returns false and leaves the flags alone.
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

  public final boolean onSecondValueChanged(LiveData<java.lang.Integer> PresentationModelButton2Updated,
      int fieldId) {
    // Registration 1 (button3 text). A fieldId of 0 sets 0x2, so the next pass re-reads only that
    // LiveData and the third button's text.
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

  public final boolean onThirdValueChanged(LiveData<java.lang.Integer> PresentationModelColor,
      int fieldId) {
    // Registration 2 (button1 text). A fieldId of 0 sets 0x4, which only the 0xc4 blocks test.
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

  public final boolean onFourthValueChanged(LiveData<java.lang.Integer> PresentationModelTextImage,
      int fieldId) {
    // Registration 3 (button2 text colour). A fieldId of 0 sets 0x8, which the 0xc8 blocks test.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onSixthValueChanged(LiveData<java.lang.Integer> PresentationModelButton1Colour,
      int fieldId) {
    // Registration 4 (button2 text). A fieldId of 0 sets 0x10, which the 0xd0 blocks test.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onFifthValueChanged(LiveData<java.lang.Integer> PresentationModelButton2Colour,
      int fieldId) {
    // Registration 5 (button3 text colour). A fieldId of 0 sets 0x20, which the 0xe0 blocks test.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means any change that arrives while binding
    // sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // presentationModel.getBinder()
    EditTextBinder.TextFieldViewBinder pModelBinder = null;
    // presentationModel
    au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.AddPaymentWhoPresentationModel presentationModel = this.presentationModel;
    // presentationModel.getModel()
    TextFieldViewModel pModelModel = null;
    LiveData<java.lang.Integer> presentationModelButton1TextColor = null;
    java.lang.Integer presentationModelButton1TextColorGetValue = null;
    LiveData<java.lang.Integer> presentationModelButton3Text = null;
    java.lang.Integer presentationModelButton3TextGetValue = null;
    LiveData<java.lang.Integer> presentationModelButton1Text = null;
    java.lang.Integer presentationModelButton1TextGetValue = null;
    LiveData<java.lang.Integer> presentationModelButton2TextColor = null;
    java.lang.Integer presentationModelButton2TextColorGetValue = null;
    LiveData<java.lang.Integer> presentationModelButton2Text = null;
    java.lang.Integer presentationModelButton2TextGetValue = null;
    LiveData<java.lang.Integer> presentationModelButton3TextColor = null;
    java.lang.Integer presentationModelButton3TextColorGetValue = null;

    // 0xff covers all eight bits, so this read phase is skipped only when nothing is dirty.
    if ((dirtyFlags & 0xffL) != 0) {


      // Each block fetches its LiveData (null if there is no model), re-points the observer at
      // that index, then reads the current value. With only 0x1 dirty, this is the only read block
      // that runs.
      if ((dirtyFlags & 0xc1L) != 0) {

            if (presentationModel != null) {
              // read presentationModel.getButton1TextColor()
              presentationModelButton1TextColor = presentationModel.getButton1TextColor();
            }
        // Re-registering on every pass moves observation to the model's current LiveData. Passing
        // null drops the old observer, so an old model stops triggering rebinds.
        updateLiveDataRegistration(0, presentationModelButton1TextColor);


        if (presentationModelButton1TextColor != null) {
          // read presentationModel.getButton1TextColor().getValue()
          presentationModelButton1TextColorGetValue = presentationModelButton1TextColor.getValue();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {

            if (presentationModel != null) {
              // read presentationModel.getButton3Text()
              presentationModelButton3Text = presentationModel.getButton3Text();
            }
        updateLiveDataRegistration(1, presentationModelButton3Text);


        if (presentationModelButton3Text != null) {
          // read presentationModel.getButton3Text().getValue()
          presentationModelButton3TextGetValue = presentationModelButton3Text.getValue();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

            if (presentationModel != null) {
              // read presentationModel.getButton1Text()
              presentationModelButton1Text = presentationModel.getButton1Text();
            }
        updateLiveDataRegistration(2, presentationModelButton1Text);


        if (presentationModelButton1Text != null) {
          // read presentationModel.getButton1Text().getValue()
          presentationModelButton1TextGetValue = presentationModelButton1Text.getValue();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

            if (presentationModel != null) {
              // read presentationModel.getButton2TextColor()
              presentationModelButton2TextColor = presentationModel.getButton2TextColor();
            }
        updateLiveDataRegistration(3, presentationModelButton2TextColor);


        if (presentationModelButton2TextColor != null) {
          // read presentationModel.getButton2TextColor().getValue()
          presentationModelButton2TextColorGetValue = presentationModelButton2TextColor.getValue();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {

            if (presentationModel != null) {
              // read presentationModel.getButton2Text()
              presentationModelButton2Text = presentationModel.getButton2Text();
            }
        updateLiveDataRegistration(4, presentationModelButton2Text);


        if (presentationModelButton2Text != null) {
          // read presentationModel.getButton2Text().getValue()
          presentationModelButton2TextGetValue = presentationModelButton2Text.getValue();
        }
      }
      // The text field's binder and model are re-read only for a new model or a full invalidation;
      // they are not LiveData, so no registration is made for them.
      if ((dirtyFlags & 0xc0L) != 0) {

            if (presentationModel != null) {
              // read presentationModel.getBinder()
              pModelBinder = presentationModel.getBinder();
              // read presentationModel.getModel()
              pModelModel = presentationModel.getModel();
            }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

            if (presentationModel != null) {
              // read presentationModel.getButton3TextColor()
              presentationModelButton3TextColor = presentationModel.getButton3TextColor();
            }
        updateLiveDataRegistration(5, presentationModelButton3TextColor);


        if (presentationModelButton3TextColor != null) {
          // read presentationModel.getButton3TextColor().getValue()
          presentationModelButton3TextColorGetValue = presentationModelButton3TextColor.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xc0L) != 0) {

      // If the model is null, both values stay null and are still handed to the child binding.
      this.textFieldBinding.setModel(pModelModel);
      this.textFieldBinding.setBinder(pModelBinder);
    }
    if ((dirtyFlags & 0x80L) != 0) {

      // Listeners are attached even when no model is set; handleClick then ignores the click.
      this.firstButton.setOnClickListener(firstClickListener);
      this.secondButton.setOnClickListener(secondClickListener);
      this.thirdButton.setOnClickListener(thirdClickListener);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      // Example: a change in getButton1Text() sets 0x4, so of these view updates only this text
      // resource call runs.
      BindingAdapters.setTextResource(this.firstButton, presentationModelButton1TextGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      // safeUnbox turns a null Integer into 0, so a missing colour value sets colour 0 rather than
      // throwing.
      this.firstButton.setTextColor(ViewDataBinding.safeUnbox(presentationModelButton1TextColorGetValue));
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      BindingAdapters.setTextResource(this.secondButton, presentationModelButton2TextGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      this.secondButton.setTextColor(ViewDataBinding.safeUnbox(presentationModelButton2TextColorGetValue));
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      BindingAdapters.setTextResource(this.thirdButton, presentationModelButton3TextGetValue);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      this.thirdButton.setTextColor(ViewDataBinding.safeUnbox(presentationModelButton3TextColorGetValue));
    }
    // Runs the child's pending bindings after its model and binder were set above, so it renders
    // them in the same pass.
    executeBindingsOn(textFieldBinding);
  }
  // Listener Stub Implementations

  @Override
  public final void handleClick(int sourceId, View view) {
    // The presentationModel field is read once into a local, so the null check and the handler
    // call use the same object. With no model, clicks do nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // presentationModel
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.AddPaymentWhoPresentationModel presentationModel2 = this.presentationModel;


        // presentationModel != null
        boolean presentationModelJavaLangObjectNull = false;



        presentationModelJavaLangObjectNull = (presentationModel2) != (null);
        if (presentationModelJavaLangObjectNull) {




          presentationModel2.onButton1Click(view);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // presentationModel
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.AddPaymentWhoPresentationModel presentationModel3 = this.presentationModel;


        // presentationModel != null
        boolean presentationModelJavaLangObjectNull_1 = false;



        presentationModelJavaLangObjectNull_1 = (presentationModel3) != (null);
        if (presentationModelJavaLangObjectNull_1) {




          presentationModel3.onButton2Click(view);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // presentationModel
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.AddPaymentWhoPresentationModel presentationModel1 = this.presentationModel;


        // presentationModel != null
        boolean presentationModelJavaLangObjectNull_2 = false;



        presentationModelJavaLangObjectNull_2 = (presentationModel1) != (null);
        if (presentationModelJavaLangObjectNull_2) {




          presentationModel1.onButton3Click(view);
        }
        break;
      }
    }
  }
}
