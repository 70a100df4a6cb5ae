package com.google.android.play.core.assetpacks;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import adunit.AdUnitHolder;
import app.ads4.AdSetup;
import app.ads5.AdRequestParams;
import app.background2.AdRequestHolder;
import layout.AdLayoutConfig;
import position.AdPositionConfig;

/**
 * App helpers that the build placed in this package (not Play Core's own class). PdfApplication
 * creates one at start and keeps it in registry.ManagerRegistry (md5Manager).
 */
public class c_2 {

    /** 1 while a press that began on a page image is held (ImageTouchHandler), 0 again once ClickRunnable handled it. */
    public static int a;

    /** The page pressed: 0 for the first child, 1 for any other; -1 once handled. */
    public static int b;

    /** Set while the settings screen's update check may still show its prompt; cleared when the check starts. */
    public static boolean d;

    /** Writes a trace line (what the reader is doing, or where it failed) to the debug log. */
    public static void x(String message) {
        // String.valueOf writes a null message as "null" instead of failing.
        Log.d("c_2", String.valueOf(message));
    }

    // The AdMob steps of AdLoaderFactory's lists, each the same as the inline AdMob entry of its
    // list: a unit without an id adds nothing.

    /** Interstitial list: the unit's request carries the position key. */
    public static void c(ArrayList<AdRequestParams> list, AdUnitHolder unit, String key, AdPositionConfig position) {
        // A missing unit or an empty id adds no entry, so the list can come out shorter.
        if (unit == null || TextUtils.isEmpty(unit.unitId)) {
            return;
        }
        AdRequestHolder params = new AdRequestHolder(unit.unitId);
        // The key is written even without a position, then with a null value.
        params.bundle.putString("ad_position_key", position == null ? null : position.positionKey);
        list.add(new AdRequestParams(AdSetup.rewardedAdapterName, key, params));
    }

    /** Native list: the unit's request carries the layout and the AdChoices corner. */
    public static void e(ArrayList<AdRequestParams> list, AdUnitHolder unit, String key, AdLayoutConfig config) {
        if (unit == null || TextUtils.isEmpty(unit.unitId)) {
            return;
        }
        AdRequestHolder params = new AdRequestHolder(unit.unitId);
        // A zero layout id is left out of the bundle.
        if (config != null && config.layoutId != 0) {
            params.bundle.putInt("layout_id", config.layoutId);
        }
        params.bundle.putInt("ad_choices_position", 1);
        list.add(new AdRequestParams(AdSetup.bannerAdapterName, key, params));
    }

    /** Native list, second kind of unit: the request carries only the unit id. */
    public static void b(ArrayList<AdRequestParams> list, AdUnitHolder unit, String key) {
        if (unit == null || TextUtils.isEmpty(unit.unitId)) {
            return;
        }
        // Unlike the other steps, no bundle keys are added; only the unit id goes.
        list.add(new AdRequestParams(AdSetup.interstitialAdapterName, key, new AdRequestHolder(unit.unitId)));
    }

    /** Banner list: the unit's request carries the layout, no video and the AdChoices corner. */
    public static void d(ArrayList<AdRequestParams> list, AdUnitHolder unit, String key, AdLayoutConfig config) {
        if (unit == null || TextUtils.isEmpty(unit.unitId)) {
            return;
        }
        AdRequestHolder params = new AdRequestHolder(unit.unitId);
        if (config != null && config.layoutId != 0) {
            params.bundle.putInt("layout_id", config.layoutId);
        }
        params.bundle.putBoolean("ban_video", false);
        params.bundle.putInt("ad_choices_position", 1);
        list.add(new AdRequestParams(AdSetup.nativeAdapterName, key, params));
    }

    // The sheet rulers' helper: a column's letter name.

    /** The letter name of a column: 0 is "A", 25 "Z", 26 "AA". */
    public static String l(int column) {
        StringBuilder name = new StringBuilder();
        // Letter names have no zero digit, so n counts from 1: column 701 gives "ZZ", 702 gives
        // "AAA", and a negative column gives "".
        for (int n = column + 1; n > 0; n = (n - 1) / 26) {
            name.insert(0, (char) ('A' + (n - 1) % 26));
        }
        return name.toString();
    }

    /** Sets the zoom of a Word page layout: its page list is laid out again at that zoom. */
    public static void u(lib.android.wps.wp.control.PrintWord layout, float zoom) {
        if (layout != null) {
            layout.getListView().u(zoom, true);
        }
    }

    /** Shows the page of the Word view that holds the given character offset (a bookmark's target). */
    public static void n(lib.android.wps.wp.control.Word word, long offset) {
        java.util.List<String> pages = word.getPrintWord().pages;
        long end = 0;
        int index = 0;
        // With pages of 10, 10 and 10 characters, offsets 10 and 15 both land on page 1; offsets
        // past the end stay on the last page, and an empty list gives page 0.
        while (index < pages.size() - 1 && (end += pages.get(index).length()) <= offset) {
            index++;
        }
        word.b(index, 0);
    }

    /** Checks that a provider handed back an object: null is a fault of the provider. */
    public static void a(Object provided) {
        // Fails at once, so a null from a provider is not passed on to later code.
        if (provided == null) {
            throw new NullPointerException("a provider returned null");
        }
    }
}
