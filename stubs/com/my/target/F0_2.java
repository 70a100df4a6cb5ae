// Stand-in for com.my.target.F0_2 of the myTarget SDK, which no registry serves: the base of the SDK's shared ad holder (SingletonAdHolder); it asks for nothing more.
package com.my.target;

public class F0_2 {
}
