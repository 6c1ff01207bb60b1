/*
 * Abstract base for a student ID screen binding that keeps the nested TextInputBinding8 for the
 * field and the ScrollView, with mStudentId as the @Bindable slot a subclass fills.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.common.StudentIdViewObservable;

public abstract class StudentIdBinding extends ViewDataBinding {

  public final TextInputBinding8 fieldBinding;

  public final ScrollView scrollView;

  @Bindable
  public StudentIdViewObservable mStudentId;

  public StudentIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputBinding8 fieldBinding, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldBinding = fieldBinding;
    this.scrollView = scrollView;
  }
}
