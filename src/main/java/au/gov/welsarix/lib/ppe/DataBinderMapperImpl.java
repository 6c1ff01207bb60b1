/*
 * Connects this module's layout resources to their binding classes, and numeric binding property
 * ids to their names, through the data binding library's mapper methods. getDataBinder turns a
 * layout id into a local case number through layoutTypes, then checks the view's tag against the
 * exact tag expected for that layout before it builds the matching binding. getLayoutId runs the
 * other way, from a tag to a layout id, through InnerLayoutIdLookup. The tables are static and
 * filled once in static initializers, and the methods only read them. A new layout needs an entry
 * in layoutTypes, a switch case and an InnerLayoutIdLookup entry, all using the same tag string.
 */
package au.gov.welsarix.lib.ppe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.features.lib.ppe.PpeLayoutIds;
import app.shared.features.lib.ppe.databinding.PpeActivityBinding;
import app.shared.features.lib.ppe.databinding.PpeBeforeYouBeginBinding;
import app.shared.features.lib.ppe.databinding.PpeMarkdownTextBinding;
import app.shared.features.lib.ppe.databinding.PpeMessageBoxBinding;
import app.shared.features.lib.ppe.databinding.PpeReceiptBinding;
import app.shared.features.lib.ppe.databinding.PpeUnableToUpdateBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Turns layout resource ids into the local case numbers 1 to 6 that the switch in getDataBinder
   * uses. SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled
   * here and every case number must stay positive.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(6);

  static {
    // Each number must match its switch label: PPE_RECEIPT is stored as 4, so it reaches case 4,
    // which expects the tag layout/ppe_fragment_receipt_0.
    layoutTypes.put(PpeLayoutIds.ACTIVITY_PARTNER_PERMITTED_ENQUIRY, 1);
    layoutTypes.put(PpeLayoutIds.PPE_BODY_TEXT_MARKDOWN, 2);
    layoutTypes.put(PpeLayoutIds.PPE_BEFORE_YOU_BEGIN, 3);
    layoutTypes.put(PpeLayoutIds.PPE_RECEIPT, 4);
    layoutTypes.put(PpeLayoutIds.PPE_UNABLE_TO_UPDATE, 5);
    layoutTypes.put(PpeLayoutIds.PPE_MESSAGE_BOX, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is added, so the returned list holds one entry even though its
    // capacity is two.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The core module's mapper joins this list once it is in the build.
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this mapper does not know gives 0, which skips the whole block and ends at the
    // final return of null, telling the caller this mapper cannot bind that layout.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so an untagged view fails the same way for any of the
      // six layouts, with a RuntimeException instead of a binding for the wrong view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout. For PPE_BODY_TEXT_MARKDOWN the
      // case is 2: a view tagged layout/ppe_body_text_markdown_0 gets a PpeMarkdownTextBinding,
      // and any other tag, even one that belongs to another known layout, throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_partner_permitted_enquiry_0".equals(tag)) {
            return new PpeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partner_permitted_enquiry is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ppe_body_text_markdown_0".equals(tag)) {
            return new PpeMarkdownTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ppe_body_text_markdown is invalid. Received: " + tag);
        }
        case  3: {
          // This tag follows the layout file name ppe_fragment_before_you_begin, not the constant
          // name PPE_BEFORE_YOU_BEGIN, so this string and its InnerLayoutIdLookup key must be
          // changed together.
          if ("layout/ppe_fragment_before_you_begin_0".equals(tag)) {
            return new PpeBeforeYouBeginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ppe_fragment_before_you_begin is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/ppe_fragment_receipt_0".equals(tag)) {
            return new PpeReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ppe_fragment_receipt is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/ppe_fragment_unable_to_update_0".equals(tag)) {
            return new PpeUnableToUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ppe_fragment_unable_to_update is invalid. Received: " + tag);
        }
        case  6: {
          // The tag for PPE_MESSAGE_BOX is ppe_markdown_text_message_box, which also differs from
          // the constant name and has to match the lookup key exactly.
          if ("layout/ppe_markdown_text_message_box_0".equals(tag)) {
            return new PpeMessageBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ppe_markdown_text_message_box is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutTypes has no entry for layoutId; the switch never falls through,
    // because the only stored values are 1 to 6 and each of those cases returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, and an unknown tag also returns 0, so a caller
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The result stays boxed so the null check can run first, since unboxing a missing entry would
    // throw NullPointerException. For example, layout/ppe_fragment_receipt_0 gives
    // PpeLayoutIds.PPE_RECEIPT, and a tag not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null without reading layoutTypes.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only when the layout is one of the six known here;
    // there are no cases after the check, so every call that does not throw returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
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
    // SparseArray.get returns null when an id has no entry, so any id outside 0 to 104 gives null;
    // id 66 gives receiptNumber.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Maps layout tags to layout ids.
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 6 matches the six tags, and each key must match, character for character,
     * the string compared in getDataBinder, or getLayoutId and getDataBinder disagree about that
     * layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_partner_permitted_enquiry_0", PpeLayoutIds.ACTIVITY_PARTNER_PERMITTED_ENQUIRY);
      sKeys.put("layout/ppe_body_text_markdown_0", PpeLayoutIds.PPE_BODY_TEXT_MARKDOWN);
      sKeys.put("layout/ppe_fragment_before_you_begin_0", PpeLayoutIds.PPE_BEFORE_YOU_BEGIN);
      sKeys.put("layout/ppe_fragment_receipt_0", PpeLayoutIds.PPE_RECEIPT);
      sKeys.put("layout/ppe_fragment_unable_to_update_0", PpeLayoutIds.PPE_UNABLE_TO_UPDATE);
      sKeys.put("layout/ppe_markdown_text_message_box_0", PpeLayoutIds.PPE_MESSAGE_BOX);
    }
  }

  // Maps binding resource ids to their property names.
  public static class InnerBrLookup {
    /**
     * Ids run from 0 to 104 with no gaps, which gives the 105 entries that the capacity names;
     * names are in alphabetical order, with _all at 0. The numbering belongs to this module:
     * button is 5 here but 4 in the immunisation mapper, so ids must not be copied from one module
     * to another.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(105);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "background");
      sKeys.put(2, "backgroundColor");
      sKeys.put(3, "backgroundDrawable");
      sKeys.put(4, "busy");
      sKeys.put(5, "button");
      sKeys.put(6, "checkCharacter");
      sKeys.put(7, "checkColor");
      sKeys.put(8, "checked");
      sKeys.put(9, "checkedBackgroundColor");
      sKeys.put(10, "clickListener");
      sKeys.put(11, "closeButton");
      sKeys.put(12, "colour");
      sKeys.put(13, "data");
      sKeys.put(14, "dataAsString");
      sKeys.put(15, "date");
      sKeys.put(16, "description");
      sKeys.put(17, "dialog");
      sKeys.put(18, "documentsEmptyVisibility");
      sKeys.put(19, "enabled");
      sKeys.put(20, "entries");
      sKeys.put(21, "error");
      sKeys.put(22, "errorVisibility");
      sKeys.put(23, "errorVisible");
      sKeys.put(24, "finishButton");
      sKeys.put(25, "heading");
      sKeys.put(26, "headingVisibility");
      sKeys.put(27, "helpText");
      sKeys.put(28, "hidden");
      sKeys.put(29, "hint");
      sKeys.put(30, "icon");
      sKeys.put(31, "iconColor");
      sKeys.put(32, "iconVisible");
      sKeys.put(33, "index");
      sKeys.put(34, "indexMultiTextOptionsEntries");
      sKeys.put(35, "invalid");
      sKeys.put(36, "isDocumentsEmpty");
      sKeys.put(37, "isLettersEmpty");
      sKeys.put(38, "itemClicked");
      sKeys.put(39, "label");
      sKeys.put(40, "labelTextColour");
      sKeys.put(41, "labelVisibility");
      sKeys.put(42, "labels");
      sKeys.put(43, "leftButton");
      sKeys.put(44, "leftLabel");
      sKeys.put(45, "leftText");
      sKeys.put(46, "loadingVisibility");
      sKeys.put(47, "maxLength");
      sKeys.put(48, "menuIcon");
      sKeys.put(49, "message");
      sKeys.put(50, "messageVisibility");
      sKeys.put(51, "model");
      sKeys.put(52, "multiple");
      sKeys.put(53, "nextButton");
      sKeys.put(54, "nonCheckedBackgroundColor");
      sKeys.put(55, "notLoadingVisibility");
      sKeys.put(56, "options");
      sKeys.put(57, "paddingLeft");
      sKeys.put(58, "paddingRight");
      sKeys.put(59, "pages");
      sKeys.put(60, "parentLabel");
      sKeys.put(61, "permissionBodyText");
      sKeys.put(62, "placeholder");
      sKeys.put(63, "previewBitmap");
      sKeys.put(64, "progress");
      sKeys.put(65, "readOnly");
      sKeys.put(66, "receiptNumber");
      sKeys.put(67, "receiptParagraph");
      sKeys.put(68, "receiptState");
      sKeys.put(69, "receiptStateIcon");
      sKeys.put(70, "receiptStateIconColor");
      sKeys.put(71, "receiptStateString");
      sKeys.put(72, "receiptText");
      sKeys.put(73, "receiptTitle");
      sKeys.put(74, "receiptWhatsNext");
      sKeys.put(75, "rightButton");
      sKeys.put(76, "rightLabel");
      sKeys.put(77, "rightText");
      sKeys.put(78, "rowOne");
      sKeys.put(79, "rowThree");
      sKeys.put(80, "rowTwo");
      sKeys.put(81, "selected");
      sKeys.put(82, "selectedItemPosition");
      sKeys.put(83, "selectedValues");
      sKeys.put(84, "statusText");
      sKeys.put(85, "styledLabel");
      sKeys.put(86, "styledLabelVisibility");
      sKeys.put(87, "styledSubtext");
      sKeys.put(88, "styledSubtextVisibility");
      sKeys.put(89, "subLabels");
      sKeys.put(90, "subheading");
      sKeys.put(91, "successful");
      sKeys.put(92, "tempData");
      sKeys.put(93, "textColor");
      sKeys.put(94, "textSize");
      sKeys.put(95, "textStyle");
      sKeys.put(96, "tickTextSize");
      sKeys.put(97, "timeStamp");
      sKeys.put(98, "title");
      sKeys.put(99, "titleVisibility");
      sKeys.put(100, "type");
      sKeys.put(101, "value");
      sKeys.put(102, "values");
      sKeys.put(103, "visibility");
      sKeys.put(104, "visible");
    }
  }
}
