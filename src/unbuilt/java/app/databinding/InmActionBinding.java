/*
 * Binds an INMPresentationModel to a clickable container and its label. Two LiveData values are
 * observed: the background drawable in slot 0 and the label text in slot 1. Their changes set bits
 * 0x1 and 0x2, a new model sets 0x4, and invalidateAll sets 0x8. executeBindings applies the label
 * text, attaches the one click listener on a full pass and sets the container background. A click
 * on the container calls onActionClicked on whichever model is current at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

public class InmActionBinding extends INMBinding implements ClickListener.ClickHandler {

  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  public static final SparseIntArray VIEW_IDS;

  public final RelativeLayout container;

  /**
   * Created once in the constructor with this class as the handler and source id 1; onClick below
   * does not look at the id.
   */
  public final View.OnClickListener clickListener;

  /**
   * Pending-work bits: 0x1 drawable changed, 0x2 label changed, 0x4 new model, 0x8 full rebind.
   */
  public long mDirtyFlags = -1L;

  static {
    INCLUDED_LAYOUTS = null;
    VIEW_IDS = null;
  }

  public InmActionBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  public InmActionBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two observable slots; the label text view is handed to the base class, which holds it as
    // label.
    super(bindingComponent, root, 2
        , (TextView) bindings[1]
        );
    this.label.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in both value masks (0xd and 0xe) and is the only bit that attaches the listener,
        // so a full pass refreshes everything.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 307 is the id of the presentationModel variable
      if (307 == variableId) {
        setPresentationModel((INMPresentationModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPresentationModel(INMPresentationModel PresentationModel) {
    this.presentationModel = PresentationModel;
    synchronized(this) {
      // 0x4 re-reads both LiveData from the new model but does not attach the listener again,
      // since only 0x8 does that.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresentationModelBackgroundDrawable((LiveData) object, fieldId);
      case 1 :
        return onChangePresentationModelLabelText((LiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePresentationModelBackgroundDrawable(LiveData<Drawable> PresentationModelBackgroundDrawable, int fieldId) {
    // Only field id 0, the whole-value change, marks the drawable; returning true lets the base
    // class request the rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelLabelText(LiveData<String> PresentationModelLabelText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      // Flags are taken and reset under the lock so that updates during the pass are kept for the
      // next one.
      mDirtyFlags = 0;
    }
    Drawable presentationModelBackgroundDrawableGetValue = null;
    String presentationModelLabelTextGetValue = null;
    INMPresentationModel presentationModel = this.presentationModel;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x8|0x4|0x1, so the background is recomputed on a full rebind, a new model or a
        // drawable change. Example: a label-only change (0x2) skips this block and leaves the
        // background as it is.
        if ((dirtyFlags & 0xdL) != 0) {

                LiveData<Drawable> presentationModelBackgroundDrawable = null;
                if (presentationModel != null) {
                    presentationModelBackgroundDrawable = presentationModel.getBackgroundDrawable();
                }
                updateLiveDataRegistration(0, presentationModelBackgroundDrawable);


                if (presentationModelBackgroundDrawable != null) {
                    presentationModelBackgroundDrawableGetValue = presentationModelBackgroundDrawable.getValue();
                }
        }
        // 0xe is 0x8|0x4|0x2 for the label text.
        if ((dirtyFlags & 0xeL) != 0) {

                LiveData<String> presentationModelLabelText = null;
                if (presentationModel != null) {
                    presentationModelLabelText = presentationModel.getLabelText();
                }
                // Moves slot 1's observer to the current label LiveData, or removes it when there
                // is none.
                updateLiveDataRegistration(1, presentationModelLabelText);


                if (presentationModelLabelText != null) {
                    presentationModelLabelTextGetValue = presentationModelLabelText.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.label, presentationModelLabelTextGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The listener object never changes, so it only needs attaching on a full rebind.
        this.container.setOnClickListener(clickListener);
    }
    // View.setBackground exists from API 16, hence the build-version check; on older builds this
    // binding sets no background.
    if ((dirtyFlags & 0xdL) != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {
        this.container.setBackground(presentationModelBackgroundDrawableGetValue);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackView) {
    // Reads the field at click time, so a click goes to the model set most recently; with no model
    // a click does nothing.
    INMPresentationModel presentationModel = this.presentationModel;
    boolean presentationModelJavaLangObjectNull = false;



    presentationModelJavaLangObjectNull = (presentationModel) != (null);
    if (presentationModelJavaLangObjectNull) {


        presentationModel.onActionClicked();
    }
  }
}
