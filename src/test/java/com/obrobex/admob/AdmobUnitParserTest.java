/*
 * Feeds JSON array strings of ad unit entries to AdmobUnitParser.parseAdUnits and checks the
 * AdRequestParams it appends to the caller's list. The letter after the prefix selects the adapter
 * key, the rest becomes the unit id, and the layout and position configs fill the request's
 * bundle. A non-empty account string keeps only the entries for that account. A list that is not
 * valid JSON adds nothing and throws nothing.
 */
package com.obrobex.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import app.ads4.AdSetup;
import app.ads5.AdRequestParams;
import layout.AdLayoutConfig;
import position.AdPositionConfig;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad config: the unit list of the remote config becomes one request per usable "admob-"/"am1-" entry. */
@RunWith(RobolectricTestRunner.class)
public class AdmobUnitParserTest {

    @Test
    public void eachTaggedUnitBecomesARequestOfItsKind() {
        AdLayoutConfig layout = new AdLayoutConfig();
        layout.layoutId = 42;
        ArrayList<AdRequestParams> requests = new ArrayList<>();
        // Five entries give three requests: "admob-n-" has an empty id and "fb-n-X" has neither
        // accepted prefix, so both are dropped. The empty account string lets all the other
        // entries through.
        AdmobUnitParser.parseAdUnits(requests,
                "[\"admob-n-N1\", \"admob-i-I1\", \"admob-n-\", \"fb-n-X\", \"am1-o-1/2\"]",
                layout, "", new AdPositionConfig("home"));

        assertEquals(3, requests.size());
        AdRequestParams nativeAd = requests.get(0);
        assertEquals(AdSetup.nativeAdapterName, nativeAd.key);
        // order keeps the whole entry text, while config.id keeps only the part after the kind
        // letter.
        assertEquals("admob-n-N1", nativeAd.order);
        assertEquals("N1", nativeAd.config.id);
        Bundle extras = nativeAd.config.bundle;
        assertEquals(42, extras.getInt("layout_id"));
        assertEquals(1, extras.getInt("ad_choices_position"));
        // The default passed here is true, so this passes only if ban_video was stored as false.
        assertFalse(extras.getBoolean("ban_video", true));

        assertEquals("I1", requests.get(1).config.id);
        assertEquals("home", requests.get(1).config.bundle.getString("ad_position_key"));
        assertEquals(AdSetup.admobAdapterName, requests.get(2).key);
        // An "am1-" entry gets "ca-app-pub-" put in front of its id, so "1/2" becomes
        // "ca-app-pub-1/2".
        assertEquals("ca-app-pub-1/2", requests.get(2).config.id);
    }

    @Test
    public void onlyEntriesOfTheAccountAreKept() {
        ArrayList<AdRequestParams> requests = new ArrayList<>();
        // With "pub-222" as the account, only the entry whose id holds that account is turned into
        // a request.
        AdmobUnitParser.parseAdUnits(requests, "[\"admob-b-ca-app-pub-111/1\", \"admob-b-ca-app-pub-222/1\"]",
                new AdLayoutConfig(), "pub-222", null);

        assertEquals(1, requests.size());
        assertEquals("ca-app-pub-222/1", requests.get(0).config.id);
        // Leaving layoutId unset on AdLayoutConfig adds no layout_id key, and a null position
        // config is accepted.
        assertFalse(requests.get(0).config.bundle.containsKey("layout_id"));
    }

    @Test
    public void aBrokenListAddsNothingAndThrowsNothing() {
        ArrayList<AdRequestParams> requests = new ArrayList<>();
        AdmobUnitParser.parseAdUnits(requests, "[\"admob-v-V1\"]", new AdLayoutConfig(), "", null);
        // The second list is cut off mid-array; the count stays at one, so nothing from the broken
        // list was appended.
        AdmobUnitParser.parseAdUnits(requests, "[\"admob-v-V2\", ", new AdLayoutConfig(), "", null);

        assertEquals(1, requests.size());
        assertEquals(AdSetup.videoAdapterName, requests.get(0).key);
    }
}
