// Stand-in for Play asset-delivery internal r0_2, which no registry serves: the local-testing source of asset packs; it has no local pack, so every pack request fails.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.common.LocalTestingException;

import java.util.concurrent.atomic.AtomicInteger;

public class r0_2 {
    /** The next download session id. */
    public static final AtomicInteger j = new AtomicInteger(1);

    /** The receiver of the state-update intents that local testing sends. */
    public final UpdateSink b = new UpdateSink();

    /** Hands a state-update intent to the pack listeners; local testing has none registered, so it is dropped. */
    public static class UpdateSink {
        public void b(android.content.Intent intent) {
        }
    }

    /** The state of the named pack for the given status. */
    public I_2 l(int status, String packName) throws LocalTestingException {
        throw new LocalTestingException("No local asset pack " + packName);
    }

    /** Moves the named pack's session to the given status. */
    public void k(int sessionId, int status, String packName) throws LocalTestingException {
        throw new LocalTestingException("No local asset pack " + packName);
    }
}
