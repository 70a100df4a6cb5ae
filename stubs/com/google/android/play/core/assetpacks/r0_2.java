// Stand-in for Play asset-delivery internal r0_2, which no registry serves: the local-testing source of asset packs; it has no local pack, so every pack request fails.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LocalTestingException;

import java.util.concurrent.atomic.AtomicInteger;

public class r0_2 {
    /** The next download session id. */
    public static final AtomicInteger j = new AtomicInteger(1);

    /** The state of the named pack for the given status. */
    public I_2 l(int status, String packName) throws LocalTestingException {
        throw new LocalTestingException("No local asset pack " + packName);
    }

    /** Moves the named pack's session to the given status. */
    public void k(int sessionId, int status, String packName) throws LocalTestingException {
        throw new LocalTestingException("No local asset pack " + packName);
    }
}
