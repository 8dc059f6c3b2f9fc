/*
 * Exposes the media files of one status directory as LiveData and loads them on an IO coroutine
 * while the data has active observers. onActive creates a fresh job, starts a file observer that
 * is handed this instance and the directory path, then loads. onInactive cancels the job and stops
 * watching. Each load maps files to items typed 0, 1 or 2, drops type 2, sorts the rest and posts
 * the list.
 */
package status.saver

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import app.ui.AppUtils
import com.talredor.iquitos.status_saver.StatusSaverInitProvider
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.MediaItem
import util.sortStatuses

class StatusLiveData(
  val statusDirectory:File
):LiveData<List<MediaItem>>(),CoroutineScope{

  /**
   * Replaced on every activation; loadStatuses reads it through coroutineContext, so it must run
   * after onActive has set it.
   */
  lateinit var job:CompletableJob
  val observer=StatusFileObserver(this,
    statusDirectory.absolutePath)
  override val coroutineContext:CoroutineContext
    get()=job+Dispatchers.IO

  override fun onActive() {
    job=AppUtils.createJob()
    observer.startWatching()
    loadStatuses()
  }

  override fun onInactive() {
    job.cancel()
    observer.stopWatching()
  }

  fun loadStatuses() {
    launch {
      val statuses:List<MediaItem>
      // The WhatsApp .Statuses folder is read through the stored document tree
      if(StatusSaverInitProvider.isApi30OrLater &&
        statusDirectory.name==".Statuses" &&
        statusDirectory.parentFile?.parentFile?.name=="WhatsApp"){
        val context=StatusSaverInitProvider.appContext!!
        val prefs=PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key or preferences object falls back to an empty string, which skips the tree
        // lookup.
        val uriString=prefs?.getString("document_tree_location", "")?:""
        if(uriString.isNotEmpty()){
          val uri=Uri.parse(uriString)
          val statusFolder=DocumentFile.fromTreeUri(context,uri)?.findFile(".Statuses")
          if(statusFolder!=null){
            statuses=sortStatuses(statusFolder.listFiles().map {
              val filePath=it.uri.toString()
              val name=it.name?:""
              val lastModified=it.lastModified()
              val mimeType=context.contentResolver.getType(it.uri)
              // The extension comes from the MIME type, not the name; for example "video/mp4"
              // gives "mp4" and type 1.
              val fileExtension=MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType)?:""
              // 0 = image, 1 = video, 2 = unsupported
              val contentType=when(fileExtension){
                "jpeg","jpg"->0
                "mp4"->1
                else->2
              }
              MediaItem(lastModified,filePath,name,contentType)
            }.filter { it.type != 2 }).toMutableList()
            // postValue is used because this runs on an IO thread.
            postValue(statuses)
            return@launch
          }
        }
        // An unset tree location or one without a ".Statuses" entry gives an empty list, so the
        // list leaves its loading state; the plain directory listing is never tried.
        postValue(ArrayList())
        return@launch
      }
      // listFiles returns null when the path is not a readable directory, and that yields an empty
      // list.
      val files=statusDirectory.listFiles()
      statuses=if(files!=null){
        sortStatuses(files.map {
          val filePath=it.absolutePath
          val name=it.name?:""
          val lastModified=it.lastModified()
          // Matching is case-sensitive, so "clip.MP4" gets type 2 and is filtered out.
          val fileExtension=it.extension
          // 0 = image, 1 = video, 2 = unsupported
          val contentType=when(fileExtension){
            "jpeg","jpg"->0
            "mp4"->1
            else->2
          }
          MediaItem(lastModified,filePath,name,contentType)
        }.filter { it.type!=2 }).toMutableList()
      }else{
        ArrayList()
      }
      postValue(statuses)
    }
  }

}
