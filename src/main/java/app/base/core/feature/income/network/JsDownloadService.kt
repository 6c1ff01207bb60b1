package app.base.core.feature.income.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * The server of downloadable report scripts: an index file naming the script of each feature, and
 * the scripts themselves under dev/.
 */
interface JsDownloadService {

    @GET("{filename}")
    fun downloadConfig(@Path("filename") filename: String): Call<ResponseBody>

    @Streaming
    @GET("dev/{filename}")
    fun downloadFile(@Path("filename") filename: String): Call<ResponseBody>
}
