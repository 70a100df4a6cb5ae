// Stand-in for Pangle internal com.bytedance.sdk.component.adexpress.dynamic.DK.pw (a dynamic ad view), which no registry serves: no ad is shown, so the view has no node and no key.
package com.bytedance.sdk.component.adexpress.dynamic.DK;

public class pw {

    /** The view's node: the view itself carries it here. */
    public pw ArD() {
        return this;
    }

    /** The node's key: none without an ad. */
    public String fFV() {
        return null;
    }
}
