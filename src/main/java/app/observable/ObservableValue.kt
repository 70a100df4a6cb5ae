/*
 * Holds a value for Kotlin property delegation; setValue asks beforeChange, which vetoes by
 * returning false, then stores the value and calls afterChange with old and new.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableValue<T>(private var value: T) {

    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean =
        true

    open fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = Unit

    open fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    open fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString() = "ObservableProperty(value=$value)"
}
