/*
 * Holds the content include, scroll container and message text of a started-work roadblock layout
 * alongside the RoadBlockConfirmEmploymentStartedWorkViewObservable variable, all supplied once by
 * a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.confirmemployment.haveyoustaredwork.RoadBlockConfirmEmploymentStartedWorkViewObservable;

public abstract class RoadBlockStartedWorkBinding extends ViewDataBinding {
   @Bindable
   public RoadBlockConfirmEmploymentStartedWorkViewObservable startedWorkObservable;
   public final IndexOptionsBinding3 contentBinding;
   public final ScrollView scrollContainer;
   public final DhsTextView messageText;

   /**
    * contentBinding is an included IndexOptionsBinding3, so its own views sit behind it, while
    * scrollContainer and messageText are plain views of this layout; each argument goes into the
    * final field of the same name.
    */
   public RoadBlockStartedWorkBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount, IndexOptionsBinding3 contentBinding,
                                      ScrollView scrollContainer, DhsTextView messageText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.contentBinding = contentBinding;
      this.scrollContainer = scrollContainer;
      this.messageText = messageText;
   }
}
