/*
 * Turns a page tree into timed entries. The constructor gathers the tree's page ids into a sorted
 * key array, and keyAt, indexOf and size answer from that array. buildPages takes one node,
 * collects its image leaves and text annotations from the tree and applies the stored PageInfo
 * values. It then builds one PageSpanText for each image leaf that has stored data and one for
 * each text annotation, with the images first. Both maps handed to the constructor are read only
 * when buildPages runs, so their contents must be in place by then.
 */
package app.data.dao;

import media.CameraScreen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;

import app.model.PageInfo;
import pages.PageSpanMarker;
import pages.PageTreeBuilder;

import text.PageSpanText;

// The second role of the R8-merged PageDao (a page tree read as timed entries); nothing constructs it.
public final class PageTreeSubtitle implements CameraScreen {
    public final Object database;
    public final Object keys;
    public final Object indexMap;
    public final Object hashMapA;
    public final Object hashMapB;

    @Override
    public long keyAt(int index) {
        return ((long[]) this.keys)[index];
    }

    @Override
    public int indexOf(long key) {
        long[] sortedKeys = (long[]) this.keys;
        // For keys {10, 20, 30}, a search result of 3, which is past the end, is reported as -1;
        // any other result is returned as it is.
        int index = FileUtils.binarySearchCeil(sortedKeys, key, false);
        return index >= sortedKeys.length ? -1 : index;
    }

    @Override
    public int size() {
        return ((long[]) this.keys).length;
    }

    public PageTreeSubtitle(PageTreeBuilder pageTree, HashMap horizontalIndexMap,
                   HashMap<String, PageInfo> bitmaps, HashMap<String, String> pagesOCR) {
        this.database = pageTree;
        this.hashMapA = bitmaps;
        this.hashMapB = pagesOCR;
        // This is a read-only view, so later changes to the caller's map still show up in what
        // buildPages sees.
        this.indexMap = Collections.unmodifiableMap(horizontalIndexMap);
        // The TreeSet sorts the ids and drops duplicates, so keys is ascending with each id once,
        // which is the order indexOf depends on.
        TreeSet<Long> allPageIds = new TreeSet<>();
        pageTree.collectPageIds(allPageIds, false);
        long[] allPageIdsArray = new long[allPageIds.size()];
        int i = 0;
        for (long pageId : allPageIds) {
            allPageIdsArray[i++] = pageId;
        }
        this.keys = allPageIdsArray;
    }

    @Override
    public List buildPages(long nodeId) {
        PageSpanText.PageSpanEntry entry;
        PageTreeBuilder builder = (PageTreeBuilder) this.database;
        ArrayList<Pair<String, String>> leaves = new ArrayList<>();
        // Each leaf pairs a PageInfo key (first) with the key of its stored data in hashMapB
        // (second).
        builder.collectLeaves(nodeId, builder.regionId, leaves);
        TreeMap<String, PageSpanText.PageSpanEntry> textAnnotations = new TreeMap<>();
        builder.collectTextAnnotations(nodeId, false, builder.regionId, textAnnotations);
        HashMap<String, PageInfo> pageInfos = (HashMap<String, PageInfo>) this.hashMapA;
        builder.applyPageInfos(nodeId, (Map) this.indexMap, pageInfos, builder.regionId, textAnnotations);
        ArrayList<PageSpanText> result = new ArrayList<>();

        for (Pair<String, String> leaf : leaves) {
            HashMap<String, String> bitmaps = (HashMap<String, String>) this.hashMapB;
            String transRotMag = leaf.second;
            String base64 = bitmaps.get(transRotMag);
            // Leaves that have no stored data are skipped and produce no entry.
            if (base64 == null) {
                continue;
            }
            byte[] decodedString = Base64.decode(base64, 0);
            // The stored string is decoded as Base64 with default flags. decodeByteArray returns
            // null for bytes that are not an image, and the entry is then built with a null
            // bitmap.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            PageInfo pageInfo = pageInfos.get(leaf.first);
            // A leaf without a PageInfo throws NullPointerException, which stops the whole build.
            Objects.requireNonNull(pageInfo);
            PageSpanText.PageSpanEntry pageSpanEntry = new PageSpanText.PageSpanEntry();
            pageSpanEntry.bitmap = bitmap;
            pageSpanEntry.position = pageInfo.position;
            // Image entries get a fixed anchor and line type of 0; the PageInfo width goes to size
            // and its height to bitmapHeight.
            pageSpanEntry.positionAnchor = 0;
            pageSpanEntry.line = pageInfo.line;
            pageSpanEntry.lineType = 0;
            pageSpanEntry.lineAnchor = pageInfo.lineAnchor;
            pageSpanEntry.size = pageInfo.width;
            pageSpanEntry.bitmapHeight = pageInfo.height;
            pageSpanEntry.verticalType = pageInfo.verticalType;
            PageSpanText pageSpanText = pageSpanEntry.build();
            result.add(pageSpanText);
        }
        // Text entries are added after all image entries, in the TreeMap's key order.
        for (Map.Entry<String, PageSpanText.PageSpanEntry> label : textAnnotations.entrySet()) {
            PageInfo pageInfo = pageInfos.get(label.getKey());
            Objects.requireNonNull(pageInfo);
            entry = label.getValue();
            CharSequence text = entry.text;
            Objects.requireNonNull(text);
            SpannableStringBuilder builder2 = (SpannableStringBuilder) text;
            // Removes the text under every PageSpanMarker span, so only unmarked text remains.
            for (PageSpanMarker span : builder2.getSpans(0, builder2.length(), PageSpanMarker.class)) {
                int start = builder2.getSpanStart(span);
                builder2.replace(start, builder2.getSpanEnd(span), "");
            }

            // Collapse runs of spaces and trim spaces at the ends and around line breaks
            for (int convert = 0; convert < builder2.length(); convert++) {
                // Keeps the first space of each run and deletes the rest. For "a   b" at convert
                // 1, j stops at 4, count is 2, and delete(1, 3) leaves "a b".
                if (builder2.charAt(convert) == ' ') {
                    int j = convert + 1;
                    while (j < builder2.length() && builder2.charAt(j) == ' ') j++;
                    int count = j - (convert + 1);
                    if (count > 0) builder2.delete(convert, convert + count);
                }
            }
            // After the collapse, at most one space can lead, trail or touch a line break, so each
            // of these steps deletes a single character.
            if (builder2.length() > 0 && builder2.charAt(0) == ' ') builder2.delete(0, 1);
            for (int i = 0; i < builder2.length() - 1; i++) {
                if (builder2.charAt(i) == '\n' && builder2.charAt(i + 1) == ' ') {
                    builder2.delete(i + 1, i + 2);
                }
            }
            if (builder2.length() > 0 && builder2.charAt(builder2.length() - 1) == ' ') {
                builder2.delete(builder2.length() - 1, builder2.length());
            }
            for (int i = 0; i < builder2.length() - 1; i++) {
                if (builder2.charAt(i) == ' ' && builder2.charAt(i + 1) == '\n') {
                    builder2.delete(i, i + 1);
                }
            }
            // Only one final newline is removed, so two in a row would leave one.
            if (builder2.length() > 0 && builder2.charAt(builder2.length() - 1) == '\n') {
                builder2.delete(builder2.length() - 1, builder2.length());
            }
            // Unlike image entries, text entries take their line type, text size type and text
            // size from PageInfo.
            entry.line = pageInfo.line;
            entry.lineType = pageInfo.lineType;
            entry.lineAnchor = pageInfo.lineAnchor;
            entry.position = pageInfo.position;
            entry.size = pageInfo.width;
            entry.textSizeType = pageInfo.textSizeType;
            entry.textSize = pageInfo.textSize;
            entry.verticalType = pageInfo.verticalType;
            PageSpanText pageSpanText = entry.build();
            result.add(pageSpanText);
        }
        return result;
    }
}
