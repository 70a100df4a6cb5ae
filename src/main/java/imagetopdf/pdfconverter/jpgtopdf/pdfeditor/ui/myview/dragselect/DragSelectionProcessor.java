package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.dragselect;

/**
 * Turns the ranges that DragSelectTouchListener reports while a finger drags over the grid into
 * select/unselect calls on a SelectionHandler. In Simple mode the item where the drag starts is
 * selected, and every range is selected or unselected as the listener says.
 */
public final class DragSelectionProcessor implements DragSelectTouchListener.OnDragSelectListener {

    public enum Mode {
        Simple
    }

    /** Applies a selection change to the items from start to end (both included). */
    public interface SelectionHandler {
        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }

    public Mode mode;
    public SelectionHandler selectionHandler;

    @Override
    public void onSelectionStart(int start) {
        if (selectionHandler != null) {
            selectionHandler.updateSelection(start, start, true, true);
        }
    }

    @Override
    public void onSelectionEnd() {
    }

    public void updateSelection(int start, int end, boolean isSelected) {
        if (selectionHandler != null && start <= end) {
            selectionHandler.updateSelection(start, end, isSelected, false);
        }
    }
}
