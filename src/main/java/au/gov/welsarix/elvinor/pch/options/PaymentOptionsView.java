/*
 * Custom frame layout that shows a payment type's name and its list of options. layout(presenter)
 * has to run first: it attaches the view to the presenter, inflates the options layout into
 * itself, binds itself as the layout's view and wires a RecyclerView to a new
 * PaymentOptionsListAdapter. setData then passes the options to that adapter and the payment name
 * to a bindable property. The view implements Observable through a PropertyChangeRegistry, so the
 * bound layout re-reads paymentType whenever it changes.
 */
package au.gov.welsarix.elvinor.pch.options;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.pch.presentationmodel.PaymentTypePresentationModel;
import au.gov.welsarix.elvinor.pch.views.AbstractPchFrameLayout;

import app.common.lib.feature.pch.BR;
import app.common.lib.feature.pch.LayoutIds;
import app.common.lib.feature.pch.ViewIds;
import app.common.lib.feature.pch.databinding.PaymentOptionsBinding;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class PaymentOptionsView extends AbstractPchFrameLayout<PaymentOptionsContract.Presenter>
      implements PaymentOptionsContract.View, Observable
{
  private static final String TAG = "PaymentOptionsView";
  private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
  private PaymentOptionsListAdapter adapter;
  private String paymentType;

  public PaymentOptionsView(final Context context)
  {
    super(context);
  }

  public PaymentOptionsView(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
  }

  public PaymentOptionsView(final Context context, final AttributeSet attrs, final int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(21)
  public PaymentOptionsView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public String getTagForLogging()
  {
    return TAG;
  }

  private void setPaymentType(final String paymentType)
  {
    // TextUtils.equals accepts nulls, so null to null or an unchanged name returns early without
    // notifying the layout.
    if (TextUtils.equals(this.paymentType, paymentType)) return;

    this.paymentType = paymentType;

    // Notifying BR.paymentType makes the bound layout call getPaymentType again.
    callbacks.notifyChange(this, BR.paymentType);
  }

  @Override
  public void addOnPropertyChangedCallback(final OnPropertyChangedCallback callback)
  {
    callbacks.add(callback);
  }

  @Override
  @Bindable
  public String getPaymentType()
  {
    // A null name is shown as an empty string, so the bound text never receives null.
    return paymentType == null ? "" : paymentType;
  }

  @Override
  public void removeOnPropertyChangedCallback(final OnPropertyChangedCallback callback)
  {
    callbacks.remove(callback);
  }

  @Override
  public void setData(final PaymentTypePresentationModel model)
  {
    Logger.withTag(TAG).log("setData");
    // adapter is created in layout, so setData depends on layout having run first.
    adapter.setPaymentOptions(model.getOptions());
    setPaymentType(model.getPayment());
  }

  @Override
  public void layout(final PaymentOptionsContract.Presenter presenter)
  {
    Logger.withTag(TAG).log("layout");
    // The view registers itself with the presenter before its own layout is inflated.
    presenter.attachView(this);

    final Context context = getContext();

    LayoutInflater layoutInflater = LayoutInflater.from(context);
    // Passing this with attach set to true inflates the options layout as a child of this frame
    // layout.
    PaymentOptionsBinding binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.paymentOptions, this, true);

    // Giving the binding this view lets the layout read getPaymentType and register through
    // addOnPropertyChangedCallback.
    binding.setView(this);

    adapter = new PaymentOptionsListAdapter();

    RecyclerView optionsList = (RecyclerView) binding.getRoot().findViewById(ViewIds.optionsList);
    optionsList.setAdapter(adapter);

    // LinearLayoutManager stacks the option rows in a single vertical list by default.
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
    optionsList.setLayoutManager(layoutManager);
  }
}
