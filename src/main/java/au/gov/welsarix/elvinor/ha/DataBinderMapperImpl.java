/*
 * Maps this module's data-binding layouts to their binding classes and translates binding ids to
 * property names. getDataBinder first turns a layout resource id into a local index from 1 to 5
 * through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then equal the expected "layout/<name>_0"
 * string before the matching BindingImpl is built. getLayoutId works the other way, from a tag
 * string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. collectDependencies lists only the data-binding library's base adapters mapper.
 */
package au.gov.welsarix.elvinor.ha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ha.databinding.HaAssessmentsListBindingImpl;
import au.gov.welsarix.elvinor.ha.databinding.HaCardButtonBindingImpl;
import au.gov.welsarix.elvinor.ha.databinding.HaListItemAssessmentBindingImpl;
import au.gov.welsarix.elvinor.ha.databinding.HaListItemReceiptBindingImpl;
import au.gov.welsarix.elvinor.ha.databinding.HaReceiptBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout not handled here.
     */
    private static final int LAYOUT_HAASSESSMENTSLIST = 1;
    private static final int LAYOUT_HACARDBUTTON = 2;
    private static final int LAYOUT_HALISTITEMASSESSMENT = 3;
    private static final int LAYOUT_HALISTITEMRECEIPT = 4;
    private static final int LAYOUT_HARECEIPT = 5;

    /**
     * The values are the LAYOUT_ constants, written as literals, so each literal must match the
     * constant used for that layout's switch case.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ha_assessments_list, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ha_card_button, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ha_list_item_assessment, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ha_list_item_receipt, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ha_receipt, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 only presizes the list. One mapper is added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The core, dls, tasks and scriptv8 modules' mappers join this list once they are in the build.
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id with no entry, so any id outside 0 to 110 gives
        // null.
        return InnerBrLookup.sKeys.get(id);
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0 here, which skips the tag check and ends at return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view of a known layout with no tag cannot be matched to a layout variant, so this
            // throws rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_HAASSESSMENTSLIST: {
                    // Only the "_0" tag variant is accepted. A view of this layout tagged
                    // "layout/ha_assessments_list_1", for example, reaches the throw below.
                    if ("layout/ha_assessments_list_0".equals(tag)) {
                        return new HaAssessmentsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ha_assessments_list is invalid. Received: " + tag);
                }
                case LAYOUT_HACARDBUTTON: {
                    if ("layout/ha_card_button_0".equals(tag)) {
                        return new HaCardButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ha_card_button is invalid. Received: " + tag);
                }
                case LAYOUT_HALISTITEMASSESSMENT: {
                    if ("layout/ha_list_item_assessment_0".equals(tag)) {
                        return new HaListItemAssessmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ha_list_item_assessment is invalid. Received: " + tag);
                }
                case LAYOUT_HALISTITEMRECEIPT: {
                    if ("layout/ha_list_item_receipt_0".equals(tag)) {
                        return new HaListItemReceiptBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ha_list_item_receipt is invalid. Received: " + tag);
                }
                case LAYOUT_HARECEIPT: {
                    if ("layout/ha_receipt_0".equals(tag)) {
                        return new HaReceiptBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ha_receipt is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each of the
        // five indices it holds has a case that returns or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Both a null tag and an unknown tag give 0. For example, "layout/ha_receipt_0" gives
        // R.layout.ha_receipt, while "layout/ha_receipt_1" gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For multi-root layouts, a null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. The other roots are not inspected.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No layout here has a case, so a known layout with a tagged first view still ends at
            // return null. An untagged first view throws above.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Index-to-name table for binding property ids, with 111 entries covering 0 to 110 and names
     * in ascending order. convertBrIdToString reads it directly.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(111);

        static {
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
            sKeys.put(14, "data");
            sKeys.put(15, "dataAsString");
            sKeys.put(16, "date");
            sKeys.put(17, "description");
            sKeys.put(18, "dialog");
            sKeys.put(19, "documentName");
            sKeys.put(20, "documentTypeList");
            sKeys.put(21, "documentsEmptyVisibility");
            sKeys.put(22, "doneTextColour");
            sKeys.put(23, "dueDate");
            sKeys.put(24, "enabled");
            sKeys.put(25, "entries");
            sKeys.put(26, "error");
            sKeys.put(27, "errorVisibility");
            sKeys.put(28, "errorVisible");
            sKeys.put(29, "freeCategoryCode");
            sKeys.put(30, "heading");
            sKeys.put(31, "headingVisibility");
            sKeys.put(32, "hidden");
            sKeys.put(33, "highlightBackground");
            sKeys.put(34, "hint");
            sKeys.put(35, "icon");
            sKeys.put(36, "iconColor");
            sKeys.put(37, "iconVisible");
            sKeys.put(38, "id");
            sKeys.put(39, "index");
            sKeys.put(40, "indexMultiTextOptionsEntries");
            sKeys.put(41, "invalid");
            sKeys.put(42, "isDocumentsEmpty");
            sKeys.put(43, "isLettersEmpty");
            sKeys.put(44, "itemClicked");
            sKeys.put(45, "label");
            sKeys.put(46, "labelTextColour");
            sKeys.put(47, "labelVisibility");
            sKeys.put(48, "labels");
            sKeys.put(49, "leftButton");
            sKeys.put(50, "leftLabel");
            sKeys.put(51, "leftText");
            sKeys.put(52, "levelOne");
            sKeys.put(53, "loading");
            sKeys.put(54, "loadingVisibility");
            sKeys.put(55, "maxLength");
            sKeys.put(56, "menuIcon");
            sKeys.put(57, "message");
            sKeys.put(58, "messageVisibility");
            sKeys.put(59, "minimumValue");
            sKeys.put(60, "model");
            sKeys.put(61, "multiple");
            sKeys.put(62, "name");
            sKeys.put(63, "nonCheckedBackgroundColor");
            sKeys.put(64, "notLoading");
            sKeys.put(65, "notLoadingVisibility");
            sKeys.put(66, "options");
            sKeys.put(67, "paddingLeft");
            sKeys.put(68, "paddingRight");
            sKeys.put(69, "pages");
            sKeys.put(70, "parentLabel");
            sKeys.put(71, "placeholder");
            sKeys.put(72, "presenter");
            sKeys.put(73, "previewBitmap");
            sKeys.put(74, "progress");
            sKeys.put(75, "readOnly");
            sKeys.put(76, "rightButton");
            sKeys.put(77, "rightLabel");
            sKeys.put(78, "rightText");
            sKeys.put(79, "rowOne");
            sKeys.put(80, "rowThree");
            sKeys.put(81, "rowTwo");
            sKeys.put(82, "selected");
            sKeys.put(83, "selectedItemPosition");
            sKeys.put(84, "selectedLvlOneTypePos");
            sKeys.put(85, "selectedLvlTwoTypePos");
            sKeys.put(86, "selectedValues");
            sKeys.put(87, "statusText");
            sKeys.put(88, "styledLabel");
            sKeys.put(89, "styledLabelVisibility");
            sKeys.put(90, "styledSubtext");
            sKeys.put(91, "styledSubtextVisibility");
            sKeys.put(92, "subLabels");
            sKeys.put(93, "subheading");
            sKeys.put(94, "superSetCategory");
            sKeys.put(95, "taskCount");
            sKeys.put(96, "tasksEmpty");
            sKeys.put(97, "tasksNotEmpty");
            sKeys.put(98, "tempData");
            sKeys.put(99, "textColor");
            sKeys.put(100, "textSize");
            sKeys.put(101, "textStyle");
            sKeys.put(102, "tickTextSize");
            sKeys.put(103, "title");
            sKeys.put(104, "titleTextColour");
            sKeys.put(105, "titleVisibility");
            sKeys.put(106, "type");
            sKeys.put(107, "value");
            sKeys.put(108, "values");
            sKeys.put(109, "visibility");
            sKeys.put(110, "visible");
        }

        /**
         * The private constructor keeps this a holder of static data that cannot be instantiated.
         */
        private InnerBrLookup() {}
    }

    /**
     * Reverse of the tag check in getDataBinder: each key must be exactly the tag string compared
     * there, or getLayoutId returns 0 for that layout.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/ha_assessments_list_0", R.layout.ha_assessments_list);
            sKeys.put("layout/ha_card_button_0", R.layout.ha_card_button);
            sKeys.put("layout/ha_list_item_assessment_0", R.layout.ha_list_item_assessment);
            sKeys.put("layout/ha_list_item_receipt_0", R.layout.ha_list_item_receipt);
            sKeys.put("layout/ha_receipt_0", R.layout.ha_receipt);
        }

        private InnerLayoutIdLookup() {}
    }

}
