/*
 * Abstract binding that keeps an included options panel binding, an included text input section
 * binding and a bindable view observable; a subclass supplies any setter and the expressions that
 * use it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.typeofrelationshipwithsharer.TypeOfRelationshipWithSharerViewObservable;

public abstract class TypeOfRelationshipBinding extends ViewDataBinding {
  public final IndexOptionsBinding2 relationshipPanel;

  public final TextInputBinding8 section;

  @Bindable
  public TypeOfRelationshipWithSharerViewObservable mViewObservable;

  public TypeOfRelationshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexOptionsBinding2 relationshipPanel, TextInputBinding8 section) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relationshipPanel = relationshipPanel;
    this.section = section;
  }
}
