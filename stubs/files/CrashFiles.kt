// Plain stand-in for the crash reporter's file store: the report folders under its root, and deleting files.
package files

import java.io.File

class CrashFileStore(root: File) {
    @JvmField
    val reportsDir: Any? = File(root, "reports")

    @JvmField
    val queuedReportsDir: Any? = File(root, "priority-reports")

    @JvmField
    val extraReportsDir: Any? = File(root, "native-reports")

    companion object {
        /** The files listed, none for a folder that is missing. */
        @JvmStatic
        fun toList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}

class CrashFileManager(@JvmField val fileStore: CrashFileStore) {
    companion object {
        @JvmStatic
        fun deleteFiles(files: List<File>) {
            for (file in files) file.delete()
        }
    }
}
