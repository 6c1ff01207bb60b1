/*
 * Exposes the root layout, the RecyclerView and the title TextView of a contact list layout, and
 * holds two variables, a ContactListViewModel and a ContactDetailsContract.Presenter. Their
 * setters are abstract, so what setting a variable does to the views is left to the concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.viewmodel.ContactListViewModel;
import au.gov.welsarix.elvinor.prao.views.contactdetails.ContactDetailsContract;

public abstract class ContactListBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView contactRecycler;

  public final TextView titleView;

  @Bindable
  public ContactListViewModel mContactList;

  @Bindable
  public ContactDetailsContract.Presenter mPresenter;

  /**
   * The three views are stored as final fields in argument order: root layout, recycler, title.
   */
  public ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView contactRecycler, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contactRecycler = contactRecycler;
    this.titleView = titleView;
  }

  /**
   * Being declared here lets code that holds only this abstract type set the list model without
   * knowing the concrete binding class.
   */
  public abstract void setContactList(ContactListViewModel contactList);

  /**
   * Same contract for the presenter variable as setContactList has for the list model.
   */
  public abstract void setPresenter(ContactDetailsContract.Presenter presenter);
}
