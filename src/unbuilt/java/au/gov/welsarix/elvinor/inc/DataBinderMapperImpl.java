/*
 * Maps this module's data-binding layouts to their binding classes for the Android data binding
 * library. Each of the thirteen layouts gets a local index from 1 to 13 through layoutIdToBrIndex;
 * getDataBinder looks up that index, checks the root view's tag against the tag that layout
 * expects and constructs the matching binding. LayoutIds turns a tag back into a layout id, BrIds
 * turns a bindable-property id into its name, and collectDependencies lists two further mappers
 * this one depends on.
 */
package au.gov.welsarix.elvinor.inc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.base.modules.inc.Layouts;
import app.common.base.modules.inc.databinding.IncIncludeHeaderBindingImpl;
import app.common.base.modules.inc.databinding.IncIncludeIncometypesViewActionbarBindingImpl;
import app.common.base.modules.inc.databinding.IncIncludeInputViewActionbarBindingImpl;
import app.common.base.modules.inc.databinding.IncIncludeSummaryByTypeViewActionbarBindingImpl;
import app.common.base.modules.inc.databinding.IncIncludeSummaryViewActionbarBindingImpl;
import app.common.base.modules.inc.databinding.IncIncludeSummaryViewBottomBarBindingImpl;
import app.common.base.modules.inc.databinding.IncIncometypesItemBindingImpl;
import app.common.base.modules.inc.databinding.IncIncometypesViewBindingImpl;
import app.common.base.modules.inc.databinding.IncInputViewBindingImpl;
import app.common.base.modules.inc.databinding.IncSummaryBindingImpl;
import app.common.base.modules.inc.databinding.IncSummaryByTypeIncomeItemBindingImpl;
import app.common.base.modules.inc.databinding.IncSummaryByTypeViewBindingImpl;
import app.common.base.modules.inc.databinding.IncSummaryViewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once, when its class is first loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_INCINCLUDEHEADER = 1;

  private static final int LAYOUT_INCINCLUDEINCOMETYPESVIEWACTIONBAR = 2;

  private static final int LAYOUT_INCINCLUDEINPUTVIEWACTIONBAR = 3;

  private static final int LAYOUT_INCINCLUDESUMMARYBYTYPEVIEWACTIONBAR = 4;

  private static final int LAYOUT_INCINCLUDESUMMARYVIEWACTIONBAR = 5;

  private static final int LAYOUT_INCINCLUDESUMMARYVIEWBOTTOMBAR = 6;

  private static final int LAYOUT_INCINCOMETYPESITEM = 7;

  private static final int LAYOUT_INCINCOMETYPESVIEW = 8;

  private static final int LAYOUT_INCINPUTVIEW = 9;

  private static final int LAYOUT_INCSUMMARY = 10;

  private static final int LAYOUT_INCSUMMARYBYTYPEINCOMEITEM = 11;

  private static final int LAYOUT_INCSUMMARYBYTYPEVIEW = 12;

  private static final int LAYOUT_INCSUMMARYVIEWITEM = 13;

  /**
   * Keyed by layout resource id and valued by the local index, with one entry for each of the
   * thirteen layouts.
   */
  public static final SparseIntArray layoutIdToBrIndex = new SparseIntArray(13);

  static {
    // Each put pairs a layout id with the constant used in the switch below, so adding a layout
    // needs an entry here, a new constant, a new case and a LayoutIds entry.
    layoutIdToBrIndex.put(Layouts.inc_include_header, LAYOUT_INCINCLUDEHEADER);
    layoutIdToBrIndex.put(Layouts.inc_include_incometypes_view_actionbar, LAYOUT_INCINCLUDEINCOMETYPESVIEWACTIONBAR);
    layoutIdToBrIndex.put(Layouts.inc_include_input_view_actionbar, LAYOUT_INCINCLUDEINPUTVIEWACTIONBAR);
    layoutIdToBrIndex.put(Layouts.inc_include_summary_by_type_view_actionbar, LAYOUT_INCINCLUDESUMMARYBYTYPEVIEWACTIONBAR);
    layoutIdToBrIndex.put(Layouts.inc_include_summary_view_actionbar, LAYOUT_INCINCLUDESUMMARYVIEWACTIONBAR);
    layoutIdToBrIndex.put(Layouts.inc_include_summary_view_bottom_bar, LAYOUT_INCINCLUDESUMMARYVIEWBOTTOMBAR);
    layoutIdToBrIndex.put(Layouts.inc_incometypes_item, LAYOUT_INCINCOMETYPESITEM);
    layoutIdToBrIndex.put(Layouts.inc_incometypes_view, LAYOUT_INCINCOMETYPESVIEW);
    layoutIdToBrIndex.put(Layouts.inc_input_view, LAYOUT_INCINPUTVIEW);
    layoutIdToBrIndex.put(Layouts.inc_summary, LAYOUT_INCSUMMARY);
    layoutIdToBrIndex.put(Layouts.inc_summary_by_type_income_item, LAYOUT_INCSUMMARYBYTYPEINCOMEITEM);
    layoutIdToBrIndex.put(Layouts.inc_summary_by_type_view, LAYOUT_INCSUMMARYBYTYPEVIEW);
    layoutIdToBrIndex.put(Layouts.inc_summary_view_item, LAYOUT_INCSUMMARYVIEWITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, and the list returns them in the order they
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id missing from the table yields 0, which sends the method straight to its null
    // return.
    int localizedLayoutId = layoutIdToBrIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only proof that the view was inflated from the expected layout, so an
      // untagged view is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag for its own layout; for example a view from inc_summary
      // must carry "layout/inc_summary_0", and any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_INCINCLUDEHEADER: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw below.
          if ("layout/inc_include_header_0".equals(tag)) {
            return new IncIncludeHeaderBindingImpl(component, view);
          }
          // The message names the layout and the tag actually found, so a header view tagged
          // "layout/inc_summary_0" is reported with that tag.
          throw new IllegalArgumentException("The tag for inc_include_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INCINCLUDEINCOMETYPESVIEWACTIONBAR: {
          if ("layout/inc_include_incometypes_view_actionbar_0".equals(tag)) {
            return new IncIncludeIncometypesViewActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_include_incometypes_view_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCINCLUDEINPUTVIEWACTIONBAR: {
          if ("layout/inc_include_input_view_actionbar_0".equals(tag)) {
            return new IncIncludeInputViewActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_include_input_view_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCINCLUDESUMMARYBYTYPEVIEWACTIONBAR: {
          if ("layout/inc_include_summary_by_type_view_actionbar_0".equals(tag)) {
            return new IncIncludeSummaryByTypeViewActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_include_summary_by_type_view_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCINCLUDESUMMARYVIEWACTIONBAR: {
          if ("layout/inc_include_summary_view_actionbar_0".equals(tag)) {
            return new IncIncludeSummaryViewActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_include_summary_view_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCINCLUDESUMMARYVIEWBOTTOMBAR: {
          if ("layout/inc_include_summary_view_bottom_bar_0".equals(tag)) {
            return new IncIncludeSummaryViewBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_include_summary_view_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCINCOMETYPESITEM: {
          if ("layout/inc_incometypes_item_0".equals(tag)) {
            return new IncIncometypesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_incometypes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCINCOMETYPESVIEW: {
          if ("layout/inc_incometypes_view_0".equals(tag)) {
            return new IncIncometypesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_incometypes_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCINPUTVIEW: {
          if ("layout/inc_input_view_0".equals(tag)) {
            return new IncInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCSUMMARY: {
          if ("layout/inc_summary_0".equals(tag)) {
            return new IncSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_INCSUMMARYBYTYPEINCOMEITEM: {
          if ("layout/inc_summary_by_type_income_item_0".equals(tag)) {
            return new IncSummaryByTypeIncomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_summary_by_type_income_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCSUMMARYBYTYPEVIEW: {
          if ("layout/inc_summary_by_type_view_0".equals(tag)) {
            return new IncSummaryByTypeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_summary_by_type_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCSUMMARYVIEWITEM: {
          if ("layout/inc_summary_view_item_0".equals(tag)) {
            return new IncSummaryViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_summary_view_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since each of the thirteen cases either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag that is not known.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // Unboxing is guarded because HashMap.get returns null for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This form builds no binding for any layout: it returns null for a null or empty array, an
    // unknown layout or a tagged known layout, and throws only when a known layout's first view
    // has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToBrIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, as SparseArray.get does.
    return BrIds.brNames.get(localId);
  }

  public static class LayoutIds {
    /**
     * The reverse of the tag check in getDataBinder: each of the 13 tags maps to its layout
     * resource id.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(13);

    static {
      // Keys must match the tag strings tested in getDataBinder exactly, or getLayoutId and
      // getDataBinder would disagree about which layout a view belongs to.
      layoutIds.put("layout/inc_include_header_0", Layouts.inc_include_header);
      layoutIds.put("layout/inc_include_incometypes_view_actionbar_0", Layouts.inc_include_incometypes_view_actionbar);
      layoutIds.put("layout/inc_include_input_view_actionbar_0", Layouts.inc_include_input_view_actionbar);
      layoutIds.put("layout/inc_include_summary_by_type_view_actionbar_0", Layouts.inc_include_summary_by_type_view_actionbar);
      layoutIds.put("layout/inc_include_summary_view_actionbar_0", Layouts.inc_include_summary_view_actionbar);
      layoutIds.put("layout/inc_include_summary_view_bottom_bar_0", Layouts.inc_include_summary_view_bottom_bar);
      layoutIds.put("layout/inc_incometypes_item_0", Layouts.inc_incometypes_item);
      layoutIds.put("layout/inc_incometypes_view_0", Layouts.inc_incometypes_view);
      layoutIds.put("layout/inc_input_view_0", Layouts.inc_input_view);
      layoutIds.put("layout/inc_summary_0", Layouts.inc_summary);
      layoutIds.put("layout/inc_summary_by_type_income_item_0", Layouts.inc_summary_by_type_income_item);
      layoutIds.put("layout/inc_summary_by_type_view_0", Layouts.inc_summary_by_type_view);
      layoutIds.put("layout/inc_summary_view_item_0", Layouts.inc_summary_view_item);
    }
  }

  public static class BrIds {
    /**
     * Names of the bindable properties by id, 118 entries from 0 to 117 listed in name order, so
     * each id is the rank of its name; convertBrIdToString reads from here.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(118);

    static {
      // Id 0 is the _all entry, which the data binding library uses to mean that every property
      // changed.
      brNames.put(0, "_all");
      brNames.put(1, "actualIncome");
      brNames.put(2, "amount");
      brNames.put(3, "amountPerDay");
      brNames.put(4, "background");
      brNames.put(5, "backgroundColor");
      brNames.put(6, "backgroundDrawable");
      brNames.put(7, "button");
      brNames.put(8, "canAdd");
      brNames.put(9, "checkCharacter");
      brNames.put(10, "checkColor");
      brNames.put(11, "checked");
      brNames.put(12, "checkedBackgroundColor");
      brNames.put(13, "clickListener");
      brNames.put(14, "colour");
      brNames.put(15, "currentFinancialYearRange");
      brNames.put(16, "currentfinancialYearSelected");
      brNames.put(17, "data");
      brNames.put(18, "dataAsString");
      brNames.put(19, "date");
      brNames.put(20, "description");
      brNames.put(21, "dialog");
      brNames.put(22, "documentsEmptyVisibility");
      brNames.put(23, "dualYear");
      brNames.put(24, "eligible");
      brNames.put(25, "enabled");
      brNames.put(26, "endDate");
      brNames.put(27, "endDateVisible");
      brNames.put(28, "entries");
      brNames.put(29, "error");
      brNames.put(30, "errorVisibility");
      brNames.put(31, "errorVisible");
      brNames.put(32, "errors");
      brNames.put(33, "financialYearRange");
      brNames.put(34, "formattedAmount");
      brNames.put(35, "frequency");
      brNames.put(36, "heading");
      brNames.put(37, "headingVisibility");
      brNames.put(38, "hidden");
      brNames.put(39, "hint");
      brNames.put(40, "icon");
      brNames.put(41, "iconColor");
      brNames.put(42, "iconVisible");
      brNames.put(43, "income");
      brNames.put(44, "incomeMap");
      brNames.put(45, "incomeType");
      brNames.put(46, "incomeTypes");
      brNames.put(47, "incomes");
      brNames.put(48, "index");
      brNames.put(49, "indexMultiTextOptionsEntries");
      brNames.put(50, "invalid");
      brNames.put(51, "isDocumentsEmpty");
      brNames.put(52, "isLettersEmpty");
      brNames.put(53, "itemClicked");
      brNames.put(54, "label");
      brNames.put(55, "labelTextColour");
      brNames.put(56, "labelVisibility");
      brNames.put(57, "labels");
      brNames.put(58, "leftButton");
      brNames.put(59, "leftLabel");
      brNames.put(60, "leftText");
      brNames.put(61, "loading");
      brNames.put(62, "loadingVisibility");
      brNames.put(63, "maxLength");
      brNames.put(64, "menuIcon");
      brNames.put(65, "message");
      brNames.put(66, "messageVisibility");
      brNames.put(67, "model");
      brNames.put(68, "multiple");
      brNames.put(69, "nextFinancialYearRange");
      brNames.put(70, "nonCheckedBackgroundColor");
      brNames.put(71, "notLoadingVisibility");
      brNames.put(72, "offline");
      brNames.put(73, "options");
      brNames.put(74, "paddingLeft");
      brNames.put(75, "paddingRight");
      brNames.put(76, "pages");
      brNames.put(77, "parentLabel");
      brNames.put(78, "partnered");
      brNames.put(79, "placeholder");
      brNames.put(80, "presenter");
      brNames.put(81, "previewBitmap");
      brNames.put(82, "progress");
      brNames.put(83, "projectedIncome");
      brNames.put(84, "projectedIncomeBeingCalculated");
      brNames.put(85, "projectedIncomeMoreThanActual");
      brNames.put(86, "readOnly");
      brNames.put(87, "rightButton");
      brNames.put(88, "rightLabel");
      brNames.put(89, "rightText");
      brNames.put(90, "rowOne");
      brNames.put(91, "rowThree");
      brNames.put(92, "rowTwo");
      brNames.put(93, "selected");
      brNames.put(94, "selectedItemPosition");
      brNames.put(95, "selectedValues");
      brNames.put(96, "self");
      brNames.put(97, "startDate");
      brNames.put(98, "statusText");
      brNames.put(99, "styledLabel");
      brNames.put(100, "styledLabelVisibility");
      brNames.put(101, "styledSubtext");
      brNames.put(102, "styledSubtextVisibility");
      brNames.put(103, "subLabels");
      brNames.put(104, "subheading");
      brNames.put(105, "tempData");
      brNames.put(106, "textColor");
      brNames.put(107, "textSize");
      brNames.put(108, "textStyle");
      brNames.put(109, "tickTextSize");
      brNames.put(110, "title");
      brNames.put(111, "titleVisibility");
      brNames.put(112, "type");
      brNames.put(113, "value");
      brNames.put(114, "values");
      brNames.put(115, "visibility");
      brNames.put(116, "visible");
      brNames.put(117, "who");
    }
  }
}
