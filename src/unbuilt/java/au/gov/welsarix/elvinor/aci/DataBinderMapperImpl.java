/*
 * Maps this module's three data-binding layouts to their generated binding classes, and converts
 * between tags, layout ids and binding-variable names. getDataBinder turns a layout id into a
 * local index through brIdToLayoutId, checks the root view's tag and builds the matching binding.
 * getLayoutId goes from tag to layout id through InnerLayoutIdLookup, and convertBrIdToString goes
 * from variable id to name through InnerBrLookup. Layouts unknown here yield null or 0, and
 * collectDependencies names the other modules' mappers that can answer for them.
 */
package au.gov.welsarix.elvinor.aci;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.aci.databinding.AciCardButtonBindingImpl;
import au.gov.welsarix.elvinor.aci.databinding.AciJalraNoBindingImpl;
import au.gov.welsarix.elvinor.aci.databinding.AciListItemDlsDocumentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local indices 1 to 3. SparseIntArray.get
   * returns 0 for an absent key, which getDataBinder reads as a layout outside this module.
   */
  public static final SparseIntArray brIdToLayoutId = new SparseIntArray(3);

  // Maps each layout resource id to the local index used by getDataBinder.
  static {
    brIdToLayoutId.put(R.layout.aci_card_button, 1);

    brIdToLayoutId.put(R.layout.aci_dls_view, 2);

    brIdToLayoutId.put(R.layout.aci_list_item_dls_document, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers come from the base adapters library and sibling modules. Each call builds fresh
    // instances, so bindings for their layouts are resolved by them rather than here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.dls.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.ha.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.scriptv8.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.aci_dls_view gives index 2, while a layout id from another module gives 0
    // and falls through to return null.
    int localizedLayoutId = brIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is needed to confirm the layout variant, so a null tag is an error rather than a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag for its own layout.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/aci_card_button_0".equals(tag)) {
            return new AciCardButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aci_card_button is invalid. Received: " + tag);
        }
        // The aci_dls_view layout is bound by AciJalraNoBindingImpl, not by a class named after
        // the layout. Any tag other than layout/aci_dls_view_0 throws IllegalArgumentException
        // naming the layout and the received tag.
        case  2: {
          if("layout/aci_dls_view_0".equals(tag)) {
            return new AciJalraNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aci_dls_view is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/aci_list_item_dls_document_0".equals(tag)) {
            return new AciListItemDlsDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aci_list_item_dls_document is invalid. Received: " + tag);
        }
      }
    }
    // Null signals a layout outside the three known here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For a multi-root view array, null or empty input yields null. A known layout still requires
    // a tag on the first view, but with no tag match this overload returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: layout/aci_card_button_0 maps to R.layout.aci_card_button, and any unknown tag maps
    // to 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 115 give a name, such as 12 giving clickListener; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Binding-variable ids run densely from 0 to 115, so the initial capacity of 116 holds exactly
     * one entry per id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(116);

    static {
      // Id 0, _all, stands for every variable rather than one property.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "background");
      sKeys.put(3, "backgroundColor");
      sKeys.put(4, "backgroundDrawable");
      sKeys.put(5, "button");
      sKeys.put(6, "categoryListBackgroundColour");
      sKeys.put(7, "categorySelected");
      sKeys.put(8, "checkCharacter");
      sKeys.put(9, "checkColor");
      sKeys.put(10, "checked");
      sKeys.put(11, "checkedBackgroundColor");
      sKeys.put(12, "clickListener");
      sKeys.put(13, "colour");
      sKeys.put(14, "confirmUpdate");
      sKeys.put(15, "continueButton");
      sKeys.put(16, "data");
      sKeys.put(17, "dataAsString");
      sKeys.put(18, "date");
      sKeys.put(19, "description");
      sKeys.put(20, "dialog");
      sKeys.put(21, "documentName");
      sKeys.put(22, "documentTypeList");
      sKeys.put(23, "documentsEmptyVisibility");
      sKeys.put(24, "doneTextColour");
      sKeys.put(25, "dueDate");
      sKeys.put(26, "enabled");
      sKeys.put(27, "entries");
      sKeys.put(28, "error");
      sKeys.put(29, "errorVisibility");
      sKeys.put(30, "errorVisible");
      sKeys.put(31, "freeCategoryCode");
      sKeys.put(32, "heading");
      sKeys.put(33, "headingVisibility");
      sKeys.put(34, "hidden");
      sKeys.put(35, "highlightBackground");
      sKeys.put(36, "hint");
      sKeys.put(37, "icon");
      sKeys.put(38, "iconColor");
      sKeys.put(39, "iconVisible");
      sKeys.put(40, "id");
      sKeys.put(41, "index");
      sKeys.put(42, "indexMultiTextOptionsEntries");
      sKeys.put(43, "invalid");
      sKeys.put(44, "isDocumentsEmpty");
      sKeys.put(45, "isLettersEmpty");
      sKeys.put(46, "itemClicked");
      sKeys.put(47, "label");
      sKeys.put(48, "labelTextColour");
      sKeys.put(49, "labelVisibility");
      sKeys.put(50, "labels");
      sKeys.put(51, "leftButton");
      sKeys.put(52, "leftLabel");
      sKeys.put(53, "leftText");
      sKeys.put(54, "levelOne");
      sKeys.put(55, "loading");
      sKeys.put(56, "loadingVisibility");
      sKeys.put(57, "maxLength");
      sKeys.put(58, "menuIcon");
      sKeys.put(59, "message");
      sKeys.put(60, "messageVisibility");
      sKeys.put(61, "minimumValue");
      sKeys.put(62, "model");
      sKeys.put(63, "multiple");
      sKeys.put(64, "name");
      sKeys.put(65, "noOfDaysLeft");
      sKeys.put(66, "nonCheckedBackgroundColor");
      sKeys.put(67, "notLoading");
      sKeys.put(68, "notLoadingVisibility");
      sKeys.put(69, "options");
      sKeys.put(70, "overview");
      sKeys.put(71, "paddingLeft");
      sKeys.put(72, "paddingRight");
      sKeys.put(73, "pages");
      sKeys.put(74, "parentLabel");
      sKeys.put(75, "placeholder");
      sKeys.put(76, "presenter");
      sKeys.put(77, "previewBitmap");
      sKeys.put(78, "progress");
      sKeys.put(79, "readOnly");
      sKeys.put(80, "rightButton");
      sKeys.put(81, "rightLabel");
      sKeys.put(82, "rightText");
      sKeys.put(83, "rowOne");
      sKeys.put(84, "rowThree");
      sKeys.put(85, "rowTwo");
      sKeys.put(86, "selected");
      sKeys.put(87, "selectedItemPosition");
      sKeys.put(88, "selectedLvlOneTypePos");
      sKeys.put(89, "selectedLvlTwoTypePos");
      sKeys.put(90, "selectedValues");
      sKeys.put(91, "statusText");
      sKeys.put(92, "styledLabel");
      sKeys.put(93, "styledLabelVisibility");
      sKeys.put(94, "styledSubtext");
      sKeys.put(95, "styledSubtextVisibility");
      sKeys.put(96, "subLabels");
      sKeys.put(97, "subheading");
      sKeys.put(98, "superSetCategory");
      sKeys.put(99, "taskCount");
      sKeys.put(100, "tasksEmpty");
      sKeys.put(101, "tasksNotEmpty");
      sKeys.put(102, "tempData");
      sKeys.put(103, "textColor");
      sKeys.put(104, "textSize");
      sKeys.put(105, "textStyle");
      sKeys.put(106, "tickTextSize");
      sKeys.put(107, "title");
      sKeys.put(108, "titleTextColour");
      sKeys.put(109, "titleVisibility");
      sKeys.put(110, "type");
      sKeys.put(111, "value");
      sKeys.put(112, "values");
      sKeys.put(113, "visibility");
      sKeys.put(114, "visible");
      // This is the last id, and convertBrIdToString returns null for any id above it.
      sKeys.put(115, "warning");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * This map is the inverse of the tag checks in getDataBinder. The three tag strings here must
     * match those compared there, or getLayoutId and getDataBinder will disagree on a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/aci_card_button_0", au.gov.welsarix.elvinor.aci.R.layout.aci_card_button);
      sKeys.put("layout/aci_dls_view_0", au.gov.welsarix.elvinor.aci.R.layout.aci_dls_view);
      sKeys.put("layout/aci_list_item_dls_document_0", au.gov.welsarix.elvinor.aci.R.layout.aci_list_item_dls_document);
    }
  }
}
