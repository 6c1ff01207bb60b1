/*
 * Gives typed access to the views of a form: two buttons, a progress bar, a text input with its
 * material input layout, and a title. The view observable sits in a bindable field. The abstract
 * setViewObservable requires each subclass to define how a new observable is stored and applied.
 * The constructor forwards the root and local field count to ViewDataBinding and assigns each view
 * once, so the references stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionreason.StudyExemptionReasonViewObservable;

import com.google.android.material.textfield.TextInputLayout;

public abstract class StudyExemptionReasonBinding extends ViewDataBinding {

  public final Button primaryButton;

  public final Button secondaryButton;

  public final ProgressBar progressBar;

  public final DhsTextInputEditText reasonInput;

  public final TextInputLayout reasonInputLayout;

  public final TextView titleView;

  @Bindable
  public StudyExemptionReasonViewObservable mViewObservable;

  public StudyExemptionReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, Button secondaryButton, ProgressBar progressBar,
      DhsTextInputEditText reasonInput, TextInputLayout reasonInputLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
    this.reasonInput = reasonInput;
    this.reasonInputLayout = reasonInputLayout;
    this.titleView = titleView;
  }

  public abstract void setViewObservable(StudyExemptionReasonViewObservable viewObservable);
}
