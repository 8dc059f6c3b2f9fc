/*
 * Copies a file into a folder, keeping its name.
 */
package files

import java.io.File

object FileOps {

    /**
     * Copies [file] into [directory] under its own name, creating the directory when needed, and
     * returns the copy. An existing copy is overwritten.
     */
    fun copyToDirectory(file: File, directory: File): File {
        // Returns false without failing when the folder already exists.
        directory.mkdirs()
        return file.copyTo(File(directory, file.name), overwrite = true)
    }
}
