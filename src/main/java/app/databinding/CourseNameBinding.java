/*
 * Declares the typed view references and the bindable course-name observable for a layout whose
 * scroll view holds a nested text-input binding; subclasses fill them through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.CourseNameTextInputViewObservable;

public abstract class CourseNameBinding extends ViewDataBinding {
  public final TextInputBinding8 textInputView;

  public final ScrollView scrollView;

  @Bindable
  public CourseNameTextInputViewObservable mCourseNameObservable;

  public CourseNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputBinding8 textInputView, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputView = textInputView;
    this.scrollView = scrollView;
  }
}
