/*
 * Turns a layout identifier and an inflated view into the matching binding object for the eleven
 * layouts listed in TransitionToJobSeekerIds. It also answers two reverse lookups: from a tag
 * string to a layout id, and from a numeric binding id to its name. getDataBinder first translates
 * the layout id into a local key from 1 to 11 through layoutIdsByKey, then requires the view's tag
 * to equal the exact string for that layout before it constructs the binding. The three static
 * tables are filled once, by static initializers when their classes load, and are only read
 * afterwards. The tag strings tested in the switch and the keys of LayoutIdMap.layoutIds must stay
 * identical, and each layout needs an entry in both tables plus its own case.
 */
package au.gov.welsarix.transitiontojobseeker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.features.modules.transitiontojobseeker.TransitionToJobSeekerIds;
import app.features.modules.transitiontojobseeker.databinding.ActivityTransitionToJobSeekerBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentInformationBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentMarkdownBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentMarkdownPrimaryBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentNewstartAllowanceBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentNoFurtherAssistanceBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentOptionlistBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentOptionlistPrimaryBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentPaymentFinderBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentReceiptBinding;
import app.features.modules.transitiontojobseeker.databinding.TransitionToJobseekerFragmentRelationshipStatusBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from the shared static tables the methods keep no state, so one instance can serve any
 * number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id from TransitionToJobSeekerIds to a local key from 1 to 11. SparseIntArray.get
   * returns 0 for an id that was never put, so the keys start at 1 and 0 can only mean an id that
   * has no layout here. The capacity of 11 equals the number of entries below.
   */
  public static final SparseIntArray layoutIdsByKey = new SparseIntArray(11);

  static {
    // If two of these constants had the same value, the later put would replace the earlier one,
    // and the first layout could no longer reach its case. Adding a layout takes a put here with
    // the next key, a case with that key in getDataBinder, and an entry in LayoutIdMap.
    layoutIdsByKey.put(TransitionToJobSeekerIds.activityTransitionToJobSeeker, 1);
    layoutIdsByKey.put(TransitionToJobSeekerIds.transitionToJobseekerFragmentInformation, 2);
    layoutIdsByKey.put(TransitionToJobSeekerIds.transitionToJobseekerFragmentMarkdown, 3);
    layoutIdsByKey.put(TransitionToJobSeekerIds.transitionToJobseekerFragmentMarkdownPrimary, 4);
    layoutIdsByKey.put(TransitionToJobSeekerIds.transitionToJobseekerFragmentNewstartAllowance, 5);
    layoutIdsByKey.put(TransitionToJobSeekerIds.transitionToJobseekerFragmentNoFurtherAssistance, 6);
    layoutIdsByKey.put(TransitionToJobSeekerIds.transitionToJobseekerFragmentOptionlist, 7);
    layoutIdsByKey.put(TransitionToJobSeekerIds.transitionToJobseekerFragmentOptionlistPrimary, 8);
    layoutIdsByKey.put(TransitionToJobSeekerIds.transitionToJobseekerFragmentPaymentFinder, 9);
    layoutIdsByKey.put(TransitionToJobSeekerIds.transitionToJobseekerFragmentReceipt, 10);
    layoutIdsByKey.put(TransitionToJobSeekerIds.transitionToJobseekerFragmentRelationshipStatus, 11);
  }

  /**
   * Builds a new list on every call, holding fresh instances of the four mappers this one depends
   * on: the base adapters library and three other modules. The initial capacity of 4 matches the
   * number added. This method only lists them and does not call them itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.uploaddocuments.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding in three steps: a local key from layoutIdsByKey, a non-null tag on the
   * view, then an exact tag match in the case for that key. For example,
   * TransitionToJobSeekerIds.transitionToJobseekerFragmentReceipt gives key 10, and a view tagged
   * "layout/transition_to_jobseeker_fragment_receipt_0" then yields a new
   * TransitionToJobseekerFragmentReceiptBinding built on that component and view. A layout id
   * missing from the table returns null, and the view is never touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    // The lookup gives key 0 for an unknown id, so this guard is what sends layouts that belong
    // elsewhere to the null result.
    if(localizedLayoutId > 0) {
      // The view is dereferenced here, so a null view passed with a known layout id throws
      // NullPointerException.
      final Object tag = view.getTag();
      // For a known layout, a view with no tag is treated as an error rather than a null result,
      // so callers cannot confuse it with an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every key stored in layoutIdsByKey has a case here, and each case either returns or
      // throws, so a key read from that table never falls out of the switch.
      switch(localizedLayoutId) {
        case  1: {
          // With the literal first, equals returns false instead of throwing when the tag is not a
          // String. The match is exact, so any other prefix or suffix fails.
          if("layout/activity_transition_to_job_seeker_0".equals(tag)) {
            return new ActivityTransitionToJobSeekerBinding(component, view);
          }
          // The message names both the expected layout and the received tag, which identifies a
          // view inflated from a different layout than the id claims.
          throw new IllegalArgumentException("The tag for activity_transition_to_job_seeker is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/transition_to_jobseeker_fragment_information_0".equals(tag)) {
            return new TransitionToJobseekerFragmentInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_to_jobseeker_fragment_information is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/transition_to_jobseeker_fragment_markdown_0".equals(tag)) {
            return new TransitionToJobseekerFragmentMarkdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_to_jobseeker_fragment_markdown is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/transition_to_jobseeker_fragment_markdown_primary_0".equals(tag)) {
            return new TransitionToJobseekerFragmentMarkdownPrimaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_to_jobseeker_fragment_markdown_primary is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/transition_to_jobseeker_fragment_newstart_allowance_0".equals(tag)) {
            return new TransitionToJobseekerFragmentNewstartAllowanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_to_jobseeker_fragment_newstart_allowance is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/transition_to_jobseeker_fragment_no_further_assistance_0".equals(tag)) {
            return new TransitionToJobseekerFragmentNoFurtherAssistanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_to_jobseeker_fragment_no_further_assistance is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/transition_to_jobseeker_fragment_optionlist_0".equals(tag)) {
            return new TransitionToJobseekerFragmentOptionlistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_to_jobseeker_fragment_optionlist is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/transition_to_jobseeker_fragment_optionlist_primary_0".equals(tag)) {
            return new TransitionToJobseekerFragmentOptionlistPrimaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_to_jobseeker_fragment_optionlist_primary is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/transition_to_jobseeker_fragment_payment_finder_0".equals(tag)) {
            return new TransitionToJobseekerFragmentPaymentFinderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_to_jobseeker_fragment_payment_finder is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/transition_to_jobseeker_fragment_receipt_0".equals(tag)) {
            return new TransitionToJobseekerFragmentReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_to_jobseeker_fragment_receipt is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/transition_to_jobseeker_fragment_relationship_status_0".equals(tag)) {
            return new TransitionToJobseekerFragmentRelationshipStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_to_jobseeker_fragment_relationship_status is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles a layout given as several root views. A null or empty array returns null at once. For
   * a known layout the first view must carry a tag, or a RuntimeException is thrown. Every other
   * path returns null, including a known layout with a tag, because this method constructs no
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by looking the tag up in LayoutIdMap.layoutIds. It
   * returns 0 for a null or unknown tag, the same sentinel that layoutIdsByKey gives for an
   * unknown id. For instance, "layout/transition_to_jobseeker_fragment_information_0" returns
   * TransitionToJobSeekerIds.transitionToJobseekerFragmentInformation.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // The null check comes before unboxing; returning tmpVal directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for id in BrIdMap, or null for any id outside 0 to 133, since
   * SparseArray.get yields null for a missing key. The numbers only make sense against this
   * mapper's table: "background" is 2 here but 5 in the view payment history mapper.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdMap.names.get(id);
    return tmpVal;
  }

  /**
   * Holds 134 names under the consecutive ids 0 to 133, and the capacity passed to SparseArray
   * equals that count. Inserting a name in the middle would shift every later id, so any number
   * passed to convertBrIdToString has to agree with this numbering.
   */
  public static class BrIdMap {
    public static final SparseArray<String> names = new SparseArray<String>(134);

    static {
      names.put(0, "_all");
      names.put(1, "adapter");
      names.put(2, "background");
      names.put(3, "backgroundColor");
      names.put(4, "backgroundDrawable");
      names.put(5, "button");
      names.put(6, "buttonsModel");
      names.put(7, "canPrecede");
      names.put(8, "category");
      names.put(9, "categoryListBackgroundColour");
      names.put(10, "categorySelected");
      names.put(11, "checkCharacter");
      names.put(12, "checkColor");
      names.put(13, "checked");
      names.put(14, "checkedBackgroundColor");
      names.put(15, "clickListener");
      names.put(16, "codeButton");
      names.put(17, "codeVisibility");
      names.put(18, "colour");
      names.put(19, "data");
      names.put(20, "dataAsString");
      names.put(21, "date");
      names.put(22, "description");
      names.put(23, "descriptiveText");
      names.put(24, "dialog");
      names.put(25, "displayLoading");
      names.put(26, "docID");
      names.put(27, "documentName");
      names.put(28, "documentTypeList");
      names.put(29, "documentsEmptyVisibility");
      names.put(30, "doneTextColour");
      names.put(31, "dueDate");
      names.put(32, "enabled");
      names.put(33, "entries");
      names.put(34, "error");
      names.put(35, "errorVisibility");
      names.put(36, "errorVisible");
      names.put(37, "freeCategoryCode");
      names.put(38, "heading");
      names.put(39, "headingVisibility");
      names.put(40, "helpText");
      names.put(41, "hidden");
      names.put(42, "highlightBackground");
      names.put(43, "hint");
      names.put(44, "icon");
      names.put(45, "iconColor");
      names.put(46, "iconVisible");
      names.put(47, "index");
      names.put(48, "indexMultiTextOptionsEntries");
      names.put(49, "infoText");
      names.put(50, "invalid");
      names.put(51, "isDocumentsEmpty");
      names.put(52, "isLettersEmpty");
      names.put(53, "itemClicked");
      names.put(54, "label");
      names.put(55, "labelTextColour");
      names.put(56, "labelVisibility");
      names.put(57, "labels");
      names.put(58, "leftButton");
      names.put(59, "leftLabel");
      names.put(60, "leftText");
      names.put(61, "levelOne");
      names.put(62, "listOptions");
      names.put(63, "loading");
      names.put(64, "loadingVisibility");
      names.put(65, "maxLength");
      names.put(66, "menuIcon");
      names.put(67, "message");
      names.put(68, "messageBox");
      names.put(69, "messageBoxVisibility");
      names.put(70, "messageVisibility");
      names.put(71, "model");
      names.put(72, "multiple");
      names.put(73, "name");
      names.put(74, "nonCheckedBackgroundColor");
      names.put(75, "notLoading");
      names.put(76, "notLoadingVisibility");
      names.put(77, "options");
      names.put(78, "paddingLeft");
      names.put(79, "paddingRight");
      names.put(80, "pages");
      names.put(81, "parentLabel");
      names.put(82, "placeholder");
      names.put(83, "previewBitmap");
      names.put(84, "primaryButton");
      names.put(85, "processing");
      names.put(86, "progress");
      names.put(87, "readOnly");
      names.put(88, "receiptStateIcon");
      names.put(89, "receiptStateIconColor");
      names.put(90, "receiptStateString");
      names.put(91, "rightButton");
      names.put(92, "rightLabel");
      names.put(93, "rightText");
      names.put(94, "rowOne");
      names.put(95, "rowThree");
      names.put(96, "rowTwo");
      names.put(97, "scanButton");
      names.put(98, "secondaryButton");
      names.put(99, "selected");
      names.put(100, "selectedItemPosition");
      names.put(101, "selectedLvlOneTypePos");
      names.put(102, "selectedLvlTwoTypePos");
      names.put(103, "selectedValues");
      names.put(104, "showDescriptiveText");
      names.put(105, "sizeAsString");
      names.put(106, "somethingElseText");
      names.put(107, "source");
      names.put(108, "statusLabel");
      names.put(109, "statusText");
      names.put(110, "styledLabel");
      names.put(111, "styledLabelVisibility");
      names.put(112, "styledSubtext");
      names.put(113, "styledSubtextVisibility");
      names.put(114, "subLabels");
      names.put(115, "subheading");
      names.put(116, "superSetCategory");
      names.put(117, "taskCount");
      names.put(118, "tasksEmpty");
      names.put(119, "tasksNotEmpty");
      names.put(120, "tempData");
      names.put(121, "textColor");
      names.put(122, "textSize");
      names.put(123, "textStyle");
      names.put(124, "tickTextSize");
      names.put(125, "title");
      names.put(126, "titleTextColour");
      names.put(127, "titleVisibility");
      names.put(128, "type");
      names.put(129, "value");
      names.put(130, "values");
      names.put(131, "view");
      names.put(132, "visibility");
      names.put(133, "visible");
    }
  }

  /**
   * Holds the eleven tag strings that getDataBinder accepts, each mapped to the
   * TransitionToJobSeekerIds constant whose case tests that same string. As a result, getLayoutId
   * followed by getDataBinder on the same tag reaches the case that accepts it.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);

    static {
      layoutIds.put("layout/activity_transition_to_job_seeker_0", TransitionToJobSeekerIds.activityTransitionToJobSeeker);
      layoutIds.put("layout/transition_to_jobseeker_fragment_information_0", TransitionToJobSeekerIds.transitionToJobseekerFragmentInformation);
      layoutIds.put("layout/transition_to_jobseeker_fragment_markdown_0", TransitionToJobSeekerIds.transitionToJobseekerFragmentMarkdown);
      layoutIds.put("layout/transition_to_jobseeker_fragment_markdown_primary_0", TransitionToJobSeekerIds.transitionToJobseekerFragmentMarkdownPrimary);
      layoutIds.put("layout/transition_to_jobseeker_fragment_newstart_allowance_0", TransitionToJobSeekerIds.transitionToJobseekerFragmentNewstartAllowance);
      layoutIds.put("layout/transition_to_jobseeker_fragment_no_further_assistance_0", TransitionToJobSeekerIds.transitionToJobseekerFragmentNoFurtherAssistance);
      layoutIds.put("layout/transition_to_jobseeker_fragment_optionlist_0", TransitionToJobSeekerIds.transitionToJobseekerFragmentOptionlist);
      layoutIds.put("layout/transition_to_jobseeker_fragment_optionlist_primary_0", TransitionToJobSeekerIds.transitionToJobseekerFragmentOptionlistPrimary);
      layoutIds.put("layout/transition_to_jobseeker_fragment_payment_finder_0", TransitionToJobSeekerIds.transitionToJobseekerFragmentPaymentFinder);
      layoutIds.put("layout/transition_to_jobseeker_fragment_receipt_0", TransitionToJobSeekerIds.transitionToJobseekerFragmentReceipt);
      layoutIds.put("layout/transition_to_jobseeker_fragment_relationship_status_0", TransitionToJobSeekerIds.transitionToJobseekerFragmentRelationshipStatus);
    }
  }
}
