/*
 * Abstract data-binding class for a study start date screen bound to a
 * StudyStartDateViewObservable. It keeps the next and cancel buttons, the frame layout container,
 * and navBar, which is held as an AmountInputBinding object. Its setStudyStartDate setter, which
 * accepts null, is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studystartdate.StudyStartDateViewObservable;

public abstract class StudyStartDateBinding extends ViewDataBinding {
  @Bindable
  public StudyStartDateViewObservable mStudyStartDate;
  public final Button nextButton;
  public final Button cancelButton;
  public final FrameLayout container;
  public final AmountInputBinding navBar;

  public StudyStartDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, Button cancelButton, FrameLayout container, AmountInputBinding navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.cancelButton = cancelButton;
    this.container = container;
    this.navBar = navBar;
  }

  public abstract void setStudyStartDate(@Nullable StudyStartDateViewObservable studyStartDate);
}
