/*
 * Lets an enum be written as the integer from getNumber instead of its name.
 */
package json.encoding;

public interface NumericEnum {
  int getNumber();
}
