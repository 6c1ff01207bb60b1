/*
 * Maps data-binding layout ids and layout tags to binding classes for twenty fie layouts, and maps
 * binding ids to property names. getDataBinder turns a layout id into a local number from 1 to 20
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string
 * expected for that layout and constructs the matching binding. getLayoutId runs the reverse path,
 * from tag to layout id, through InnerLayoutIdLookup. Layouts outside this set yield null or 0,
 * and collectDependencies names three further mappers. All tables are filled in static
 * initialisers, and none of the methods here modifies them.
 */
package au.gov.welsarix.elvinor.fie;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are 1 to 20. Value 0 is reserved because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as a layout it does not handle. The
   * initial capacity of 20 fits all the entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each number here must match a case label in getDataBinder. For example, giving fie_message
    // the value 10 would make a fie_message view be checked against the fie_messages tag, and
    // every valid view of that layout would be rejected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_broadening_debt_message, 1);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_declaration, 2);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_edit_income_type_view, 3);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_edit_income_view, 4);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_obvalin_view, 5);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_include_hang_on, 6);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_income_type_view, 7);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_input_view, 8);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_message, 9);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_messages, 10);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_reason_view, 11);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_receipt_view, 12);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_receipt_view_receipt, 13);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_review_submit_view, 14);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_review_submit_view_footer, 15);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_review_submit_view_header, 16);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_select_reason_view, 17);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_summary_view, 18);

    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_summary_view_footer, 19);

    // The last entry takes 20, the highest case label. A new layout would need 21 here, a case 21
    // and a matching tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.fie_summary_view_header, 20);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to R.layout.fie_message gives 9. An id that is not in the table
    // gives 0, which skips to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required for every layout in the table; a missing one throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its own layout. Any other tag, even one
      // that belongs to a different layout in this table, throws IllegalArgumentException naming
      // the layout and the tag received, so a layout id and view tag that disagree fail at once.
      switch(localizedLayoutId) {
        case  1: {
          // Example: layoutId fie_broadening_debt_message with tag
          // "layout/fie_broadening_debt_message_0" builds FieBroadeningDebtMessageBindingImpl. The
          // same layoutId with tag "layout/fie_message_0" throws.
          if ("layout/fie_broadening_debt_message_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieBroadeningDebtMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_broadening_debt_message is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fie_declaration_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieDeclarationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_declaration is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fie_edit_income_type_view_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieEditIncomeTypeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_edit_income_type_view is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fie_edit_income_view_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieEditIncomeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_edit_income_view is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fie_obvalin_view_0".equals(tag)) {
            // The binding class is spelled ObvaLin, while the layout name and tag use
            // obvalin. Only the tag string is matched, so the class name cannot be derived
            // from the layout name.
            return new au.gov.welsarix.elvinor.fie.databinding.FieObvaLinViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_obvalin_view is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fie_include_hang_on_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieIncludeHangOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_include_hang_on is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fie_income_type_view_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieIncomeTypeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_income_type_view is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fie_input_view_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_input_view is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fie_message_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_message is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fie_messages_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_messages is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fie_reason_view_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieReasonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_reason_view is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fie_receipt_view_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieReceiptViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_receipt_view is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fie_receipt_view_receipt_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieReceiptViewReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_receipt_view_receipt is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fie_review_submit_view_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieReviewSubmitViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_review_submit_view is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fie_review_submit_view_footer_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieReviewSubmitViewFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_review_submit_view_footer is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fie_review_submit_view_header_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieReviewSubmitViewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_review_submit_view_header is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fie_select_reason_view_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieSelectReasonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_select_reason_view is invalid. Received: " + tag);
        }
        // Case 18 with tag "layout/fie_summary_view_0" builds FieSummaryViewBindingImpl. The
        // header and footer layouts have their own ids, tags and classes in cases 19 and 20.
        case  18: {
          if ("layout/fie_summary_view_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieSummaryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_summary_view is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fie_summary_view_footer_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieSummaryViewFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_summary_view_footer is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fie_summary_view_header_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.fie.databinding.FieSummaryViewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fie_summary_view_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of
    // the values 1 to 20 either returns a binding or throws.
    return null;
  }

  /**
   * Variant that takes several root views; only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout in the table, a missing tag on the first view throws, just as in the
      // single-view form. When the tag is present, or the layout is not in the table, the method
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Serves the tag-to-id direction and returns an R.layout id, not the local number from 1 to 20.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers see a single not-found
    // result.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fie_input_view_0" returns R.layout.fie_input_view, which
    // INTERNAL_LAYOUT_ID_LOOKUP maps to 8. The null check before unboxing makes a miss return 0
    // instead of throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 128, and that null is passed straight
    // back. For example, 75 gives "model" and 90 gives "presenter".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list of new mapper instances; the capacity of 3 matches the three
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes first, followed by the core and inc mappers, in that
    // fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.inc.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-id to property-name table for convertBrIdToString. The keys run from 0 to 128 without
   * gaps, so the capacity of 129 holds them all.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(129);

    static {
      // Id 0 is "_all", the data-binding entry that stands for every property at once rather than
      // for a single name.
      sKeys.put(0, "_all");
      sKeys.put(1, "actualIncome");
      sKeys.put(2, "amount");
      sKeys.put(3, "amountPerDay");
      sKeys.put(4, "background");
      sKeys.put(5, "backgroundColor");
      sKeys.put(6, "backgroundDrawable");
      sKeys.put(7, "button");
      sKeys.put(8, "canAdd");
      sKeys.put(9, "checkCharacter");
      sKeys.put(10, "checkColor");
      sKeys.put(11, "checked");
      sKeys.put(12, "checkedBackgroundColor");
      sKeys.put(13, "clickListener");
      sKeys.put(14, "colour");
      sKeys.put(15, "combinedIncome");
      sKeys.put(16, "currentFinancialYear");
      sKeys.put(17, "currentFinancialYearRange");
      sKeys.put(18, "currentfinancialYearSelected");
      // Names are sorted by character code, with uppercase before lowercase, which is why
      // currentFinancialYearRange precedes currentfinancialYearSelected. Ids follow that order
      // consecutively.
      sKeys.put(19, "customerIncomeInput");
      sKeys.put(20, "data");
      sKeys.put(21, "dataAsString");
      sKeys.put(22, "date");
      sKeys.put(23, "declaration");
      sKeys.put(24, "description");
      sKeys.put(25, "dialog");
      sKeys.put(26, "documentsEmptyVisibility");
      sKeys.put(27, "dualYear");
      sKeys.put(28, "eligible");
      sKeys.put(29, "enabled");
      sKeys.put(30, "endDate");
      sKeys.put(31, "endDateVisible");
      sKeys.put(32, "entries");
      sKeys.put(33, "error");
      sKeys.put(34, "errorVisibility");
      sKeys.put(35, "errorVisible");
      sKeys.put(36, "errors");
      sKeys.put(37, "financialYear");
      sKeys.put(38, "financialYearRange");
      sKeys.put(39, "formattedAmount");
      sKeys.put(40, "formattedFinancialYear");
      sKeys.put(41, "frequency");
      sKeys.put(42, "heading");
      sKeys.put(43, "headingVisibility");
      sKeys.put(44, "hidden");
      sKeys.put(45, "hint");
      sKeys.put(46, "icon");
      sKeys.put(47, "iconColor");
      sKeys.put(48, "iconVisible");
      sKeys.put(49, "income");
      sKeys.put(50, "incomeDecreaseReason");
      sKeys.put(51, "incomeDecreaseReasonVisible");
      sKeys.put(52, "incomeMap");
      sKeys.put(53, "incomeType");
      sKeys.put(54, "incomeTypes");
      sKeys.put(55, "incomes");
      sKeys.put(56, "index");
      sKeys.put(57, "indexMultiTextOptionsEntries");
      sKeys.put(58, "invalid");
      sKeys.put(59, "isDocumentsEmpty");
      sKeys.put(60, "isLettersEmpty");
      sKeys.put(61, "itemClicked");
      sKeys.put(62, "label");
      sKeys.put(63, "labelTextColour");
      sKeys.put(64, "labelVisibility");
      sKeys.put(65, "labels");
      sKeys.put(66, "leftButton");
      sKeys.put(67, "leftLabel");
      sKeys.put(68, "leftText");
      sKeys.put(69, "loading");
      sKeys.put(70, "loadingVisibility");
      sKeys.put(71, "maxLength");
      sKeys.put(72, "menuIcon");
      sKeys.put(73, "message");
      sKeys.put(74, "messageVisibility");
      sKeys.put(75, "model");
      sKeys.put(76, "multiple");
      sKeys.put(77, "nextFinancialYear");
      sKeys.put(78, "nextFinancialYearRange");
      sKeys.put(79, "nonCheckedBackgroundColor");
      sKeys.put(80, "notLoadingVisibility");
      sKeys.put(81, "offline");
      sKeys.put(82, "options");
      sKeys.put(83, "paddingLeft");
      sKeys.put(84, "paddingRight");
      sKeys.put(85, "pages");
      sKeys.put(86, "parentLabel");
      sKeys.put(87, "partnerIncomeInput");
      sKeys.put(88, "partnered");
      sKeys.put(89, "placeholder");
      sKeys.put(90, "presenter");
      sKeys.put(91, "previewBitmap");
      sKeys.put(92, "progress");
      sKeys.put(93, "projectedIncome");
      sKeys.put(94, "projectedIncomeBeingCalculated");
      sKeys.put(95, "projectedIncomeMoreThanActual");
      sKeys.put(96, "readOnly");
      sKeys.put(97, "rightButton");
      sKeys.put(98, "rightLabel");
      sKeys.put(99, "rightText");
      sKeys.put(100, "rowOne");
      sKeys.put(101, "rowThree");
      sKeys.put(102, "rowTwo");
      sKeys.put(103, "selected");
      sKeys.put(104, "selectedItemPosition");
      sKeys.put(105, "selectedValues");
      sKeys.put(106, "self");
      sKeys.put(107, "showAllOtherIncomeTypesMessage");
      sKeys.put(108, "startDate");
      sKeys.put(109, "statusText");
      sKeys.put(110, "styledLabel");
      sKeys.put(111, "styledLabelVisibility");
      sKeys.put(112, "styledSubtext");
      sKeys.put(113, "styledSubtextVisibility");
      sKeys.put(114, "subLabels");
      sKeys.put(115, "subheading");
      sKeys.put(116, "tempData");
      sKeys.put(117, "textColor");
      sKeys.put(118, "textSize");
      sKeys.put(119, "textStyle");
      sKeys.put(120, "tickTextSize");
      sKeys.put(121, "title");
      sKeys.put(122, "titleVisibility");
      sKeys.put(123, "type");
      sKeys.put(124, "value");
      sKeys.put(125, "values");
      sKeys.put(126, "visibility");
      sKeys.put(127, "visible");
      sKeys.put(128, "who");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each tag string accepted there is a key here, so
   * getLayoutId and getDataBinder agree on the same twenty layouts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // The values use the same au.gov.welsarix.elvinor.erdi.R ids as INTERNAL_LAYOUT_ID_LOOKUP, so
      // a tag found here always maps to an id that getDataBinder recognises.
      sKeys.put("layout/fie_broadening_debt_message_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_broadening_debt_message);
      sKeys.put("layout/fie_declaration_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_declaration);
      sKeys.put("layout/fie_edit_income_type_view_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_edit_income_type_view);
      sKeys.put("layout/fie_edit_income_view_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_edit_income_view);
      sKeys.put("layout/fie_obvalin_view_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_obvalin_view);
      sKeys.put("layout/fie_include_hang_on_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_include_hang_on);
      sKeys.put("layout/fie_income_type_view_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_income_type_view);
      sKeys.put("layout/fie_input_view_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_input_view);
      sKeys.put("layout/fie_message_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_message);
      sKeys.put("layout/fie_messages_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_messages);
      sKeys.put("layout/fie_reason_view_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_reason_view);
      sKeys.put("layout/fie_receipt_view_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_receipt_view);
      sKeys.put("layout/fie_receipt_view_receipt_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_receipt_view_receipt);
      sKeys.put("layout/fie_review_submit_view_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_review_submit_view);
      sKeys.put("layout/fie_review_submit_view_footer_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_review_submit_view_footer);
      sKeys.put("layout/fie_review_submit_view_header_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_review_submit_view_header);
      sKeys.put("layout/fie_select_reason_view_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_select_reason_view);
      sKeys.put("layout/fie_summary_view_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_summary_view);
      sKeys.put("layout/fie_summary_view_footer_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_summary_view_footer);
      sKeys.put("layout/fie_summary_view_header_0", au.gov.welsarix.elvinor.erdi.R.layout.fie_summary_view_header);
    }
  }
}
