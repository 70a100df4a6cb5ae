package spreadsheet.style;

// The number format of a cell style; formatCode null means "General".
public class NumberFormatSpec
{
	/**
	 * Null by default, so a new spec reads as General.
	 */
	public String formatCode;
}
