/*
 * Resolves Android data binding for the seven layouts listed here. A layout resource id is turned
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, the root view's tag is checked against
 * that layout's expected tag, and the matching binding class is built. getLayoutId goes the other
 * way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString names
 * binding property ids through InnerBrLookup. collectDependencies lists the mappers of three other
 * modules. The static tables are filled once when the class loads and are only read afterwards.
 */
package au.gov.welsarix.elvinor.dls;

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
   * Local ids run from 1 to 7. Zero is kept free because SparseIntArray.get returns 0 for a
   * missing key, which is what the greater-than-zero tests in getDataBinder rely on.
   */
  private static final int LAYOUT_DLSACTIONBARCLOSEBACKDONE = 1;

  private static final int LAYOUT_DLSACTIVITYVAULT = 2;

  private static final int LAYOUT_DLSFRAGMENTCANTFINDCATEGORY = 3;

  private static final int LAYOUT_DLSFRAGMENTUPLOADCATEGORY = 4;

  private static final int LAYOUT_DLSLISTVIEWITEMUPLOADCATEGORY = 5;

  private static final int LAYOUT_DLSPICSOURCESELECT = 6;

  private static final int LAYOUT_VAULTFRAGMENTNAMEDOCUMENT = 7;

  /**
   * Maps each R.layout id to one of the local constants above; the capacity of 7 matches the
   * number of put calls below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dls.R.layout.dls_actionbar_close_back_done, LAYOUT_DLSACTIONBARCLOSEBACKDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dls.R.layout.dls_activity_vault, LAYOUT_DLSACTIVITYVAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dls.R.layout.dls_fragment_cant_find_category, LAYOUT_DLSFRAGMENTCANTFINDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dls.R.layout.dls_fragment_upload_category, LAYOUT_DLSFRAGMENTUPLOADCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dls.R.layout.dls_list_view_item_upload_category, LAYOUT_DLSLISTVIEWITEMUPLOADCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dls.R.layout.dls_pic_source_select, LAYOUT_DLSPICSOURCESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.dls.R.layout.vault_fragment_name_document, LAYOUT_VAULTFRAGMENTNAMEDOCUMENT);
  }

  /**
   * Returns null for layouts outside the table. For a listed layout it either returns a new
   * binding or throws, so a listed layout never yields null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, the dls_activity_vault resource id yields 2, while an id from another module
    // yields 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check runs before the switch, so an untagged root view of any listed layout
      // throws here, not in a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DLSACTIONBARCLOSEBACKDONE: {
          // The tag must equal this exact string. Any other value, including a tag from a
          // different listed layout, throws IllegalArgumentException that names the received tag.
          if("layout/dls_actionbar_close_back_done_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.dls.databinding.DlsActionbarCloseBackDoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dls_actionbar_close_back_done is invalid. Received: " + tag);
        }
        case  LAYOUT_DLSACTIVITYVAULT: {
          if("layout/dls_activity_vault_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.dls.databinding.DlsActivityVaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dls_activity_vault is invalid. Received: " + tag);
        }
        case  LAYOUT_DLSFRAGMENTCANTFINDCATEGORY: {
          if("layout/dls_fragment_cant_find_category_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.dls.databinding.DlsFragmentCantFindCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dls_fragment_cant_find_category is invalid. Received: " + tag);
        }
        case  LAYOUT_DLSFRAGMENTUPLOADCATEGORY: {
          if("layout/dls_fragment_upload_category_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.dls.databinding.DlsFragmentUploadCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dls_fragment_upload_category is invalid. Received: " + tag);
        }
        case  LAYOUT_DLSLISTVIEWITEMUPLOADCATEGORY: {
          if("layout/dls_list_view_item_upload_category_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.dls.databinding.DlsListViewItemUploadCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dls_list_view_item_upload_category is invalid. Received: " + tag);
        }
        case  LAYOUT_DLSPICSOURCESELECT: {
          if("layout/dls_pic_source_select_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.dls.databinding.DlsPicSourceSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dls_pic_source_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VAULTFRAGMENTNAMEDOCUMENT: {
          if("layout/vault_fragment_name_document_0".equals(tag)) {
            return new au.gov.welsarix.elvinor.dls.databinding.VaultFragmentNameDocumentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vault_fragment_name_document is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for layouts bound from several root views. A null or empty array returns null before
   * any lookup, and only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no layouts, so once the tag check passes, every path reaches the final
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. Null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps a missing key from being unboxed. For example,
    // "layout/dls_activity_vault_0" gives the dls_activity_vault resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id. SparseArray.get returns null for any id outside 0
   * to 105.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list capacity of 3 matches the three mappers added; each call builds new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 106 binding property names under ids 0 to 105, with the names in alphabetical order
   * after "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(106);

    static {
      // Id 0 is named "_all", unlike the property names that follow it.
      sKeys.put(0, "_all");
      sKeys.put(1, "background");
      sKeys.put(2, "backgroundColor");
      sKeys.put(3, "backgroundDrawable");
      sKeys.put(4, "button");
      sKeys.put(5, "categoryListBackgroundColour");
      sKeys.put(6, "categorySelected");
      sKeys.put(7, "checkCharacter");
      sKeys.put(8, "checkColor");
      sKeys.put(9, "checked");
      sKeys.put(10, "checkedBackgroundColor");
      sKeys.put(11, "clickListener");
      sKeys.put(12, "colour");
      sKeys.put(13, "data");
      sKeys.put(14, "dataAsString");
      sKeys.put(15, "date");
      sKeys.put(16, "description");
      sKeys.put(17, "dialog");
      sKeys.put(18, "documentName");
      sKeys.put(19, "documentTypeList");
      sKeys.put(20, "documentsEmptyVisibility");
      sKeys.put(21, "doneTextColour");
      sKeys.put(22, "dueDate");
      sKeys.put(23, "enabled");
      sKeys.put(24, "entries");
      sKeys.put(25, "error");
      sKeys.put(26, "errorVisibility");
      sKeys.put(27, "errorVisible");
      sKeys.put(28, "freeCategoryCode");
      sKeys.put(29, "heading");
      sKeys.put(30, "headingVisibility");
      sKeys.put(31, "hidden");
      sKeys.put(32, "highlightBackground");
      sKeys.put(33, "hint");
      sKeys.put(34, "icon");
      sKeys.put(35, "iconColor");
      sKeys.put(36, "iconVisible");
      sKeys.put(37, "index");
      sKeys.put(38, "indexMultiTextOptionsEntries");
      sKeys.put(39, "invalid");
      sKeys.put(40, "isDocumentsEmpty");
      sKeys.put(41, "isLettersEmpty");
      sKeys.put(42, "itemClicked");
      sKeys.put(43, "label");
      sKeys.put(44, "labelTextColour");
      sKeys.put(45, "labelVisibility");
      sKeys.put(46, "labels");
      sKeys.put(47, "leftButton");
      sKeys.put(48, "leftLabel");
      sKeys.put(49, "leftText");
      sKeys.put(50, "levelOne");
      sKeys.put(51, "loading");
      sKeys.put(52, "loadingVisibility");
      sKeys.put(53, "maxLength");
      sKeys.put(54, "menuIcon");
      sKeys.put(55, "message");
      sKeys.put(56, "messageVisibility");
      sKeys.put(57, "model");
      sKeys.put(58, "multiple");
      sKeys.put(59, "nonCheckedBackgroundColor");
      sKeys.put(60, "notLoading");
      sKeys.put(61, "notLoadingVisibility");
      sKeys.put(62, "options");
      sKeys.put(63, "paddingLeft");
      sKeys.put(64, "paddingRight");
      sKeys.put(65, "pages");
      sKeys.put(66, "parentLabel");
      sKeys.put(67, "placeholder");
      sKeys.put(68, "previewBitmap");
      sKeys.put(69, "progress");
      sKeys.put(70, "readOnly");
      sKeys.put(71, "rightButton");
      sKeys.put(72, "rightLabel");
      sKeys.put(73, "rightText");
      sKeys.put(74, "rowOne");
      sKeys.put(75, "rowThree");
      sKeys.put(76, "rowTwo");
      sKeys.put(77, "selected");
      sKeys.put(78, "selectedItemPosition");
      sKeys.put(79, "selectedLvlOneTypePos");
      sKeys.put(80, "selectedLvlTwoTypePos");
      sKeys.put(81, "selectedValues");
      sKeys.put(82, "statusText");
      sKeys.put(83, "styledLabel");
      sKeys.put(84, "styledLabelVisibility");
      sKeys.put(85, "styledSubtext");
      sKeys.put(86, "styledSubtextVisibility");
      sKeys.put(87, "subLabels");
      sKeys.put(88, "subheading");
      sKeys.put(89, "superSetCategory");
      sKeys.put(90, "taskCount");
      sKeys.put(91, "tasksEmpty");
      sKeys.put(92, "tasksNotEmpty");
      sKeys.put(93, "tempData");
      sKeys.put(94, "textColor");
      sKeys.put(95, "textSize");
      sKeys.put(96, "textStyle");
      sKeys.put(97, "tickTextSize");
      sKeys.put(98, "title");
      sKeys.put(99, "titleTextColour");
      sKeys.put(100, "titleVisibility");
      sKeys.put(101, "type");
      sKeys.put(102, "value");
      sKeys.put(103, "values");
      sKeys.put(104, "visibility");
      sKeys.put(105, "visible");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each expected tag maps to its R.layout id. Chained
   * with INTERNAL_LAYOUT_ID_LOOKUP, a tag resolves first to a resource id and then to a local
   * constant.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dls_actionbar_close_back_done_0", au.gov.welsarix.elvinor.dls.R.layout.dls_actionbar_close_back_done);
      sKeys.put("layout/dls_activity_vault_0", au.gov.welsarix.elvinor.dls.R.layout.dls_activity_vault);
      sKeys.put("layout/dls_fragment_cant_find_category_0", au.gov.welsarix.elvinor.dls.R.layout.dls_fragment_cant_find_category);
      sKeys.put("layout/dls_fragment_upload_category_0", au.gov.welsarix.elvinor.dls.R.layout.dls_fragment_upload_category);
      sKeys.put("layout/dls_list_view_item_upload_category_0", au.gov.welsarix.elvinor.dls.R.layout.dls_list_view_item_upload_category);
      sKeys.put("layout/dls_pic_source_select_0", au.gov.welsarix.elvinor.dls.R.layout.dls_pic_source_select);
      sKeys.put("layout/vault_fragment_name_document_0", au.gov.welsarix.elvinor.dls.R.layout.vault_fragment_name_document);
    }
  }
}
