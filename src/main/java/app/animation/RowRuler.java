/*
 * Draws the vertical strip of row numbers at the canvas's left edge, sizes that strip, and
 * measures how far the rows reach downward. `updateWidth` must run before `drawRows`, since every
 * cell and border uses `width`. Drawing and measuring both start 30·scale below the top and follow
 * the same walk. They begin from `grid.fitter.colIndex`, take the scaled height of each visible
 * row from its `RowCache` or the sheet default, and stop at the clip's bottom or the row limit.
 * `measureRows` repeats that walk without painting and returns the reached `offset`, capped at the
 * clip's bottom.
 */
package app.animation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import app.config.UiStyle;
import com.google.android.play.core.assetpacks.c_2;
import pdf.paint.PaintHolder;
import spreadsheet.model.RowCache;
import spreadsheet.model.SheetModel;

// Renders the row ruler.
public final class RowRuler
{
	// The row ruler's width.
	public int width; 
	
	// The associated grid.
	public RenderContext grid;
	
	// The current vertical offset;
	public float offset;
	
	// The cell rectangle.
	public Rect cellRect;
	
	// The paint typefaces.
	public static final Typeface normalTypeface;
	public static final Typeface boldTypeface;
	
	// Initialize the paint typefaces.
	static 
	{
		normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
		boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD); 		
	}
	
	// Updates the row ruler's width.
	public final void updateWidth(final float scale)
	{
		Paint paint = PaintHolder.shared.obtainPaint();
		paint.setTextSize(16);
		// The width is the label width at text size 16 plus a 10-pixel margin, at least 50, then
		// scaled. For example, text 28 wide gives 38, which is raised to 50, and scale 1.5 then
		// gives 75.
		width = Math.round(paint.measureText(String.valueOf(grid.fitter.colIndex)))+
			10;
		width = Math.max(width,50);
		width = (int)Math.round(width*scale);
	}
	
	// Draws the rows.
	public final void drawRows(Canvas canvas, int classicWidth, float scale)
	{
		canvas.save();
		Paint paint = PaintHolder.shared.obtainPaint();
		int oldColor = paint.getColor();
		float oldTextSize = paint.getTextSize();
		float textSize = 16*scale;
		paint.setTextSize(textSize);
		// Rows start 30·scale below the canvas top, for example 60 at scale 2. `offset` then
		// tracks the top edge of the current row.
		offset = 30*scale;
		float classicWidthAsFloat = classicWidth;
		
		// `cellRect` is taken from the clip here, unlike in `ColumnRuler`. The whole strip is
		// first painted white down to the clip's bottom.
		cellRect = canvas.getClipBounds();
		cellRect.set(0,0,width,cellRect.bottom);
		paint.setColor(Color.WHITE);
		canvas.drawRect(cellRect,paint);
		
		// Compute the text location.
		Paint.FontMetrics metrics = paint.getFontMetrics();
		Rect bounds = canvas.getClipBounds();
		SheetModel sheet = grid.sheet;
		// The walk starts at `grid.fitter.colIndex`, and a negative index is clamped to 0.
		int beginIndex = grid.fitter.colIndex;
		if (beginIndex <= 0)
			beginIndex = 0;
		
		// Fit a partial row at the viewport's top edge.
		if (!grid.fitter.widthFits)
		{
			float rightEdge = classicWidthAsFloat;
			metrics = paint.getFontMetrics();
			canvas.getClipBounds();
			float leftEdge = 0;
			// `height` is the first row's full scaled height, and `leading` is its still-visible
			// part. Only `leading` pixels are filled.
			float height = grid.fitter.lastHeight*scale;
			float leading = (float)(grid.fitter.remainingWidth*scale);
			
			// Fill the cell.
			if (c_2.q(grid.sheet,grid.fitter.colIndex))
			{
				if (grid.sheet.mode == 1)
					paint.setColor(UiStyle.accentColor);
				else	
					paint.setColor(UiStyle.primaryColor);
			}
			else
				paint.setColor(Color.WHITE);
			cellRect.set(0,(int)offset,width,(int)(offset+leading));
			canvas.drawRect(cellRect,paint);
			
			// Draw the cell border.
			paint.setColor(0xFFD2D7D9);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setStrokeWidth(1.0f);
			// This top line spans out to `classicWidth`, past the ruler's own width.
			canvas.drawRect(leftEdge,offset,rightEdge,offset+1,paint);
			
			// Draw the row number.
			if (c_2.q(grid.sheet,grid.fitter.colIndex))
			{
				if (grid.sheet.mode == 1)
					paint.setColor(UiStyle.accentColor);
				else	
					paint.setColor(UiStyle.primaryColor);
			}
			else
			{
				paint.setColor(0xFFD2D7D9);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setStrokeWidth(1.0f);
			}
			canvas.drawRect(0,offset,width,offset+1,paint);
			canvas.save();
			canvas.clipRect(cellRect);
			if (sheet.mode == 1 
			&& c_2.q(sheet,grid.fitter.colIndex))
			{
				paint.setColor(Color.WHITE);
				paint.setTypeface(boldTypeface);
			}
			else
			{
				paint.setColor(Color.BLACK);
				paint.setTypeface(normalTypeface);
			}
			String text = String.valueOf(grid.fitter.colIndex+1);
			int textWidth = (int)paint.measureText(text);
			int textOffset = (int)(height-Math.ceil(metrics.descent-metrics.ascent));
			// Subtracting `(height - leading)` lifts the number by the hidden part, so it sits
			// where it would in the full row. For example, `height` 30 and `leading` 10 move the
			// number up 20, and the clip trims it.
			canvas.drawText(text,(width-textWidth)/2,offset+textOffset/
				2-metrics.ascent-(height-leading),paint);
			canvas.restore();
			beginIndex++;
			offset = (float)(offset+grid.fitter.
				remainingWidth*scale);
		}
		
		// Determine the end of the row range.
		int endIndex;
		// The row limit depends only on `sheet.strings.is2007`.
		if (sheet.strings.is2007)
			endIndex = 65536;
		else
			endIndex = 1048576;
		
		// Render the rows.
		for (int row = beginIndex; offset <= bounds.bottom && row < endIndex; ++row)
		{
			// A missing `RowCache` falls back to the sheet's `defaultRowHeight`.
			RowCache cache = sheet.getRow(row);
			if (cache != null && cache.isHidden())
			{
				paint.setColor(0xFFD2D7D9);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setStrokeWidth(1.0f);
				// A hidden row takes no height. It leaves only a 2-pixel line centered on
				// `offset`.
				canvas.drawRect(0,offset-1,width,offset+1,paint);
				continue;
			}
			float cellHeight;
			if (cache != null)
				cellHeight = cache.defaultRowHeight*scale;
			else
				cellHeight = sheet.defaultRowHeight*scale;
			
			// Fill the cell.
			if (c_2.q(grid.sheet,row))
			{
				if (grid.sheet.mode == 1)
					paint.setColor(UiStyle.accentColor);
				else	
					paint.setColor(UiStyle.primaryColor);
			}
			else
				paint.setColor(Color.WHITE);
			cellRect.set(0,(int)offset,width,(int)(offset+cellHeight));
			canvas.drawRect(cellRect,paint);
			
			// Draw the grid line at the row's top edge.
			paint.setColor(0xFFD2D7D9);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setStrokeWidth(1.0f);
			float x = offset;
			// Unlike in the column ruler, this grid line is drawn for every visible row, across
			// the full `classicWidth`.
			canvas.drawRect(0,x,classicWidthAsFloat,x+1,paint);
			
			if (c_2.q(grid.sheet,row))
			{
				if (grid.sheet.mode == 1)
					paint.setColor(UiStyle.accentColor);
				else	
					paint.setColor(UiStyle.primaryColor);
			}
			else
			{
				paint.setColor(0xFFD2D7D9);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setStrokeWidth(1.0f);
			}
			canvas.drawRect(0,offset,width,offset+1,paint);
			canvas.save();
			canvas.clipRect(cellRect);
			if (sheet.mode == 1 
			&& c_2.q(sheet,row))
			{
				paint.setColor(Color.WHITE);
				paint.setTypeface(boldTypeface);
			}
			else
			{
				paint.setColor(Color.BLACK);
				paint.setTypeface(normalTypeface);
			}
			// Row labels are one-based, so row index 0 shows "1".
			String text = String.valueOf(row+1);
			int textWidth = (int)paint.measureText(text);
			// For example, `cellHeight` 30 and a descent minus ascent of 18.75 (ceil 19) give 11,
			// and 11/2 = 5 in integer division. That 5 is the gap above the text.
			int textOffset = (int)(cellHeight-Math.ceil(metrics.
				descent-metrics.ascent));
			canvas.drawText(text,(width-textWidth)/2,
				offset+textOffset/2-metrics.ascent,paint);
			canvas.restore();
			offset = (float)(offset+cellHeight);
		}
		
		// Fill the space below the grid.
		paint.setColor(0xFFD2D7D9);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(1.0f);
		// Two closing lines are drawn below the last row: one across `classicWidth`, one across
		// the ruler `width`.
		canvas.drawRect(0,offset,classicWidthAsFloat,offset+1,paint);
		paint.setColor(0xFFD2D7D9);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(1.0f);
		canvas.drawRect(0,offset,width,offset+1,paint);
		
		// Any area between the last row and the clip's bottom is painted white across the full
		// clip width.
		if (offset < bounds.bottom)
		{
			paint.setColor(0xffffffff);
			cellRect.set(0,(int)(offset+1),bounds.right,bounds.bottom);
			canvas.drawRect(cellRect,paint);
		}
		
		// Draw the right border.
		paint.setColor(0xFFD2D7D9);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(1.0f);
		// The right border runs only from the top to the end of the drawn rows.
		canvas.drawRect(width,0,width+1,offset,paint);
		
		// Restore the previous state.
		paint.setColor(oldColor);
		paint.setTextSize(oldTextSize);
		canvas.restore();		
	}

	// Measure the row ruler's height.
	public final int measureRows(Canvas canvas, float scale)
	{
		canvas.save();
		float cellHeight;
		Rect bounds = canvas.getClipBounds();
				
		// Set the text size and the starting offset.
		float textSize = 16*scale;
		Paint paint = PaintHolder.shared.obtainPaint();
		paint.setTextSize(textSize);
		// The start must match `drawRows` so that the measured and drawn extents agree.
		offset = 30*scale;
		bounds = canvas.getClipBounds();
		SheetModel sheet = grid.sheet;
		int beginIndex = grid.fitter.colIndex;
		if (beginIndex <= 0)
			beginIndex = 0;
		
		// Fit a partial row at the viewport's top edge.
		if (!grid.fitter.widthFits)
		{
			// The partial leading row adds only its visible `remainingWidth`.
			beginIndex++;
			offset = (float)(offset+grid.fitter.
				remainingWidth*scale);
		}
		
		// Determine the end of the row range.
		int endIndex;
		if (sheet.strings.is2007)
			endIndex = 65536;
		else
			endIndex = 1048576;
		
		// Advance past the visible rows.
		for (int row = beginIndex; offset <= bounds.bottom && row < endIndex; ++row)
		{
			RowCache cache = sheet.getRow(row);
			if (cache != null && cache.isHidden())
				continue;
			if (cache != null)
				cellHeight = cache.defaultRowHeight*scale;
			else
				cellHeight = sheet.defaultRowHeight*scale;
			offset = offset+cellHeight;
		}
			
		canvas.restore();
		// For example, rows ending at 2100 in a clip whose bottom is 1800 return 1800.
		return Math.min((int)offset,bounds.bottom);		
	}
}
