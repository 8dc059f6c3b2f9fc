/*
 * Backs the status screens with lazily built LiveData for a primary, secondary and saved-status
 * directory, plus a mediator that merges the first two. Building the merged data also builds both
 * source lists. It registers one merge callback per source, and each callback reads the other
 * list's current value through this repository. Saving and deleting go through the app context
 * held by the init provider.
 */
package status.saver

import androidx.core.content.FileProvider
import androidx.lifecycle.MediatorLiveData
import com.talredor.iquitos.status_saver.StatusSaverInitProvider
import java.io.File
import java.io.IOException
import app.media.MediaItem
import storage.saveStatusItem

class StatusRepository(
  val primaryDirectory:File,
  val secondaryDirectory:File,
  val savedStatusDirectory:File
):StatusStore{

  val primaryStatuses=lazy {
    StatusLiveData(primaryDirectory)
  }
  val secondaryStatuses=lazy {
    StatusLiveData(secondaryDirectory)
  }
  val mergedStatuses=lazy {
    val mergedData=MediatorLiveData<List<MediaItem>>()
    mergedData.addSource(primaryStatuses.value, FunctionObserver(MergeStatusesAfter(
      mergedData, this
    )))
    mergedData.addSource(secondaryStatuses.value, FunctionObserver(MergeStatusesBefore(
      mergedData, this
    )))
    mergedData
  }
  val statusLiveData:Lazy<StatusLiveData> = lazy { StatusLiveData(savedStatusDirectory) }

  override fun getStatusLiveData(): StatusLiveData {
    return statusLiveData.value
  }

  override fun getMergedStatuses(): MediatorLiveData<List<MediaItem>> {
    return mergedStatuses.value
  }

  /**
   * This saves or copies the item into the saved statuses. It returns false only on
   * NullPointerException or IOException.
   */
  override fun saveStatus(data: MediaItem): Boolean {
    try {
      if(StatusSaverInitProvider.isApi30OrLater) {
        val context=StatusSaverInitProvider.appContext!!
        saveStatusItem(context, data)
      }else{
        val statusFile=File(data.path)
        // Copies under the same file name into the saved directory, overwriting any existing file.
        statusFile.copyTo(File(savedStatusDirectory, statusFile.name), true)
      }
      return true
    }catch(e:NullPointerException){
    }catch(e:IOException){
    }
    return false
  }

  override fun deleteFile(path:String):Boolean{
    var result=false
    val context=StatusSaverInitProvider.appContext!!
    val file=File(path)
    try {
      // The authority is the package name plus ".provider". A file outside the provider's
      // configured paths throws, and the catch then leaves false.
      val fileUri=FileProvider.getUriForFile(
        context,
        "${context.packageName}.provider",
        file
      )
      val resolver=context.contentResolver
      val deletedRows=resolver.delete(fileUri,null,null)
      // Success means exactly one row was reported deleted; zero or more than one counts as
      // failure.
      result=deletedRows == 1
    }catch(e:Exception){
      e.printStackTrace()
    }
    return result
  }
}
