/*
 * Resolves this module's layout resources to data-binding objects and answers the reverse lookups
 * that the data binding library asks a mapper for. getDataBinder turns an R.layout id into a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the
 * exact "layout/<name>_0" string for that layout and constructs the matching BindingImpl.
 * LayoutTagIds turns a tag back into a resource id for getLayoutId, and BrIdNames turns
 * bindable-property ids into names for convertBrIdToString. The tables and the switch must agree,
 * and collectDependencies returns four further mappers from other modules.
 */
package au.gov.welsarix.elvinor.nltr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.modules.nltr.databinding.NltrActivityBindingImpl;
import app.common.core.modules.nltr.databinding.NltrAtoRoadblockBindingImpl;
import app.common.core.modules.nltr.databinding.NltrBroadeningDebtMessageBindingImpl;
import app.common.core.modules.nltr.databinding.NltrConfirmSubmitBindingImpl;
import app.common.core.modules.nltr.databinding.NltrHelpBindingImpl;
import app.common.core.modules.nltr.databinding.NltrIncomeEntryBindingImpl;
import app.common.core.modules.nltr.databinding.NltrIncomeHelpBindingImpl;
import app.common.core.modules.nltr.databinding.NltrIncomesCardBindingImpl;
import app.common.core.modules.nltr.databinding.NltrLodgingBindingImpl;
import app.common.core.modules.nltr.databinding.NltrPaidTaxBindingImpl;
import app.common.core.modules.nltr.databinding.NltrPrepopWarningBindingImpl;
import app.common.core.modules.nltr.databinding.NltrReceiptCardBindingImpl;
import app.common.core.modules.nltr.databinding.NltrReceivedChildSupportBindingImpl;
import app.common.core.modules.nltr.databinding.NltrReviewIncomesCardBindingImpl;
import app.common.core.modules.nltr.databinding.NltrReviewLodgingCardBindingImpl;
import app.common.core.modules.nltr.databinding.NltrServiceWarningBindingImpl;
import app.common.core.modules.nltr.databinding.NltrTextFieldItemBindingImpl;
import app.common.core.modules.nltr.databinding.NltrYearSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats 0 as "not one of these layouts", so no layout may use 0.
   */
  private static final int LAYOUT_NLTR_ACTIVITY = 1;

  private static final int LAYOUT_NLTRATOROADBLOCK = 2;

  private static final int LAYOUT_NLTRBROADENINGDEBTMESSAGE = 3;

  private static final int LAYOUT_NLTRCONFIRMSUBMIT = 4;

  private static final int LAYOUT_NLTRHELP = 5;

  private static final int LAYOUT_NLTRINCOMEENTRY = 6;

  private static final int LAYOUT_NLTRINCOMEHELP = 7;

  private static final int LAYOUT_NLTRINCOMESCARD = 8;

  private static final int LAYOUT_NLTRLODGING = 9;

  private static final int LAYOUT_NLTRPAIDTAX = 10;

  private static final int LAYOUT_NLTRPREPOPWARNING = 11;

  private static final int LAYOUT_NLTRRECEIPTCARD = 12;

  private static final int LAYOUT_NLTRRECEIVEDCHILDSUPPORT = 13;

  private static final int LAYOUT_NLTRREVIEWINCOMESCARD = 14;

  private static final int LAYOUT_NLTRREVIEWLODGINGCARD = 15;

  private static final int LAYOUT_NLTRSERVICEWARNING = 16;

  private static final int LAYOUT_NLTRTEXTFIELDITEM = 17;

  /**
   * The highest constant; it equals the number of layouts and the capacity given to the lookup
   * below.
   */
  private static final int LAYOUT_NLTRYEARSELECTION = 18;

  /**
   * Keys are resource ids from the nltr module's R class and values are the constants 1 to 18; the
   * capacity of 18 equals the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Adding a layout needs a new constant, an entry here, a switch case in getDataBinder and a
    // tag in LayoutTagIds; if any one is missing, that layout returns null or throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_activity, LAYOUT_NLTR_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_ato_roadblock, LAYOUT_NLTRATOROADBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_broadening_debt_message, LAYOUT_NLTRBROADENINGDEBTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_confirm_submit, LAYOUT_NLTRCONFIRMSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_help, LAYOUT_NLTRHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_income_entry, LAYOUT_NLTRINCOMEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_income_help, LAYOUT_NLTRINCOMEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_incomes_card, LAYOUT_NLTRINCOMESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_lodging, LAYOUT_NLTRLODGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_paid_tax, LAYOUT_NLTRPAIDTAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_prepop_warning, LAYOUT_NLTRPREPOPWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_receipt_card, LAYOUT_NLTRRECEIPTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_received_child_support, LAYOUT_NLTRRECEIVEDCHILDSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_review_incomes_card, LAYOUT_NLTRREVIEWINCOMESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_review_lodging_card, LAYOUT_NLTRREVIEWLODGINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_service_warning, LAYOUT_NLTRSERVICEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_text_field_item, LAYOUT_NLTRTEXTFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.core.modules.nltr.R.layout.nltr_year_selection, LAYOUT_NLTRYEARSELECTION);
  }

  /**
   * Returns a binding only for layouts in the lookup table and null for any other id; a known
   * layout with a missing or wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.nltr_help maps to 5, so the switch picks LAYOUT_NLTRHELP and requires the
    // tag "layout/nltr_help_0"; an unregistered id gives 0 and the method goes straight to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in this table, so views of layouts not
      // listed here are never checked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Tags are compared with equals against a string, so a tag with another suffix such as "_1",
      // a tag of a different layout, or a non-String tag object all reach the throw, which puts
      // the received tag in its message.
      switch(localizedLayoutId) {
        case  LAYOUT_NLTR_ACTIVITY: {
          if ("layout/nltr_activity_0".equals(tag)) {
            // The pattern every case repeats: a matching tag returns a new binding built on the
            // given view and component, and anything else falls through to the throw.
            return new NltrActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRATOROADBLOCK: {
          if ("layout/nltr_ato_roadblock_0".equals(tag)) {
            return new NltrAtoRoadblockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_ato_roadblock is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRBROADENINGDEBTMESSAGE: {
          if ("layout/nltr_broadening_debt_message_0".equals(tag)) {
            return new NltrBroadeningDebtMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_broadening_debt_message is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRCONFIRMSUBMIT: {
          if ("layout/nltr_confirm_submit_0".equals(tag)) {
            return new NltrConfirmSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_confirm_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRHELP: {
          if ("layout/nltr_help_0".equals(tag)) {
            return new NltrHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_help is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRINCOMEENTRY: {
          if ("layout/nltr_income_entry_0".equals(tag)) {
            return new NltrIncomeEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_income_entry is invalid. Received: " + tag);
        }
        // nltr_help and nltr_income_help are separate layouts with separate constants; the exact
        // string match keeps one layout's tag from passing the other's check.
        case  LAYOUT_NLTRINCOMEHELP: {
          if ("layout/nltr_income_help_0".equals(tag)) {
            return new NltrIncomeHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_income_help is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRINCOMESCARD: {
          if ("layout/nltr_incomes_card_0".equals(tag)) {
            return new NltrIncomesCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_incomes_card is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRLODGING: {
          if ("layout/nltr_lodging_0".equals(tag)) {
            return new NltrLodgingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_lodging is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRPAIDTAX: {
          if ("layout/nltr_paid_tax_0".equals(tag)) {
            return new NltrPaidTaxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_paid_tax is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRPREPOPWARNING: {
          if ("layout/nltr_prepop_warning_0".equals(tag)) {
            return new NltrPrepopWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_prepop_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRRECEIPTCARD: {
          if ("layout/nltr_receipt_card_0".equals(tag)) {
            return new NltrReceiptCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_receipt_card is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRRECEIVEDCHILDSUPPORT: {
          if ("layout/nltr_received_child_support_0".equals(tag)) {
            return new NltrReceivedChildSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_received_child_support is invalid. Received: " + tag);
        }
        // nltr_review_incomes_card and nltr_incomes_card are distinct cases; a view inflated from
        // one but passed with the other's id fails the tag check and throws.
        case  LAYOUT_NLTRREVIEWINCOMESCARD: {
          if ("layout/nltr_review_incomes_card_0".equals(tag)) {
            return new NltrReviewIncomesCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_review_incomes_card is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRREVIEWLODGINGCARD: {
          if ("layout/nltr_review_lodging_card_0".equals(tag)) {
            return new NltrReviewLodgingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_review_lodging_card is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRSERVICEWARNING: {
          if ("layout/nltr_service_warning_0".equals(tag)) {
            return new NltrServiceWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_service_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRTEXTFIELDITEM: {
          if ("layout/nltr_text_field_item_0".equals(tag)) {
            return new NltrTextFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_text_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NLTRYEARSELECTION: {
          if ("layout/nltr_year_selection_0".equals(tag)) {
            // Last case; the lookup only yields 1 to 18, and each of those has a case, so the
            // switch needs no default.
            return new NltrYearSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nltr_year_selection is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every constant from 1 to 18 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout this only checks that the tag is non-null; no binding is built
      // here, so every call that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string back to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value the id lookup uses for "not
    // found".
    if (tag == null) {
      return 0;
    }
    // Example: "layout/nltr_lodging_0" yields R.layout.nltr_lodging; the null check avoids
    // unboxing a missing entry, which would throw NullPointerException.
    Integer tmpVal = LayoutTagIds.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 95 have no entry, so SparseArray.get returns null for them.
    String tmpVal = BrIdNames.namesByBrId.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New mapper instances are built on each call; the list capacity of 4 matches the number
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.scriptv8.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lookup from bindable-property id to property name, with ids 0 to 95 and no gaps; after entry 0
   * the names run in alphabetical order, and the capacity of 96 equals the entry count.
   */
  public static class BrIdNames {
    public static final SparseArray<String> namesByBrId = new SparseArray<String>(96);

    static {
      // Id 0 is the data binding library's _all entry, which signals that every property changed
      // rather than one named property.
      namesByBrId.put(0, "_all");
      namesByBrId.put(1, "background");
      namesByBrId.put(2, "backgroundColor");
      namesByBrId.put(3, "backgroundDrawable");
      namesByBrId.put(4, "button");
      namesByBrId.put(5, "checkCharacter");
      namesByBrId.put(6, "checkColor");
      namesByBrId.put(7, "checked");
      namesByBrId.put(8, "checkedBackgroundColor");
      namesByBrId.put(9, "clickListener");
      namesByBrId.put(10, "colour");
      namesByBrId.put(11, "data");
      namesByBrId.put(12, "dataAsString");
      namesByBrId.put(13, "date");
      namesByBrId.put(14, "description");
      namesByBrId.put(15, "dialog");
      namesByBrId.put(16, "documentsEmptyVisibility");
      namesByBrId.put(17, "dueDate");
      namesByBrId.put(18, "enabled");
      namesByBrId.put(19, "entries");
      namesByBrId.put(20, "error");
      namesByBrId.put(21, "errorVisibility");
      namesByBrId.put(22, "errorVisible");
      namesByBrId.put(23, "heading");
      namesByBrId.put(24, "headingVisibility");
      namesByBrId.put(25, "hidden");
      namesByBrId.put(26, "highlightBackground");
      namesByBrId.put(27, "hint");
      namesByBrId.put(28, "icon");
      namesByBrId.put(29, "iconColor");
      namesByBrId.put(30, "iconVisible");
      namesByBrId.put(31, "index");
      namesByBrId.put(32, "indexMultiTextOptionsEntries");
      namesByBrId.put(33, "invalid");
      namesByBrId.put(34, "isDocumentsEmpty");
      namesByBrId.put(35, "isLettersEmpty");
      namesByBrId.put(36, "itemClicked");
      namesByBrId.put(37, "label");
      namesByBrId.put(38, "labelTextColour");
      namesByBrId.put(39, "labelVisibility");
      namesByBrId.put(40, "labels");
      namesByBrId.put(41, "leftButton");
      namesByBrId.put(42, "leftLabel");
      namesByBrId.put(43, "leftText");
      namesByBrId.put(44, "loading");
      namesByBrId.put(45, "loadingVisibility");
      namesByBrId.put(46, "maxLength");
      namesByBrId.put(47, "menuIcon");
      namesByBrId.put(48, "message");
      namesByBrId.put(49, "messageVisibility");
      namesByBrId.put(50, "model");
      namesByBrId.put(51, "multiple");
      namesByBrId.put(52, "nonCheckedBackgroundColor");
      namesByBrId.put(53, "notLoading");
      namesByBrId.put(54, "notLoadingVisibility");
      namesByBrId.put(55, "onEditDone");
      namesByBrId.put(56, "options");
      namesByBrId.put(57, "paddingLeft");
      namesByBrId.put(58, "paddingRight");
      namesByBrId.put(59, "pages");
      namesByBrId.put(60, "parentLabel");
      namesByBrId.put(61, "placeholder");
      namesByBrId.put(62, "previewBitmap");
      namesByBrId.put(63, "progress");
      namesByBrId.put(64, "readOnly");
      namesByBrId.put(65, "rightButton");
      namesByBrId.put(66, "rightLabel");
      namesByBrId.put(67, "rightText");
      namesByBrId.put(68, "rowOne");
      namesByBrId.put(69, "rowThree");
      namesByBrId.put(70, "rowTwo");
      namesByBrId.put(71, "selected");
      namesByBrId.put(72, "selectedItemPosition");
      namesByBrId.put(73, "selectedValues");
      namesByBrId.put(74, "statusText");
      namesByBrId.put(75, "styledLabel");
      namesByBrId.put(76, "styledLabelVisibility");
      namesByBrId.put(77, "styledSubtext");
      namesByBrId.put(78, "styledSubtextVisibility");
      namesByBrId.put(79, "subLabels");
      namesByBrId.put(80, "subheading");
      namesByBrId.put(81, "taskCount");
      namesByBrId.put(82, "tasksEmpty");
      namesByBrId.put(83, "tasksNotEmpty");
      namesByBrId.put(84, "tempData");
      namesByBrId.put(85, "textColor");
      namesByBrId.put(86, "textSize");
      namesByBrId.put(87, "textStyle");
      namesByBrId.put(88, "tickTextSize");
      namesByBrId.put(89, "title");
      namesByBrId.put(90, "titleVisibility");
      namesByBrId.put(91, "type");
      namesByBrId.put(92, "value");
      namesByBrId.put(93, "values");
      namesByBrId.put(94, "visibility");
      // 95 is the highest id, so convertBrIdToString returns a name for every id from 0 to 95 and
      // null for any id above it.
      namesByBrId.put(95, "visible");
    }
  }

  /**
   * Maps a tag string to its R.layout id, the inverse of the strings tested in getDataBinder; a
   * key that differs from its switch string by even one character makes getLayoutId and
   * getDataBinder disagree for that layout.
   */
  public static class LayoutTagIds {
    /**
     * The capacity of 18 matches the 18 layouts; all keys share the "layout/" prefix and the "_0"
     * suffix that the switch expects.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(18);

    static {
      layoutIdByTag.put("layout/nltr_activity_0", app.common.core.modules.nltr.R.layout.nltr_activity);
      layoutIdByTag.put("layout/nltr_ato_roadblock_0", app.common.core.modules.nltr.R.layout.nltr_ato_roadblock);
      layoutIdByTag.put("layout/nltr_broadening_debt_message_0", app.common.core.modules.nltr.R.layout.nltr_broadening_debt_message);
      layoutIdByTag.put("layout/nltr_confirm_submit_0", app.common.core.modules.nltr.R.layout.nltr_confirm_submit);
      layoutIdByTag.put("layout/nltr_help_0", app.common.core.modules.nltr.R.layout.nltr_help);
      layoutIdByTag.put("layout/nltr_income_entry_0", app.common.core.modules.nltr.R.layout.nltr_income_entry);
      layoutIdByTag.put("layout/nltr_income_help_0", app.common.core.modules.nltr.R.layout.nltr_income_help);
      layoutIdByTag.put("layout/nltr_incomes_card_0", app.common.core.modules.nltr.R.layout.nltr_incomes_card);
      layoutIdByTag.put("layout/nltr_lodging_0", app.common.core.modules.nltr.R.layout.nltr_lodging);
      layoutIdByTag.put("layout/nltr_paid_tax_0", app.common.core.modules.nltr.R.layout.nltr_paid_tax);
      layoutIdByTag.put("layout/nltr_prepop_warning_0", app.common.core.modules.nltr.R.layout.nltr_prepop_warning);
      layoutIdByTag.put("layout/nltr_receipt_card_0", app.common.core.modules.nltr.R.layout.nltr_receipt_card);
      layoutIdByTag.put("layout/nltr_received_child_support_0", app.common.core.modules.nltr.R.layout.nltr_received_child_support);
      layoutIdByTag.put("layout/nltr_review_incomes_card_0", app.common.core.modules.nltr.R.layout.nltr_review_incomes_card);
      layoutIdByTag.put("layout/nltr_review_lodging_card_0", app.common.core.modules.nltr.R.layout.nltr_review_lodging_card);
      layoutIdByTag.put("layout/nltr_service_warning_0", app.common.core.modules.nltr.R.layout.nltr_service_warning);
      layoutIdByTag.put("layout/nltr_text_field_item_0", app.common.core.modules.nltr.R.layout.nltr_text_field_item);
      // Last of 18 entries; each value here is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so every
      // tag that getLayoutId resolves leads to a case in getDataBinder.
      layoutIdByTag.put("layout/nltr_year_selection_0", app.common.core.modules.nltr.R.layout.nltr_year_selection);
    }
  }
}
