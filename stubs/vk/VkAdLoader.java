// Stand-in for the VK (myTarget) ad list loader, which no registry serves: it adds no entry for the VK tokens, so the lists hold no VK ad from them.
package vk;

import java.util.ArrayList;

import app.ads5.AdRequestParams;
import layout.AdLayoutConfig;

public final class VkAdLoader {
    private VkAdLoader() {
    }

    public static void addVkAds(ArrayList<AdRequestParams> list, String adTypes, AdLayoutConfig config) {
    }
}
