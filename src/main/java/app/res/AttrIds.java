/*
 * Holds one public constant array of thirteen consecutive int ids.
 */
package app.res;

public final class AttrIds {

	public static final int[] attrIds = {
			2130970000, 2130970001, 2130970002,
			2130970003, 2130970004, 2130970005,
			2130970006, 2130970007, 2130970008,
			2130970009, 2130970010, 2130970011,
			2130970012
	};
}
