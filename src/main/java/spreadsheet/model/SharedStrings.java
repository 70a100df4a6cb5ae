package spreadsheet.model;

import spreadsheet.style.FormatHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// A workbook's shared parts: its string table, its cell styles, its colour palette and its date system.
public class SharedStrings
{
	// True for the old (pre-2007 binary) grid limits of 65536 rows and 256 columns.
	public boolean is2007;
	
	// Dates count from 1904 instead of 1900.
	public boolean date1904;
	
	public final List<String> strings = new ArrayList<>();
	
	public final Styles styles = new Styles();
	
	// Palette index to ARGB colour.
	public final HashMap<Integer, Integer> colors = new HashMap<>();
	
	// Adds a string to the table and gives its index.
	public int addString(String s)
	{
		// Duplicates are not merged: the same string added twice gets two indexes.
		strings.add(s);
		return strings.size() - 1;
	}
	
	public String getString(int index)
	{
		// An index out of range, negative included, gives null rather than throwing.
		return index >= 0 && index < strings.size() ? strings.get(index) : null;
	}
	
	// The colour of a palette index; an index the palette lacks gives white when whiteFallback is
	// set, else black.
	public int resolveColor(int index, boolean whiteFallback)
	{
		Integer color = colors.get(index);
		if (color != null) {
			return color;
		}
		// Both fallbacks are opaque ARGB (alpha 0xFF).
		return whiteFallback ? 0xFFFFFFFF : 0xFF000000;
	}
	
	public static final class Styles
	{
		public final List<FormatHolder> formats = new ArrayList<>();
		
		public FormatHolder formatAt(int index)
		{
			// An index outside the list gives null.
			return index >= 0 && index < formats.size() ? formats.get(index) : null;
		}
	}
}
