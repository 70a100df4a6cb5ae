package scheduling

/** An upload run of logged events; store holds the client metrics gathered since the last upload (cleared once they are sent). */
class UploadTask(@JvmField val store: MutableList<Any?>)
