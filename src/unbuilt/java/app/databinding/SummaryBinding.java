/*
 * Base binding for a summary screen laid out with ConstraintLayout guidelines. It exposes four
 * guidelines, two cards, two images, two RecyclerViews, a NestedScrollView, ten TextViews and six
 * plain Views, all fixed at construction. Layout expressions read the bindable SummaryViewModel in
 * mViewModel, which starts null until the variable is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.SummaryViewModel;

public abstract class SummaryBinding extends ViewDataBinding {
  /**
   * Guideline is an invisible ConstraintLayout helper: it draws nothing, and views constrained to
   * it move when its position changes.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * CardView draws its content on a rounded, elevated card background.
   */
  @NonNull
  public final CardView cardViewOne;

  @NonNull
  public final CardView cardViewTwo;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  /**
   * Unlike a plain ScrollView, NestedScrollView takes part in nested scrolling with children that
   * support it, such as RecyclerView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final TextView textViewEight;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final TextView textViewTen;

  /**
   * These references have no narrower type, so only plain View members such as visibility and
   * layout params are available through them.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewSix;

  @Bindable
  public SummaryViewModel mViewModel;

  /**
   * Each argument is stored unchanged in the same-named final field. The base class receives the
   * binding component, the root and the local field count.
   */
  public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, CardView cardViewOne, CardView cardViewTwo,
      ImageView imageViewOne, ImageView imageViewTwo, Guideline guidelineTop,
      Guideline guidelineBottom, RecyclerView recyclerViewOne, RecyclerView recyclerViewTwo,
      NestedScrollView scrollView, TextView textViewOne, TextView textViewTwo,
      TextView textViewThree, TextView textViewFour, TextView textViewFive, TextView textViewSix,
      TextView textViewSeven, TextView textViewEight, TextView textViewNine, TextView textViewTen,
      View viewOne, View viewTwo, View viewThree, View viewFour, View viewFive, View viewSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.cardViewOne = cardViewOne;
    this.cardViewTwo = cardViewTwo;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewTwo = recyclerViewTwo;
    this.scrollView = scrollView;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
    this.textViewNine = textViewNine;
    this.textViewTen = textViewTen;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
  }
}
