/*
 * Bundles three unrelated jobs behind one object whose three untyped fields are cast to whatever
 * the called method needs. get() treats all three as PdfReaderView suppliers and combines their
 * results into an n0_2. drawAll and drawElement treat state as a RenderContext and bounds and
 * holder as scratch Rects, walking the model's elements in order, recursing into children and
 * culling against the clip. fetch and parseResponse treat bounds as a URL string and holder as an
 * optional FileCache, turning failures into a VeldaVex and otherwise parsing a zip or JSON body.
 */
package app.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import app.composition.CameraScreen;
import app.composition.VeldaVex;

import com.airbnb.lottie.network.FileExtension;
import com.google.android.play.core.assetpacks.E_2;
import com.google.android.play.core.assetpacks.M;
import com.google.android.play.core.assetpacks.l0_2;
import com.google.android.play.core.assetpacks.n0_2;

import app.split.ObjectSupplier;
import app.split.PdfReaderView;

import app.imagecache.ImageEntry;
import app.image.ImageRenderer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

import app.shape.BitmapCallback;
import app.shape.GeometryItem;
import app.shape.ImageItem;
import app.shape.ListScreen;
import app.shape.NavSpaceListener;
import app.shape.ProgressDialog;
import app.shape.ShapeItemBase;

import app.cache.FileCache;

import lib.android.wps.java.awt.Rectangle;
import lib.android.wps.system.DocumentControl;

import app.support.Logger;
import app.support.StreamUtils;

import pdf.paint.PaintHolder;
import pdf.paint.ShapeFillRenderer;
import pdf.stroke.StrokeRenderer;

import rope.DocumentPiece;
import rope.FeatureUtils;
import rope.ShortIntMap;
import rope.TextStorage;

import app.textlayout.TextLayer;

import app.config.AppConfig;

/**
 * Which methods may be called depends on the runtime types stored in the fields; a field of the
 * wrong type makes the first cast throw ClassCastException.
 */
public final class AnimationFetcher implements ObjectSupplier {
    /**
     * A PdfReaderView for get() or a RenderContext while drawing; fetch and parseResponse never
     * read it.
     */
    public Object state;
    /**
     * A PdfReaderView for get(), the current element's full screen rectangle while drawing, or the
     * request URL string, which parseResponse also uses as the cache key.
     */
    public Object bounds;
    /**
     * A PdfReaderView for get(), a scratch Rect that is copied from bounds and clipped during
     * culling, or a FileCache, possibly null, for parseResponse.
     */
    public Object holder;

    /**
     * Reads the whole error stream as text and appends a newline after every line, so an error
     * body with the lines "a" and "b" yields "a\nb\n".
     */
    public static String readErrorBody(HttpURLConnection connection) {
        try {
            // The status code is discarded; the call only makes the connection read the response
            // before the error stream is requested.
            connection.getResponseCode();

            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            StringBuilder stringBuilder = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                    stringBuilder.append('\n');
                }
            } finally {
                // A failure while closing is swallowed so it cannot replace the body already read
                // or an exception already in flight.
                try {
                    reader.close();
                } catch (Exception e) {
                    // do nothing
                }
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            // Rethrown unchecked, as the signature declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    /**
     * Rotates the canvas about the centre of rect, adding 180 degrees for a vertical flip, so
     * rotation 90 with the flip set gives 270. When the total is zero the canvas is not touched.
     * The rotation is not undone here, so the caller must have saved the canvas, as drawElement
     * does.
     */
    public static void applyRotation(Canvas canvas, BitmapCallback element, Rect rect) {
        float rotation = element.getRotation();
        if (element.isFlipVertical()) {
            rotation += 180f;
        }
        if (rotation != 0) {
            canvas.rotate(rotation, rect.centerX(), rect.centerY());
        }
    }

    /**
     * Stores the three objects unchanged; their runtime types decide which methods can be used
     * afterwards.
     */
    public AnimationFetcher(Object shared, Object mode, Object vm) {
        this.state  = shared;
        this.bounds = mode;
        this.holder = vm;
    }

    @Override
    public Object get() {
        // Each of the three suppliers is asked once, in field order, and the results are cast and
        // passed to the n0_2 constructor.
        PdfReaderView orientation = (PdfReaderView) state;
        return new n0_2(
                (l0_2) orientation.get(),
                (E_2) ((PdfReaderView) bounds).get(),
                (M) ((PdfReaderView) holder).get()
        );
    }

    /**
     * Draws the model's top-level elements in index order and stops early once the view reports
     * cancellation. The clip's left and top are moved to the context's x and y offsets, so the
     * visible area used for culling starts at the drawing origin.
     */
    public void drawAll(Canvas canvas) {
        Rect clipBounds = canvas.getClipBounds();
        clipBounds.left = ((RenderContext) state).xOffset.value;
        clipBounds.top = ((RenderContext) state).yOffset.value;
        // The count is read once, so elements added during the loop are not drawn.
        int count1 = ((RenderContext) state).model.elements.size();
        DocumentControl viewControl = ((RenderContext) state).view.getControl();
        for (int i = 0; i < count1; i++) {
            if (((RenderContext) state).view.cancelled) {
                break;
            }
            BitmapCallback element = ((RenderContext) state).model.getElement(i);
            // A null parent sends each top-level element through the scrolled and offset
            // coordinate path in drawElement and lets it be culled.
            drawElement(canvas, clipBounds, viewControl, null, element);
        }
    }

    /**
     * Draws one element and, for containers, its children recursively. The work sits between save
     * and restore so that rotations, flips and translations stay local to this element. Recursive
     * calls overwrite bounds, so each case draws or translates from bounds before it recurses.
     */
    public void drawElement(Canvas canvas, Rect visibleRect, DocumentControl control, BitmapCallback parent, BitmapCallback element) {
        canvas.save();
        Rectangle shape = element.getShape();
        // A type 5 element without a shape gets one the size of the display, using the larger
        // metric as width. A 1080 by 2340 display gives 2340 by 1080. The shape is stored on the
        // element, so this runs only once.
        if (shape == null) {
            if ((element.getType() == 5)) {
                DisplayMetrics metrics = (((RenderContext) state).view.getControl().getFrame().getContext().getResources().getDisplayMetrics());
                int width = Math.max(metrics.widthPixels, metrics.heightPixels);
                int height = Math.min(metrics.widthPixels, metrics.heightPixels);
                shape = new Rectangle(0, 0, Math.round(width), Math.round(height));
                element.setShape(shape);
            }
        }

        float scale = ((RenderContext) state).scale;
        // Children of a ListScreen use plain scaled coordinates because case 8 has already
        // translated the canvas to the group's origin. With scale 2, a child at x 10 and width 5
        // gets left 20 and right 30.
        if ((parent instanceof ListScreen) && parent != null) {
            ((Rect) bounds).left = Math.round(shape.x * scale);
            ((Rect) bounds).right = Math.round((shape.x + shape.width) * scale);
            ((Rect) bounds).top = Math.round(shape.y * scale);
            ((Rect) bounds).bottom = Math.round((shape.y + shape.height) * scale);
        } else {
            // Other elements are shifted by the scroll position, scaled, and then moved by the
            // pixel offset. For example, x 100, scrollX 40, scale 1.5 and xOffset 8 give left
            // round(90) + 8 = 98.
            int xOffset = ((RenderContext) state).xOffset.value;
            int yOffset = ((RenderContext) state).yOffset.value;
            float locationX = ((RenderContext) state).scrollX;
            float locationY = ((RenderContext) state).scrollY;
            ((Rect) bounds).left = Math.round((shape.x - locationX) * scale) + xOffset;
            ((Rect) bounds).right = Math.round(((shape.x + shape.width) - locationX) * scale) + xOffset;
            ((Rect) bounds).top = Math.round((shape.y - locationY) * scale) + yOffset;
            ((Rect) bounds).bottom = Math.round(((shape.y + shape.height) - locationY) * scale) + yOffset;
        }

        ((Rect) holder).set(((Rect) bounds).left, ((Rect) bounds).top, ((Rect) bounds).right, ((Rect) bounds).bottom);
        // holder is a copy because intersect clips it in place, while bounds must keep the full
        // rectangle for drawing. Only top-level elements are culled; children are drawn even
        // outside the visible area.
        if (!((Rect) holder).intersect(visibleRect) && parent == null) {
            canvas.restore();
            return;
        }

        // Each flip mirrors the element's rectangle onto itself. In the vertical case a point at
        // top lands at bottom and one at bottom lands at top; the horizontal case swaps left and
        // right the same way.
        if (element instanceof NavSpaceListener) {
            if (element.isFlipVertical()) {
                canvas.translate(((Rect) bounds).left, ((Rect) bounds).bottom);
                canvas.scale(1, -1);
                canvas.translate(-((Rect) bounds).left, -((Rect) bounds).top);
            }

            if (element.isFlipHorizontal()) {
                canvas.translate(((Rect) bounds).right, ((Rect) bounds).top);
                canvas.scale(-1, 1);
                canvas.translate(-((Rect) bounds).left, -((Rect) bounds).top);
            }

            for (BitmapCallback child : ((NavSpaceListener) element).getChildren()) {
                // The hidden flag tested is the container's, so a hidden container draws none of
                // its children.
                if (!element.isHidden()) {
                    drawElement(canvas, visibleRect, control, element, child);
                }
            }
        } else {
            // Leaf elements are dispatched on their type code, and codes not listed draw nothing.
            short type = element.getType();
            switch (type) {
                case 5:
                    ImageItem imageItem = (ImageItem) element;
                    // An image is drawn only when a drawer is attached; it is rotated first and
                    // drawn at the context's current scale.
                    if (imageItem.drawer != null) {
                        applyRotation(canvas, element, (Rect) bounds);
                        imageItem.drawer.setScale(((RenderContext) state).scale);
                        imageItem.drawer.draw(canvas, control, ((Rect) bounds).left, ((Rect) bounds).top,
                                ((Rect) bounds).width(), ((Rect) bounds).height(), PaintHolder.shared.obtainPaint());
                    }
                    break;
                case 2:
                case 4:

                    // Types 2 and 4 share the stroke renderer.
                    StrokeRenderer.instance.draw(canvas, control, ((RenderContext) state).getPageIndex(),
                            (ShapeItemBase) element, ((Rect) bounds), ((RenderContext) state).scale);

                    break;
                case 1:

                    ProgressDialog check = (ProgressDialog) element;
                    DocumentPiece document = check.path;
                    // Empty text, where start equals end, skips the whole case, including the
                    // rotation.
                    if ((document.end - document.start) != 0) {
                        applyRotation(canvas, check, (Rect) bounds);
                        TextLayer textLayer = check.layer;
                        // The text layout is built once, on first draw.
                        if (textLayer == null) {
                            TextStorage doc = new TextStorage();
                            doc.root = document;
                            ShortIntMap textAttrs = document.map;

                            FeatureUtils instance = FeatureUtils.instance;
                            double width = check.host.getWidth();
                            double thumbnailSize = AppConfig.thumbnailSize;
                            // The layout area is the host's size scaled by AppConfig.thumbnailSize
                            // and rounded, so width 200 with a factor of 0.5 gives 100.
                            instance.setWidth(textAttrs, (int)Math.round(width * thumbnailSize));
                            instance.setHeight(textAttrs, (int)Math.round(check.host.getHeight() * thumbnailSize));

                            textLayer = new TextLayer(
                                    ((RenderContext) state).view.getEditor(), doc);

                            textLayer.modeFlags = check.config;
                            textLayer.layout();
                            check.layer = textLayer;
                        }

                        check.layer.draw(canvas, ((Rect) bounds).left,
                                ((Rect) bounds).top, ((RenderContext) state).scale);
                    }
                    break;
                case 0:
                    // A geometry item draws its fill first, then the image keyed by imageKey over
                    // the same rectangle with the item's alpha. The item's tint is written onto
                    // the entry returned by the image manager before the image is drawn.
                    GeometryItem geometryItem = (GeometryItem) element;
                    applyRotation(canvas, geometryItem, (Rect) bounds);
                    ShapeFillRenderer.drawObject(canvas, control, ((RenderContext) state).getPageIndex(),
                            geometryItem, ((Rect) bounds), ((RenderContext) state).scale);

                    ImageEntry entry = control.getResourceKit().getImageManager().getImage(geometryItem.imageKey);
                    entry.tint = geometryItem.tint;
                    ImageRenderer.instance.draw(canvas,
                            ((RenderContext) state).view.getControl(),
                            ((RenderContext) state).getPageIndex(), entry, ((Rect) bounds).left,
                            ((Rect) bounds).top, ((RenderContext) state).scale,
                            ((Rect) bounds).width(), ((Rect) bounds).height(),
                            geometryItem.alpha);
                    break;
                case 8:
                    // A group draws its own fill, then translates the canvas to its top-left
                    // corner. Its children take the ListScreen branch above and are placed in the
                    // group's local scaled coordinates.
                    ListScreen group = (ListScreen) element;
                    ShapeFillRenderer.drawObject(canvas, control, ((RenderContext) state).getPageIndex(),
                            group, ((Rect) bounds), ((RenderContext) state).scale);
                    canvas.translate(((Rect) bounds).left, ((Rect) bounds).top);
                    BitmapCallback[] children = group.getChildren();
                    for (BitmapCallback child : children) {
                        drawElement(canvas, visibleRect, control, group, child);
                    }
                    break;
                default:
                    break;
            }
        }
        // Undoes every rotate, scale and translate made for this element, including a group's
        // translation, before control returns to the caller.
        canvas.restore();
    }

    /**
     * Sends a GET to the URL held in bounds and always disconnects afterwards. An error stream or
     * any status other than 200 yields a VeldaVex holding an IllegalArgumentException whose
     * message carries the URL, the status and the error body. Exceptions thrown after the try
     * begins are wrapped the same way, so only URL parsing, opening the connection or setting the
     * method can throw from here.
     */
    public VeldaVex fetch() throws IOException {
        Logger.trace();
        String urlString = (String) this.bounds;
        URL url = new URL(urlString);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestMethod("GET");

        try {
            urlConnection.connect();

            if (urlConnection.getErrorStream() != null || urlConnection.getResponseCode() != 200) {
                String string = readErrorBody(urlConnection);
                return new VeldaVex(new IllegalArgumentException("Unable to fetch " + urlString + ". Failed with " + urlConnection.getResponseCode() + "\n" + string));
            } else {
                VeldaVex result = parseResponse(urlConnection);
                Logger.trace();
                return result;
            }
        } catch (Exception e) {
            return new VeldaVex(e);
        } finally {
            urlConnection.disconnect();
        }
    }

    /**
     * Treats a missing Content-Type as JSON, and any type containing application/zip as a zip.
     * Without a cache, the body is parsed straight from the network stream with a null key. With a
     * cache, the body is first written by store and parsed from that file, with the URL string as
     * the key.
     */
    public VeldaVex parseResponse(HttpURLConnection connection) throws IOException {
        String string1 = connection.getContentType();
        if (string1 == null) {
            string1 = "application/json";
        }
        boolean zipFile = string1.contains("application/zip");
        FileCache fileCache = (FileCache) holder;
        String string = (String) bounds;

        VeldaVex result;
        FileExtension extension;
        if (zipFile) {
            Logger.trace();
            extension = FileExtension.ZIP;
            if (fileCache == null) {
                ZipInputStream zipInputStream = new ZipInputStream(connection.getInputStream());
                try {
                    result = CameraScreen.fromZipStream(zipInputStream, null);
                } finally {
                    // The zip stream is closed quietly whether or not parsing throws.
                    StreamUtils.closeQuietly(zipInputStream);
                }
            } else {
                File file = fileCache.store(string, connection.getInputStream(), extension);
                // The zip is read back from the stored file, not from the network stream that
                // store was given.
                ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(file));
                try {
                    result = CameraScreen.fromZipStream(zipInputStream, string);
                } finally {
                    StreamUtils.closeQuietly(zipInputStream);
                }
            }
        } else {
            Logger.trace();
            extension = FileExtension.JSON;
            if (fileCache == null) {
                result = CameraScreen.fromJsonStream(connection.getInputStream(), null);
            } else {
                File file = fileCache.store(string, connection.getInputStream(), extension);
                result = CameraScreen.fromJsonStream(new FileInputStream(new File(file.getAbsolutePath())), string);
            }
        }

        // The cache file is renamed only when parsing produced a value. The path comes from
        // buildName with its flag set, and ".temp" is removed from it. A failed rename is only
        // logged, and the parsed result is still returned.
        if (fileCache != null && result.value != null) {
            String name = FileCache.buildName(string, extension, true);
            File file = new File(fileCache.getDirectory(), name);
            File mNotification = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean rename = file.renameTo(mNotification);
            mNotification.toString();
            Logger.trace();
            if (!rename) {
                Logger.warn("Unable to rename cache file " + file.getAbsolutePath() + " to " + mNotification.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Leaves all three fields null, so they must be assigned before any instance method is called.
     */
    public AnimationFetcher() {}

    /**
     * The unchecked cast to T is erased, so the checked exception is rethrown unchanged without
     * being declared. The RuntimeException return type lets callers write "throw sneakyThrow(e)",
     * although the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
