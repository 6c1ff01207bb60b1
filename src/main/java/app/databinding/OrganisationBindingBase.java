/*
 * Declares the bindable slot for an OrganisationPresentationModel and leaves it to each subclass,
 * through setPresentationModel, to store the model and apply it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.OrganisationPresentationModel;

public abstract class OrganisationBindingBase extends ViewDataBinding {
  @Bindable
  public OrganisationPresentationModel mOrganisationPresentationModel;

  public OrganisationBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresentationModel(OrganisationPresentationModel presentationModel);
}
