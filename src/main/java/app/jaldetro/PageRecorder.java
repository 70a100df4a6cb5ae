/*
 * Records the drawing calls for one PDF page as a list of operations, which PdfSession.commitPage
 * replays in the order they were added. Each add method reads what it needs from the Paint and
 * transform and builds one operation. In every add method except addText, a failure while building
 * is dropped, so that call adds nothing. Four of the six add methods also mark a named split in
 * the timing log, which commitPage prints.
 */
package app.jaldetro;

import timing.ProgressDialog;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.LinkedList;

import app.pdf.task.BitmapTask;
import app.pdf.task.ClipOp;
import app.pdf.task.ColorOp;
import app.pdf.task.PathStrokeTask;
import app.pdf.task.TextTask;
import app.pdf.task.TransformOp;

import lib.android.wps.PathHolder;

public final class PageRecorder
{
    public final PdfSession session;
    
    public final ArrayList<PageOperation> operations;
    
    public final float pageWidth, pageHeight;
    
    public final ProgressDialog log;
    
    public final LinkedList<Integer> timings;

    public PageRecorder(PdfSession session, float pageWidth, float pageHeight, int i)
    {
        operations = new ArrayList<> ();
        timings = new LinkedList<> ();
        // The label divides i by the page height as floats, e.g. i = 1684 and pageHeight = 842
        // give "Page 2.0".
        log = new ProgressDialog("Timing:PDFPage", "Page " + i / pageHeight, false);
        
        this.session = session;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
    }
    
    public final void addClipPath(PathHolder path, Matrix ctm)
    {
        try
        {
            PageOperation op = new TransformOp(path, ctm);
            operations.add(op);
        }
        catch (Exception e)
        {
            e.getMessage();
        }
        
        log.addSplit("clipPath");
    }
    
    public final void addClipRect(Matrix ctm, float l, float t, float r, float b)
    {
        try
        {
            operations.add(new ClipOp(ctm, l, t, r, b));
        }
        catch (Exception e)
        {
            e.getMessage();
        }
        
        log.addSplit("clipRect");
    }
    
    public final void addBitmap(Bitmap bm, RectF rect, Paint paint, Matrix ctm)
    {
        try
        {
            PageOperation op;
            int alpha;
            // Without a Paint the bitmap is drawn fully opaque (0xff = 255); otherwise the Paint's
            // alpha, 0 to 255, is used.
            alpha = (paint != null ? paint.getAlpha() : 0xff);
            op = new BitmapTask(session, bm, rect, alpha, ctm);
            operations.add(op);
        }
        catch (Exception e)
        {
            e.getMessage();
        }
        
        log.addSplit("drawBitmap");
    }
    
    public final void addPath(PathHolder path, Paint paint, Matrix ctm)
    {
        try
        {
            float strokeWidth = paint.getStrokeWidth();
            
            Paint.Style style = paint.getStyle();
            int type;
            
            // Style codes passed on: 1 for STROKE, 2 for FILL, and 3 for any other style, such as
            // FILL_AND_STROKE.
            if (style == Paint.Style.STROKE)
            {
                type = 1;
            }
            else if (style == Paint.Style.FILL)
            {
                type = 2;
            }
            else
            {
                type = 3;
            }
            
            int color = paint.getColor();
            PageOperation op = new PathStrokeTask(path, color, strokeWidth, type, ctm);
            operations.add(op);
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }
    
    public final void addRect(float l, float t, float r, float b, Paint paint, Matrix ctm)
    {
        try
        {
            float strokeWidth = paint.getStrokeWidth();
            
            Paint.Style style = paint.getStyle();
            int type;
            
            // Uses the same style codes as addPath; here they go to ColorOp together with the
            // stroke width and colour.
            if (style == Paint.Style.STROKE)
            {
                type = 1;
            }
            else if (style == Paint.Style.FILL)
            {
                type = 2;
            }
            else
            {
                type = 3;
            }
            
            int color = paint.getColor();
            PageOperation op = new ColorOp(l, t, r, b, type, strokeWidth, color, ctm);
            operations.add(op);
        }
        catch (Exception e)
        {
            e.getMessage();
        }
        
        log.addSplit("drawRect");
    }
    
    /**
     * Maps the three platform typefaces to font family names; any other typeface, including null,
     * falls back to Noto Sans. Bold and italic come from the typeface and stay false when it is
     * null. This method has no catch, so an exception reaches the caller.
     */
    public final void addText(String text, float x, float y, Paint paint, Matrix ctm)
    {
        float fontSize = paint.getTextSize();
        Typeface typeface = paint.getTypeface();
        String fontName;
        
        if (typeface == Typeface.SANS_SERIF)
        {
            fontName = "Noto Sans";
        }
        else if (typeface == Typeface.SERIF)
        {
            fontName = "Noto Serif";
        }
        else if (typeface == Typeface.MONOSPACE)
        {
            fontName = "Noto Sans Mono";
        }
        else
        {
            fontName = "Noto Sans";
        }
        
        boolean bold = false;
        boolean italic = false;
        
        if (typeface != null)
        {
            bold = typeface.isBold();
            italic = typeface.isItalic();
        }
        
        int color = paint.getColor();
        operations.add(new TextTask(fontName, x, y, fontSize, color, text, bold, italic, ctm));
    }
}
