// Stand-in for the list loader of the account-keyed ad network (InMobi, whose SDK no registry serves): it adds no entry for the network's tokens, so the lists hold none of its ads.
package accountloader;

import java.util.ArrayList;

import app.ads5.AdRequestParams;
import layout.AdLayoutConfig;

public final class AccountAdLoader {
    private AccountAdLoader() {
    }

    public static void addAccountAds(ArrayList<AdRequestParams> list, String adTypes, String accountId, AdLayoutConfig config) {
    }
}
