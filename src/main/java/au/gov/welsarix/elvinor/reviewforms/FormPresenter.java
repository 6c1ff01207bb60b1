/*
 * Presenter contract for review forms, joining BasePresenter's view factory with FormListener over
 * BaseViewModel and the input callbacks that BaseFormPresenter implements with matching
 * signatures. Binders call updateField through this type.
 */
package au.gov.welsarix.elvinor.reviewforms;

import android.view.View;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.BaseViewModel;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;

public interface FormPresenter<T> extends BasePresenter<T>, FormListener<BaseViewModel> {

   void updateField(String name, String id, String value);

   void onFocusChange(View v, boolean hasFocus);

   void onFocusChange(View v, boolean hasFocus, FormField model);

   void onFocusChange(View v, boolean hasFocus, FormField model, View view);

   void onFocusChangeNumber(View v, boolean hasFocus, FormField model, View view);

   void onItemSelected(View view, FormField model, String selectedItem);

   void onItemSelected(View view, FormField model, boolean firstItem);

   void onItemSelected(View view, ViewAction viewAction, String selectedItem);
}
