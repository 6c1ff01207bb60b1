/*
 * Wraps a PaymentType for data-bound display and has two construction paths. createAll uses the
 * types-presenter constructor for each type, so a click forwards the selection to that presenter,
 * and options stay null. The options-screen constructor leaves presenter null, so clicks do
 * nothing, and it builds the options from the type's choices. The remaining getters read the
 * wrapped PaymentType each time they are called.
 */
package au.gov.welsarix.elvinor.pch.presentationmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.elvinor.pch.options.PaymentOptionsContract;
import au.gov.welsarix.elvinor.pch.types.PaymentTypesContract;

import app.common.lib.feature.pch.model.PaymentOption;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypePresentationModel extends BaseObservable
{
  public final PaymentTypesContract.Presenter presenter;
  public final PaymentType paymentType;
  public List<PaymentOption> options;

  // Used by the options screen: no type presenter, the options are built up front.
  public PaymentTypePresentationModel(PaymentOptionsContract.Presenter optionsPresenter, PaymentType paymentType)
  {
    this.presenter = null;
    this.paymentType = paymentType;
    // Options are built once here, so later changes to the type's choices are not reflected in
    // this list.
    this.options = PaymentOption.fromChoices(optionsPresenter, paymentType.getChoices());
  }

  public static List<PaymentTypePresentationModel> createAll(final PaymentTypesContract.Presenter presenter, final List<PaymentType> paymentTypes)
  {
    // The list is sized to the input; an empty input gives an empty list.
    final List<PaymentTypePresentationModel> paymentTypeModels = new ArrayList<>(paymentTypes.size());

    for (PaymentType paymentType : paymentTypes)
    {
      final PaymentTypePresentationModel model = new PaymentTypePresentationModel(presenter, paymentType);
      paymentTypeModels.add(model);
    }

    return paymentTypeModels;
  }

  public void onClick()
  {
    // On the options-screen path presenter is null, so the click is ignored.
    if(presenter != null) presenter.selectPaymentType(paymentType);
  }

  public String getSelectedChoiceLabel()
  {
    return paymentType.getSelectedChoiceLabel();
  }

  public List<PaymentOption> getOptions()
  {
    return options;
  }

  /**
   * A row with no payment name has nothing to show, so its container is hidden.
   */
  public boolean isContainerHidden()
  {
    return android.text.TextUtils.isEmpty(paymentType.getPayment());
  }

  public String getPayment()
  {
    return paymentType.getPayment();
  }

  @Bindable
  public boolean isRecommended()
  {
    return paymentType.isSelectedIsRecommended();
  }

  public PaymentTypePresentationModel(PaymentTypesContract.Presenter presenter, PaymentType paymentType)
  {
    // This path leaves options null, so getOptions returns null for these models.
    this.presenter = presenter;
    this.paymentType = paymentType;
  }
}
