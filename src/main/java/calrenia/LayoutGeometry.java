package calrenia;

import spreadsheet.model.CellRecord;
import spreadsheet.model.SharedStrings;
import spreadsheet.model.SheetModel;
import spreadsheet.model.RowCache;

import spreadsheet.range.CellRange;

import spreadsheet.drawing.ShapeProperties;

import spreadsheet.style.FormatHolder;
import spreadsheet.style.NumberFormatSpec;

import app.animation.RenderContext;
import app.config.UiStyle;
import app.layout.TextFitter;

import java.util.Date;

import android.graphics.Rect;
import android.graphics.RectF;

import lib.android.wps.fc.hssf.formula.eval.ErrorEval;
import lib.android.wps.java.awt.Rectangle;
import lib.android.wps.ss.util.format.NumericFormatter;

public final class LayoutGeometry
{
	
	public static final LayoutGeometry INSTANCE;
	public              RectF          tempRect;
	
	static {
		LayoutGeometry geometry = new LayoutGeometry();
		geometry.tempRect = new RectF();
		INSTANCE = geometry;
	}
	
	static public Rect getCellRect(SheetModel sheet, int row, int column)
	{
		CellRange mergeRange = null;
		if (sheet.getRow(row) != null && sheet.getRow(row).getCell(column, true) != null) {
			CellRecord cell = sheet.getRow(row).getCell(column, true);
			int isMerged = cell.getOutlineLevel();
			if (isMerged >= 0) {
				mergeRange = sheet.getMergedRange(isMerged);
				Rect result = new Rect();
				result.left = Math.round(LayoutGeometry.columnOffset(sheet, mergeRange.firstColumn, 0));
				result.top = Math.round(LayoutGeometry.rowOffset(sheet, mergeRange.firstRow, 0));
				result.right = Math.round(LayoutGeometry.columnOffset(sheet, mergeRange.lastColumn + 1, 0));
				result.bottom = Math.round(LayoutGeometry.rowOffset(sheet, mergeRange.lastRow + 1, 0));
				return result;
			}
		}
		Rect result = new Rect();
		result.left = Math.round(LayoutGeometry.columnOffset(sheet, column, 0));
		result.top = Math.round(LayoutGeometry.rowOffset(sheet, row, 0));
		result.right = Math.round(LayoutGeometry.columnOffset(sheet, column + 1, 0));
		result.bottom = Math.round(LayoutGeometry.rowOffset(sheet, row + 1, 0));
		return result;
	}
	
	static public Rectangle getShapeBounds(SheetModel sheet, ShapeProperties sp)
	{
		Rectangle result = new Rectangle();
		if (sp == null) {
			return null;
		}
		result.x = Math.round(LayoutGeometry.columnOffset(sheet, sp.from.col, sp.from.colOffset));
		result.y = Math.round(LayoutGeometry.rowOffset(sheet, sp.from.row, sp.from.rowOffset));
		if (sp.type == 1) {
			result.width = Math.round(LayoutGeometry.columnOffset(sheet, sp.to.col, sp.to.colOffset) - result.x);
			result.height = Math.round(LayoutGeometry.rowOffset(sheet, sp.to.row, sp.to.rowOffset) - result.y);
		} else if (sp.type == 0) {
			result.width = sp.width;
			result.height = sp.height;
		}
		return result;
	}
	
	static public String formatCellText(SharedStrings strings, CellRecord cell)
	{
		String rendered = null;
		if (cell.value != null) {
			FormatHolder fs = cell.getStyle();
			switch (cell.type) {
				case 0: {
					if (fs.numberFormat == null) {
						fs.numberFormat = new NumberFormatSpec();
					}
					String pattern = fs.numberFormat.formatCode;
					short formatId = 6;
					if (pattern == null) {
						pattern = "General";
					} else if (cell.getCellType() > 0) {
						formatId = cell.getCellType();
					} else {
						formatId = NumericFormatter.f(pattern);
						if (cell.type == 0) {
							cell.properties.put((short) 0, formatId);
						}
					}
					try {
						if (formatId == 10) {
							Date dDate = cell.getDateValue(strings.date1904);
							String s = NumericFormatter.d(pattern, dDate);
							cell.type = 1;
							cell.value = strings.addString(s);
							rendered = s;
						} else {
							NumericFormatter numericFormat =
									NumericFormatter.b;
							rendered = numericFormat
									.c(pattern, cell.getNumericValue(), formatId);
						}
					} catch (Exception e) {
						String pattern1 = String.valueOf(cell.getNumericValue());
						rendered = pattern1;
					}
					break;
				}
				
				case 1: {
					if (cell.getErrorValue() >= 0) {
						rendered = strings.getString(cell.getErrorValue());
						break;
					} else {
						rendered = "";
						break;
					}
				}
				case 4: {
					boolean boolValue = false;
					if (cell.type == 4) {
						Object temp = cell.value;
						if (temp != null) {
							boolValue = (Boolean) temp;
						}
					}
					rendered = String.valueOf(boolValue).toUpperCase();
					break;
				}
				case 5: {
					byte errorCode = -1;
					if (cell.type == 5) {
						Object temp = cell.value;
						if (temp != null) {
							errorCode = (Byte) temp;
						}
					}
					rendered = ErrorEval.getText(errorCode);
					break;
				}
				
				default:
					rendered = "";
					break;
			}
		}
		return rendered;
	}
	
	static public float columnOffset(SheetModel sheet, int column, int offset)
	{
		float width = 0.0f;
		for (int i = 0; i < column; ++i) {
			if (sheet.isColumnHidden(i))
				continue;
			width = sheet.getColumnWidth(i) + width;
		}
		return (float) offset + width;
	}
	
	static public float columnOffsetPx(RenderContext ctx, int column, float offset)
	{
		float width = ctx.columnAxis.start;
		SheetModel sheet = ctx.sheet;
		TextFitter calculator = ctx.fitter;
		int i = calculator.rowIndex;
		if (i <= 0) {
			i = 0;
		}
		if (i >= column || calculator.heightFits) {
		} else {
			++i;
			width = (float) (calculator.remainingHeight * ctx.scale + width);
		}
		int maxColumns = sheet.strings.is2007 ? 256 : 16384;
		for (int i1 = i; i1 < column && i1 <= maxColumns; ++i1) {
			if (sheet.isColumnHidden(i1)) continue;
			width += sheet.getColumnWidth(i1) * ctx.scale;
		}
		return offset + width;
	}
	
	static public float rowOffset(SheetModel sheet, int row, int offset)
	{
		float height = 0.0f;
		for (int i = 0; i < row; ++i) {
			RowCache cache = sheet.getRow(i);
			if (cache != null && cache.isHidden())
				continue;
			height += cache == null ? sheet.defaultRowHeight : cache.defaultRowHeight;
		}
		return height + (float) offset;
	}
	
	static public float rowOffsetPx(RenderContext ctx, int row, float offset)
	{
		float scale = ctx.scale;
		float result = 30.0f * scale;
		SheetModel sheet = ctx.sheet;
		TextFitter calculator = ctx.fitter;
		int i = calculator.colIndex;
		if (i <= 0) {
			i = 0;
		}
		if (i >= row || calculator.widthFits) {
		} else {
			++i;
			result = (float) (calculator.remainingWidth * scale + result);
		}
		int maxRows = sheet.strings.is2007 ? 65536 : 1048576;
		for (int i1 = i; i1 < row && i1 <= maxRows; ++i1) {
			RowCache cache = sheet.getRow(i1);
			if (cache != null && cache.isHidden()) continue;
			result += (cache == null ? ctx.sheet.defaultRowHeight : cache.defaultRowHeight) * ctx.scale;
		}
		return result + offset;
	}
	
	static public void rotateBounds(Rectangle bounds, float rotation)
	{
		float R = rotation % 360.0f;
		if (R > 45.0f && R <= 135.0f || R > 225.0f && R < 315.0f) {
			double centerX = bounds.getCenterX();
			double centerY = bounds.getCenterY();
			bounds.x = (int) Math.round(centerX - (double) (bounds.height / 2));
			bounds.y = (int) Math.round(centerY - (double) (bounds.width / 2));
			int temp = bounds.width;
			bounds.width = bounds.height;
			bounds.height = temp;
		}
	}
	
	public RectF getCellBounds(RenderContext ctx, int row, int column)
	{
		RectF rectF;
		CellRange mergeRange = null;
		SheetModel sheet = ctx.sheet;
		if (sheet.getRow(row) != null && sheet.getRow(row).getCell(column, true) != null) {
			CellRecord cell = sheet.getRow(row).getCell(column, true);
			int isMerged = cell.getOutlineLevel();
			if (isMerged >= 0 && !UiStyle.hasShadow) {
				mergeRange = sheet.getMergedRange(isMerged);
				rectF = this.getRangeBounds(ctx, mergeRange);
				return rectF;
			}
		}
		rectF = this.tempRect;
		rectF.left = LayoutGeometry.columnOffsetPx(ctx, column, 0.0f);
		rectF.top = LayoutGeometry.rowOffsetPx(ctx, row, 0.0f);
		rectF.right = LayoutGeometry.columnOffsetPx(ctx, column + 1, 0.0f);
		rectF.bottom = LayoutGeometry.rowOffsetPx(ctx, row + 1, 0.0f);
		return rectF;
	}
	
	public RectF getMergedBounds(RenderContext ctx, int row, int firstColumn, int lastColumn)
	{
		SheetModel sheet = ctx.sheet;
		if (sheet.getRow(row) != null && sheet.getRow(row).getCell(firstColumn, true) != null && sheet.getRow(row).getCell(lastColumn, true) != null) {
			CellRecord cell = sheet.getRow(row).getCell(lastColumn, true);
			if (cell.getOutlineLevel() >= 0) {
				lastColumn = sheet.getMergedRange(cell.getOutlineLevel()).lastColumn;
			}
		}
		RectF rectF = this.tempRect;
		rectF.left = LayoutGeometry.columnOffsetPx(ctx, firstColumn, 0.0f);
		rectF.top = LayoutGeometry.rowOffsetPx(ctx, row, 0.0f);
		rectF.right = LayoutGeometry.columnOffsetPx(ctx, lastColumn + 1, 0.0f);
		rectF.bottom = LayoutGeometry.rowOffsetPx(ctx, row + 1, 0.0f);
		return rectF;
	}
	
	public RectF getRangeBounds(RenderContext ctx, CellRange range)
	{
		RectF rectF = this.tempRect;
		rectF.left = LayoutGeometry.columnOffsetPx(ctx, range.firstColumn, 0.0f);
		rectF.top = LayoutGeometry.rowOffsetPx(ctx, range.firstRow, 0.0f);
		rectF.right = LayoutGeometry.columnOffsetPx(ctx, range.lastColumn + 1, 0.0f);
		rectF.bottom = LayoutGeometry.rowOffsetPx(ctx, range.lastRow + 1, 0.0f);
		return rectF;
	}
}
