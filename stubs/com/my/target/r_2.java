// Stand-in for com.my.target.r_2 of the myTarget SDK, which no registry serves: the SDK's view-holder type that app.tracking.NativeCardsView extends; it asks for nothing more.
package com.my.target;

public interface r_2 {
}
