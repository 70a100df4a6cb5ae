package crashreport

/** One running process of the app, as a crash report lists it. */
class ProcessDetails(
    @JvmField val processName: String,
    @JvmField val pid: Int,
    @JvmField val importance: Int,
    @JvmField val isDefaultProcess: Boolean,
) {

    /** Collects the values of a [ProcessDetails] one by one. */
    class Builder {
        /**
         * Values never set keep these defaults: an empty name, pid 0, importance 0, not the
         * default process.
         */
        var processName: String = ""
        var pid: Int = 0
        var importance: Int = 0
        var isDefaultProcess: Boolean = false

        fun build(): ProcessDetails = ProcessDetails(processName, pid, importance, isDefaultProcess)
    }
}
