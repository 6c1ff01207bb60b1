/*
 * FrameLayout that ties the observable lifecycle of BaseView children to adding and removing them.
 * addView(View) calls createObservables before attaching a child, and removeView and
 * removeAllViews call disposeObservables before detaching. Children that are not BaseView pass
 * through to FrameLayout untouched.
 */
package au.gov.welsarix.elvinor.reviewforms;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BaseFrameLayout extends FrameLayout {

   public BaseFrameLayout(Context context) {
      super(context);
   }

   @Override
   public void addView(View child) {
      // Only this single-argument addView overload is overridden; the other addView overloads
      // reach FrameLayout without creating observables.
      if (child instanceof BaseView) {
         ((BaseView) child).createObservables();
      }
      super.addView(child);
   }

   @Override
   public void removeAllViews() {
      int count = getChildCount();
      // Every child is disposed before the super call, because once removeAllViews runs the
      // children can no longer be reached through getChildAt.
      for (int i = 0; i<count; i++) {
         View child = getChildAt(i);
         if (child instanceof BaseView) {
            ((BaseView) child).disposeObservables();
         }
      }
      super.removeAllViews();
   }

   @Override
   public void removeView(View view) {
      if (view instanceof BaseView) {
         ((BaseView) view).disposeObservables();
      }
      super.removeView(view);
   }

   public BaseFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);

   }

   public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

}
