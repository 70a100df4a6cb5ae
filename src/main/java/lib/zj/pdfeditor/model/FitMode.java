/*
 * Defines three constants naming a fit choice: WIDTH, HEIGHT or ANY.
 */
package lib.zj.pdfeditor.model;

public enum FitMode {
    WIDTH,
    HEIGHT,
    ANY
}
