package com.zaldadex.pdfscanner.cameralib.camera;

import kotlin.jvm.functions.Function0;
import lib.android.wps.system.h;

/**
 * A search step run by the office viewer's search task, told apart by kind. Kind 1: the first
 * search of the entered text in the open document; answers whether it found a match.
 */
public final class SearchTextAction implements Function0<Boolean> {
    /**
     * Picks the step in invoke(); only kind 1 does anything.
     */
    public final int kind;
    public final h finder;
    public final String text;

    public SearchTextAction(int kind, h finder, String text) {
        this.kind = kind;
        this.finder = finder;
        this.text = text;
    }

    @Override
    public final Boolean invoke() {
        // Any kind other than 1 answers false without searching.
        switch (this.kind) {
            case 1:
                // The finder's answer is returned as it is.
                return this.finder.c(this.text);
            default:
                return false;
        }
    }
}
