package platform.shared.app.feature.modules.letters.data.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tells the screens that list letters to load them again. Each refresh bumps a counter that those
 * screens observe.
 */
class LetterService private constructor() {

    private val refreshCount = MutableLiveData(0)

    val refreshes: LiveData<Int>
        get() = refreshCount

    suspend fun refresh() = withContext(Dispatchers.Main) {
        refreshCount.value = (refreshCount.value ?: 0) + 1
    }

    companion object {
        private val instance = LetterService()

        @JvmStatic
        fun getInstance(): LetterService = instance
    }
}
