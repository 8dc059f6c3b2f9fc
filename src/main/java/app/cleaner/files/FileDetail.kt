/*
 * Mutable record of one media file, as returned by the scanner, sorted by the comparators and
 * passed to deletion; every field has a default.
 */
package app.cleaner.files

data class FileDetail(
    var filePath: String="",
    var documentUri: String="",
    var fileName: String="",
    var isSelected: Boolean=false,
    var fileSize: Long=0,
    var lastModified: Long=0,
    var extension: String="",


) {
    /**
     * Prints under the label CleanerFileDetail and lists all seven fields.
     */
    override fun toString(): String =
        "CleanerFileDetail(filePath=$filePath, documentUri=$documentUri, fileName=$fileName, isSelected=$isSelected, fileSize=$fileSize, lastModified=$lastModified, extension=$extension)"
}
