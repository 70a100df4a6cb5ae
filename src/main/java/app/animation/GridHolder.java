package app.animation;

// Holder object that keeps a reference to a spreadsheet grid view's render context.
public final class GridHolder
{
	/**
	 * Starts null by Java field default until a caller assigns it.
	 */
	public RenderContext grid;
}
