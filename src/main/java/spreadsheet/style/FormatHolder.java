package spreadsheet.style;

// A cell style: its number format, its fill (pattern and colour) and its four borders (line style
// 0 = no line, and a colour index into the workbook's palette).
public class FormatHolder
{
	public NumberFormatSpec numberFormat;
	
	// Made on first use by ensureBorders.
	public Borders borders;
	
	// Made on first use by loadFill.
	public Fill fill;
	
	public final void loadFill()
	{
		if (fill == null) {
			// Made only once, so values set on an earlier fill are kept.
			fill = new Fill();
		}
	}
	
	public final int getPattern()
	{
		// No fill yet reads as pattern 0 and does not make a fill.
		return fill == null ? 0 : fill.pattern;
	}
	
	public final void ensureBorders()
	{
		if (borders == null) {
			borders = new Borders();
		}
	}
	
	public final int leftBorder()
	{
		// With no borders yet every side reads as style 0 (no line). These getters never create
		// borders.
		return borders == null ? 0 : borders.left.style;
	}
	
	public final int topBorder()
	{
		return borders == null ? 0 : borders.top.style;
	}
	
	public final int rightBorder()
	{
		return borders == null ? 0 : borders.right.style;
	}
	
	public final int bottomBorder()
	{
		return borders == null ? 0 : borders.bottom.style;
	}
	
	public static final class Fill
	{
		public int pattern;
		// White (0xFFFFFF) shows as no fill.
		public int color = 0xFFFFFFFF;
	}
	
	public static final class Borders
	{
		public final Border left   = new Border();
		public final Border top    = new Border();
		public final Border right  = new Border();
		public final Border bottom = new Border();
	}
	
	public static final class Border
	{
		public int style;
		// 64 is the palette's automatic (foreground) colour.
		public int colorIndex = 64;
	}
}
