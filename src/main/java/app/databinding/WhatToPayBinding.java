/*
 * Abstract data-binding holder for a layout with amount and reason inputs, heading, subtitle,
 * label, note and help texts, three row containers, a content LinearLayout and a
 * KeyboardAwareNavigationPager, all stored as final references. It carries two bound variables,
 * the hosting WhatToPayFragment and a DdnPaymentViewModel, each paired with an abstract setter
 * that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.WhatToPayFragment;

import com.google.android.material.textfield.TextInputEditText;

import app.ddn.viewmodel.DdnPaymentViewModel;

public abstract class WhatToPayBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final KeyboardAwareNavigationPager navigationPager;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final TextInputEditText reasonInput;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  public WhatToPayFragment fragment;

  @Bindable
  public DdnPaymentViewModel viewModel;

  /**
   * The twelve child views are taken by position, and several share a type (two TextInputEditText,
   * three RelativeLayout, five TextView), so argument order alone ties each field to its view.
   */
  public WhatToPayBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextInputEditText amountInput, TextView headingText,
      KeyboardAwareNavigationPager navigationPager, TextView subtitleText, RelativeLayout firstRow,
      TextView amountLabel, RelativeLayout secondRow, RelativeLayout thirdRow,
      TextInputEditText reasonInput, TextView noteText, TextView helpText,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.headingText = headingText;
    this.navigationPager = navigationPager;
    this.subtitleText = subtitleText;
    this.firstRow = firstRow;
    this.amountLabel = amountLabel;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.reasonInput = reasonInput;
    this.noteText = noteText;
    this.helpText = helpText;
    this.contentLayout = contentLayout;
  }

  /**
   * Both setters accept null, and how each variable is stored and applied to the views is left to
   * the subclass.
   */
  public abstract void setFragment(@Nullable WhatToPayFragment fragment);

  public abstract void setViewModel(@Nullable DdnPaymentViewModel viewModel);
}
