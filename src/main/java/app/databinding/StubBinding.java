/*
 * Keeps an action button and a ViewStubProxy wrapping a ViewStub. The stub's layout is inflated
 * only on demand, so the proxy exposes no inflated view or binding until that happens.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class StubBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ViewStubProxy stubContainer;

  public StubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy stubContainer, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubContainer = stubContainer;
    this.actionButton = actionButton;
  }
}
