// Stand-in for part of the Soma (galdelio) ad SDK, which no registry serves: told the body of an answered request, or why it failed.
package net.galdelio.ad.api.listener;

public interface NetRequestListener {
    void onSuccess(String json);

    void onError(String errMsg);
}
