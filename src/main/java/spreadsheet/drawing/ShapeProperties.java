package spreadsheet.drawing;

// Where a drawing sits on a sheet: type 1 spans from one cell anchor to another, type 0 starts at an
// anchor and has its own width and height.
public class ShapeProperties
{
	public int    type;
	public Anchor from = new Anchor();
	/**
	 * The end anchor, used by type 1. Type 0 gives width and height instead.
	 */
	public Anchor to   = new Anchor();
	public int    width;
	public int    height;
	
	public static final class Anchor
	{
		public int col;
		public int colOffset;
		public int row;
		public int rowOffset;
	}
}
