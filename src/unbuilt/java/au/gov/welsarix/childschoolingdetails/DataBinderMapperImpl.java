/*
 * Creates binding objects for eight layouts and answers the reverse lookups the data binding
 * library asks for. getDataBinder turns an external layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against the one string expected for that
 * layout, and constructs the matching binding class. getLayoutId maps a tag string back to a
 * layout id through InnerLayoutIdLookup, and convertBrIdToString maps a numeric property id to its
 * name through InnerBrLookup. collectDependencies returns four more mappers for the library to
 * consult as well.
 */
package au.gov.welsarix.childschoolingdetails;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.childschoolingdetails.LayoutIds;
import app.shared.feature.schooling.databinding.ActivityChildSchoolingDetailsBindingImpl;
import app.shared.feature.schooling.databinding.CsdChildBindingImpl;
import app.shared.feature.schooling.databinding.CsdDetailsBindingImpl;
import app.shared.feature.schooling.databinding.CsdNextStepsBindingImpl;
import app.shared.feature.schooling.databinding.CsdNextStepsCardBindingImpl;
import app.shared.feature.schooling.databinding.CsdReceiptBindingImpl;
import app.shared.feature.schooling.databinding.CsdStudyLevelBindingImpl;
import app.shared.feature.schooling.databinding.CsdSummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYCHILDSCHOOLINGDETAILS = 1;

  private static final int LAYOUT_CSDCHILD = 2;

  private static final int LAYOUT_CSDDETAILS = 3;

  private static final int LAYOUT_CSDNEXTSTEPS = 4;

  private static final int LAYOUT_CSDNEXTSTEPSCARD = 5;

  private static final int LAYOUT_CSDRECEIPT = 6;

  private static final int LAYOUT_CSDSTUDYLEVEL = 7;

  private static final int LAYOUT_CSDSUMMARY = 8;

  /**
   * Maps each LayoutIds value to its local constant; the static block fills all eight entries when
   * the class loads, before any getDataBinder call can read the table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // These entries must stay in step with the switch in getDataBinder and the tags in
    // InnerLayoutIdLookup: a layout added here without a matching case would pass the > 0 check
    // and fall through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_child_schooling_details, LAYOUT_ACTIVITYCHILDSCHOOLINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.csd_child, LAYOUT_CSDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.csd_details, LAYOUT_CSDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.csd_next_steps, LAYOUT_CSDNEXTSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.csd_next_steps_card, LAYOUT_CSDNEXTSTEPSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.csd_receipt, LAYOUT_CSDRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.csd_study_level, LAYOUT_CSDSTUDYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.csd_summary, LAYOUT_CSDSUMMARY);
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances: the androidx base adapters mapper and three mappers
    // from other packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.dls.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0 here, so the method skips the switch and
    // returns null; for example, LayoutIds.csd_summary yields 8 and reaches the last case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout is recognised, a missing tag throws RuntimeException rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<layout name>_0"; any other tag, for example
      // one with a suffix other than _0, throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHILDSCHOOLINGDETAILS: {
          if ("layout/activity_child_schooling_details_0".equals(tag)) {
            return new ActivityChildSchoolingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_schooling_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDCHILD: {
          // For example, a csd_child view tagged "layout/csd_child_0" gets a CsdChildBindingImpl,
          // while the same view tagged "layout/csd_child_1" throws.
          if ("layout/csd_child_0".equals(tag)) {
            return new CsdChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csd_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDDETAILS: {
          if ("layout/csd_details_0".equals(tag)) {
            return new CsdDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csd_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDNEXTSTEPS: {
          if ("layout/csd_next_steps_0".equals(tag)) {
            return new CsdNextStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csd_next_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDNEXTSTEPSCARD: {
          if ("layout/csd_next_steps_card_0".equals(tag)) {
            return new CsdNextStepsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csd_next_steps_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDRECEIPT: {
          if ("layout/csd_receipt_0".equals(tag)) {
            return new CsdReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csd_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDSTUDYLEVEL: {
          if ("layout/csd_study_level_0".equals(tag)) {
            return new CsdStudyLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csd_study_level is invalid. Received: " + tag);
        }
        case  LAYOUT_CSDSUMMARY: {
          if ("layout/csd_summary_0".equals(tag)) {
            return new CsdSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csd_summary is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since every case in the switch either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws, and every other path ends in
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map; an unknown tag also gives 0, because the map
    // returns null for it.
    if (tag == null) {
      return 0;
    }
    // tmpVal is an Integer, so a missing key can be detected before it is unboxed; it becomes 0
    // only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 132 give null; id
    // 0 gives "_all", and id 104 gives "studyLevel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Property names keyed by contiguous ids 0 to 132, so the initial capacity of 133 holds all of
     * them without growth.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(133);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "background");
      sKeys.put(2, "backgroundColor");
      sKeys.put(3, "backgroundDrawable");
      sKeys.put(4, "button");
      sKeys.put(5, "card0");
      sKeys.put(6, "card1");
      sKeys.put(7, "categoryListBackgroundColour");
      sKeys.put(8, "categorySelected");
      sKeys.put(9, "checkCharacter");
      sKeys.put(10, "checkColor");
      sKeys.put(11, "checked");
      sKeys.put(12, "checkedBackgroundColor");
      sKeys.put(13, "childName");
      sKeys.put(14, "clickListener");
      sKeys.put(15, "colour");
      sKeys.put(16, "content");
      sKeys.put(17, "data");
      sKeys.put(18, "dataAsString");
      sKeys.put(19, "date");
      sKeys.put(20, "declaration");
      sKeys.put(21, "description");
      sKeys.put(22, "descriptionVisible");
      sKeys.put(23, "dialog");
      sKeys.put(24, "disabled");
      sKeys.put(25, "documentName");
      sKeys.put(26, "documentTypeList");
      sKeys.put(27, "documentsEmptyVisibility");
      sKeys.put(28, "doneTextColour");
      sKeys.put(29, "dueDate");
      sKeys.put(30, "enabled");
      sKeys.put(31, "entries");
      sKeys.put(32, "error");
      sKeys.put(33, "errorVisibility");
      sKeys.put(34, "errorVisible");
      sKeys.put(35, "freeCategoryCode");
      sKeys.put(36, "hasChildren");
      sKeys.put(37, "heading");
      sKeys.put(38, "headingColour");
      sKeys.put(39, "headingVisibility");
      sKeys.put(40, "help");
      sKeys.put(41, "hidden");
      sKeys.put(42, "highlightBackground");
      sKeys.put(43, "hint");
      sKeys.put(44, "icon");
      sKeys.put(45, "iconColor");
      sKeys.put(46, "iconVisible");
      sKeys.put(47, "id");
      sKeys.put(48, "index");
      sKeys.put(49, "indexMultiTextOptionsEntries");
      sKeys.put(50, "invalid");
      sKeys.put(51, "isDocumentsEmpty");
      sKeys.put(52, "isLettersEmpty");
      sKeys.put(53, "itemClicked");
      sKeys.put(54, "label");
      sKeys.put(55, "labelTextColour");
      sKeys.put(56, "labelVisibility");
      sKeys.put(57, "labels");
      sKeys.put(58, "leftAlone");
      sKeys.put(59, "leftButton");
      sKeys.put(60, "leftLabel");
      sKeys.put(61, "leftText");
      sKeys.put(62, "levelOne");
      sKeys.put(63, "levelOptions");
      sKeys.put(64, "loading");
      sKeys.put(65, "loadingVisibility");
      sKeys.put(66, "maxLength");
      sKeys.put(67, "menuIcon");
      sKeys.put(68, "message");
      sKeys.put(69, "messageVisibility");
      sKeys.put(70, "model");
      sKeys.put(71, "multiple");
      sKeys.put(72, "navigationXml");
      sKeys.put(73, "nextStepsButton");
      sKeys.put(74, "nonCheckedBackgroundColor");
      sKeys.put(75, "notLoading");
      sKeys.put(76, "notLoadingVisibility");
      sKeys.put(77, "options");
      sKeys.put(78, "outcome");
      sKeys.put(79, "paddingLeft");
      sKeys.put(80, "paddingRight");
      sKeys.put(81, "pages");
      sKeys.put(82, "parentLabel");
      sKeys.put(83, "placeholder");
      sKeys.put(84, "previewBitmap");
      sKeys.put(85, "progress");
      sKeys.put(86, "progressVisible");
      sKeys.put(87, "readOnly");
      sKeys.put(88, "rightButton");
      sKeys.put(89, "rightLabel");
      sKeys.put(90, "rightText");
      sKeys.put(91, "rowOne");
      sKeys.put(92, "rowThree");
      sKeys.put(93, "rowTwo");
      sKeys.put(94, "selected");
      sKeys.put(95, "selectedItemPosition");
      sKeys.put(96, "selectedLvlOneTypePos");
      sKeys.put(97, "selectedLvlTwoTypePos");
      sKeys.put(98, "selectedValues");
      sKeys.put(99, "slideDirection");
      sKeys.put(100, "slideDuration");
      sKeys.put(101, "startDate");
      sKeys.put(102, "state");
      sKeys.put(103, "statusText");
      sKeys.put(104, "studyLevel");
      sKeys.put(105, "styledLabel");
      sKeys.put(106, "styledLabelVisibility");
      sKeys.put(107, "styledSubtext");
      sKeys.put(108, "styledSubtextVisibility");
      sKeys.put(109, "subHeading");
      sKeys.put(110, "subLabels");
      sKeys.put(111, "subheading");
      sKeys.put(112, "suitableCare");
      sKeys.put(113, "superSetCategory");
      sKeys.put(114, "tapped");
      sKeys.put(115, "taskCount");
      sKeys.put(116, "tasksEmpty");
      sKeys.put(117, "tasksNotEmpty");
      sKeys.put(118, "tempData");
      sKeys.put(119, "textColor");
      sKeys.put(120, "textSize");
      sKeys.put(121, "textStyle");
      sKeys.put(122, "tickTextSize");
      sKeys.put(123, "timestamp");
      sKeys.put(124, "title");
      sKeys.put(125, "titleTextColour");
      sKeys.put(126, "titleVisibility");
      sKeys.put(127, "type");
      sKeys.put(128, "value");
      sKeys.put(129, "values");
      sKeys.put(130, "visibility");
      sKeys.put(131, "visible");
      sKeys.put(132, "warningVisible");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the same eight tag strings that getDataBinder checks, so a tag accepted there also
     * resolves here: getLayoutId("layout/csd_summary_0") returns LayoutIds.csd_summary, which
     * INTERNAL_LAYOUT_ID_LOOKUP maps to 8.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_child_schooling_details_0", LayoutIds.activity_child_schooling_details);
      sKeys.put("layout/csd_child_0", LayoutIds.csd_child);
      sKeys.put("layout/csd_details_0", LayoutIds.csd_details);
      sKeys.put("layout/csd_next_steps_0", LayoutIds.csd_next_steps);
      sKeys.put("layout/csd_next_steps_card_0", LayoutIds.csd_next_steps_card);
      sKeys.put("layout/csd_receipt_0", LayoutIds.csd_receipt);
      sKeys.put("layout/csd_study_level_0", LayoutIds.csd_study_level);
      sKeys.put("layout/csd_summary_0", LayoutIds.csd_summary);
    }
  }
}
