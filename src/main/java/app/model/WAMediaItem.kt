package app.model

import media.MediaFile
import media.MediaKind
import app.media.MediaConstants
import com.talredor.iquitos.warm.WarmInitProvider
import java.io.File
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "media_items", indices = [Index(value = ["full_name", "type", "source"], unique = true)])
data class WAMediaItem(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @JvmField val mediaId: Long?,
    @ColumnInfo(name = "full_name") @JvmField val fullName: String,
    @JvmField val type: MediaCategory,
    @ColumnInfo(name = "created_at") @JvmField val createdAt: Long,
    @ColumnInfo(name = "is_recovered") @JvmField val isRecovered: Boolean,
    @JvmField val source: MessageDirection
) : MediaFile {

    /**
     * Several categories share one kind, so callers lose the finer category.
     */
    override fun kind(): MediaKind = type.mediaType

    override fun file(): File = resolveFile()

    /**
     * Returns the file at "Media/{folder}/{fullName}". If it does not exist yet but a file
     * is found at the older "Media{folder}/{fullName}" location, that file is moved there.
     */
    fun resolveFile(): File {
        // Prefers warmDir and falls back to the application's files directory.
        val dir = WarmInitProvider.warmDir ?: WarmInitProvider.app?.filesDir
        val folderNames = MediaConstants.mediaFolderNames
        val canonical = File(dir, "Media/${folderNames[type]}/$fullName")
        // Migration runs only when the canonical file is absent, so it never overwrites one.
        if (!canonical.exists()) {
            val folder = folderNames[type]
            if (folder != null) {
                val legacy = File(dir, "Media$folder/$fullName")
                if (legacy.exists()) {
                    // The target folder must exist before renaming into it.
                    canonical.parentFile?.mkdirs()
                    legacy.renameTo(canonical)
                }
            }
        }
        return canonical
    }
}
