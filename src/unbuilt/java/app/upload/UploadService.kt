package app.upload

import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models.MergeRequest
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models.MergeResponse
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models.SubmitSetRequest
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models.SubmitSetResponse
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models.UploadSetResponse
import io.reactivex.rxjava3.core.Single
import app.annotations2.a_2
import app.annotations2.j
import app.annotations2.o_2
import okhttp3.a0_2

/**
 * Declares the three server calls used, in order, by UploadDocumentManager: upload, merge and
 * submit.
 */
interface UploadService {

    /**
     * Headers are passed on each call and the file is sent as the request body.
     */
    @o_2("sap/opu/odata/sap/Z_DLS_SRV;v=2/UploadSet")
    fun uploadSet(
        @j headers: Map<String, String>,
        @a_2 file: a0_2
    ): Single<UploadSetResponse>

    @o_2("sap/opu/odata/sap/Z_DLS_SRV;v=2/MergeSet")
    fun mergeSet(
        @a_2 body: MergeRequest
    ): Single<MergeResponse>

    @o_2("sap/opu/odata/sap/Z_DLS_SRV;v=2/SubmitSet")
    fun submitSet(
        @a_2 body: SubmitSetRequest
    ): Single<SubmitSetResponse>
}
