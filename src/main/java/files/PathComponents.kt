package files

import java.io.File

/** A path split into its root (empty when relative) and the names below it, one File each. */
class PathComponents(val root: File, val segments: List<File>)
