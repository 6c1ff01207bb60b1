/*
 * Connects the immunisation module's seven layout resources to their binding classes, and numeric
 * binding property ids to their names, through the data binding library's mapper methods.
 * getDataBinder turns a layout id into a local case number through layoutTypes, then checks that
 * the view's tag is exactly the one expected before it builds the binding. getLayoutId runs the
 * other way, from tag to layout id, through InnerLayoutIdLookup. collectDependencies returns two
 * further mappers, so layouts this class does not know can be resolved elsewhere. The static
 * tables are filled once and only read after that.
 */
package au.gov.welsarix.immunisation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.features.immunisation.ImmunisationLayoutIds;
import app.shared.features.immunisation.databinding.ImmBulletBinding;
import app.shared.features.immunisation.databinding.ImmunisationActivityBinding;
import app.shared.features.immunisation.databinding.ImmunisationDeclarationBinding;
import app.shared.features.immunisation.databinding.ImmunisationMedicareCardBinding;
import app.shared.features.immunisation.databinding.ImmunisationNoMedicareCardBinding;
import app.shared.features.immunisation.databinding.ImmunisationReceiptBinding;
import app.shared.features.immunisation.databinding.ImmunisationReviewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Turns layout resource ids into the case numbers 1 to 7 used by the switch; because
   * SparseIntArray.get returns 0 for a missing key, 0 is kept to mean the layout is not handled
   * here.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(7);

  static {
    // Each stored number must equal a switch label: IMMUNISATION_REVIEW is stored as 7, and case 7
    // expects layout/immunisation_fragment_review_0.
    layoutTypes.put(ImmunisationLayoutIds.IMM_BULLET, 1);
    layoutTypes.put(ImmunisationLayoutIds.IMMUNISATION_ACTIVITY, 2);
    layoutTypes.put(ImmunisationLayoutIds.IMMUNISATION_DECLARATION, 3);
    layoutTypes.put(ImmunisationLayoutIds.IMMUNISATION_MEDICARE_CARD, 4);
    layoutTypes.put(ImmunisationLayoutIds.IMMUNISATION_NO_MEDICARE_CARD, 5);
    layoutTypes.put(ImmunisationLayoutIds.IMMUNISATION_RECEIPT, 6);
    layoutTypes.put(ImmunisationLayoutIds.IMMUNISATION_REVIEW, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and a mapper from another package fill both slots of the capacity
    // of two.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id with no entry gives 0, so the block is skipped and the method returns null,
    // meaning this mapper cannot bind that layout.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before any case runs, so an untagged view for any of the seven layouts
      // throws a RuntimeException instead of producing a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds a binding only when the tag matches its exact string. For
      // IMMUNISATION_ACTIVITY the case is 2: a view tagged layout/immunisation_activity_0 gets an
      // ImmunisationActivityBinding, and any other tag, even one that belongs to another known
      // layout, throws IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  1: {
          // This layout's tag begins imm_bullet while the other six begin immunisation, so it must
          // not be renamed to follow them unless its InnerLayoutIdLookup key changes too.
          if ("layout/imm_bullet_0".equals(tag)) {
            return new ImmBulletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for imm_bullet is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/immunisation_activity_0".equals(tag)) {
            return new ImmunisationActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for immunisation_activity is invalid. Received: " + tag);
        }
        case  3: {
          // Fragment layouts carry _fragment_ in their tags but not in their constant names, so
          // IMMUNISATION_DECLARATION expects immunisation_fragment_declaration.
          if ("layout/immunisation_fragment_declaration_0".equals(tag)) {
            return new ImmunisationDeclarationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for immunisation_fragment_declaration is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/immunisation_fragment_medicare_card_0".equals(tag)) {
            return new ImmunisationMedicareCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for immunisation_fragment_medicare_card is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/immunisation_fragment_no_medicare_card_0".equals(tag)) {
            return new ImmunisationNoMedicareCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for immunisation_fragment_no_medicare_card is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/immunisation_fragment_receipt_0".equals(tag)) {
            return new ImmunisationReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for immunisation_fragment_receipt is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/immunisation_fragment_review_0".equals(tag)) {
            return new ImmunisationReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for immunisation_fragment_review is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutTypes has no entry for layoutId; the switch never falls through,
    // because the only stored values are 1 to 7 and each of those cases returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, and an unknown tag also returns 0, so the two
    // cases give the same answer.
    if (tag == null) {
      return 0;
    }
    // The value stays boxed so the null check comes before unboxing, which would throw
    // NullPointerException for a missing tag. For example, layout/imm_bullet_0 gives
    // ImmunisationLayoutIds.IMM_BULLET, and a tag not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before layoutTypes is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for one of the seven known layouts; there are
    // no cases after the check, so every call that does not throw returns null.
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
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 88 gives null;
    // id 77 gives text.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Maps layout tags to layout ids.
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 7 matches the seven tags, and each key must equal, character for character,
     * the string its case compares in getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/imm_bullet_0", ImmunisationLayoutIds.IMM_BULLET);
      sKeys.put("layout/immunisation_activity_0", ImmunisationLayoutIds.IMMUNISATION_ACTIVITY);
      sKeys.put("layout/immunisation_fragment_declaration_0", ImmunisationLayoutIds.IMMUNISATION_DECLARATION);
      sKeys.put("layout/immunisation_fragment_medicare_card_0", ImmunisationLayoutIds.IMMUNISATION_MEDICARE_CARD);
      sKeys.put("layout/immunisation_fragment_no_medicare_card_0", ImmunisationLayoutIds.IMMUNISATION_NO_MEDICARE_CARD);
      sKeys.put("layout/immunisation_fragment_receipt_0", ImmunisationLayoutIds.IMMUNISATION_RECEIPT);
      sKeys.put("layout/immunisation_fragment_review_0", ImmunisationLayoutIds.IMMUNISATION_REVIEW);
    }
  }

  // Maps binding resource ids to their property names.
  public static class InnerBrLookup {
    /**
     * Ids run from 0 to 88 with no gaps, which gives the 89 entries the capacity names, in
     * alphabetical order from _all. This numbering belongs to this module: button is 4 here but 5
     * in the ppe mapper, and text appears only here, so ids cannot be shared between modules.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(89);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "background");
      sKeys.put(2, "backgroundColor");
      sKeys.put(3, "backgroundDrawable");
      sKeys.put(4, "button");
      sKeys.put(5, "checkCharacter");
      sKeys.put(6, "checkColor");
      sKeys.put(7, "checked");
      sKeys.put(8, "checkedBackgroundColor");
      sKeys.put(9, "clickListener");
      sKeys.put(10, "colour");
      sKeys.put(11, "data");
      sKeys.put(12, "dataAsString");
      sKeys.put(13, "date");
      sKeys.put(14, "description");
      sKeys.put(15, "dialog");
      sKeys.put(16, "documentsEmptyVisibility");
      sKeys.put(17, "enabled");
      sKeys.put(18, "entries");
      sKeys.put(19, "error");
      sKeys.put(20, "errorVisibility");
      sKeys.put(21, "errorVisible");
      sKeys.put(22, "heading");
      sKeys.put(23, "headingVisibility");
      sKeys.put(24, "hidden");
      sKeys.put(25, "hint");
      sKeys.put(26, "icon");
      sKeys.put(27, "iconColor");
      sKeys.put(28, "iconVisible");
      sKeys.put(29, "index");
      sKeys.put(30, "indexMultiTextOptionsEntries");
      sKeys.put(31, "invalid");
      sKeys.put(32, "isDocumentsEmpty");
      sKeys.put(33, "isLettersEmpty");
      sKeys.put(34, "itemClicked");
      sKeys.put(35, "label");
      sKeys.put(36, "labelTextColour");
      sKeys.put(37, "labelVisibility");
      sKeys.put(38, "labels");
      sKeys.put(39, "leftButton");
      sKeys.put(40, "leftLabel");
      sKeys.put(41, "leftText");
      sKeys.put(42, "loadingVisibility");
      sKeys.put(43, "maxLength");
      sKeys.put(44, "menuIcon");
      sKeys.put(45, "message");
      sKeys.put(46, "messageVisibility");
      sKeys.put(47, "model");
      sKeys.put(48, "multiple");
      sKeys.put(49, "nonCheckedBackgroundColor");
      sKeys.put(50, "notLoadingVisibility");
      sKeys.put(51, "options");
      sKeys.put(52, "paddingLeft");
      sKeys.put(53, "paddingRight");
      sKeys.put(54, "pages");
      sKeys.put(55, "parentLabel");
      sKeys.put(56, "placeholder");
      sKeys.put(57, "previewBitmap");
      sKeys.put(58, "progress");
      sKeys.put(59, "readOnly");
      sKeys.put(60, "rightButton");
      sKeys.put(61, "rightLabel");
      sKeys.put(62, "rightText");
      sKeys.put(63, "rowOne");
      sKeys.put(64, "rowThree");
      sKeys.put(65, "rowTwo");
      sKeys.put(66, "selected");
      sKeys.put(67, "selectedItemPosition");
      sKeys.put(68, "selectedValues");
      sKeys.put(69, "statusText");
      sKeys.put(70, "styledLabel");
      sKeys.put(71, "styledLabelVisibility");
      sKeys.put(72, "styledSubtext");
      sKeys.put(73, "styledSubtextVisibility");
      sKeys.put(74, "subLabels");
      sKeys.put(75, "subheading");
      sKeys.put(76, "tempData");
      sKeys.put(77, "text");
      sKeys.put(78, "textColor");
      sKeys.put(79, "textSize");
      sKeys.put(80, "textStyle");
      sKeys.put(81, "tickTextSize");
      sKeys.put(82, "title");
      sKeys.put(83, "titleVisibility");
      sKeys.put(84, "type");
      sKeys.put(85, "value");
      sKeys.put(86, "values");
      sKeys.put(87, "visibility");
      sKeys.put(88, "visible");
    }
  }
}
