/*
 * Read-only view model that exposes a ReceiptModel's fields to a layout. It adds emptiness flags
 * for the update and next-steps messages so views can hide those sections. Every getter reads the
 * wrapped receipt when it is called.
 */
package au.gov.welsarix.elvinor.pch.presentationmodel;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.pch.model.ReceiptModel;

public class ReceiptPresentationModel
{
  public final ReceiptModel receipt;

  public ReceiptPresentationModel(final ReceiptModel receipt)
  {
    this.receipt = receipt;
  }

  public String getTimestamp()
  {
    return receipt.getTimestamp();
  }

  public String getNextStepsMessages()
  {
    return receipt.getNextStepsMessages();
  }

  public String getNumber()
  {
    return receipt.getNumber();
  }

  public String getTitle()
  {
    return receipt.getTitle();
  }

  public String getUpdateMessages()
  {
    return receipt.getUpdateMessages();
  }

  public boolean isUpdateMessagesEmpty()
  {
    // TextUtils.isEmpty is true for both null and "", so either one counts as no messages.
    return TextUtils.isEmpty(receipt.getUpdateMessages());
  }

  public boolean isNextStepsMessagesEmpty()
  {
    return TextUtils.isEmpty(receipt.getNextStepsMessages());
  }

  public boolean isSuccess()
  {
    return receipt.isSuccess();
  }
}
