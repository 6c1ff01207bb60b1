package au.gov.welsarix.centrelinkexpressplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.databinding.ActivityEntryPageBindingImpl;
import app.databinding.ActivityLandingPageBindingImpl;
import app.databinding.BmFragmentVirtualAssistantBindingImpl;
import app.databinding.EntryPageBinding4;
import app.databinding.EntryPageBinding5;
import app.shared.core.data.binding.NameDocumentFragmentBindingImpl;
import app.databinding.ItemIndexOptionslistviewBinding;
import app.databinding.ActionRowBinding;
import app.databinding.JspGetStartedFragmentBinding2;
import app.shared.lib.features.nltr.databinding.ActivityNltrBinding;
import au.gov.elvinor.paidparentalleave.databinding.ActivityPaidParentalLeaveBinding;
import au.gov.welsarix.addressaccommodationcontact.databinding.ActivityAddressAccommodationContactBinding;
import au.gov.welsarix.transitiontojobseeker.databinding.ActivityTransitionToJobSeekerBinding;
import app.lib.common.design.core.databinding.BottomSheetConfirmBinding;
import app.lib.common.design.core.databinding.BottomSheetListBinding;
import au.gov.welsarix.elvinor.core.databinding.DhsBsHtmlHelpBinding;
import au.gov.welsarix.elvinor.core.databinding.DhsDeclarationBinding;
// declaration bottom sheets
import au.gov.welsarix.elvinor.core.databinding.DhsBmDeclarationBinding;
import au.gov.welsarix.elvinor.core.databinding.DhsBsWidgetsDeclarationBinding;

/**
 * Data binding mapper of the app module: maps its layouts to their bindings by the root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYENTRYPAGE = 1;
    private static final int LAYOUT_ITEMINDEXOPTIONSLISTVIEW = 2;
    private static final int LAYOUT_ITEMINDEXOPTIONSLISTVIEWBT = 3;
    private static final int LAYOUT_ACTIVITYPAIDPARENTALLEAVE = 4;
    private static final int LAYOUT_BOTTOMSHEETCONFIRM = 5;
    private static final int LAYOUT_DHSDECLARATION = 6;
    private static final int LAYOUT_DHSBSHTMLHELP = 7;
    private static final int LAYOUT_BOTTOMSHEETLIST = 8;
    private static final int LAYOUT_LISTITEMBOTTOMSHEETLIST = 9;
    private static final int LAYOUT_FRAGMENTJSPGETSTARTED = 10;
    private static final int LAYOUT_ACTIVITYADDRESSACCOMMODATIONCONTACT = 11;
    private static final int LAYOUT_ACTIVITYTRANSITIONTOJOBSEEKER = 12;
    private static final int LAYOUT_ACTIVITYNLTR = 13;
    private static final int LAYOUT_ACTIVITYREPORTEMPLOYMENTINCOME = 14;
    private static final int LAYOUT_BMFRAGMENTNAMEDOCUMENT = 15;
    private static final int LAYOUT_BMFRAGMENTVIRTUALASSISTANT = 16;
    private static final int LAYOUT_DLSACTIVITYVAULT = 17;
    private static final int LAYOUT_BMFRAGMENTENTRYPAGE = 18;
    private static final int LAYOUT_BMFRAGMENTENTRYPAGECOMMON = 19;
    private static final int LAYOUT_ACTIVITYLANDINGPAGE = 20;
    // declaration bottom sheets
    private static final int LAYOUT_DHSBMDECLARATION = 21;
    private static final int LAYOUT_DHSBSWIDGETSDECLARATION = 22;
    // DLS document rows (ui.dls.DlsDocumentAdapter)
    private static final int LAYOUT_ACILISTITEMDLSDOCUMENT = 23;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entry_page, LAYOUT_ACTIVITYENTRYPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_optionslistview, LAYOUT_ITEMINDEXOPTIONSLISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_optionslistview_bt, LAYOUT_ITEMINDEXOPTIONSLISTVIEWBT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paid_parental_leave, LAYOUT_ACTIVITYPAIDPARENTALLEAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_confirm, LAYOUT_BOTTOMSHEETCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_declaration, LAYOUT_DHSDECLARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_bs_html_help, LAYOUT_DHSBSHTMLHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_list, LAYOUT_BOTTOMSHEETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bottom_sheet_list, LAYOUT_LISTITEMBOTTOMSHEETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jsp_get_started, LAYOUT_FRAGMENTJSPGETSTARTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_accommodation_contact, LAYOUT_ACTIVITYADDRESSACCOMMODATIONCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transition_to_job_seeker, LAYOUT_ACTIVITYTRANSITIONTOJOBSEEKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nltr, LAYOUT_ACTIVITYNLTR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_employment_income, LAYOUT_ACTIVITYREPORTEMPLOYMENTINCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_fragment_name_document, LAYOUT_BMFRAGMENTNAMEDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_fragment_virtual_assistant, LAYOUT_BMFRAGMENTVIRTUALASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dls_activity_vault, LAYOUT_DLSACTIVITYVAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_fragment_entry_page, LAYOUT_BMFRAGMENTENTRYPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_fragment_entry_page_common, LAYOUT_BMFRAGMENTENTRYPAGECOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing_page, LAYOUT_ACTIVITYLANDINGPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_bm_declaration, LAYOUT_DHSBMDECLARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_bs_widgets_declaration, LAYOUT_DHSBSWIDGETSDECLARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aci_list_item_dls_document, LAYOUT_ACILISTITEMDLSDOCUMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYENTRYPAGE:
                    if ("layout/activity_entry_page_0".equals(tag)) {
                        return new ActivityEntryPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_entry_page is invalid. Received: " + tag);
                case LAYOUT_ITEMINDEXOPTIONSLISTVIEW:
                    if ("layout/item_index_optionslistview_0".equals(tag)) {
                        return new ItemIndexOptionslistviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_index_optionslistview is invalid. Received: " + tag);
                case LAYOUT_ITEMINDEXOPTIONSLISTVIEWBT:
                    if ("layout/item_index_optionslistview_bt_0".equals(tag)) {
                        return new ItemIndexOptionslistviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_index_optionslistview_bt is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYPAIDPARENTALLEAVE:
                    if ("layout/activity_paid_parental_leave_0".equals(tag)) {
                        return new ActivityPaidParentalLeaveBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_paid_parental_leave is invalid. Received: " + tag);
                case LAYOUT_BOTTOMSHEETCONFIRM:
                    if ("layout/bottom_sheet_confirm_0".equals(tag)) {
                        return new BottomSheetConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_confirm is invalid. Received: " + tag);
                case LAYOUT_DHSDECLARATION:
                    if ("layout/dhs_declaration_0".equals(tag)) {
                        return new DhsDeclarationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_declaration is invalid. Received: " + tag);
                case LAYOUT_DHSBSHTMLHELP:
                    if ("layout/dhs_bs_html_help_0".equals(tag)) {
                        return new DhsBsHtmlHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_bs_html_help is invalid. Received: " + tag);
                case LAYOUT_BOTTOMSHEETLIST:
                    if ("layout/bottom_sheet_list_0".equals(tag)) {
                        return new BottomSheetListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_list is invalid. Received: " + tag);
                case LAYOUT_LISTITEMBOTTOMSHEETLIST:
                    if ("layout/list_item_bottom_sheet_list_0".equals(tag)) {
                        return new ActionRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_bottom_sheet_list is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTJSPGETSTARTED:
                    if ("layout/fragment_jsp_get_started_0".equals(tag)) {
                        return new JspGetStartedFragmentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_jsp_get_started is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYADDRESSACCOMMODATIONCONTACT:
                    if ("layout/activity_address_accommodation_contact_0".equals(tag)) {
                        return new ActivityAddressAccommodationContactBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_address_accommodation_contact is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYTRANSITIONTOJOBSEEKER:
                    if ("layout/activity_transition_to_job_seeker_0".equals(tag)) {
                        return new ActivityTransitionToJobSeekerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transition_to_job_seeker is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYNLTR:
                    if ("layout/activity_nltr_0".equals(tag)) {
                        return new ActivityNltrBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nltr is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYREPORTEMPLOYMENTINCOME:
                    if ("layout/activity_report_employment_income_0".equals(tag)) {
                        return new app.databinding.ReportIncomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_report_employment_income is invalid. Received: " + tag);
                case LAYOUT_BMFRAGMENTNAMEDOCUMENT:
                    if ("layout/bm_fragment_name_document_0".equals(tag)) {
                        return new NameDocumentFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bm_fragment_name_document is invalid. Received: " + tag);
                case LAYOUT_BMFRAGMENTVIRTUALASSISTANT:
                    if ("layout/bm_fragment_virtual_assistant_0".equals(tag)) {
                        return new BmFragmentVirtualAssistantBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bm_fragment_virtual_assistant is invalid. Received: " + tag);
                case LAYOUT_DLSACTIVITYVAULT:
                    if ("layout/dls_activity_vault_0".equals(tag)) {
                        return new au.gov.welsarix.elvinor.dls.databinding.DlsActivityVaultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dls_activity_vault is invalid. Received: " + tag);
                case LAYOUT_BMFRAGMENTENTRYPAGE:
                    if ("layout/bm_fragment_entry_page_0".equals(tag)) {
                        return new EntryPageBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bm_fragment_entry_page is invalid. Received: " + tag);
                case LAYOUT_BMFRAGMENTENTRYPAGECOMMON:
                    if ("layout/bm_fragment_entry_page_common_0".equals(tag)) {
                        return new EntryPageBinding5(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bm_fragment_entry_page_common is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYLANDINGPAGE:
                    if ("layout/activity_landing_page_0".equals(tag)) {
                        return new ActivityLandingPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_landing_page is invalid. Received: " + tag);
                case LAYOUT_DHSBMDECLARATION:
                    if ("layout/dhs_bm_declaration_0".equals(tag)) {
                        return new DhsBmDeclarationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_bm_declaration is invalid. Received: " + tag);
                case LAYOUT_DHSBSWIDGETSDECLARATION:
                    if ("layout/dhs_bs_widgets_declaration_0".equals(tag)) {
                        return new DhsBsWidgetsDeclarationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_bs_widgets_declaration is invalid. Received: " + tag);
                case LAYOUT_ACILISTITEMDLSDOCUMENT:
                    if ("layout/aci_list_item_dls_document_0".equals(tag)) {
                        return new app.databinding.DlsDocumentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aci_list_item_dls_document is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(50, "model");
            sKeys.put(80, "globalObservable");
            sKeys.put(307, "fragment");
            sKeys.put(366, "entryPageViewModel");
            sKeys.put(BR.observable, "observable");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        static {
            sKeys.put("layout/activity_entry_page_0", R.layout.activity_entry_page);
            sKeys.put("layout/activity_paid_parental_leave_0", R.layout.activity_paid_parental_leave);
            sKeys.put("layout/activity_address_accommodation_contact_0", R.layout.activity_address_accommodation_contact);
            sKeys.put("layout/activity_transition_to_job_seeker_0", R.layout.activity_transition_to_job_seeker);
            sKeys.put("layout/bm_fragment_name_document_0", R.layout.bm_fragment_name_document);
            sKeys.put("layout/bm_fragment_virtual_assistant_0", R.layout.bm_fragment_virtual_assistant);
            sKeys.put("layout/dls_activity_vault_0", R.layout.dls_activity_vault);
            sKeys.put("layout/bm_fragment_entry_page_0", R.layout.bm_fragment_entry_page);
            sKeys.put("layout/bm_fragment_entry_page_common_0", R.layout.bm_fragment_entry_page_common);
            sKeys.put("layout/activity_landing_page_0", R.layout.activity_landing_page);
            sKeys.put("layout/dhs_bm_declaration_0", R.layout.dhs_bm_declaration);
            sKeys.put("layout/dhs_bs_widgets_declaration_0", R.layout.dhs_bs_widgets_declaration);
            sKeys.put("layout/aci_list_item_dls_document_0", R.layout.aci_list_item_dls_document);
            sKeys.put("layout/item_index_optionslistview_0", R.layout.item_index_optionslistview);
            sKeys.put("layout/item_index_optionslistview_bt_0", R.layout.item_index_optionslistview_bt);
            sKeys.put("layout/bottom_sheet_confirm_0", R.layout.bottom_sheet_confirm);
            sKeys.put("layout/dhs_declaration_0", R.layout.dhs_declaration);
            sKeys.put("layout/dhs_bs_html_help_0", R.layout.dhs_bs_html_help);
            sKeys.put("layout/bottom_sheet_list_0", R.layout.bottom_sheet_list);
            sKeys.put("layout/list_item_bottom_sheet_list_0", R.layout.list_item_bottom_sheet_list);
            sKeys.put("layout/fragment_jsp_get_started_0", R.layout.fragment_jsp_get_started);
            sKeys.put("layout/activity_nltr_0", R.layout.activity_nltr);
            sKeys.put("layout/activity_report_employment_income_0", R.layout.activity_report_employment_income);
        }
    }
}
