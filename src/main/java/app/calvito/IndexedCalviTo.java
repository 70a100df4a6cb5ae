/*
 * Extends that store so an item can be inserted at a given position.
 */
package app.calvito;

public interface IndexedCalviTo extends CalviTo
{
    int addAt(int index, byte[] data);
}
