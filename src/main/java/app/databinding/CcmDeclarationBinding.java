/*
 * Joins a declaration screen's three included sub-bindings (a WidgetModelBinding2 header, a
 * WidgetModelBinding body and a MarkdownTextBinding footer) and its ScrollView with the
 * CcmDeclarationViewObservable variable, all fixed once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccm.ccmdeclaration.CcmDeclarationViewObservable;

public abstract class CcmDeclarationBinding extends ViewDataBinding {
   @Bindable
   public CcmDeclarationViewObservable declarationObservable;
   public final WidgetModelBinding2 headerBinding;
   public final WidgetModelBinding bodyBinding;
   public final MarkdownTextBinding footerBinding;
   public final ScrollView scrollContainer;

   /**
    * A concrete subclass passes the included bindings and the scroll view it located in the
    * inflated layout, plus the number of objects it will observe through the base class; each
    * argument lands in the final field of the same role.
    */
   public CcmDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                WidgetModelBinding2 headerBinding,
                                WidgetModelBinding bodyBinding,
                                MarkdownTextBinding footerBinding,
                                ScrollView scrollContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.headerBinding = headerBinding;
      this.bodyBinding = bodyBinding;
      this.footerBinding = footerBinding;
      this.scrollContainer = scrollContainer;
   }
}
