/*
 * Lists every step of the upload documents flow in declaration order, which also fixes each
 * entry's ordinal. Each entry pairs a navigation destination id with the id of the global action
 * that leads to it.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments

import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Enumeration representation of the state of the upload documents flow
 *
 * @param viewId        The navigationId or "destinationId" of the state's destination
 * @param transitionId  The ID reference needed to transition to the viewId
 */
enum class State(val viewId: Int, val transitionId: Int) {
    /**
     * transitionId -1 marks the one entry with no action id. Each of the other thirteen entries
     * names a global action.
     */
    INITIALISING(viewId = R.id.initialisingFragment, transitionId = -1),
    DASHBOARD(
        viewId = R.id.dashboardFragment,
        transitionId = R.id.action_global_dashboardFragment
    ),
    HISTORY(
        viewId = R.id.uploadHistoryFragment,
        transitionId = R.id.action_global_uploadHistoryFragment
    ),
    /**
     * The destination and action names here differ from the entry name; they refer to the scan
     * code fragment.
     */
    ELVINOR_OPTION(viewId = R.id.scanCodeFragment, transitionId = R.id.action_global_scanCodeFragment),
    ELVINOR_FORM_SELECTION(
        viewId = R.id.elvinorFormSearchFragment,
        transitionId = R.id.action_global_elvinorFormSearchFragment
    ),
    DOCUMENT_CATEGORY(
        viewId = R.id.categoryFragment,
        transitionId = R.id.action_global_categoryFragment
    ),
    OTHER_DOCUMENT(
        viewId = R.id.otherDocumentFragment,
        transitionId = R.id.action_global_otherDocumentFragment
    ),
    FINANCIAL_UPDATE(
        viewId = R.id.financialUpdateFragment,
        transitionId = R.id.action_global_financialUpdateFragment
    ),
    DOCUMENT_SELECTION(
        viewId = R.id.documentSelectionFragment,
        transitionId = R.id.action_global_documentSelectionFragment
    ),
    ATTACHMENTS(
        viewId = R.id.attachmentsFragment,
        transitionId = R.id.action_global_attachmentsFragment
    ),
    DECLARATION(
        viewId = R.id.declarationFragment,
        transitionId = R.id.action_global_declarationFragment
    ),
    /**
     * UPLOADING maps to the submission fragment and its global action, not to a fragment named for
     * uploading.
     */
    UPLOADING(
        viewId = R.id.submissionFragment,
        transitionId = R.id.action_global_submissionFragment
    ),
    /**
     * FAILED and RECEIPT close the list and have their own global actions like the other entries.
     */
    FAILED(viewId = R.id.failedFragment, transitionId = R.id.action_global_failedFragment),
    RECEIPT(viewId = R.id.receiptFragment, transitionId = R.id.action_global_receiptFragment);
}
