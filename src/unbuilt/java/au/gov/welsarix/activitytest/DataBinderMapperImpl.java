/*
 * Lets the data binding library turn views inflated from the activity test layouts into their
 * typed binding classes, and answers its lookups from tag to layout and from variable id to name.
 * getDataBinder converts an ActivityTestIds layout id through brIdToLayoutId into a local number
 * from 1 to 13. It picks the matching case and builds the binding only when the view's root tag is
 * that layout's expected string. getLayoutId reverses that step using InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. The three tables are static, filled once at
 * class load, and shared by every instance.
 */
package au.gov.welsarix.activitytest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import generated.app.activitytest.base.ActivityTestIds;
import generated.app.activitytest.base.databinding.ActActivityDetailsBinding;
import generated.app.activitytest.base.databinding.ActActivityTypesBinding;
import generated.app.activitytest.base.databinding.ActCircumstanceDetailsBinding;
import generated.app.activitytest.base.databinding.ActCurrentActivitiesBinding;
import generated.app.activitytest.base.databinding.ActListItemActivityBinding;
import generated.app.activitytest.base.databinding.ActListItemCurrentActivityBinding;
import generated.app.activitytest.base.databinding.ActListItemOtherCircumstanceBinding;
import generated.app.activitytest.base.databinding.ActListItemReviewActivityBinding;
import generated.app.activitytest.base.databinding.ActOtherCircumstancesBinding;
import generated.app.activitytest.base.databinding.ActRemoveActivityBinding;
import generated.app.activitytest.base.databinding.ActReviewAndSubmitBinding;
import generated.app.activitytest.base.databinding.ActSummaryBinding;
import generated.app.activitytest.base.databinding.ActivityTestBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Returns null or 0 for layouts it does not own rather than throwing, so lookups can pass on to
 * the other mappers. Among the dependencies that collectDependencies returns are a
 * library-provided mapper and a second mapper named core, with no third as in some sibling
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering starts at 1, not 0, because a missing key in brIdToLayoutId reads back as 0. A
   * layout given the number 0 would be treated as unknown and get a null binding.
   */
  private static final int LAYOUT_ACTACTIVITYDETAILS = 1;

  private static final int LAYOUT_ACTACTIVITYTYPES = 2;

  private static final int LAYOUT_ACTCIRCUMSTANCEDETAILS = 3;

  private static final int LAYOUT_ACTCURRENTACTIVITIES = 4;

  private static final int LAYOUT_ACTLISTITEMACTIVITY = 5;

  private static final int LAYOUT_ACTLISTITEMCURRENTACTIVITY = 6;

  private static final int LAYOUT_ACTLISTITEMOTHERCIRCUMSTANCE = 7;

  private static final int LAYOUT_ACTLISTITEMREVIEWACTIVITY = 8;

  private static final int LAYOUT_ACTOTHERCIRCUMSTANCES = 9;

  private static final int LAYOUT_ACTREMOVEACTIVITY = 10;

  private static final int LAYOUT_ACTREVIEWANDSUBMIT = 11;

  private static final int LAYOUT_ACTSUMMARY = 12;

  /**
   * The last local number must stay equal to the table's entry count only for the capacity below
   * to be exact. Correctness needs only distinct positive values.
   */
  private static final int LAYOUT_ACTIVITYTEST = 13;
  /**
   * Despite the name, the keys are layout ids taken from ActivityTestIds, not binding variable
   * ids. The values are the local numbers declared above.
   */
  public static final SparseIntArray brIdToLayoutId = new SparseIntArray(13);
  static {
    brIdToLayoutId.put(ActivityTestIds.act_activity_details, LAYOUT_ACTACTIVITYDETAILS);
    brIdToLayoutId.put(ActivityTestIds.act_activity_types, LAYOUT_ACTACTIVITYTYPES);
    brIdToLayoutId.put(ActivityTestIds.act_circumstance_details, LAYOUT_ACTCIRCUMSTANCEDETAILS);
    brIdToLayoutId.put(ActivityTestIds.act_current_activities, LAYOUT_ACTCURRENTACTIVITIES);
    brIdToLayoutId.put(ActivityTestIds.act_list_item_activity, LAYOUT_ACTLISTITEMACTIVITY);
    brIdToLayoutId.put(ActivityTestIds.act_list_item_current_activity, LAYOUT_ACTLISTITEMCURRENTACTIVITY);
    brIdToLayoutId.put(ActivityTestIds.act_list_item_other_circumstance, LAYOUT_ACTLISTITEMOTHERCIRCUMSTANCE);
    brIdToLayoutId.put(ActivityTestIds.act_list_item_review_activity, LAYOUT_ACTLISTITEMREVIEWACTIVITY);
    brIdToLayoutId.put(ActivityTestIds.act_other_circumstances, LAYOUT_ACTOTHERCIRCUMSTANCES);
    brIdToLayoutId.put(ActivityTestIds.act_remove_activity, LAYOUT_ACTREMOVEACTIVITY);
    brIdToLayoutId.put(ActivityTestIds.act_review_and_submit, LAYOUT_ACTREVIEWANDSUBMIT);
    brIdToLayoutId.put(ActivityTestIds.act_summary, LAYOUT_ACTSUMMARY);
    // The resource id for activity_test is registered last, and it gets local number 13.
    brIdToLayoutId.put(ActivityTestIds.activity_test, LAYOUT_ACTIVITYTEST);
  }

  /**
   * Trace: ActivityTestIds.act_summary reads back 12. With tag "layout/act_summary_0" the call
   * returns a new ActSummaryBinding; a tag such as "layout/act_summary_1" reaches the
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A key that was never put returns 0, which fails the check on the next line and leads
    // straight to the null result.
    int localizedLayoutId = brIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. A view from another module's
      // layout is never inspected and never causes an exception from this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are 13 cases and no default, matching the 13 possible values of localizedLayoutId.
      // Each case ends in a return or a throw, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTACTIVITYDETAILS: {
          // equals is called on the constant string, so a tag that is not a String fails the
          // comparison instead of raising a ClassCastException.
          if ("layout/act_activity_details_0".equals(tag)) {
            return new ActActivityDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTACTIVITYTYPES: {
          if ("layout/act_activity_types_0".equals(tag)) {
            return new ActActivityTypesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_activity_types is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCIRCUMSTANCEDETAILS: {
          if ("layout/act_circumstance_details_0".equals(tag)) {
            return new ActCircumstanceDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_circumstance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCURRENTACTIVITIES: {
          if ("layout/act_current_activities_0".equals(tag)) {
            return new ActCurrentActivitiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_current_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLISTITEMACTIVITY: {
          if ("layout/act_list_item_activity_0".equals(tag)) {
            return new ActListItemActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_list_item_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLISTITEMCURRENTACTIVITY: {
          if ("layout/act_list_item_current_activity_0".equals(tag)) {
            return new ActListItemCurrentActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_list_item_current_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLISTITEMOTHERCIRCUMSTANCE: {
          if ("layout/act_list_item_other_circumstance_0".equals(tag)) {
            return new ActListItemOtherCircumstanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_list_item_other_circumstance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLISTITEMREVIEWACTIVITY: {
          if ("layout/act_list_item_review_activity_0".equals(tag)) {
            return new ActListItemReviewActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_list_item_review_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOTHERCIRCUMSTANCES: {
          if ("layout/act_other_circumstances_0".equals(tag)) {
            return new ActOtherCircumstancesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_other_circumstances is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTREMOVEACTIVITY: {
          if ("layout/act_remove_activity_0".equals(tag)) {
            return new ActRemoveActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_remove_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTREVIEWANDSUBMIT: {
          if ("layout/act_review_and_submit_0".equals(tag)) {
            return new ActReviewAndSubmitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_review_and_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSUMMARY: {
          if ("layout/act_summary_0".equals(tag)) {
            return new ActSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_summary is invalid. Received: " + tag);
        }
        // The only case whose layout name does not start with act_. Its tag string must still
        // follow the same "layout/<name>_0" pattern used by InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
      }
    }
    // Null result for every layout id outside this module's table.
    return null;
  }

  /**
   * Overload for a layout that yields several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before touching views[0], so empty or null input is never indexed. It also skips the
    // tag check, even when the id belongs to this mapper.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null on every path, whether or not the id matched. A known id with an untagged
    // first view throws before reaching this line.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/act_remove_activity_0" returns
   * ActivityTestIds.act_remove_activity.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the HashMap is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back as a null Integer. It is turned into 0 here rather than unboxed,
    // which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id into its name by a direct table read. For example, 85 gives
   * "partner" and 139 gives null, since the keys stop at 138.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Two mappers are returned, and the capacity of 2 matches them, so the list does not resize.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The keys are contiguous from 0 to 138, and the capacity of 139 equals that count. Entries 117
   * "subHeading" and 119 "subheading" differ only in letter case and stay separate ids, because
   * the names are matched exactly.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(139);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activityDataAvailable");
      sKeys.put(2, "activityDescription");
      sKeys.put(3, "activityTypesList");
      sKeys.put(4, "addActivityButton");
      sKeys.put(5, "addCircumstanceButton");
      sKeys.put(6, "background");
      sKeys.put(7, "backgroundColor");
      sKeys.put(8, "backgroundDrawable");
      sKeys.put(9, "busy");
      sKeys.put(10, "button");
      sKeys.put(11, "casual");
      sKeys.put(12, "casualHelpHidden");
      sKeys.put(13, "casualHelpText");
      sKeys.put(14, "checkCharacter");
      sKeys.put(15, "checkColor");
      sKeys.put(16, "checked");
      sKeys.put(17, "checkedBackgroundColor");
      sKeys.put(18, "circumstanceName");
      sKeys.put(19, "clickListener");
      sKeys.put(20, "colour");
      sKeys.put(21, "customer");
      sKeys.put(22, "customerActivityDataAvailable");
      sKeys.put(23, "customerAddButton");
      sKeys.put(24, "customerHavingActivities");
      sKeys.put(25, "customerTotalHours");
      sKeys.put(26, "customerTotalVisible");
      sKeys.put(27, "data");
      sKeys.put(28, "dataAsString");
      sKeys.put(29, "date");
      sKeys.put(30, "description");
      sKeys.put(31, "dialog");
      sKeys.put(32, "documentsEmptyVisibility");
      sKeys.put(33, "editable");
      sKeys.put(34, "enabled");
      sKeys.put(35, "endDate");
      sKeys.put(36, "entries");
      sKeys.put(37, "error");
      sKeys.put(38, "errorVisibility");
      sKeys.put(39, "errorVisible");
      sKeys.put(40, "expanded");
      sKeys.put(41, "hasPartner");
      sKeys.put(42, "heading");
      sKeys.put(43, "headingVisibility");
      sKeys.put(44, "hidden");
      sKeys.put(45, "hint");
      sKeys.put(46, "hoursWorked");
      sKeys.put(47, "icon");
      sKeys.put(48, "iconColor");
      sKeys.put(49, "iconVisible");
      sKeys.put(50, "improvingSkill");
      sKeys.put(51, "improvingSkillHelpHidden");
      sKeys.put(52, "improvingSkillHelpText");
      sKeys.put(53, "index");
      sKeys.put(54, "indexMultiTextOptionsEntries");
      sKeys.put(55, "informationMessage");
      sKeys.put(56, "invalid");
      sKeys.put(57, "isCustomerEditButtonVisible");
      sKeys.put(58, "isDocumentsEmpty");
      sKeys.put(59, "isLettersEmpty");
      sKeys.put(60, "isPartnerEditButtonVisible");
      sKeys.put(61, "itemClicked");
      sKeys.put(62, "label");
      sKeys.put(63, "labelTextColour");
      sKeys.put(64, "labelValue");
      sKeys.put(65, "labelVisibility");
      sKeys.put(66, "labels");
      sKeys.put(67, "leftButton");
      sKeys.put(68, "leftLabel");
      sKeys.put(69, "leftText");
      sKeys.put(70, "loadingVisibility");
      sKeys.put(71, "maxLength");
      sKeys.put(72, "menuIcon");
      sKeys.put(73, "message");
      sKeys.put(74, "messageVisibility");
      sKeys.put(75, "model");
      sKeys.put(76, "multiple");
      sKeys.put(77, "navigationXml");
      sKeys.put(78, "nonCheckedBackgroundColor");
      sKeys.put(79, "notLoadingVisibility");
      sKeys.put(80, "options");
      sKeys.put(81, "paddingLeft");
      sKeys.put(82, "paddingRight");
      sKeys.put(83, "pages");
      sKeys.put(84, "parentLabel");
      sKeys.put(85, "partner");
      sKeys.put(86, "partnerActivityDataAvailable");
      sKeys.put(87, "partnerAddButton");
      sKeys.put(88, "partnerHavingActivities");
      sKeys.put(89, "partnerTotalHours");
      sKeys.put(90, "partnerTotalVisible");
      sKeys.put(91, "placeholder");
      sKeys.put(92, "previewBitmap");
      sKeys.put(93, "previousPaidWork");
      sKeys.put(94, "previousPaidWorkInfoText");
      sKeys.put(95, "previousPaidWorkInfoTextVisible");
      sKeys.put(96, "progress");
      sKeys.put(97, "readOnly");
      sKeys.put(98, "receipt");
      sKeys.put(99, "receiptAvailable");
      sKeys.put(100, "receiptNumber");
      sKeys.put(101, "receiptText");
      sKeys.put(102, "rightButton");
      sKeys.put(103, "rightLabel");
      sKeys.put(104, "rightText");
      sKeys.put(105, "rowOne");
      sKeys.put(106, "rowThree");
      sKeys.put(107, "rowTwo");
      sKeys.put(108, "selected");
      sKeys.put(109, "selectedItemPosition");
      sKeys.put(110, "selectedValues");
      sKeys.put(111, "startDate");
      sKeys.put(112, "statusText");
      sKeys.put(113, "styledLabel");
      sKeys.put(114, "styledLabelVisibility");
      sKeys.put(115, "styledSubtext");
      sKeys.put(116, "styledSubtextVisibility");
      sKeys.put(117, "subHeading");
      sKeys.put(118, "subLabels");
      sKeys.put(119, "subheading");
      sKeys.put(120, "successful");
      sKeys.put(121, "tappable");
      sKeys.put(122, "tempData");
      sKeys.put(123, "textColor");
      sKeys.put(124, "textSize");
      sKeys.put(125, "textStyle");
      sKeys.put(126, "tickTextSize");
      sKeys.put(127, "timestamp");
      sKeys.put(128, "title");
      sKeys.put(129, "titleVisibility");
      sKeys.put(130, "total");
      sKeys.put(131, "type");
      sKeys.put(132, "value");
      sKeys.put(133, "valueEmpty");
      sKeys.put(134, "values");
      sKeys.put(135, "visibility");
      sKeys.put(136, "visible");
      sKeys.put(137, "warningMessage");
      sKeys.put(138, "warningMessageHidden");
    }
  }

  /**
   * Sized for the 13 tags it holds. Each value must be the same ActivityTestIds constant used as a
   * key in brIdToLayoutId. Otherwise a tag resolved here would lead getDataBinder to a null
   * binding.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/act_activity_details_0", ActivityTestIds.act_activity_details);
      sKeys.put("layout/act_activity_types_0", ActivityTestIds.act_activity_types);
      sKeys.put("layout/act_circumstance_details_0", ActivityTestIds.act_circumstance_details);
      sKeys.put("layout/act_current_activities_0", ActivityTestIds.act_current_activities);
      sKeys.put("layout/act_list_item_activity_0", ActivityTestIds.act_list_item_activity);
      sKeys.put("layout/act_list_item_current_activity_0", ActivityTestIds.act_list_item_current_activity);
      sKeys.put("layout/act_list_item_other_circumstance_0", ActivityTestIds.act_list_item_other_circumstance);
      sKeys.put("layout/act_list_item_review_activity_0", ActivityTestIds.act_list_item_review_activity);
      sKeys.put("layout/act_other_circumstances_0", ActivityTestIds.act_other_circumstances);
      sKeys.put("layout/act_remove_activity_0", ActivityTestIds.act_remove_activity);
      sKeys.put("layout/act_review_and_submit_0", ActivityTestIds.act_review_and_submit);
      sKeys.put("layout/act_summary_0", ActivityTestIds.act_summary);
      // As in the table above, the activity_test entry comes after the act_ entries; a HashMap
      // keeps no order, so this placement has no effect on lookups.
      sKeys.put("layout/activity_test_0", ActivityTestIds.activity_test);
    }
  }
}
