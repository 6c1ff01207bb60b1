package app.documents.repository

import app.upload.DocumentApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody

class DownloadRepository(val service: DocumentApi) {

    /**
     * Downstream operators and subscribers get the body on AndroidSchedulers.mainThread(); the request itself is
     * subscribed on Schedulers.io().
     */
    fun download(gsk: String, docID: String): Single<ResponseBody> =
        service.fetchDocument(
            gsk,
            docID
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
