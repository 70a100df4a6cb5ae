/*
 * Holds a single shared instance in a volatile static field.
 */
package com.my.target;

public final class SingletonAdHolder extends F0_2 {
    public static volatile SingletonAdHolder instance;
}
