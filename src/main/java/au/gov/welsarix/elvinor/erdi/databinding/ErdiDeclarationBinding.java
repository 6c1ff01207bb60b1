package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.R;

/**
 * Base type for the declaration sheet layout (erdi_declaration): its title, text and the accept
 * and close buttons, found by id; the layout binds no variables.
 */
public abstract class ErdiDeclarationBinding extends ViewDataBinding {
  @NonNull
  public final Button erdiDeclarationAccept;

  @NonNull
  public final Button erdiDeclarationClose;

  @NonNull
  public final WebView erdiDeclarationText;

  @NonNull
  public final TextView erdiDeclarationTitle;

  protected ErdiDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button erdiDeclarationAccept, Button erdiDeclarationClose, WebView erdiDeclarationText,
      TextView erdiDeclarationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.erdiDeclarationAccept = erdiDeclarationAccept;
    this.erdiDeclarationClose = erdiDeclarationClose;
    this.erdiDeclarationText = erdiDeclarationText;
    this.erdiDeclarationTitle = erdiDeclarationTitle;
  }

  public static ErdiDeclarationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ErdiDeclarationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErdiDeclarationBinding)bind(component, view, R.layout.erdi_declaration);
  }
}
