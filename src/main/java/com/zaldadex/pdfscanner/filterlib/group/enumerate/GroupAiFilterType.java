package com.zaldadex.pdfscanner.filterlib.group.enumerate;

import java.util.ArrayList;

/**
 * The filter groups of the filter screens. getAllTypes lists them in the order of their index
 * (AiFilterUtils.getFilterIndex), so list positions match the saved index.
 */
public enum GroupAiFilterType {
    RAW,
    SUPER_DOCS,
    SUPER_IMAGE,
    CUSTOM,
    CUSTOM2,
    CONTRAST,
    GRAYSCALE,
    CUSTOM_BW,
    CUSTOM_BW1,
    CUSTOM_BW2,
    REVERSE_COLOR,
    BLEND_ALPHA;

    /** The types the filter list shows, in index order. */
    public static ArrayList<GroupAiFilterType> getAllTypes() {
        // CUSTOM and CUSTOM_BW are left out, so list positions differ from ordinal(). Example:
        // CONTRAST is ordinal 5 but position 4.
        ArrayList<GroupAiFilterType> types = new ArrayList<>();
        types.add(RAW);
        types.add(SUPER_DOCS);
        types.add(SUPER_IMAGE);
        types.add(CUSTOM2);
        types.add(CONTRAST);
        types.add(GRAYSCALE);
        types.add(CUSTOM_BW1);
        types.add(CUSTOM_BW2);
        types.add(REVERSE_COLOR);
        types.add(BLEND_ALPHA);
        return types;
    }

    /** The types offered on the single-image edit screen: the same list. */
    public static ArrayList<GroupAiFilterType> getFilterTypes() {
        // A new list on each call, so callers may change it.
        return getAllTypes();
    }

    /** The type with this name; RAW for an unknown or empty name. */
    public static GroupAiFilterType fromName(String name) {
        // Names match case-sensitively; a null name matches nothing and gives RAW.
        for (GroupAiFilterType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return RAW;
    }
}
