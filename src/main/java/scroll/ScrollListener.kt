package scroll

/** Marks a class that the scroll code may hold as its listener; it asks for no members. */
interface ScrollListener
