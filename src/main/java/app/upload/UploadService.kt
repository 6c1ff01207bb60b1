/*
 * Declares the three POST calls of the upload chain against one OData service, each returning a
 * Single of its response model: the file upload, the merge of uploaded content, and the final task
 * submit.
 */
package app.upload

import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeResponse
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetResponse
import au.gov.welsarix.elvinor.uploaddocuments.services.models.UploadSetResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface UploadService {

    /**
     * The file is sent as a raw request body with caller-supplied headers rather than as a
     * serialised model.
     */
    @POST("sap/opu/odata/sap/Z_DLS_SRV;v=2/UploadSet")
    fun uploadSet(
        @HeaderMap headers: Map<String, String>,
        @Body file: RequestBody
    ): Single<UploadSetResponse>

    @POST("sap/opu/odata/sap/Z_DLS_SRV;v=2/MergeSet")
    fun mergeSet(
        @Body body: MergeRequest
    ): Single<MergeResponse>

    @POST("sap/opu/odata/sap/Z_DLS_SRV;v=2/SubmitSet")
    fun submitSet(
        @Body body: SubmitSetRequest
    ): Single<SubmitSetResponse>
}
