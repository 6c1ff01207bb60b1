/*
 * Gives binding objects for fifteen layouts from ViewPaymentHistoryIds, choosing the binding class
 * by a local key and accepting the view only when its tag is the exact string expected for that
 * layout. Layout ids move in both directions. layoutIdsByKey turns an id into the key that selects
 * a case in getDataBinder, and LayoutIdMap, through getLayoutId, turns a tag back into the id.
 * BrIdMap supplies names for 112 numeric binding ids through convertBrIdToString. All three tables
 * are static, filled once by static initializers and only read afterwards, so their entries must
 * change together when a layout is added or renamed.
 */
package au.gov.welsarix.viewpaymenthistory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.features.modules.viewpaymenthistory.ViewPaymentHistoryIds;
import app.features.modules.viewpaymenthistory.databinding.ActivityViewPaymentHistoryBinding;
import app.features.modules.viewpaymenthistory.databinding.FragmentInitialisingBinding;
import app.features.modules.viewpaymenthistory.databinding.FragmentPaymentListBinding;
import app.features.modules.viewpaymenthistory.databinding.FragmentSearchBinding;
import app.features.modules.viewpaymenthistory.databinding.VphSummaryBinding;
import app.features.modules.viewpaymenthistory.databinding.ViewItemPaymentBinding;
import app.features.modules.viewpaymenthistory.databinding.ViewItemPaymentDetailsHeaderBinding;
import app.features.modules.viewpaymenthistory.databinding.ViewItemPaymentPaidIntoBinding;
import app.features.modules.viewpaymenthistory.databinding.ViewItemPaymentWrappedBinding;
import app.features.modules.viewpaymenthistory.databinding.ViewItemPaymentsBinding;
import app.features.modules.viewpaymenthistory.databinding.ViewSearchBinding;
import app.features.modules.viewpaymenthistory.databinding.ViewSearchFilterAmountBinding;
import app.features.modules.viewpaymenthistory.databinding.ViewSearchFilterDateBinding;
import app.features.modules.viewpaymenthistory.databinding.ViewSearchFilterPaymentBinding;
import app.features.modules.viewpaymenthistory.databinding.ViewSearchRadioGroupBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds local keys 1 to 15, one per layout. SparseIntArray.get returns 0 for a missing id, which
   * is why no layout uses key 0. The capacity of 15 matches the number of entries.
   */
  public static final SparseIntArray layoutIdsByKey = new SparseIntArray(15);

  static {
    // Keys follow the order of the puts here, not the numeric values of the ids. Each key must
    // equal the case number in getDataBinder that builds the binding for that layout.
    layoutIdsByKey.put(ViewPaymentHistoryIds.activityViewPaymentHistory, 1);
    layoutIdsByKey.put(ViewPaymentHistoryIds.fragmentInitialising, 2);
    layoutIdsByKey.put(ViewPaymentHistoryIds.fragmentPaymentList, 3);
    layoutIdsByKey.put(ViewPaymentHistoryIds.fragmentSearch, 4);
    layoutIdsByKey.put(ViewPaymentHistoryIds.viewItemPayment, 5);
    layoutIdsByKey.put(ViewPaymentHistoryIds.viewItemPaymentDetailsHeader, 6);
    layoutIdsByKey.put(ViewPaymentHistoryIds.viewItemPaymentPaidInto, 7);
    layoutIdsByKey.put(ViewPaymentHistoryIds.viewItemPaymentWrapped, 8);
    layoutIdsByKey.put(ViewPaymentHistoryIds.viewItemPayments, 9);
    layoutIdsByKey.put(ViewPaymentHistoryIds.viewSearch, 10);
    layoutIdsByKey.put(ViewPaymentHistoryIds.viewSearchFilterAmount, 11);
    layoutIdsByKey.put(ViewPaymentHistoryIds.viewSearchFilterDate, 12);
    layoutIdsByKey.put(ViewPaymentHistoryIds.viewSearchFilterPayment, 13);
    layoutIdsByKey.put(ViewPaymentHistoryIds.viewSearchRadioGroup, 14);
    layoutIdsByKey.put(ViewPaymentHistoryIds.vphSummary, 15);
  }

  /**
   * Lists only two mappers, the base adapters library and the core module. Each is a new instance,
   * placed in a new list per call that is sized to hold exactly two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Uses the same three steps as the transition to job seeker mapper: key lookup, tag presence,
   * then an exact tag match. Traced for ViewPaymentHistoryIds.vphSummary: the key is 15, the
   * view's tag must equal "layout/vph_summary_0", and the result is a new VphSummaryBinding. The
   * same id with a view tagged "layout/view_search_0" throws IllegalArgumentException rather than
   * building a ViewSearchBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    // An id with no key reads as 0 and goes straight to return null, without reading the view's
    // tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a view with no tag stops with a RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Keys 1 to 15 each have a case that returns or throws, so the final null is reached only
      // through the guard above.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_view_payment_history_0".equals(tag)) {
            return new ActivityViewPaymentHistoryBinding(component, view);
          }
          // The message carries the received tag, so a view inflated from another layout can be
          // identified.
          throw new IllegalArgumentException("The tag for activity_view_payment_history is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_initialising_0".equals(tag)) {
            return new FragmentInitialisingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initialising is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_payment_list_0".equals(tag)) {
            return new FragmentPaymentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_list is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/view_item_payment_0".equals(tag)) {
            return new ViewItemPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_payment is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/view_item_payment_details_header_0".equals(tag)) {
            return new ViewItemPaymentDetailsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_payment_details_header is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/view_item_payment_paid_into_0".equals(tag)) {
            return new ViewItemPaymentPaidIntoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_payment_paid_into is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/view_item_payment_wrapped_0".equals(tag)) {
            return new ViewItemPaymentWrappedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_payment_wrapped is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/view_item_payments_0".equals(tag)) {
            return new ViewItemPaymentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_payments is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/view_search_0".equals(tag)) {
            return new ViewSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/view_search_filter_amount_0".equals(tag)) {
            return new ViewSearchFilterAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_filter_amount is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/view_search_filter_date_0".equals(tag)) {
            return new ViewSearchFilterDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_filter_date is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/view_search_filter_payment_0".equals(tag)) {
            return new ViewSearchFilterPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_filter_payment is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/view_search_radio_group_0".equals(tag)) {
            return new ViewSearchRadioGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_radio_group is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/vph_summary_0".equals(tag)) {
            return new VphSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vph_summary is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The array form returns null for a null or empty array. For a known layout it then requires a
   * tag on views[0] and throws if there is none. It builds no binding, so every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks the tag up in LayoutIdMap.layoutIds. A null tag, or one not in the map such as
   * "layout/other_0", gives 0, while "layout/fragment_search_0" gives
   * ViewPaymentHistoryIds.fragmentSearch.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Checking for null before unboxing avoids a NullPointerException on an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for id from BrIdMap, or null for any id outside 0 to 111. The numbering belongs
   * to this mapper alone: 108 is "viewModel" here, while 108 is "statusLabel" in the transition to
   * job seeker mapper.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdMap.names.get(id);
    return tmpVal;
  }

  /**
   * Holds 112 names at the consecutive ids 0 to 111, with the SparseArray capacity equal to that
   * count. Many names also appear in the transition to job seeker table under different numbers;
   * for example, "data" is 16 here and 19 there.
   */
  public static class BrIdMap {
    public static final SparseArray<String> names = new SparseArray<String>(112);

    static {
      names.put(0, "_all");
      names.put(1, "advanceSearchObservable");
      names.put(2, "amount");
      names.put(3, "amountRadioGroupObservable");
      names.put(4, "amounts");
      names.put(5, "background");
      names.put(6, "backgroundColor");
      names.put(7, "backgroundDrawable");
      names.put(8, "button");
      names.put(9, "buttonViewObservable");
      names.put(10, "checkCharacter");
      names.put(11, "checkColor");
      names.put(12, "checked");
      names.put(13, "checkedBackgroundColor");
      names.put(14, "clickListener");
      names.put(15, "colour");
      names.put(16, "data");
      names.put(17, "dataAsString");
      names.put(18, "date");
      names.put(19, "dateRadioGroupObservable");
      names.put(20, "dates");
      names.put(21, "description");
      names.put(22, "dialog");
      names.put(23, "documentsEmptyVisibility");
      names.put(24, "doneButton");
      names.put(25, "enabled");
      names.put(26, "entries");
      names.put(27, "error");
      names.put(28, "errorVisibility");
      names.put(29, "errorVisible");
      names.put(30, "fromAmount");
      names.put(31, "fromDate");
      names.put(32, "heading");
      names.put(33, "headingVisibility");
      names.put(34, "hidden");
      names.put(35, "hint");
      names.put(36, "icon");
      names.put(37, "iconColor");
      names.put(38, "iconVisible");
      names.put(39, "index");
      names.put(40, "indexMultiTextOptionsEntries");
      names.put(41, "invalid");
      names.put(42, "isDocumentsEmpty");
      names.put(43, "isLettersEmpty");
      names.put(44, "itemClicked");
      names.put(45, "keywordSearch");
      names.put(46, "label");
      names.put(47, "labelTextColour");
      names.put(48, "labelVisibility");
      names.put(49, "labels");
      names.put(50, "leftButton");
      names.put(51, "leftLabel");
      names.put(52, "leftText");
      names.put(53, "loadingVisibility");
      names.put(54, "maxLength");
      names.put(55, "menuIcon");
      names.put(56, "message");
      names.put(57, "messageVisibility");
      names.put(58, "model");
      names.put(59, "multiple");
      names.put(60, "noResultsHidden");
      names.put(61, "noResultsText");
      names.put(62, "nonCheckedBackgroundColor");
      names.put(63, "notLoadingVisibility");
      names.put(64, "onClick");
      names.put(65, "options");
      names.put(66, "paddingLeft");
      names.put(67, "paddingRight");
      names.put(68, "pages");
      names.put(69, "parentLabel");
      names.put(70, "payments");
      names.put(71, "placeholder");
      names.put(72, "previewBitmap");
      names.put(73, "progress");
      names.put(74, "progressVisible");
      names.put(75, "radioGroup");
      names.put(76, "readOnly");
      names.put(77, "rightButton");
      names.put(78, "rightLabel");
      names.put(79, "rightText");
      names.put(80, "rowOne");
      names.put(81, "rowThree");
      names.put(82, "rowTwo");
      names.put(83, "searchButton");
      names.put(84, "searchFilterButton");
      names.put(85, "searchVisibility");
      names.put(86, "selected");
      names.put(87, "selectedItemPosition");
      names.put(88, "selectedValues");
      names.put(89, "statusText");
      names.put(90, "styledLabel");
      names.put(91, "styledLabelVisibility");
      names.put(92, "styledSubtext");
      names.put(93, "styledSubtextVisibility");
      names.put(94, "subLabels");
      names.put(95, "subheading");
      names.put(96, "tempData");
      names.put(97, "textColor");
      names.put(98, "textSize");
      names.put(99, "textStyle");
      names.put(100, "tickTextSize");
      names.put(101, "title");
      names.put(102, "titleVisibility");
      names.put(103, "toAmount");
      names.put(104, "toDate");
      names.put(105, "type");
      names.put(106, "value");
      names.put(107, "values");
      names.put(108, "viewModel");
      names.put(109, "viewObservable");
      names.put(110, "visibility");
      names.put(111, "visible");
    }
  }

  /**
   * Holds the fifteen accepted tag strings, each mapped to the ViewPaymentHistoryIds constant
   * whose case in getDataBinder tests that same string. Editing one side without the other makes
   * getLayoutId return an id whose case rejects the tag.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(15);

    static {
      layoutIds.put("layout/activity_view_payment_history_0", ViewPaymentHistoryIds.activityViewPaymentHistory);
      layoutIds.put("layout/fragment_initialising_0", ViewPaymentHistoryIds.fragmentInitialising);
      layoutIds.put("layout/fragment_payment_list_0", ViewPaymentHistoryIds.fragmentPaymentList);
      layoutIds.put("layout/fragment_search_0", ViewPaymentHistoryIds.fragmentSearch);
      layoutIds.put("layout/view_item_payment_0", ViewPaymentHistoryIds.viewItemPayment);
      layoutIds.put("layout/view_item_payment_details_header_0", ViewPaymentHistoryIds.viewItemPaymentDetailsHeader);
      layoutIds.put("layout/view_item_payment_paid_into_0", ViewPaymentHistoryIds.viewItemPaymentPaidInto);
      layoutIds.put("layout/view_item_payment_wrapped_0", ViewPaymentHistoryIds.viewItemPaymentWrapped);
      layoutIds.put("layout/view_item_payments_0", ViewPaymentHistoryIds.viewItemPayments);
      layoutIds.put("layout/view_search_0", ViewPaymentHistoryIds.viewSearch);
      layoutIds.put("layout/view_search_filter_amount_0", ViewPaymentHistoryIds.viewSearchFilterAmount);
      layoutIds.put("layout/view_search_filter_date_0", ViewPaymentHistoryIds.viewSearchFilterDate);
      layoutIds.put("layout/view_search_filter_payment_0", ViewPaymentHistoryIds.viewSearchFilterPayment);
      layoutIds.put("layout/view_search_radio_group_0", ViewPaymentHistoryIds.viewSearchRadioGroup);
      layoutIds.put("layout/vph_summary_0", ViewPaymentHistoryIds.vphSummary);
    }
  }
}
