/*
 * Draws the horizontal header strip of column labels onto a canvas and measures how far those
 * columns reach. Both methods read the scroll state from `grid.fitter` and the start position from
 * `grid.columnAxis.start`. Both walk the columns from left to right, adding each scaled column
 * width to the shared `offset` field, and stop at the clip's right edge or at the column limit.
 * `measureColumns` repeats the walk of `drawColumns` without drawing. With the same grid, scale
 * and clip, it reaches the same `offset`, capped at the clip's right edge.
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
import spreadsheet.model.SheetModel;

// Renders the column ruler.
public final class ColumnRuler
{
	// The associated grid and its current viewport.
	public RenderContext grid;
	
	// The cell rectangle.
	public Rect cellRect;
	
	// The current horizontal offset.
	public float offset;
	
	// The interior height.
	public int height;
	
	// The paint typefaces.
	public static final Typeface normalTypeface;
	public static final Typeface boldTypeface;
	
	// Initializes the paint typefaces.
	static 
	{
		normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
		boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD); 		
	}
	
	// Draws the columns.
	public final void drawColumns(Canvas canvas, int classicHeight, float scale)
	{
		// This save is paired with the final restore. Each label also gets its own nested
		// save/clip/restore, so its text cannot spill into the next header cell.
		canvas.save();
		// The paint is shared through `PaintHolder`. Only its color and text size are put back at
		// the end; style, stroke width and typeface keep the values set here.
		Paint paint = PaintHolder.shared.obtainPaint();
		int oldColor = paint.getColor();
		float oldTextSize = paint.getTextSize();
		float textSize = 16*scale;
		paint.setTextSize(textSize);
		// `offset` is the x of the current column's left edge. After the call it holds the x just
		// past the last column drawn.
		offset = grid.columnAxis.start;
		canvas.getClipBounds();
		float cellOffset;
		float x;
		
		// Compute the text location.
		Paint.FontMetrics metrics = paint.getFontMetrics();
		Rect bounds = canvas.getClipBounds();
		SheetModel sheet = grid.sheet;
		// The walk starts at `grid.fitter.rowIndex`, and a negative index is clamped to 0.
		int beginIndex = grid.fitter.rowIndex;
		if (beginIndex <= 0)
			beginIndex = 0;
		
		// Fit a partial column at the viewport's left edge.
		if (!grid.fitter.heightFits)
		{
			metrics = paint.getFontMetrics();
			// `cellOffset` is the full scaled width of the first column, and `width` is the part
			// of it still visible. For example, `lastWidth` 100, `remainingHeight` 40 and scale 1
			// give a 100-wide label cell cut to a 40-wide strip.
			cellOffset = grid.fitter.lastWidth*scale;
			float width = (float)(grid.fitter.remainingHeight*scale);
			
			// Fill the cell.
			if (c_2.p(grid.sheet,grid.fitter.rowIndex))
			{
				if (grid.sheet.mode == 2)
					paint.setColor(UiStyle.accentColor);
				else	
					paint.setColor(UiStyle.primaryColor);
			}
			else
				paint.setColor(Color.WHITE);
			// `cellRect` is not created here, so the caller must assign it before drawing.
			cellRect.set((int)offset,0,(int)(offset+width),height);
			canvas.drawRect(cellRect,paint);
			
			// Draw the cell border.
			if (c_2.p(grid.sheet,grid.fitter.rowIndex))
			{
				if (grid.sheet.mode == 2)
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
			canvas.drawRect(offset,0,offset+1,height,paint);
			canvas.save();
			canvas.clipRect(cellRect);
			
			// Draw the text.
			if (sheet.mode == 2 
			&& c_2.p(sheet,grid.fitter.rowIndex))
			{
				paint.setColor(Color.WHITE);
				paint.setTypeface(boldTypeface);
			}
			else
			{
				paint.setColor(Color.BLACK);
				paint.setTypeface(normalTypeface);
			}
			String text = c_2.l(grid.fitter.rowIndex);
			float textX = (cellOffset-paint.measureText(text))/2.0f;
			// The integer division centers the text block vertically. For example, `height` 40 and
			// a descent minus ascent of 18.75 (ceil 19) give (40−19)/2 = 10, and subtracting the
			// negative ascent then lowers this to the baseline.
			float baseLine = (int)(height-Math.ceil(metrics.descent-metrics.ascent))/2;
			// Subtracting `(cellOffset - width)` shifts the label left by the hidden part. The
			// text lands where it would sit in the full column, and the clip cuts it off at the
			// strip's edge.
			canvas.drawText(text,offset+textX-(cellOffset-width),baseLine-metrics.ascent,
				paint);
			canvas.restore();
			// The partial column has been drawn, so the loop resumes at the next index, after the
			// visible strip.
			beginIndex++;
			offset = (float)(offset+grid.fitter.
				remainingHeight*scale );
		}
		
		// Determine the end of the column range.
		int endIndex;
		// The column limit depends only on `sheet.strings.is2007`.
		if (sheet.strings.is2007)
			endIndex = 256;
		else
			endIndex = 16384;
		
		// Render the columns.		
		for (int column = beginIndex; offset <= bounds.right && column < endIndex; ++column)
		{
			// A hidden column takes no width. It leaves only a 2-pixel line centered on `offset`,
			// and `offset` does not move.
			if (sheet.isColumnHidden(column))
			{
				paint.setColor(0xFFD2D7D9);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setStrokeWidth(1.0f);
				x = offset;				
				canvas.drawRect(x-1,0,x+1,height,paint);
				continue;
			}
			cellOffset = sheet.getColumnWidth(column)*scale;
			
			// Fill the cell.
			if (c_2.p(grid.sheet,column))
			{
				if (grid.sheet.mode == 2)
					paint.setColor(UiStyle.accentColor);
				else	
					paint.setColor(UiStyle.primaryColor);
			}
			else
				paint.setColor(Color.WHITE);
			cellRect.set((int)offset,0,(int)(offset+cellOffset),height);
			canvas.drawRect(cellRect,paint);
			
			// Draw the grid line at the column's left edge.
			if (column != grid.fitter.rowIndex)
			{
				// The full-height line, down to `classicHeight`, is skipped for the column at
				// `grid.fitter.rowIndex`. When no partial column was drawn, that is the first
				// column in the loop.
				x = offset;
				paint.setColor(0xFFD2D7D9);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setStrokeWidth(1.0f);
				canvas.drawRect(x,0,x+1,classicHeight,paint);
			}
			
			// Draw the header cell's left border.
			if (c_2.p(grid.sheet,column))
			{
				if (grid.sheet.mode == 2)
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
			x = offset;
			canvas.drawRect(x,0,x+1,height,paint);
			canvas.save();
			canvas.clipRect(cellRect);
			
			// Draw the text.
			if (sheet.mode == 2 
			&& c_2.p(sheet,column))
			{
				paint.setColor(Color.WHITE);
				paint.setTypeface(boldTypeface);
			}
			else
			{
				paint.setColor(Color.BLACK);
				paint.setTypeface(normalTypeface);
			}
			String text = c_2.l(column);
			// The measured width is truncated before centering. For example, a 100-wide cell and
			// text 23.6 wide give (100−23)/2 = 38.5.
			float textX = (cellOffset-(int)paint.measureText(text))/2.0f;
			float baseLine = (int)(height-Math.ceil(metrics.descent-metrics.ascent))/2;
			canvas.drawText(text,offset+textX,baseLine-metrics.ascent,paint);
			canvas.restore();
			// Column widths are scaled before they are summed, so `offset` stays in canvas pixels.
			offset = (float)(offset+cellOffset);
		}
		
		// Fill the space to the right of the grid.
		paint.setColor(0xFFD2D7D9);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(1.0f);
		// Two closing 1-pixel lines are drawn at `offset`: one down to `classicHeight`, the other
		// down to the header `height`.
		canvas.drawRect(offset,0,offset+1,classicHeight,paint);
		paint.setColor(0xFFD2D7D9);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(1.0f);
		canvas.drawRect(offset,0,offset+1,height,paint);
		
		// Any area between the last column and the clip's right edge is painted white, starting
		// one pixel past the closing line.
		if (offset < bounds.right)
		{
			paint.setColor(0xffffffff);
			cellRect.set((int)offset+1,0,bounds.right,bounds.bottom);
			canvas.drawRect(cellRect,paint);
		}
		
		// Draw the bottom border.
		paint.setColor(0xFFD2D7D9);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(1.0f);
		// The bottom border spans only from 0 to the end of the drawn columns, not the whole clip.
		canvas.drawRect(0,height,offset,height+1,paint);
		
		paint.setColor(oldColor);
		paint.setTextSize(oldTextSize);
		canvas.restore(); 
	}

	// Measures the width of the columns.
	public final int measureColumns(Canvas canvas, float scale)
	{
		// The walk repeats `drawColumns` without painting, so it gives the ruler's drawn extent
		// for the same state.
		canvas.save();
		Rect saveClipBounds = canvas.getClipBounds();
		float cellOffset;
		float x;
		
		// Set the text size and the starting offset.
		float textSize = 16*scale;
		Paint paint = PaintHolder.shared.obtainPaint();
		paint.setTextSize(textSize);
		offset = grid.columnAxis.start;
		Rect bounds = canvas.getClipBounds();
		SheetModel sheet = grid.sheet;
		int beginIndex = grid.fitter.rowIndex;
		if (beginIndex <= 0)
			beginIndex = 0;
		
		// Fit a partial column at the viewport's left edge.
		if (!grid.fitter.heightFits)
		{
			// The partial leading column adds only its visible `remainingHeight`, as in
			// `drawColumns`.
			beginIndex++;
			offset = (float)(offset+grid.fitter.
				remainingHeight*scale );
		}
		
		// Determine the end of the column range.
		int endIndex;
		if (sheet.strings.is2007)
			endIndex = 256;
		else
			endIndex = 16384;
		
		// Advance past the visible columns.		
		for (int column = beginIndex; offset <= bounds.right && column < endIndex; ++column)
		{
			if (sheet.isColumnHidden(column))
				continue;
			cellOffset = sheet.getColumnWidth(column)*scale;
			x = offset+cellOffset;
			offset = x;
		}
		
		canvas.restore(); 
		// For example, columns ending at 1250 in a clip whose right edge is 1080 return 1080.
		return Math.min((int)offset,saveClipBounds.right);
	}
}
