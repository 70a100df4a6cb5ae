/*
 * A named store of byte-array items that can be added, counted and replaced by position.
 */
package app.calvito;

public interface CalviTo
{
    String getName();

    int add(byte[] data);

    int getCount();

    void set(int index, byte[] data);
}
