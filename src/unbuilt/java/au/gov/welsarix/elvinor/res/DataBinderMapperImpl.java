/*
 * Resolves layout resource ids and binding tags to generated ViewDataBinding classes for ten
 * layouts, following the androidx data binding DataBinderMapper contract. A layout id is first
 * turned into a small code through layoutIdCodes, that code picks a switch case, and the case
 * checks the root view's tag before building the matching binding class. getLayoutId works the
 * other way, from tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString maps
 * binding property ids to names through InnerBrLookup. Adding a layout means adding a code here, a
 * switch case, and a tag entry in InnerLayoutIdLookup, with the tag strings matching exactly.
 */
package au.gov.welsarix.elvinor.res;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import g.a.b.d.i0.LayoutIds;
import g.a.b.d.i0.t.EmployerItemBinding;
import g.a.b.d.i0.t.EmployerReadonlyItemBinding;
import g.a.b.d.i0.t.EmployerSearchBinding;
import g.a.b.d.i0.t.EmployerSummaryBinding;
import g.a.b.d.i0.t.PeriodEntryBinding;
import g.a.b.d.i0.t.PeriodItemBinding;
import g.a.b.d.i0.t.ReceiptBinding;
import g.a.b.d.i0.t.ReceiptItemBinding;
import g.a.b.d.i0.t.StartDetailsItemBinding;
import g.a.b.d.i0.t.SummaryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes 1 to 10 are only the case labels of the switch in getDataBinder. Zero is left unused
   * because SparseIntArray.get returns 0 for an absent key, which is how an unknown layout is
   * recognised.
   */
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(10);

  static {
    layoutIdCodes.put(LayoutIds.res_list_view_item_employer, 1);
    layoutIdCodes.put(LayoutIds.res_list_view_item_employer_readonly, 2);
    layoutIdCodes.put(LayoutIds.res_list_view_item_period, 3);
    layoutIdCodes.put(LayoutIds.res_list_view_item_receipt, 4);
    layoutIdCodes.put(LayoutIds.res_list_view_item_start_details, 5);
    layoutIdCodes.put(LayoutIds.res_view_employer_search, 6);
    layoutIdCodes.put(LayoutIds.res_view_employer_summary, 7);
    layoutIdCodes.put(LayoutIds.res_view_period_entry, 8);
    layoutIdCodes.put(LayoutIds.res_view_receipt, 9);
    layoutIdCodes.put(LayoutIds.res_view_summary, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists three more mappers, from the base adapters library and two other modules, for layouts
    // that this class does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.scriptv8.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.res_view_receipt gives code 9, so the view's tag must equal
    // "layout/res_view_receipt_0" to yield a ReceiptBinding.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // An unknown layout id gives 0, skips every check and returns null rather than throwing.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout id is recognised, a missing tag throws instead of returning null, and a
      // tag that does not match the case throws IllegalArgumentException naming the layout and the
      // tag received.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1: {
          if ("layout/res_list_view_item_employer_0".equals(tag)) {
            return new EmployerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_list_view_item_employer is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/res_list_view_item_employer_readonly_0".equals(tag)) {
            return new EmployerReadonlyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_list_view_item_employer_readonly is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/res_list_view_item_period_0".equals(tag)) {
            return new PeriodItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_list_view_item_period is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/res_list_view_item_receipt_0".equals(tag)) {
            return new ReceiptItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_list_view_item_receipt is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/res_list_view_item_start_details_0".equals(tag)) {
            return new StartDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_list_view_item_start_details is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/res_view_employer_search_0".equals(tag)) {
            return new EmployerSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_view_employer_search is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/res_view_employer_summary_0".equals(tag)) {
            return new EmployerSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_view_employer_summary is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/res_view_period_entry_0".equals(tag)) {
            return new PeriodEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_view_period_entry is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/res_view_receipt_0".equals(tag)) {
            return new ReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_view_receipt is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/res_view_summary_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_view_summary is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // For a recognised layout, only the first view's tag is checked; a null tag throws, and
    // otherwise the method returns null.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, instead of failing in the map
    // lookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing tag gives null, which is turned into 0 before
    // unboxing; "layout/res_view_summary_0", for instance, returns LayoutIds.res_view_summary.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 107 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds 108 contiguous property ids from 0 to 107, with "_all" at 0 and the rest in code-point
   * order of their names; the capacity given matches that count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys =
    new SparseArray<String>(108);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "amountEarned");
      sKeys.put(2, "amountError");
      sKeys.put(3, "background");
      sKeys.put(4, "backgroundColor");
      sKeys.put(5, "backgroundDrawable");
      sKeys.put(6, "button");
      sKeys.put(7, "checkCharacter");
      sKeys.put(8, "checkColor");
      sKeys.put(9, "checked");
      sKeys.put(10, "checkedBackgroundColor");
      sKeys.put(11, "clickListener");
      sKeys.put(12, "colour");
      sKeys.put(13, "copyVisible");
      sKeys.put(14, "data");
      sKeys.put(15, "dataAsString");
      sKeys.put(16, "date");
      sKeys.put(17, "description");
      sKeys.put(18, "dialog");
      sKeys.put(19, "dirty");
      sKeys.put(20, "documentsEmptyVisibility");
      sKeys.put(21, "employers");
      sKeys.put(22, "enabled");
      sKeys.put(23, "entries");
      sKeys.put(24, "error");
      sKeys.put(25, "errorVisibility");
      sKeys.put(26, "errorVisible");
      sKeys.put(27, "heading");
      sKeys.put(28, "headingVisibility");
      sKeys.put(29, "hidden");
      sKeys.put(30, "hint");
      sKeys.put(31, "hoursError");
      sKeys.put(32, "hoursWorked");
      sKeys.put(33, "icon");
      sKeys.put(34, "iconColor");
      sKeys.put(35, "iconVisible");
      sKeys.put(36, "index");
      sKeys.put(37, "indexMultiTextOptionsEntries");
      sKeys.put(38, "invalid");
      sKeys.put(39, "isDocumentsEmpty");
      sKeys.put(40, "isLettersEmpty");
      sKeys.put(41, "itemClicked");
      sKeys.put(42, "label");
      sKeys.put(43, "labelTextColour");
      sKeys.put(44, "labelVisibility");
      sKeys.put(45, "labels");
      sKeys.put(46, "leftButton");
      sKeys.put(47, "leftLabel");
      sKeys.put(48, "leftText");
      sKeys.put(49, "loadingVisibility");
      sKeys.put(50, "maxDate");
      sKeys.put(51, "maxLength");
      sKeys.put(52, "menuIcon");
      sKeys.put(53, "message");
      sKeys.put(54, "messageVisibility");
      sKeys.put(55, "minDate");
      sKeys.put(56, "model");
      sKeys.put(57, "multiple");
      sKeys.put(58, "name");
      sKeys.put(59, "nonCheckedBackgroundColor");
      sKeys.put(60, "notLoadingVisibility");
      sKeys.put(61, "options");
      sKeys.put(62, "paddingLeft");
      sKeys.put(63, "paddingRight");
      sKeys.put(64, "pages");
      sKeys.put(65, "parentLabel");
      sKeys.put(66, "periods");
      sKeys.put(67, "placeholder");
      sKeys.put(68, "position");
      sKeys.put(69, "presenter");
      sKeys.put(70, "previewBitmap");
      sKeys.put(71, "progress");
      sKeys.put(72, "range");
      sKeys.put(73, "readOnly");
      sKeys.put(74, "receiptDate");
      sKeys.put(75, "receiptMessages");
      sKeys.put(76, "rightButton");
      sKeys.put(77, "rightLabel");
      sKeys.put(78, "rightText");
      sKeys.put(79, "rowOne");
      sKeys.put(80, "rowThree");
      sKeys.put(81, "rowTwo");
      sKeys.put(82, "selected");
      sKeys.put(83, "selectedItemPosition");
      sKeys.put(84, "selectedValues");
      sKeys.put(85, "startDate");
      sKeys.put(86, "startDateError");
      sKeys.put(87, "statusText");
      sKeys.put(88, "styledLabel");
      sKeys.put(89, "styledLabelVisibility");
      sKeys.put(90, "styledSubtext");
      sKeys.put(91, "styledSubtextVisibility");
      sKeys.put(92, "subLabels");
      sKeys.put(93, "subheading");
      sKeys.put(94, "successful");
      sKeys.put(95, "tempData");
      sKeys.put(96, "textColor");
      sKeys.put(97, "textSize");
      sKeys.put(98, "textStyle");
      sKeys.put(99, "tickTextSize");
      sKeys.put(100, "title");
      sKeys.put(101, "titleVisibility");
      sKeys.put(102, "type");
      sKeys.put(103, "typeString");
      sKeys.put(104, "value");
      sKeys.put(105, "values");
      sKeys.put(106, "visibility");
      sKeys.put(107, "visible");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, so a tag changed in one
   * place must be changed in the other or lookups in one direction stop working.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys =
    new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/res_list_view_item_employer_0", LayoutIds.res_list_view_item_employer);
      sKeys.put("layout/res_list_view_item_employer_readonly_0", LayoutIds.res_list_view_item_employer_readonly);
      sKeys.put("layout/res_list_view_item_period_0", LayoutIds.res_list_view_item_period);
      sKeys.put("layout/res_list_view_item_receipt_0", LayoutIds.res_list_view_item_receipt);
      sKeys.put("layout/res_list_view_item_start_details_0", LayoutIds.res_list_view_item_start_details);
      sKeys.put("layout/res_view_employer_search_0", LayoutIds.res_view_employer_search);
      sKeys.put("layout/res_view_employer_summary_0", LayoutIds.res_view_employer_summary);
      sKeys.put("layout/res_view_period_entry_0", LayoutIds.res_view_period_entry);
      sKeys.put("layout/res_view_receipt_0", LayoutIds.res_view_receipt);
      sKeys.put("layout/res_view_summary_0", LayoutIds.res_view_summary);
    }
  }
}
