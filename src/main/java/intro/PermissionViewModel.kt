/*
 * Holds a nullable Boolean permission result as LiveData for observers.
 */
package intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PermissionViewModel : ViewModel() {
    val grantedLiveData = MutableLiveData<Boolean?>()
}
