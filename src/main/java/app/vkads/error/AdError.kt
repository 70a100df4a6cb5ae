package app.vkads.error

/** A failed VK ad request. */
interface AdError
