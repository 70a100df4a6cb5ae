package lib.pdfeditor.view;

/**
 * Receives the selected text of a page line by line: beginLine, appendChar for each selected
 * character of the line, endLine.
 */
public interface RangeClickListener {
    void beginLine();

    /**
     * Called once for each selected character, between beginLine and endLine of its line.
     */
    void appendChar(TextChar textChar);

    void endLine();
}
