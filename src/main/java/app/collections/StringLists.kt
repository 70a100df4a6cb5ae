package app.collections

/** True when this string is one of the list's entries, case ignored (file extensions such as ".docx"). */
fun String.inStringList(list: Array<String>): Boolean = list.any { it.equals(this, ignoreCase = true) }
