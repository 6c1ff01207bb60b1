/*
 * Maps this module's layouts to their data-binding classes for the Android data binding library. A
 * layout id is first turned into a local index from 1 to 20 through layoutIdsByBrId, then
 * getDataBinder checks the root view's tag against the expected "layout/<name>_0" string before
 * constructing the matching binding. getLayoutId goes the other way, from a tag string to a layout
 * id, through LayoutIdLookup. convertBrIdToString turns bindable-property ids into names through
 * BrIdNames, and collectDependencies lists the mappers of other modules so their layouts can be
 * resolved as well. All tables are static and filled once in static initialisers, so they are
 * ready before any method runs.
 */
package au.gov.welsarix.elvinor.ccm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.modules.feature.ccm.CcmLayoutIds;
import app.shared.modules.feature.ccm.databinding.ActivityBinding;
import app.shared.modules.feature.ccm.databinding.ClaimOptionStatusBinding;
import app.shared.modules.feature.ccm.databinding.ClaimProgressBarBinding;
import app.shared.modules.feature.ccm.databinding.ClaimProgressStateBinding;
import app.shared.modules.feature.ccm.databinding.FragmentClaimOptionsBinding;
import app.shared.modules.feature.ccm.databinding.FragmentClaimsDetailsBinding;
import app.shared.modules.feature.ccm.databinding.FragmentDeclarationBinding;
import app.shared.modules.feature.ccm.databinding.FragmentGrantOutcomeBinding;
import app.shared.modules.feature.ccm.databinding.FragmentHistoricalClaimsBinding;
import app.shared.modules.feature.ccm.databinding.FragmentInitialBinding;
import app.shared.modules.feature.ccm.databinding.FragmentJsciTaskDetailsBinding;
import app.shared.modules.feature.ccm.databinding.FragmentJspGetStartedBinding;
import app.shared.modules.feature.ccm.databinding.FragmentJspPaymentsBinding;
import app.shared.modules.feature.ccm.databinding.FragmentJspReportingDateBinding;
import app.shared.modules.feature.ccm.databinding.FragmentMyClaimsBinding;
import app.shared.modules.feature.ccm.databinding.FragmentTaskListBinding;
import app.shared.modules.feature.ccm.databinding.FragmentVerifyRelationshipBinding;
import app.shared.modules.feature.ccm.databinding.FragmentViewAppointmentBinding;
import app.shared.modules.feature.ccm.databinding.RadioButtonBinding;
import app.shared.modules.feature.ccm.databinding.TaskButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the static tables below, so any number of instances
 * behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Despite its name, the keys are layout resource ids from CcmLayoutIds and the values are
     * local indices 1 to 20 used as switch cases in getDataBinder. Twenty entries are put in,
     * matching the initial capacity of 20.
     */
    public static final SparseIntArray layoutIdsByBrId = new SparseIntArray(20);

    static {
        // Each index here must equal the case number in getDataBinder that builds the binding for
        // that layout; changing one without the other would build the wrong binding class or hit
        // no case.
        layoutIdsByBrId.put(CcmLayoutIds.ccm_activity, 1);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_claim_option_status, 2);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_claim_progress_bar, 3);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_claim_progress_state, 4);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_claim_options, 5);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_claims_details, 6);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_declaration, 7);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_grant_outcome, 8);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_historical_claims, 9);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_initial, 10);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_jsci_task_details, 11);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_my_claims, 12);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_task_list, 13);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_verify_relationship, 14);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_fragment_view_appointment, 15);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_radio_button, 16);
        layoutIdsByBrId.put(CcmLayoutIds.ccm_task_button, 17);
        layoutIdsByBrId.put(CcmLayoutIds.fragment_jsp_get_started, 18);
        layoutIdsByBrId.put(CcmLayoutIds.fragment_jsp_payments, 19);
        // The three fragment_jsp layouts have no ccm_ prefix, so their tags in getDataBinder and
        // LayoutIdLookup also lack it; the tag strings must follow the layout names exactly.
        layoutIdsByBrId.put(CcmLayoutIds.fragment_jsp_reporting_date, 20);
    }

    /**
     * Returns the mappers that the data binding library consults for layouts this mapper does not
     * handle, so bindings from those modules can still be found when this mapper returns null.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, sized exactly for the six mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // The base adapters mapper comes from the data binding library itself; the remaining five
        // are the mappers of other feature modules in this application.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.appointments.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.dls.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.tasks.DataBinderMapperImpl());
        result.add(new au.gov.welsarix.elvinor.uploaddocuments.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a bindable-property id to its name, for example 19 gives "checked" and 144 gives
     * "visible".
     */
    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 144
        // yields null rather than an exception.
        return BrIdNames.namesByBrId.get(id);
    }

    /**
     * Builds the binding object for a single inflated root view. It returns null only when the
     * layout id is not one of this module's twenty layouts; for a known layout it either returns a
     * binding or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and no layout was stored with 0, so 0
        // means the layout belongs to another module. For example the id
        // CcmLayoutIds.ccm_radio_button gives 16.
        int localizedLayoutId = layoutIdsByBrId.get(layoutId);
        // Only known layouts get their tag inspected, so views of other modules' layouts pass
        // through to the final null without needing a tag.
        if (localizedLayoutId > 0) {
            // The tag is expected to have been set on the root view of the inflated layout; it is
            // how the code confirms that the view really came from the layout named by layoutId.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked, so this fails hard
            // instead of returning null and letting the caller fall through to another mapper.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case from 1 to 20 either returns or throws, so control only reaches the final
            // return when the index was 0.
            switch (localizedLayoutId) {
                // Each case compares the tag with one exact string; equals on a String literal is
                // false for a tag of any other type, so a non-String tag also ends in the
                // IllegalArgumentException.
                case 1:
                    // The "_0" suffix must match the tag exactly; a tag with any other suffix for
                    // the same layout is rejected by this check.
                    if ("layout/ccm_activity_0".equals(tag)) {
                        return new ActivityBinding(component, view);
                    }
                    // The message includes the received tag so a mismatch between the view and the
                    // requested layout can be traced.
                    throw new IllegalArgumentException("The tag for ccm_activity is invalid. Received: " + tag);
                case 2:
                    if ("layout/ccm_claim_option_status_0".equals(tag)) {
                        return new ClaimOptionStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_claim_option_status is invalid. Received: " + tag);
                case 3:
                    if ("layout/ccm_claim_progress_bar_0".equals(tag)) {
                        return new ClaimProgressBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_claim_progress_bar is invalid. Received: " + tag);
                case 4:
                    if ("layout/ccm_claim_progress_state_0".equals(tag)) {
                        return new ClaimProgressStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_claim_progress_state is invalid. Received: " + tag);
                // Cases 5 to 15 cover the ccm fragment layouts in the same order as the table,
                // each pairing one tag with one binding class.
                case 5:
                    if ("layout/ccm_fragment_claim_options_0".equals(tag)) {
                        return new FragmentClaimOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_claim_options is invalid. Received: " + tag);
                case 6:
                    if ("layout/ccm_fragment_claims_details_0".equals(tag)) {
                        return new FragmentClaimsDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_claims_details is invalid. Received: " + tag);
                case 7:
                    if ("layout/ccm_fragment_declaration_0".equals(tag)) {
                        return new FragmentDeclarationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_declaration is invalid. Received: " + tag);
                case 8:
                    if ("layout/ccm_fragment_grant_outcome_0".equals(tag)) {
                        return new FragmentGrantOutcomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_grant_outcome is invalid. Received: " + tag);
                case 9:
                    if ("layout/ccm_fragment_historical_claims_0".equals(tag)) {
                        return new FragmentHistoricalClaimsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_historical_claims is invalid. Received: " + tag);
                case 10:
                    if ("layout/ccm_fragment_initial_0".equals(tag)) {
                        return new FragmentInitialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_initial is invalid. Received: " + tag);
                case 11:
                    if ("layout/ccm_fragment_jsci_task_details_0".equals(tag)) {
                        return new FragmentJsciTaskDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_jsci_task_details is invalid. Received: " + tag);
                case 12:
                    if ("layout/ccm_fragment_my_claims_0".equals(tag)) {
                        return new FragmentMyClaimsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_my_claims is invalid. Received: " + tag);
                case 13:
                    if ("layout/ccm_fragment_task_list_0".equals(tag)) {
                        return new FragmentTaskListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_task_list is invalid. Received: " + tag);
                case 14:
                    if ("layout/ccm_fragment_verify_relationship_0".equals(tag)) {
                        return new FragmentVerifyRelationshipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_verify_relationship is invalid. Received: " + tag);
                case 15:
                    if ("layout/ccm_fragment_view_appointment_0".equals(tag)) {
                        return new FragmentViewAppointmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_fragment_view_appointment is invalid. Received: " + tag);
                case 16:
                    if ("layout/ccm_radio_button_0".equals(tag)) {
                        return new RadioButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_radio_button is invalid. Received: " + tag);
                case 17:
                    if ("layout/ccm_task_button_0".equals(tag)) {
                        return new TaskButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ccm_task_button is invalid. Received: " + tag);
                // From case 18 the tags use the fragment_jsp names without the ccm_ prefix,
                // matching entries 18 to 20 of layoutIdsByBrId.
                case 18:
                    if ("layout/fragment_jsp_get_started_0".equals(tag)) {
                        return new FragmentJspGetStartedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_jsp_get_started is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_jsp_payments_0".equals(tag)) {
                        return new FragmentJspPaymentsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_jsp_payments is invalid. Received: " + tag);
                // Case 20 is the highest index; adding a layout means a new table entry, a new
                // case here and a new LayoutIdLookup entry, all with the same name.
                case 20:
                    if ("layout/fragment_jsp_reporting_date_0".equals(tag)) {
                        return new FragmentJspReportingDateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_jsp_reporting_date is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids not in layoutIdsByBrId; null tells the caller to try the
        // dependency mappers.
        return null;
    }

    /**
     * Converts a view tag string into a layout id from CcmLayoutIds, for example
     * "layout/ccm_task_button_0" gives CcmLayoutIds.ccm_task_button, which getDataBinder then maps
     * to index 17.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the HashMap lookup, so callers never need a null
        // check of their own.
        if (tag == null) {
            return 0;
        }
        // Unknown tags, including ones that belong to other modules or differ only in suffix, are
        // absent from the map and give null here.
        Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
        // The null from a missed lookup becomes 0 instead of being unboxed, which would throw a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for a layout whose content is spread over several root views; only the first view's
     * tag is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is always a valid
        // index.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same layout-id-to-index table as the single-view method, with 0 again meaning a
        // layout of another module.
        int localizedLayoutId = layoutIdsByBrId.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a known layout the first view must carry a tag, otherwise a RuntimeException is
            // thrown just as in the single-view method.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case constructs a binding from several views, so this method returns null whenever it
        // does not throw.
        return null;
    }

    /**
     * Holds the reverse table used by getLayoutId, from tag strings to layout ids.
     */
    public static class LayoutIdLookup {
        /**
         * Twenty entries are put in, matching the capacity of 20; the keys are the same strings
         * getDataBinder compares against.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(20);

        static {
            // Each tag string here must be identical to the one tested in the matching
            // getDataBinder case, or a view could be looked up by tag yet rejected when its
            // binding is built.
            layoutIdsByTag.put("layout/ccm_activity_0", CcmLayoutIds.ccm_activity);
            layoutIdsByTag.put("layout/ccm_claim_option_status_0", CcmLayoutIds.ccm_claim_option_status);
            layoutIdsByTag.put("layout/ccm_claim_progress_bar_0", CcmLayoutIds.ccm_claim_progress_bar);
            layoutIdsByTag.put("layout/ccm_claim_progress_state_0", CcmLayoutIds.ccm_claim_progress_state);
            layoutIdsByTag.put("layout/ccm_fragment_claim_options_0", CcmLayoutIds.ccm_fragment_claim_options);
            layoutIdsByTag.put("layout/ccm_fragment_claims_details_0", CcmLayoutIds.ccm_fragment_claims_details);
            layoutIdsByTag.put("layout/ccm_fragment_declaration_0", CcmLayoutIds.ccm_fragment_declaration);
            layoutIdsByTag.put("layout/ccm_fragment_grant_outcome_0", CcmLayoutIds.ccm_fragment_grant_outcome);
            layoutIdsByTag.put("layout/ccm_fragment_historical_claims_0", CcmLayoutIds.ccm_fragment_historical_claims);
            layoutIdsByTag.put("layout/ccm_fragment_initial_0", CcmLayoutIds.ccm_fragment_initial);
            layoutIdsByTag.put("layout/ccm_fragment_jsci_task_details_0", CcmLayoutIds.ccm_fragment_jsci_task_details);
            layoutIdsByTag.put("layout/ccm_fragment_my_claims_0", CcmLayoutIds.ccm_fragment_my_claims);
            layoutIdsByTag.put("layout/ccm_fragment_task_list_0", CcmLayoutIds.ccm_fragment_task_list);
            layoutIdsByTag.put("layout/ccm_fragment_verify_relationship_0", CcmLayoutIds.ccm_fragment_verify_relationship);
            layoutIdsByTag.put("layout/ccm_fragment_view_appointment_0", CcmLayoutIds.ccm_fragment_view_appointment);
            layoutIdsByTag.put("layout/ccm_radio_button_0", CcmLayoutIds.ccm_radio_button);
            layoutIdsByTag.put("layout/ccm_task_button_0", CcmLayoutIds.ccm_task_button);
            layoutIdsByTag.put("layout/fragment_jsp_get_started_0", CcmLayoutIds.fragment_jsp_get_started);
            layoutIdsByTag.put("layout/fragment_jsp_payments_0", CcmLayoutIds.fragment_jsp_payments);
            // As in layoutIdsByBrId, the three fragment_jsp entries keep their names without the
            // ccm_ prefix.
            layoutIdsByTag.put("layout/fragment_jsp_reporting_date_0", CcmLayoutIds.fragment_jsp_reporting_date);
        }
    }

    /**
     * Holds the names of bindable properties indexed by their numeric ids, read only by
     * convertBrIdToString.
     */
    public static class BrIdNames {
        /**
         * Capacity 145 equals the number of entries below, ids 0 through 144 with no gaps.
         */
        public static final SparseArray<String> namesByBrId = new SparseArray<String>(145);

        static {
            // Id 0 is given the name "_all", so looking up 0 returns that string rather than null.
            namesByBrId.put(0, "_all");
            namesByBrId.put(1, "adapter");
            namesByBrId.put(2, "appointmentIcon");
            namesByBrId.put(3, "appointmentIconColor");
            namesByBrId.put(4, "appointmentIconColorSec");
            namesByBrId.put(5, "appointmentIconSec");
            namesByBrId.put(6, "appointmentIconVisibility");
            namesByBrId.put(7, "appointmentTextColor");
            namesByBrId.put(8, "background");
            namesByBrId.put(9, "backgroundColor");
            namesByBrId.put(10, "backgroundDrawable");
            namesByBrId.put(11, "button");
            namesByBrId.put(12, "buttonsModel");
            namesByBrId.put(13, "canPrecede");
            namesByBrId.put(14, "category");
            namesByBrId.put(15, "categoryListBackgroundColour");
            namesByBrId.put(16, "categorySelected");
            namesByBrId.put(17, "checkCharacter");
            namesByBrId.put(18, "checkColor");
            namesByBrId.put(19, "checked");
            namesByBrId.put(20, "checkedBackgroundColor");
            namesByBrId.put(21, "clickListener");
            namesByBrId.put(22, "codeButton");
            namesByBrId.put(23, "codeVisibility");
            namesByBrId.put(24, "collapseIcon");
            namesByBrId.put(25, "colour");
            namesByBrId.put(26, "data");
            namesByBrId.put(27, "dataAsString");
            namesByBrId.put(28, "date");
            namesByBrId.put(29, "description");
            namesByBrId.put(30, "descriptionVisibility");
            namesByBrId.put(31, "descriptiveText");
            namesByBrId.put(32, "dialog");
            namesByBrId.put(33, "displayLoading");
            namesByBrId.put(34, "docID");
            namesByBrId.put(35, "documentName");
            namesByBrId.put(36, "documentTypeList");
            namesByBrId.put(37, "documentsEmptyVisibility");
            namesByBrId.put(38, "doneTextColour");
            namesByBrId.put(39, "dueDate");
            namesByBrId.put(40, "enabled");
            namesByBrId.put(41, "entries");
            namesByBrId.put(42, "error");
            namesByBrId.put(43, "errorVisibility");
            namesByBrId.put(44, "errorVisible");
            namesByBrId.put(45, "freeCategoryCode");
            namesByBrId.put(46, "heading");
            namesByBrId.put(47, "headingVisibility");
            namesByBrId.put(48, "helpText");
            namesByBrId.put(49, "hidden");
            namesByBrId.put(50, "highlightBackground");
            namesByBrId.put(51, "hint");
            namesByBrId.put(52, "icon");
            namesByBrId.put(53, "iconColor");
            namesByBrId.put(54, "iconVisibility");
            namesByBrId.put(55, "iconVisible");
            namesByBrId.put(56, "index");
            namesByBrId.put(57, "indexMultiTextOptionsEntries");
            namesByBrId.put(58, "infoText");
            namesByBrId.put(59, "invalid");
            namesByBrId.put(60, "isDocumentsEmpty");
            namesByBrId.put(61, "isLettersEmpty");
            namesByBrId.put(62, "itemClicked");
            namesByBrId.put(63, "jspCallOutMsg");
            namesByBrId.put(64, "label");
            namesByBrId.put(65, "labelTextColour");
            namesByBrId.put(66, "labelVisibility");
            namesByBrId.put(67, "labels");
            namesByBrId.put(68, "leftButton");
            namesByBrId.put(69, "leftLabel");
            namesByBrId.put(70, "leftText");
            namesByBrId.put(71, "levelOne");
            namesByBrId.put(72, "listOptions");
            namesByBrId.put(73, "loading");
            namesByBrId.put(74, "loadingVisibility");
            namesByBrId.put(75, "maxLength");
            namesByBrId.put(76, "menuIcon");
            namesByBrId.put(77, "message");
            namesByBrId.put(78, "messageBox");
            namesByBrId.put(79, "messageBoxVisibility");
            namesByBrId.put(80, "messageVisibility");
            namesByBrId.put(81, "model");
            namesByBrId.put(82, "multiple");
            namesByBrId.put(83, "name");
            namesByBrId.put(84, "nonCheckedBackgroundColor");
            namesByBrId.put(85, "notLoading");
            namesByBrId.put(86, "notLoadingVisibility");
            namesByBrId.put(87, "options");
            namesByBrId.put(88, "paddingLeft");
            namesByBrId.put(89, "paddingRight");
            namesByBrId.put(90, "pages");
            namesByBrId.put(91, "parentLabel");
            namesByBrId.put(92, "placeholder");
            namesByBrId.put(93, "previewBitmap");
            namesByBrId.put(94, "primaryButton");
            namesByBrId.put(95, "processing");
            namesByBrId.put(96, "progress");
            namesByBrId.put(97, "readOnly");
            namesByBrId.put(98, "receiptStateIcon");
            namesByBrId.put(99, "receiptStateIconColor");
            namesByBrId.put(100, "receiptStateString");
            namesByBrId.put(101, "rightButton");
            namesByBrId.put(102, "rightLabel");
            namesByBrId.put(103, "rightText");
            namesByBrId.put(104, "rowOne");
            namesByBrId.put(105, "rowThree");
            namesByBrId.put(106, "rowTwo");
            namesByBrId.put(107, "scanButton");
            namesByBrId.put(108, "secondaryButton");
            namesByBrId.put(109, "selected");
            namesByBrId.put(110, "selectedBackgroundColor");
            namesByBrId.put(111, "selectedHighlighterBackgroundColor");
            namesByBrId.put(112, "selectedItemPosition");
            namesByBrId.put(113, "selectedLvlOneTypePos");
            namesByBrId.put(114, "selectedLvlTwoTypePos");
            namesByBrId.put(115, "selectedValues");
            namesByBrId.put(116, "showDescriptiveText");
            namesByBrId.put(117, "sizeAsString");
            namesByBrId.put(118, "somethingElseText");
            namesByBrId.put(119, "source");
            namesByBrId.put(120, "statusLabel");
            namesByBrId.put(121, "statusText");
            namesByBrId.put(122, "styledLabel");
            namesByBrId.put(123, "styledLabelVisibility");
            namesByBrId.put(124, "styledSubtext");
            namesByBrId.put(125, "styledSubtextVisibility");
            namesByBrId.put(126, "subLabels");
            namesByBrId.put(127, "subheading");
            namesByBrId.put(128, "superSetCategory");
            namesByBrId.put(129, "taskCount");
            namesByBrId.put(130, "tasksEmpty");
            namesByBrId.put(131, "tasksNotEmpty");
            namesByBrId.put(132, "tempData");
            namesByBrId.put(133, "textColor");
            namesByBrId.put(134, "textSize");
            namesByBrId.put(135, "textStyle");
            namesByBrId.put(136, "tickTextSize");
            namesByBrId.put(137, "title");
            namesByBrId.put(138, "titleTextColour");
            namesByBrId.put(139, "titleVisibility");
            namesByBrId.put(140, "type");
            namesByBrId.put(141, "value");
            namesByBrId.put(142, "values");
            namesByBrId.put(143, "visibility");
            // The entries run in alphabetical order of name with ids rising by one, so an id's
            // position in this list equals its value.
            namesByBrId.put(144, "visible");
        }
    }
}
