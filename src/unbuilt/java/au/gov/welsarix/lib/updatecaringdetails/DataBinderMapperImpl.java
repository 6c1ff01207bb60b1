/*
 * Maps 32 layouts to their binding classes for the data binding runtime, and translates between
 * view tags, layout ids and binding-variable ids. A layout id is first turned into a small index
 * by layoutIndexes; getDataBinder then checks the root view's tag against the one string that
 * index accepts and constructs the matching binding. getLayoutId runs the other way, from a tag
 * string to a layout id through LayoutTagLookup, and convertBrIdToString turns a numeric variable
 * id into its name through BrNameLookup. The three tables are filled once in static initialisers
 * and only read by the methods here, so tag strings, layout ids and case indexes must stay in step
 * across them.
 */
package au.gov.welsarix.lib.updatecaringdetails;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import generated.app.lib.caring.details.LayoutIds;
import generated.app.lib.caring.details.binding.ActivityUpdateCaringDetailBinding;
import generated.app.lib.caring.details.binding.DhsSpinnerWithLabelLocalBinding;
import generated.app.lib.caring.details.binding.UcdActiontileThreeLinesBinding;
import generated.app.lib.caring.details.binding.UcdBodyTextMarkdownBinding;
import generated.app.lib.caring.details.binding.UcdBooleanRadioFieldBinding;
import generated.app.lib.caring.details.binding.UcdFragmentAddressRapidSearchBinding;
import generated.app.lib.caring.details.binding.UcdFragmentCategoryCareBinding;
import generated.app.lib.caring.details.binding.UcdFragmentCommunicationBinding;
import generated.app.lib.caring.details.binding.UcdFragmentDaysPerWeekQuestionBinding;
import generated.app.lib.caring.details.binding.UcdFragmentDecarationBinding;
import generated.app.lib.caring.details.binding.UcdFragmentEatingDrinkingBinding;
import generated.app.lib.caring.details.binding.UcdFragmentHelpInfoBinding;
import generated.app.lib.caring.details.binding.UcdFragmentHoursPerWeekBinding;
import generated.app.lib.caring.details.binding.UcdFragmentMobilityBinding;
import generated.app.lib.caring.details.binding.UcdFragmentOtherCarerAddressBinding;
import generated.app.lib.caring.details.binding.UcdFragmentPersonalCareBinding;
import generated.app.lib.caring.details.binding.UcdFragmentPersonalHygieneBinding;
import generated.app.lib.caring.details.binding.UcdFragmentReceiptBinding;
import generated.app.lib.caring.details.binding.UcdFragmentReceiveWagesBinding;
import generated.app.lib.caring.details.binding.UcdFragmentReviewSubmitBinding;
import generated.app.lib.caring.details.binding.UcdFragmentSafetyBehaviourBinding;
import generated.app.lib.caring.details.binding.UcdFragmentSharedCarerAddressBinding;
import generated.app.lib.caring.details.binding.UcdFragmentSharedCarerNameBinding;
import generated.app.lib.caring.details.binding.UcdFragmentSharedCarerQuestionBinding;
import generated.app.lib.caring.details.binding.UcdFragmentTreatmentBinding;
import generated.app.lib.caring.details.binding.UcdHelpItemBinding;
import generated.app.lib.caring.details.binding.UcdLabelValueViewItemBinding;
import generated.app.lib.caring.details.binding.UcdLabeledTextHorizontalViewItemBinding;
import generated.app.lib.caring.details.binding.UcdNextCancelButtonBinding;
import generated.app.lib.caring.details.binding.UcdReviewHeadingItemBinding;
import generated.app.lib.caring.details.binding.UcdSummaryEditViewItemBinding;
import generated.app.lib.caring.details.binding.UcdTextMessageBoxBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same and all lookups go to the static
 * tables; collectDependencies names two further mappers for the data binding runtime to consult
 * alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each layout resource id to its case index in getDataBinder
    public static final SparseIntArray layoutIndexes = new SparseIntArray(32);

    static {
        // Indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
        // getDataBinder treats 0 as not one of these layouts; an index of 0 here would make that
        // layout unreachable.
        layoutIndexes.put(LayoutIds.activity_update_caring_detail, 1);
        layoutIndexes.put(LayoutIds.dhs_spinner_with_label_local, 2);
        layoutIndexes.put(LayoutIds.ucd_actiontile_three_lines, 3);
        layoutIndexes.put(LayoutIds.ucd_body_text_markdown, 4);
        layoutIndexes.put(LayoutIds.ucd_boolean_radio_field, 5);
        layoutIndexes.put(LayoutIds.ucd_fragment_address_rapid_search, 6);
        layoutIndexes.put(LayoutIds.ucd_fragment_category_care, 7);
        layoutIndexes.put(LayoutIds.ucd_fragment_communication, 8);
        layoutIndexes.put(LayoutIds.ucd_fragment_days_per_week_question, 9);
        layoutIndexes.put(LayoutIds.ucd_fragment_decaration, 10);
        layoutIndexes.put(LayoutIds.ucd_fragment_eating_drinking, 11);
        layoutIndexes.put(LayoutIds.ucd_fragment_help_info, 12);
        layoutIndexes.put(LayoutIds.ucd_fragment_hours_per_week, 13);
        layoutIndexes.put(LayoutIds.ucd_fragment_mobility, 14);
        layoutIndexes.put(LayoutIds.ucd_fragment_other_carer_address, 15);
        layoutIndexes.put(LayoutIds.ucd_fragment_personal_care, 16);
        layoutIndexes.put(LayoutIds.ucd_fragment_personal_hygiene, 17);
        layoutIndexes.put(LayoutIds.ucd_fragment_receipt, 18);
        layoutIndexes.put(LayoutIds.ucd_fragment_receive_wages, 19);
        layoutIndexes.put(LayoutIds.ucd_fragment_review_submit, 20);
        layoutIndexes.put(LayoutIds.ucd_fragment_safety_behaviour, 21);
        layoutIndexes.put(LayoutIds.ucd_fragment_shared_carer_address, 22);
        layoutIndexes.put(LayoutIds.ucd_fragment_shared_carer_name, 23);
        layoutIndexes.put(LayoutIds.ucd_fragment_shared_carer_question, 24);
        layoutIndexes.put(LayoutIds.ucd_fragment_treatment, 25);
        layoutIndexes.put(LayoutIds.ucd_help_item, 26);
        layoutIndexes.put(LayoutIds.ucd_label_value_view_item, 27);
        layoutIndexes.put(LayoutIds.ucd_labeled_text_horizontal_view_item, 28);
        layoutIndexes.put(LayoutIds.ucd_next_cancel_button, 29);
        layoutIndexes.put(LayoutIds.ucd_review_heading_item, 30);
        layoutIndexes.put(LayoutIds.ucd_summary_edit_view_item, 31);
        // There are 32 entries, matching the initial capacity above; each index from 1 to 32
        // appears exactly once and has a case with the same number in getDataBinder.
        layoutIndexes.put(LayoutIds.ucd_text_message_box, 32);
    }

    /**
     * Returns the mappers this one relies on: one from the androidx base adapters library and one
     * from another package of the app. Layout ids not in layoutIndexes get null from getDataBinder
     * here, so they can only be bound through such dependencies.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list with new mapper instances is built on every call, sized for its two entries;
        // nothing in it depends on any argument or stored state.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one root view: layoutId picks the case through layoutIndexes, the
     * view's tag confirms that the view matches that layout, and every successful call constructs
     * a new binding. For an unknown id it returns null; for a known id it either returns a binding
     * or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id comes back as 0 because SparseIntArray.get defaults to 0; for
        // example, a layout from another module yields 0, skips the whole block and ends at the
        // null return.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag is a hard error rather than a miss, since the tag is the only check
            // that the view matches the expected layout; the throw happens before any case is
            // tried.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, of the form layout/<layout name>_0, and
            // builds that layout's binding class from the component and the root view.
            switch(localizedLayoutId) {
                case  1: {
                    // Worked example: LayoutIds.activity_update_caring_detail maps to 1, and a
                    // view tagged layout/activity_update_caring_detail_0 yields a new
                    // ActivityUpdateCaringDetailBinding. Because equals is called on the constant,
                    // a tag that is not a String simply fails the comparison rather than throwing
                    // here.
                    if ("layout/activity_update_caring_detail_0".equals(tag)) {
                        return new ActivityUpdateCaringDetailBinding(component, view);
                    }
                    // A tag that is present but different, such as one ending in _1 or naming
                    // another layout, is rejected with the received value in the message instead
                    // of falling through to the null return.
                    throw new IllegalArgumentException("The tag for activity_update_caring_detail is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dhs_spinner_with_label_local_0".equals(tag)) {
                        return new DhsSpinnerWithLabelLocalBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_spinner_with_label_local is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/ucd_actiontile_three_lines_0".equals(tag)) {
                        return new UcdActiontileThreeLinesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_actiontile_three_lines is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/ucd_body_text_markdown_0".equals(tag)) {
                        return new UcdBodyTextMarkdownBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_body_text_markdown is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/ucd_boolean_radio_field_0".equals(tag)) {
                        return new UcdBooleanRadioFieldBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_boolean_radio_field is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/ucd_fragment_address_rapid_search_0".equals(tag)) {
                        return new UcdFragmentAddressRapidSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_address_rapid_search is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/ucd_fragment_category_care_0".equals(tag)) {
                        return new UcdFragmentCategoryCareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_category_care is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/ucd_fragment_communication_0".equals(tag)) {
                        return new UcdFragmentCommunicationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_communication is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/ucd_fragment_days_per_week_question_0".equals(tag)) {
                        return new UcdFragmentDaysPerWeekQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_days_per_week_question is invalid. Received: " + tag);
                }
                // This tag string is the same key stored for ucd_fragment_decaration in
                // LayoutTagLookup; changing one without the other makes getLayoutId and this check
                // disagree about the same view.
                case  10: {
                    if ("layout/ucd_fragment_decaration_0".equals(tag)) {
                        return new UcdFragmentDecarationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_decaration is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/ucd_fragment_eating_drinking_0".equals(tag)) {
                        return new UcdFragmentEatingDrinkingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_eating_drinking is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/ucd_fragment_help_info_0".equals(tag)) {
                        return new UcdFragmentHelpInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_help_info is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/ucd_fragment_hours_per_week_0".equals(tag)) {
                        return new UcdFragmentHoursPerWeekBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_hours_per_week is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/ucd_fragment_mobility_0".equals(tag)) {
                        return new UcdFragmentMobilityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_mobility is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/ucd_fragment_other_carer_address_0".equals(tag)) {
                        return new UcdFragmentOtherCarerAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_other_carer_address is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/ucd_fragment_personal_care_0".equals(tag)) {
                        return new UcdFragmentPersonalCareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_personal_care is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/ucd_fragment_personal_hygiene_0".equals(tag)) {
                        return new UcdFragmentPersonalHygieneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_personal_hygiene is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/ucd_fragment_receipt_0".equals(tag)) {
                        return new UcdFragmentReceiptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_receipt is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/ucd_fragment_receive_wages_0".equals(tag)) {
                        return new UcdFragmentReceiveWagesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_receive_wages is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/ucd_fragment_review_submit_0".equals(tag)) {
                        return new UcdFragmentReviewSubmitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_review_submit is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/ucd_fragment_safety_behaviour_0".equals(tag)) {
                        return new UcdFragmentSafetyBehaviourBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_safety_behaviour is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/ucd_fragment_shared_carer_address_0".equals(tag)) {
                        return new UcdFragmentSharedCarerAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_shared_carer_address is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/ucd_fragment_shared_carer_name_0".equals(tag)) {
                        return new UcdFragmentSharedCarerNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_shared_carer_name is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/ucd_fragment_shared_carer_question_0".equals(tag)) {
                        return new UcdFragmentSharedCarerQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_shared_carer_question is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/ucd_fragment_treatment_0".equals(tag)) {
                        return new UcdFragmentTreatmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_fragment_treatment is invalid. Received: " + tag);
                }
                // Trace for a list item: LayoutIds.ucd_help_item is stored under 26, so a view
                // tagged layout/ucd_help_item_0 reaches this case and becomes a
                // UcdHelpItemBinding, while the same view passed with another layout id is
                // rejected by that id's own case.
                case  26: {
                    if ("layout/ucd_help_item_0".equals(tag)) {
                        return new UcdHelpItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_help_item is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/ucd_label_value_view_item_0".equals(tag)) {
                        return new UcdLabelValueViewItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_label_value_view_item is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/ucd_labeled_text_horizontal_view_item_0".equals(tag)) {
                        return new UcdLabeledTextHorizontalViewItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_labeled_text_horizontal_view_item is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/ucd_next_cancel_button_0".equals(tag)) {
                        return new UcdNextCancelButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_next_cancel_button is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/ucd_review_heading_item_0".equals(tag)) {
                        return new UcdReviewHeadingItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_review_heading_item is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/ucd_summary_edit_view_item_0".equals(tag)) {
                        return new UcdSummaryEditViewItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_summary_edit_view_item is invalid. Received: " + tag);
                }
                // Last case. A new layout needs index 33 in layoutIndexes, a case 33 here with its
                // tag, and the same tag in LayoutTagLookup, or the lookups stop matching one
                // another.
                case  32: {
                    if ("layout/ucd_text_message_box_0".equals(tag)) {
                        return new UcdTextMessageBoxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ucd_text_message_box is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in layoutIndexes, because every case from 1 to 32 ends
        // in either a return or a throw.
        return null;
    }

    /**
     * Array form of getDataBinder, taking several root views for one layout; only the first view's
     * tag is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before the table lookup, so views[0] below always
        // exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view form: 0 means the layout is not one of this class's 32.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            // A known layout whose first view has no tag throws, as in the single-view form.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout here is built from an array of views, so after the tag check this returns null
        // for known and unknown ids alike.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a tag string into its layout resource id,
     * with 0 as the result for both a null tag and an unknown one.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once instead of being passed to HashMap.get, which would look up
        // the null key.
        if (tag == null) {
            return 0;
        }
        // Any tag not among the 32 keys, for example layout/ucd_help_item_1, gets null here.
        final Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so the missing case is turned
        // into 0 before the value is unboxed to int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Translates a numeric binding-variable id into its name with a single read from BrNameLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so an id outside 0 to 153, such as
        // 154 or -1, yields null, while 84 yields model.
        return BrNameLookup.namesById.get(localId);
    }

    // Binding variable names by their BR id
    public static class BrNameLookup {

        public static final SparseArray<String> namesById;

        static {
            // Capacity 154 matches the entry count, ids 0 through 153 with no gaps, so the array
            // does not have to grow while being filled.
            SparseArray<String> names = new SparseArray<>(154);
            // Id 0 is taken by _all, so the other names start at 1 with acceptButton.
            names.put(0, "_all");
            names.put(1, "acceptButton");
            names.put(2, "addressLine1TextInput");
            names.put(3, "addressLine2TextInput");
            names.put(4, "background");
            names.put(5, "backgroundColor");
            names.put(6, "backgroundDrawable");
            names.put(7, "button");
            names.put(8, "cancelButton");
            names.put(9, "careLabel");
            names.put(10, "careText");
            names.put(11, "categoriesOfCareText");
            names.put(12, "checkCharacter");
            names.put(13, "checkColor");
            names.put(14, "checked");
            names.put(15, "checkedBackgroundColor");
            names.put(16, "clickListener");
            names.put(17, "colour");
            names.put(18, "communicationInputLabel");
            names.put(19, "communicationTextInput");
            names.put(20, "data");
            names.put(21, "dataAsString");
            names.put(22, "date");
            names.put(23, "daysPerWeekIndexOptionsList");
            names.put(24, "description");
            names.put(25, "dialog");
            names.put(26, "documentsEmptyVisibility");
            names.put(27, "eatingAndDrinkingInputLabel");
            names.put(28, "eatingAndDrinkingTextInput");
            names.put(29, "editButton");
            names.put(30, "enabled");
            names.put(31, "entries");
            names.put(32, "error");
            names.put(33, "errorVisibility");
            names.put(34, "errorVisible");
            names.put(35, "expanded");
            names.put(36, "finishButton");
            names.put(37, "firstNameTextInput");
            names.put(38, "furtherUpdatesRequired");
            names.put(39, "global");
            names.put(40, "header");
            names.put(41, "heading");
            names.put(42, "headingVisibility");
            names.put(43, "helpMessage");
            names.put(44, "hidden");
            names.put(45, "hide");
            names.put(46, "hideNoResults");
            names.put(47, "hint");
            names.put(48, "homeButton");
            names.put(49, "hoursInputSublabel");
            names.put(50, "hoursPerWeekLabel");
            names.put(51, "hoursPerWeekTextInput");
            names.put(52, "hygieneInputLabel");
            names.put(53, "hygieneTextInput");
            names.put(54, "icon");
            names.put(55, "iconColor");
            names.put(56, "iconVisible");
            names.put(57, "index");
            names.put(58, "indexMultiTextOptionsEntries");
            names.put(59, "infoColour");
            names.put(60, "invalid");
            names.put(61, "isDocumentsEmpty");
            names.put(62, "isLettersEmpty");
            names.put(63, "itemClicked");
            names.put(64, "knowAddressIndexOptionsList");
            names.put(65, "knowAddressText");
            names.put(66, "label");
            names.put(67, "labelTextColour");
            names.put(68, "labelVisibility");
            names.put(69, "labels");
            names.put(70, "lastNameTextInput");
            names.put(71, "leftButton");
            names.put(72, "leftLabel");
            names.put(73, "leftText");
            names.put(74, "loading");
            names.put(75, "loadingVisibility");
            names.put(76, "maxLength");
            names.put(77, "menuIcon");
            names.put(78, "message");
            names.put(79, "messageBox");
            names.put(80, "messageVisibility");
            names.put(81, "middleNameTextInput");
            names.put(82, "mobilityLabel");
            names.put(83, "mobilityTextInput");
            names.put(84, "model");
            names.put(85, "multiple");
            names.put(86, "nextButton");
            names.put(87, "nonCheckedBackgroundColor");
            names.put(88, "notLoadingVisibility");
            names.put(89, "options");
            names.put(90, "otherCarer");
            names.put(91, "otherCarerIndexOptionsList");
            names.put(92, "paddingLeft");
            names.put(93, "paddingRight");
            names.put(94, "pages");
            names.put(95, "parentLabel");
            names.put(96, "personalCareIndexOptionsList");
            names.put(97, "placeholder");
            names.put(98, "postcodeTextInput");
            names.put(99, "previewBitmap");
            names.put(100, "progress");
            names.put(101, "readOnly");
            names.put(102, "receiptMessage");
            names.put(103, "receiptNumber");
            names.put(104, "receiptStateIcon");
            names.put(105, "receiptStateIconColor");
            names.put(106, "receiptStateString");
            names.put(107, "receiptSuccessVisibile");
            names.put(108, "receiptWhatsNext");
            names.put(109, "receiveWagesIndexOptionsList");
            names.put(110, "receiveWagesLabel");
            names.put(111, "reviewHeading");
            names.put(112, "rightButton");
            names.put(113, "rightLabel");
            names.put(114, "rightText");
            names.put(115, "rowOne");
            names.put(116, "rowThree");
            names.put(117, "rowTwo");
            names.put(118, "safetyAndBehaviourInputLabel");
            names.put(119, "safetyAndBehaviourTextInput");
            names.put(120, "selected");
            names.put(121, "selectedItemPosition");
            names.put(122, "selectedValues");
            names.put(123, "sharedCareIndexOptionsList");
            names.put(124, "sharedCareText");
            names.put(125, "showAllTopicsVisibility");
            names.put(126, "showPageTopicsVisibility");
            names.put(127, "stateOrTerritoryIndexOptionsList");
            names.put(128, "statusText");
            names.put(129, "styledLabel");
            names.put(130, "styledLabelVisibility");
            names.put(131, "styledSubtext");
            names.put(132, "styledSubtextVisibility");
            names.put(133, "subLabels");
            names.put(134, "subheading");
            names.put(135, "tempData");
            names.put(136, "textColor");
            names.put(137, "textSize");
            names.put(138, "textStyle");
            names.put(139, "tickTextSize");
            names.put(140, "timestamp");
            names.put(141, "title");
            names.put(142, "titleIndexOptionsList");
            names.put(143, "titleVisibility");
            names.put(144, "topicsRadioButton");
            names.put(145, "townSuburbTextInput");
            names.put(146, "treatmentInputLabel");
            names.put(147, "treatmentTextInput");
            names.put(148, "type");
            names.put(149, "value");
            names.put(150, "values");
            names.put(151, "view");
            names.put(152, "visibility");
            names.put(153, "visible");
            // The field is assigned only after all 154 puts, so code that reads namesById sees the
            // complete table; JVM class initialisation also makes the filled table visible to
            // every thread that uses the class.
            namesById = names;
        }
    }

    // Layout resource ids by their view tag
    public static class LayoutTagLookup {

        /**
         * Keyed by the same tag strings that getDataBinder compares against, so each key
         * corresponds to exactly one case there.
         */
        public static final HashMap<String, Integer> layoutIdsByTag;

        static {
            // Filled through a local map first and published through the final field at the end,
            // the same pattern used for BrNameLookup.
            HashMap<String, Integer> sLayoutIdsByTag = new HashMap<>(32);
            // Each key has the form layout/<name>_0, and its value is the layout id that
            // layoutIndexes maps to the case checking that same key; for this entry that is case
            // 1.
            sLayoutIdsByTag.put("layout/activity_update_caring_detail_0", LayoutIds.activity_update_caring_detail);
            sLayoutIdsByTag.put("layout/dhs_spinner_with_label_local_0", LayoutIds.dhs_spinner_with_label_local);
            sLayoutIdsByTag.put("layout/ucd_actiontile_three_lines_0", LayoutIds.ucd_actiontile_three_lines);
            sLayoutIdsByTag.put("layout/ucd_body_text_markdown_0", LayoutIds.ucd_body_text_markdown);
            sLayoutIdsByTag.put("layout/ucd_boolean_radio_field_0", LayoutIds.ucd_boolean_radio_field);
            sLayoutIdsByTag.put("layout/ucd_fragment_address_rapid_search_0", LayoutIds.ucd_fragment_address_rapid_search);
            sLayoutIdsByTag.put("layout/ucd_fragment_category_care_0", LayoutIds.ucd_fragment_category_care);
            sLayoutIdsByTag.put("layout/ucd_fragment_communication_0", LayoutIds.ucd_fragment_communication);
            sLayoutIdsByTag.put("layout/ucd_fragment_days_per_week_question_0", LayoutIds.ucd_fragment_days_per_week_question);
            sLayoutIdsByTag.put("layout/ucd_fragment_decaration_0", LayoutIds.ucd_fragment_decaration);
            sLayoutIdsByTag.put("layout/ucd_fragment_eating_drinking_0", LayoutIds.ucd_fragment_eating_drinking);
            sLayoutIdsByTag.put("layout/ucd_fragment_help_info_0", LayoutIds.ucd_fragment_help_info);
            sLayoutIdsByTag.put("layout/ucd_fragment_hours_per_week_0", LayoutIds.ucd_fragment_hours_per_week);
            sLayoutIdsByTag.put("layout/ucd_fragment_mobility_0", LayoutIds.ucd_fragment_mobility);
            sLayoutIdsByTag.put("layout/ucd_fragment_other_carer_address_0", LayoutIds.ucd_fragment_other_carer_address);
            sLayoutIdsByTag.put("layout/ucd_fragment_personal_care_0", LayoutIds.ucd_fragment_personal_care);
            sLayoutIdsByTag.put("layout/ucd_fragment_personal_hygiene_0", LayoutIds.ucd_fragment_personal_hygiene);
            sLayoutIdsByTag.put("layout/ucd_fragment_receipt_0", LayoutIds.ucd_fragment_receipt);
            sLayoutIdsByTag.put("layout/ucd_fragment_receive_wages_0", LayoutIds.ucd_fragment_receive_wages);
            sLayoutIdsByTag.put("layout/ucd_fragment_review_submit_0", LayoutIds.ucd_fragment_review_submit);
            sLayoutIdsByTag.put("layout/ucd_fragment_safety_behaviour_0", LayoutIds.ucd_fragment_safety_behaviour);
            sLayoutIdsByTag.put("layout/ucd_fragment_shared_carer_address_0", LayoutIds.ucd_fragment_shared_carer_address);
            sLayoutIdsByTag.put("layout/ucd_fragment_shared_carer_name_0", LayoutIds.ucd_fragment_shared_carer_name);
            sLayoutIdsByTag.put("layout/ucd_fragment_shared_carer_question_0", LayoutIds.ucd_fragment_shared_carer_question);
            sLayoutIdsByTag.put("layout/ucd_fragment_treatment_0", LayoutIds.ucd_fragment_treatment);
            sLayoutIdsByTag.put("layout/ucd_help_item_0", LayoutIds.ucd_help_item);
            sLayoutIdsByTag.put("layout/ucd_label_value_view_item_0", LayoutIds.ucd_label_value_view_item);
            sLayoutIdsByTag.put("layout/ucd_labeled_text_horizontal_view_item_0", LayoutIds.ucd_labeled_text_horizontal_view_item);
            sLayoutIdsByTag.put("layout/ucd_next_cancel_button_0", LayoutIds.ucd_next_cancel_button);
            sLayoutIdsByTag.put("layout/ucd_review_heading_item_0", LayoutIds.ucd_review_heading_item);
            sLayoutIdsByTag.put("layout/ucd_summary_edit_view_item_0", LayoutIds.ucd_summary_edit_view_item);
            sLayoutIdsByTag.put("layout/ucd_text_message_box_0", LayoutIds.ucd_text_message_box);
            // After this assignment getLayoutId can resolve all 32 tags; a tag accepted by
            // getDataBinder but missing here would still bind views while getLayoutId returned 0
            // for it.
            layoutIdsByTag = sLayoutIdsByTag;
        }
    }
}
