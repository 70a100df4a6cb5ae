package com.zaldadex.pdfscanner.filterlib.group.enumerate;

/** The three adjustments each filter group carries, in the order of its chain. */
public enum AdjustableType {
    /**
     * The order is the order of the chain; keep it when adding entries.
     */
    CONTRAST,
    BRIGHTNESS,
    SHARPEN
}
