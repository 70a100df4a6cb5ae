package app.vkads

/** Holds the data of a loaded VK ad. */
class AdEngine<T>(private val adData: T?) {
    /**
     * Null when the engine was made without ad data.
     */
    fun getAdData(): T? = adData
}
