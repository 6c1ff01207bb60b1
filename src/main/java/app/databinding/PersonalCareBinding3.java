/*
 * Holds an included layout's own binding as summaryView, so that nested layout's views are reached
 * through it, plus a status TextView and a bindable PersonalCareViewObservable. No setter for the
 * observable is declared here; the constructor sets only the two view handles.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.personalcare.PersonalCareViewObservable;

public abstract class PersonalCareBinding3 extends ViewDataBinding {
  @NonNull
  public final IndexOptionsBinding2 summaryView;

  @NonNull
  public final TextView statusText;

  @Bindable
  public PersonalCareViewObservable personalCareObservable;

  public PersonalCareBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      IndexOptionsBinding2 summaryView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryView = summaryView;
    this.statusText = statusText;
  }
}
