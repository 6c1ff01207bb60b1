package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.medicaredetails.MedicareDetailsViewObservable;

/**
 * Abstract binding for Medicare details: two buttons, two frames each paired with a text input
 * include, a message box and two text views.
 */
public abstract class MedicareDetailsBinding extends ViewDataBinding {
  public final Button leftButton;

  public final Button rightButton;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final TextInputBinding8 leftInclude;

  public final TextInputBinding8 rightInclude;

  public final DhsMessageBox messageBox;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Read by the layout; set through setMedicareDetails rather than directly.
   */
  @Bindable
  public MedicareDetailsViewObservable mMedicareDetails;

  public MedicareDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, FrameLayout leftFrame, FrameLayout rightFrame,
      TextInputBinding8 leftInclude, TextInputBinding8 rightInclude, DhsMessageBox messageBox,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.leftInclude = leftInclude;
    this.rightInclude = rightInclude;
    this.messageBox = messageBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implemented by the concrete binding, which decides how the value is stored and rebound.
   */
  public abstract void setMedicareDetails(MedicareDetailsViewObservable medicareDetails);
}
