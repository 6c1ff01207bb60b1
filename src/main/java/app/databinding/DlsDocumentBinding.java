/*
 * Abstract data-binding class for a document card that binds a DLSDocumentModel and a DLSContract
 * presenter. The constructor keeps the separator, card, title, subtitle and icon views, and the
 * two abstract setters are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.prao.model.DLSDocumentModel;
import au.gov.welsarix.elvinor.prao.views.dls.DLSContract;

public abstract class DlsDocumentBinding extends ViewDataBinding {
  @Bindable
  public DLSContract.Presenter mPresenter;

  @Bindable
  public DLSDocumentModel mDocument;

  public final View separator;

  public final CardView card;

  public final TextView titleText;

  public final TextView subtitleText;

  public final IconTextView iconText;

  public DlsDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, CardView card, TextView titleText, TextView subtitleText,
      IconTextView iconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconText = iconText;
  }

  /**
   * Either variable may be set to null, so a subclass has to bind correctly with one or both of
   * them missing.
   */
  public abstract void setDocument(@Nullable DLSDocumentModel document);

  public abstract void setPresenter(@Nullable DLSContract.Presenter presenter);
}
