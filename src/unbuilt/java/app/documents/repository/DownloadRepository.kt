package app.documents.repository

import app.upload.DocumentApi
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody

class DownloadRepository(val service: DocumentApi) {

    /**
     * Downstream operators and subscribers get the body on sj.b_2.c(); the request itself is
     * subscribed on dk.a_2.b().
     */
    fun download(gsk: String, docID: String): Single<ResponseBody> =
        service.downloadSet(
            gsk,
            docID
        ).subscribeOn(dk.a_2.b())
            .observeOn(sj.b_2.c())
}
