/*
 * Maps this module's fourteen binding layouts to their binding classes for androidx data binding.
 * A layout resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP;
 * getDataBinder then checks the root view's tag against that layout's tag string and constructs
 * the matching binding class. The two static nested lookups answer the reverse questions:
 * InnerLayoutIdLookup turns a tag back into a layout id, and InnerBrLookup turns a
 * binding-variable id into its name. Layouts missing from the table yield null or 0, so other
 * mappers, such as those listed by collectDependencies, can answer for them.
 */
package au.gov.welsarix.elvinor.erdi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.databinding.ErdiDeclarationBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiJalraNoBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerCardButtonBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerListBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerListFooterBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerListHeaderExtraBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployersSummaryViewBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiExtensionConfirmedViewBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemDlsBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemEmployerBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemEmployerSummaryBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemSummaryBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiSummaryListHeaderBindingImpl;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiSummaryViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 14 and none is 0, because SparseIntArray.get returns 0 for an absent
   * key and the lookups below treat 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ERDIDECLARATION = 1;

  private static final int LAYOUT_ERDIDLSVIEW = 2;

  private static final int LAYOUT_ERDIEMPLOYERCARDBUTTON = 3;

  private static final int LAYOUT_ERDIEMPLOYERLIST = 4;

  private static final int LAYOUT_ERDIEMPLOYERLISTFOOTER = 5;

  private static final int LAYOUT_ERDIEMPLOYERLISTHEADEREXTRA = 6;

  private static final int LAYOUT_ERDIEMPLOYERSSUMMARYVIEW = 7;

  private static final int LAYOUT_ERDIEXTENSIONCONFIRMEDVIEW = 8;

  private static final int LAYOUT_ERDILISTITEMDLS = 9;

  private static final int LAYOUT_ERDILISTITEMEMPLOYER = 10;

  private static final int LAYOUT_ERDILISTITEMEMPLOYERSUMMARY = 11;

  private static final int LAYOUT_ERDILISTITEMSUMMARY = 12;

  private static final int LAYOUT_ERDISUMMARYLISTHEADER = 13;

  private static final int LAYOUT_ERDISUMMARYVIEW = 14;

  /**
   * Resource layout id to local id; the initial capacity of 14 matches the number of entries put
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Every layout listed here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; adding it in only one place makes that layout unreachable or
    // unconvertible.
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_declaration, LAYOUT_ERDIDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_dls_view, LAYOUT_ERDIDLSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_employer_card_button, LAYOUT_ERDIEMPLOYERCARDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_employer_list, LAYOUT_ERDIEMPLOYERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_employer_list_footer, LAYOUT_ERDIEMPLOYERLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_employer_list_header_extra, LAYOUT_ERDIEMPLOYERLISTHEADEREXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_employers_summary_view, LAYOUT_ERDIEMPLOYERSSUMMARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_extension_confirmed_view, LAYOUT_ERDIEXTENSIONCONFIRMEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_list_item_dls, LAYOUT_ERDILISTITEMDLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_list_item_employer, LAYOUT_ERDILISTITEMEMPLOYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_list_item_employer_summary, LAYOUT_ERDILISTITEMEMPLOYERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_list_item_summary, LAYOUT_ERDILISTITEMSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_summary_list_header, LAYOUT_ERDISUMMARYLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(au.gov.welsarix.elvinor.erdi.R.layout.erdi_summary_view, LAYOUT_ERDISUMMARYVIEW);
  }

  /**
   * Returns the further mappers that the data binding library also consults, so layouts and
   * variables from those modules resolve through them rather than through this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The base adapters mapper from the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The core, dls, tasks, reviewforms and scriptv8 modules' mappers join this list once they are
    // in the build (the review-form layouts are mapped by reviewforms.FormLayoutsBinderMapper).
    result.add(new au.gov.welsarix.elvinor.ha.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The layout id must map to a local id and the view
   * must carry the exact tag string for that layout; a foreign layout returns null, a missing tag
   * throws RuntimeException, and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0 here, which skips the whole block and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other modules'
      // layouts are never checked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string using equals, which is exact and
      // case-sensitive; for example, a view whose layout is erdi_summary_view but whose tag is
      // "layout/erdi_summary_view_1" throws instead of binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ERDIDECLARATION: {
          if ("layout/erdi_declaration_0".equals(tag)) {
            return new ErdiDeclarationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDIDLSVIEW: {
          if ("layout/erdi_dls_view_0".equals(tag)) {
            // erdi_dls_view is bound by ErdiJalraNoBindingImpl, so renaming the layout or the
            // class means changing this case, its tag string and both lookup tables together.
            return new ErdiJalraNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_dls_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDIEMPLOYERCARDBUTTON: {
          if ("layout/erdi_employer_card_button_0".equals(tag)) {
            return new ErdiEmployerCardButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_employer_card_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDIEMPLOYERLIST: {
          if ("layout/erdi_employer_list_0".equals(tag)) {
            return new ErdiEmployerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_employer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDIEMPLOYERLISTFOOTER: {
          if ("layout/erdi_employer_list_footer_0".equals(tag)) {
            return new ErdiEmployerListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_employer_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDIEMPLOYERLISTHEADEREXTRA: {
          if ("layout/erdi_employer_list_header_extra_0".equals(tag)) {
            return new ErdiEmployerListHeaderExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_employer_list_header_extra is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDIEMPLOYERSSUMMARYVIEW: {
          if ("layout/erdi_employers_summary_view_0".equals(tag)) {
            return new ErdiEmployersSummaryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_employers_summary_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDIEXTENSIONCONFIRMEDVIEW: {
          if ("layout/erdi_extension_confirmed_view_0".equals(tag)) {
            return new ErdiExtensionConfirmedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_extension_confirmed_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDILISTITEMDLS: {
          if ("layout/erdi_list_item_dls_0".equals(tag)) {
            return new ErdiListItemDlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_list_item_dls is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDILISTITEMEMPLOYER: {
          if ("layout/erdi_list_item_employer_0".equals(tag)) {
            return new ErdiListItemEmployerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_list_item_employer is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDILISTITEMEMPLOYERSUMMARY: {
          if ("layout/erdi_list_item_employer_summary_0".equals(tag)) {
            return new ErdiListItemEmployerSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_list_item_employer_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDILISTITEMSUMMARY: {
          if ("layout/erdi_list_item_summary_0".equals(tag)) {
            return new ErdiListItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_list_item_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDISUMMARYLISTHEADER: {
          if ("layout/erdi_summary_list_header_0".equals(tag)) {
            return new ErdiSummaryListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_summary_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ERDISUMMARYVIEW: {
          if ("layout/erdi_summary_view_0".equals(tag)) {
            return new ErdiSummaryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erdi_summary_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every case either returns or
    // throws.
    return null;
  }

  /**
   * Multi-view form of the lookup: a null or empty array gives null at once. For one of this
   * module's layouts only the first view's tag is checked, throwing if it is missing; no case
   * builds a binding here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag back into a layout resource id; for example "layout/erdi_summary_view_0"
   * gives R.layout.erdi_summary_view. A null tag or a tag missing from the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since converting a missing Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup; for example 87 gives
   * "presenter". SparseArray.get returns null for an id that has no entry, so unknown ids give
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Static table of binding-variable names keyed by id. Its 130 entries use ids 0 to 129 with no
   * gaps and follow the names' alphabetical order after "_all".
   */
  public static class InnerBrLookup {
    /**
     * Capacity 130 matches the number of entries put below, so filling the table needs no resize.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(130);

    static {
      // Id 0 is "_all"; every other entry is a variable name that layouts may use.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "allEmployersVerified");
      sKeys.put(3, "background");
      sKeys.put(4, "backgroundColor");
      sKeys.put(5, "backgroundDrawable");
      sKeys.put(6, "btnLbl");
      sKeys.put(7, "button");
      sKeys.put(8, "categoryListBackgroundColour");
      sKeys.put(9, "categorySelected");
      sKeys.put(10, "ceasedDate");
      sKeys.put(11, "checkCharacter");
      sKeys.put(12, "checkColor");
      sKeys.put(13, "checked");
      sKeys.put(14, "checkedBackgroundColor");
      sKeys.put(15, "clickListener");
      sKeys.put(16, "colour");
      sKeys.put(17, "content");
      sKeys.put(18, "data");
      sKeys.put(19, "dataAsString");
      sKeys.put(20, "date");
      sKeys.put(21, "description");
      sKeys.put(22, "descriptionVisible");
      sKeys.put(23, "dialog");
      sKeys.put(24, "documentName");
      sKeys.put(25, "documentTypeList");
      sKeys.put(26, "documentsEmptyVisibility");
      sKeys.put(27, "doneTextColour");
      sKeys.put(28, "dueDate");
      sKeys.put(29, "earningsAmountDescription");
      sKeys.put(30, "earningsChangeDescription");
      sKeys.put(31, "earningsEndDate");
      sKeys.put(32, "employerAbn");
      sKeys.put(33, "enabled");
      sKeys.put(34, "entries");
      sKeys.put(35, "error");
      sKeys.put(36, "errorVisibility");
      sKeys.put(37, "errorVisible");
      sKeys.put(38, "freeCategoryCode");
      sKeys.put(39, "frequency");
      sKeys.put(40, "grossAmount");
      sKeys.put(41, "hasUpdatedEarnings");
      sKeys.put(42, "heading");
      sKeys.put(43, "headingVisibility");
      sKeys.put(44, "hidden");
      sKeys.put(45, "highlightBackground");
      sKeys.put(46, "hint");
      sKeys.put(47, "icon");
      sKeys.put(48, "iconColor");
      sKeys.put(49, "iconVisible");
      sKeys.put(50, "id");
      sKeys.put(51, "incomeOwner");
      sKeys.put(52, "index");
      sKeys.put(53, "indexMultiTextOptionsEntries");
      sKeys.put(54, "invalid");
      sKeys.put(55, "invisibleEmployers");
      sKeys.put(56, "isDocumentsEmpty");
      sKeys.put(57, "isLettersEmpty");
      sKeys.put(58, "itemClicked");
      sKeys.put(59, "label");
      sKeys.put(60, "labelTextColour");
      sKeys.put(61, "labelVisibility");
      sKeys.put(62, "labels");
      sKeys.put(63, "leftButton");
      sKeys.put(64, "leftLabel");
      sKeys.put(65, "leftText");
      sKeys.put(66, "levelOne");
      sKeys.put(67, "loading");
      sKeys.put(68, "loadingVisibility");
      sKeys.put(69, "lumpSum");
      sKeys.put(70, "maxLength");
      sKeys.put(71, "menuIcon");
      sKeys.put(72, "message");
      sKeys.put(73, "messageVisibility");
      sKeys.put(74, "minimumValue");
      sKeys.put(75, "model");
      sKeys.put(76, "multiple");
      sKeys.put(77, "name");
      sKeys.put(78, "nonCheckedBackgroundColor");
      sKeys.put(79, "notLoading");
      sKeys.put(80, "notLoadingVisibility");
      sKeys.put(81, "options");
      sKeys.put(82, "paddingLeft");
      sKeys.put(83, "paddingRight");
      sKeys.put(84, "pages");
      sKeys.put(85, "parentLabel");
      sKeys.put(86, "placeholder");
      sKeys.put(87, "presenter");
      sKeys.put(88, "previewBitmap");
      sKeys.put(89, "progress");
      sKeys.put(90, "readOnly");
      sKeys.put(91, "rightButton");
      sKeys.put(92, "rightLabel");
      sKeys.put(93, "rightText");
      sKeys.put(94, "rowOne");
      sKeys.put(95, "rowThree");
      sKeys.put(96, "rowTwo");
      sKeys.put(97, "selected");
      sKeys.put(98, "selectedItemPosition");
      sKeys.put(99, "selectedLvlOneTypePos");
      sKeys.put(100, "selectedLvlTwoTypePos");
      sKeys.put(101, "selectedValues");
      sKeys.put(102, "singleChoices");
      sKeys.put(103, "statusText");
      sKeys.put(104, "styledLabel");
      sKeys.put(105, "styledLabelVisibility");
      sKeys.put(106, "styledSubtext");
      sKeys.put(107, "styledSubtextVisibility");
      sKeys.put(108, "subLabels");
      sKeys.put(109, "subheading");
      sKeys.put(110, "superSetCategory");
      sKeys.put(111, "taskCount");
      sKeys.put(112, "tasksEmpty");
      sKeys.put(113, "tasksNotEmpty");
      sKeys.put(114, "tempData");
      sKeys.put(115, "textColor");
      sKeys.put(116, "textLabels");
      sKeys.put(117, "textSize");
      sKeys.put(118, "textStyle");
      sKeys.put(119, "tickTextSize");
      sKeys.put(120, "title");
      sKeys.put(121, "titleTextColour");
      sKeys.put(122, "titleVisibility");
      sKeys.put(123, "type");
      sKeys.put(124, "updateReasonText");
      sKeys.put(125, "value");
      sKeys.put(126, "values");
      sKeys.put(127, "viewModel");
      sKeys.put(128, "visibility");
      // Last entry: 129 is the highest id, which is why the capacity is 130.
      sKeys.put(129, "visible");
    }

    /**
     * Private so the table is reached only through its static field and never instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-layout table used by getLayoutId. It holds the same fourteen tag strings that
   * getDataBinder compares against, each paired with the resource id of that layout, so the two
   * must be changed together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 14, one slot per layout; HashMap resizes on its own if more are added, so
     * the number is a sizing hint, not a limit.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form the switch in
      // getDataBinder expects on the root view.
      sKeys.put("layout/erdi_declaration_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_declaration);
      sKeys.put("layout/erdi_dls_view_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_dls_view);
      sKeys.put("layout/erdi_employer_card_button_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_employer_card_button);
      sKeys.put("layout/erdi_employer_list_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_employer_list);
      sKeys.put("layout/erdi_employer_list_footer_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_employer_list_footer);
      sKeys.put("layout/erdi_employer_list_header_extra_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_employer_list_header_extra);
      sKeys.put("layout/erdi_employers_summary_view_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_employers_summary_view);
      sKeys.put("layout/erdi_extension_confirmed_view_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_extension_confirmed_view);
      sKeys.put("layout/erdi_list_item_dls_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_list_item_dls);
      sKeys.put("layout/erdi_list_item_employer_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_list_item_employer);
      sKeys.put("layout/erdi_list_item_employer_summary_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_list_item_employer_summary);
      sKeys.put("layout/erdi_list_item_summary_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_list_item_summary);
      sKeys.put("layout/erdi_summary_list_header_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_summary_list_header);
      // The last of the fourteen tags, matching the LAYOUT_ERDISUMMARYVIEW case.
      sKeys.put("layout/erdi_summary_view_0", au.gov.welsarix.elvinor.erdi.R.layout.erdi_summary_view);
    }

    /**
     * Private so the table is used only through its static field.
     */
    private InnerLayoutIdLookup() {}
  }
}
