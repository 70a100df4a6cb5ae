/*
 * Wraps one PDFBox document so the reader can draw page patches into bitmaps, pull out per-page
 * text with character boxes, search it, add or change annotations with undo and redo, and save.
 * The constructors store the context, then load the document through load and setDocument. Every
 * instance method that touches document, renderer, textCache, openPages or the undo stacks holds
 * lock, so a draw never overlaps the close and reload done by save. Each edit goes through
 * markChanged and usually recordAdded, which set changed, drop the page's cached text, queue an
 * AnnotationItem and push an undo step. The static jobs open, write and close their own documents,
 * and pages built with createPage draw through a NativeHandle whose stream must be closed before
 * the document is written.
 */
package lib.pdfeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.AnnotationFilter;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;

import app.annotation.AnnotationItem;
import app.annotation.AnnotationSnapshot;
import app.annotation.InkPath;
import app.annotation.StampItem;

/**
 * The app's PDF engine. It was written over a native library; here every job is handed to
 * pdfbox-android (com.tom_roush): open (with a password), count and render pages to bitmaps,
 * extract and search text, add stamp and free-text annotations, save, lock and unlock with a
 * password, merge, render pages to image files and build new documents page by page.
 * Page space is the one of the page as shown: points, origin at the top left corner.
 */
public class MuPDFCore {

    /** Message of the exception thrown when a document cannot be opened. */
    public static final String MSG_ERROR = "Cannot open document";

    /** The engine is there: pdfbox-android is part of the app. */
    public static boolean isZjpdfSoLoaded = true;

    /** Stamps being edited, per page (the page view keeps them until they are written). */
    private static final HashMap<Integer, ArrayList<StampItem>> pageStampAnnotMap = new HashMap<>();
    /** The stamps as they were when editing began, per page. */
    private static final HashMap<Integer, ArrayList<StampItem>> savedPageStampAnnotMap = new HashMap<>();
    /** Free-text annotations not yet written, per page. */
    private static final HashMap<Integer, ArrayList<AnnotationSnapshot>> pageFreeTextAnnotMap = new HashMap<>();

    /**
     * Set by init from the first non-null context; ensureLoader and the static jobs use it to
     * start the resource loader, and it stays null until some constructor receives a context.
     */
    private static Context appContext;

    /** The edits made in this document, oldest first. */
    public final LinkedBlockingDeque<AnnotationItem> pageDoEditActionQueueList = new LinkedBlockingDeque<>();

    /**
     * Guards the document, renderer, text cache, open page handles and both undo stacks, so save
     * can close and reload the document without a draw or extraction reading it halfway.
     */
    private final Object lock = new Object();
    /**
     * Swapped by setDocument, set to null during save and by onDestroy, and left null while the
     * file still needs a password.
     */
    private PDDocument document;
    private PDFRenderer renderer;
    /**
     * Null for documents built in memory or from a buffer; save then returns false at once, and
     * saveToFd never writes incrementally.
     */
    private String filePath;
    /**
     * When non-null, load reads this buffer instead of filePath, including on every reload.
     */
    private final byte[] fileBuffer;
    private final String mimeType;
    /**
     * True after load threw InvalidPasswordException; document then stays null, so countPages
     * reports 0 until authenticatePassword succeeds.
     */
    private boolean needsPassword;
    /**
     * The password that last opened the file; save reloads the rewritten file with it.
     */
    private String password;
    private boolean changed;
    /**
     * Read only by saveToFd, where true forces a full write instead of an incremental one.
     */
    private boolean compactOnSave;
    /**
     * Volatile so drawPage can test it before waiting for the lock.
     */
    private volatile boolean destroyed;
    /**
     * -1 has every bit set, so every annotation kind passes the filter.
     */
    private int skipStamp = -1;
    /** The render filter of the draw under way. */
    private int drawFilter = -1;
    /**
     * Keyed by 0-based page index. setDocument, updateEndClearCache, resetData and onDestroy clear
     * it all; markChanged drops only the edited page.
     */
    private final HashMap<Integer, TextChar[][]> textCache = new HashMap<>();
    /**
     * Keyed by NativeHandle.a; writeDocument and onDestroy close every entry, and
     * NativeHandle.close takes its own entry out.
     */
    private final HashMap<Long, NativeHandle> openPages = new HashMap<>();
    /**
     * Starts at 1 and only grows, so each handle key within one core is unique and never 0.
     */
    private long nextHandle = 1;

    /** A new empty document, built with {@link #createPage(float, float)} and written with saveTo. */
    public MuPDFCore(Context context) throws Exception {
        // Runs first, since PDFBox resources need the context before any document is made.
        init(context);
        this.fileBuffer = null;
        this.mimeType = "application/pdf";
        // Made directly, without open, so needsPassword stays false and filePath stays null.
        this.document = new PDDocument();
        this.renderer = new PDFRenderer(document);
        // Without this filter the renderer would ignore drawFilter and draw every annotation.
        this.renderer.setAnnotationsFilter(new SkipFilter());
    }

    /** Opens the document at the path. A document that needs a password opens locked. */
    public MuPDFCore(Context context, String path) throws Exception {
        init(context);
        this.filePath = path;
        this.fileBuffer = null;
        this.mimeType = "application/pdf";
        // Opens with no password; a locked file sets needsPassword here instead of throwing.
        open(null);
    }

    /** Opens a document held in memory; magic is its type (a MIME type or an extension). */
    public MuPDFCore(Context context, byte[] buffer, String magic) throws Exception {
        init(context);
        this.fileBuffer = buffer;
        this.mimeType = magic;
        // Same path as the file constructor, except that load reads fileBuffer.
        open(null);
    }

    private static void init(Context context) {
        if (context != null) {
            // The application context is stored when the platform gives one; otherwise the passed
            // context is kept.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // The isReady test keeps the loader from being initialised again by later
            // constructors.
            if (!PDFBoxResourceLoader.isReady()) {
                PDFBoxResourceLoader.init(appContext);
            }
        }
    }

    private static void ensureLoader() {
        // Called before text extraction, standard-font use and the static jobs; it does nothing
        // while no constructor has stored a context.
        if (!PDFBoxResourceLoader.isReady() && appContext != null) {
            PDFBoxResourceLoader.init(appContext);
        }
    }

    private void open(String pwd) throws Exception {
        // needsPassword and password change only after a load succeeds, so a failed open leaves
        // both as they were.
        try {
            PDDocument doc = load(pwd);
            setDocument(doc);
            needsPassword = false;
            password = pwd;
        } catch (InvalidPasswordException e) {
            // InvalidPasswordException extends IOException, so catching it first keeps a locked
            // file from being reported as MSG_ERROR.
            needsPassword = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            throw new Exception(MSG_ERROR);
        }
    }

    private PDDocument load(String pwd) throws IOException {
        // A null password becomes an empty string because PDDocument.load takes a string.
        String p = pwd == null ? "" : pwd;
        // The buffer wins over the path; the in-memory constructor never sets filePath.
        if (fileBuffer != null) {
            return PDDocument.load(fileBuffer, p);
        }
        return PDDocument.load(new File(filePath), p);
    }

    private void setDocument(PDDocument doc) {
        // The old document is closed unless it is the same object, which would otherwise close the
        // document being installed.
        if (document != null && document != doc) {
            try {
                document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        document = doc;
        // A renderer is bound to one document, so every new document needs a new renderer and
        // filter, and the cached text refers to the old pages.
        renderer = new PDFRenderer(doc);
        renderer.setAnnotationsFilter(new SkipFilter());
        textCache.clear();
    }

    /** Renders only the annotation kinds whose bit is set in skipStamp (-1: all). */
    private final class SkipFilter implements AnnotationFilter {
        @Override
        public boolean accept(PDAnnotation annotation) {
            return (drawFilter & makeAnnotFlag(Annotation.Type.fromSubtype(annotation.getSubtype()))) != 0;
        }
    }

    // ---- password ----

    public boolean needsPassword() {
        return needsPassword;
    }

    /** True when the password opens the document (or the document needs none). */
    public boolean authenticatePassword(String pwd) {
        // Takes the lock because a successful load replaces the document that draws are reading.
        synchronized (lock) {
            if (!needsPassword) {
                return true;
            }
            try {
                // Any failure, including a wrong password, returns false and leaves the document,
                // needsPassword and password unchanged.
                setDocument(load(pwd));
                needsPassword = false;
                password = pwd;
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /** The password as the engine takes it: no null, no surrounding blanks. */
    public String getFormatPassword(String pwd) {
        return pwd == null ? "" : pwd.trim();
    }

    // ---- pages ----

    public int countPages() {
        synchronized (lock) {
            // A document still waiting for a password is null here, so it counts as having no
            // pages.
            return document == null ? 0 : document.getNumberOfPages();
        }
    }

    /** Width and height of the page as shown (rotation applied), in points. */
    public PointF getPageSize(int page) {
        synchronized (lock) {
            PDPage p = document.getPage(page);
            PDRectangle box = p.getCropBox();
            // Normalises negative and large rotations: -90 gives ((-90 % 360) + 360) % 360 = 270.
            // A 612 x 792 crop box turned 90 or 270 degrees reports 792 x 612.
            int rotation = ((p.getRotation() % 360) + 360) % 360;
            if (rotation == 90 || rotation == 270) {
                return new PointF(box.getHeight(), box.getWidth());
            }
            return new PointF(box.getWidth(), box.getHeight());
        }
    }

    /** "PDF 1.7" and the like. */
    public String fileFormat() {
        synchronized (lock) {
            // Locale.ENGLISH keeps the decimal point in any device locale, so version 1.7 prints
            // as "PDF 1.7".
            return document == null ? "PDF" : String.format(Locale.ENGLISH, "PDF %.1f", document.getVersion());
        }
    }

    public int getSkipStamp() {
        return skipStamp;
    }

    /** Sets the render filter: a mask of {@link #makeAnnotFlag(Annotation.Type)} bits, -1 for all. */
    public void setSkipStamp(int skipStamp) {
        this.skipStamp = skipStamp;
    }

    public static int makeAnnotFlag(Annotation.Type type) {
        // One bit per type ordinal: ordinal 0 gives 1, ordinal 2 gives 4. Masks are built by
        // OR-ing these bits.
        return 1 << type.ordinal();
    }

    /**
     * Draws the patch (patchX, patchY, patchW, patchH) of the page, scaled to pageW x pageH pixels,
     * into the bitmap, white under the page.
     */
    public void drawPage(Bitmap bitmap, int page, int pageW, int pageH, int patchX, int patchY,
                         int patchW, int patchH, Cookie cookie) {
        // Uses the core-wide filter set by setSkipStamp.
        drawPage(bitmap, page, pageW, pageH, patchX, patchY, patchW, patchH, cookie, skipStamp);
    }

    /** drawPage with the render filter of one page view instead of the core's. */
    public void drawPage(Bitmap bitmap, int page, int pageW, int pageH, int patchX, int patchY,
                         int patchW, int patchH, Cookie cookie, int annotFilter) {
        // Tested before taking the lock, so an aborted or late draw returns without waiting for a
        // save or another draw to finish.
        if (destroyed || (cookie != null && cookie.aborted)) {
            return;
        }
        synchronized (lock) {
            // Tested again inside the lock because onDestroy may have run while this thread
            // waited.
            if (document == null || destroyed) {
                return;
            }
            // getPageSize takes the same lock; Java monitors are reentrant, so this does not
            // block.
            PointF size = getPageSize(page);
            Canvas canvas = new Canvas(bitmap);
            // The whole bitmap turns white before the clip, so pixels outside the patch are white
            // too.
            canvas.drawColor(Color.WHITE);
            canvas.clipRect(0, 0, patchW, patchH);
            // Clip then shift: page pixel (patchX, patchY) lands on bitmap (0, 0). For a patch at
            // (300, 400) of size 600 x 800, only that region of the scaled page reaches the
            // bitmap.
            canvas.translate(-patchX, -patchY);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            try {
                // Set just before rendering because SkipFilter reads it during the render; holding
                // the lock keeps another draw from changing it in between.
                drawFilter = annotFilter;
                // Scales are pixels per point for each axis: a 612-point-wide page drawn at pageW
                // 1224 gets scale 2.
                renderer.renderPageToGraphics(page, paint, canvas, pageW / size.x, pageH / size.y);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // ---- text ----

    /** The text of the page, line by line, each character with its box in page space. */
    public TextChar[][] textLines(int page) {
        synchronized (lock) {
            // The cached array itself is returned, so a caller that changes it changes what later
            // calls see.
            TextChar[][] cached = textCache.get(page);
            if (cached != null) {
                return cached;
            }
            // The resource loader must be ready before the stripper touches fonts.
            ensureLoader();
            final ArrayList<TextChar[]> lines = new ArrayList<>();
            final ArrayList<TextChar> line = new ArrayList<>();
            try {
                // The overrides collect positioned characters into line and lines; the text the
                // stripper writes goes to a discarded StringWriter.
                PDFTextStripper stripper = new PDFTextStripper() {
                    @Override
                    protected void writeString(String text, List<TextPosition> positions) {
                        for (TextPosition tp : positions) {
                            String unicode = tp.getUnicode();
                            if (unicode == null) {
                                continue;
                            }
                            // DirAdj values are in the page as shown, y down from the top; y is
                            // taken as each box's bottom and y minus the height as its top.
                            float x = tp.getXDirAdj();
                            float y = tp.getYDirAdj();
                            float w = tp.getWidthDirAdj();
                            float h = tp.getHeightDir();
                            for (int i = 0; i < unicode.length(); i++) {
                                // One position can carry several characters; its width is split
                                // evenly, so "fi" 10 points wide at x 100 gives boxes 100 to 105
                                // and 105 to 110.
                                float cw = w / unicode.length();
                                line.add(new TextChar(x + i * cw, y - h, x + (i + 1) * cw, y, unicode.charAt(i)));
                            }
                        }
                    }

                    @Override
                    protected void writeWordSeparator() {
                        // A zero-width space box at the last character's right edge keeps one box
                        // per character of the line string that searchPage builds, so string
                        // indexes match boxes.
                        if (!line.isEmpty()) {
                            TextChar last = line.get(line.size() - 1);
                            line.add(new TextChar(last.right, last.top, last.right, last.bottom, ' '));
                        }
                    }

                    @Override
                    protected void writeLineSeparator() {
                        // Closes the current line; an empty line adds nothing, so lines never
                        // holds an empty array.
                        if (!line.isEmpty()) {
                            lines.add(line.toArray(new TextChar[0]));
                            line.clear();
                        }
                    }
                };
                // Sorting by position makes lines follow the page's visual order rather than the
                // content stream order.
                stripper.setSortByPosition(true);
                // The stripper counts pages from 1; this method and the cache count from 0.
                stripper.setStartPage(page + 1);
                stripper.setEndPage(page + 1);
                stripper.writeText(document, new java.io.StringWriter());
                // Flushes the last line in case the stripper ends without a final line separator.
                if (!line.isEmpty()) {
                    lines.add(line.toArray(new TextChar[0]));
                    line.clear();
                }
            } catch (IOException e) {
                // Lines gathered before a failure are still returned and cached.
                e.printStackTrace();
            }
            TextChar[][] result = lines.toArray(new TextChar[0][]);
            // An empty result is cached too, so a page without text is not extracted again until
            // the cache is cleared.
            textCache.put(page, result);
            return result;
        }
    }

    /** The boxes of each place where the text stands on the page (case ignored), one per line part. */
    public RectF[] searchPage(int page, String text) {
        // Runs outside the lock except inside textLines. Each line's characters become one
        // lowercase string; matches are found in it, and the boxes of the matched characters are
        // unioned, so a hit never spans two lines.
        ArrayList<RectF> hits = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return new RectF[0];
        }
        String needle = text.toLowerCase(Locale.ROOT);
        for (TextChar[] line : textLines(page)) {
            StringBuilder sb = new StringBuilder();
            for (TextChar tc : line) {
                sb.append(tc.c);
            }
            String hay = sb.toString().toLowerCase(Locale.ROOT);
            int from = 0;
            int at;
            // Lowercasing can change a string's length for some characters; such a line is
            // skipped, because its string indexes would no longer line up with its boxes.
            while (hay.length() == line.length && (at = hay.indexOf(needle, from)) >= 0) {
                RectF box = new RectF(line[at]);
                // For "Hello world" and needle "o w", at is 4 and the box is the union of
                // characters 4, 5 and 6.
                for (int i = at + 1; i < at + needle.length(); i++) {
                    box.union(line[i]);
                }
                hits.add(box);
                // The search resumes after the match, so hits never overlap: "aa" in "aaa" gives
                // one hit.
                from = at + needle.length();
            }
        }
        return hits.toArray(new RectF[0]);
    }

    // ---- annotations ----

    public static HashMap<Integer, ArrayList<StampItem>> getPageStampAnnotMap() {
        // Returns the live static map; callers that change it must synchronize on the map, as the
        // helpers below do.
        return pageStampAnnotMap;
    }

    public static HashMap<Integer, ArrayList<StampItem>> getSavedPageStampAnnotMap() {
        return savedPageStampAnnotMap;
    }

    /**
     * Replaces any list already stored for the page.
     */
    public static void addPageStampAnnotDataMap(int page, ArrayList<StampItem> items) {
        synchronized (pageStampAnnotMap) {
            pageStampAnnotMap.put(page, items);
        }
    }

    /** Keeps the first state of the page's stamps: a page already there is left as it is. */
    public static void addSavedPageStampAnnotMap(int page, ArrayList<StampItem> items) {
        // Only the first list stored for a page is kept, so the map holds the stamps as they were
        // before editing.
        synchronized (savedPageStampAnnotMap) {
            if (!savedPageStampAnnotMap.containsKey(page)) {
                savedPageStampAnnotMap.put(page, items);
            }
        }
    }

    /**
     * Clears the working and saved stamp maps together, each under its own monitor.
     */
    public static void clearPageStampAnnotDataMap() {
        synchronized (pageStampAnnotMap) {
            pageStampAnnotMap.clear();
        }
        synchronized (savedPageStampAnnotMap) {
            savedPageStampAnnotMap.clear();
        }
    }

    public static HashMap<Integer, ArrayList<AnnotationSnapshot>> getPageFreeTextAnnotMap() {
        return pageFreeTextAnnotMap;
    }

    public static ArrayList<AnnotationSnapshot> getPageFreeTextAnnotData(int page) {
        synchronized (pageFreeTextAnnotMap) {
            // Null when no free text is pending for the page.
            return pageFreeTextAnnotMap.get(page);
        }
    }

    public static void clearPageFreeTextAnnotDataMap() {
        synchronized (pageFreeTextAnnotMap) {
            pageFreeTextAnnotMap.clear();
        }
    }

    /**
     * A rectangle of the given size centred on (centerX, centerY), grown to hold it turned by
     * rotation degrees.
     */
    public static RectF buildRectF(float centerX, float centerY, float width, float height, float rotation) {
        // The matrix turns the rectangle about its centre and mapRect replaces it with the
        // bounding box: 100 x 20 centred on (50, 50), turned 90 degrees, becomes (40, 0, 60, 100).
        RectF rect = new RectF(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        Matrix m = new Matrix();
        m.setRotate(rotation, centerX, centerY);
        m.mapRect(rect);
        return rect;
    }

    /** Page-space rectangle to PDF user space of the page (origin bottom left, crop box offset). */
    private static PDRectangle toPdfRect(PDPage p, RectF r) {
        // Maps two opposite corners; rotation can swap which corner ends up lower left, hence the
        // min and abs.
        float[] a = toPdfPoint(p, r.left, r.top);
        float[] b = toPdfPoint(p, r.right, r.bottom);
        float left = Math.min(a[0], b[0]);
        float bottom = Math.min(a[1], b[1]);
        return new PDRectangle(left, bottom, Math.abs(b[0] - a[0]), Math.abs(b[1] - a[1]));
    }

    /** Page-space point to PDF user space of the page, the page rotation undone. */
    private static float[] toPdfPoint(PDPage p, float x, float y) {
        PDRectangle crop = p.getCropBox();
        // Undoes the page rotation; the default case only flips y. Crop box (0, 0, 612, 792),
        // rotation 0, point (100, 50) gives (100, 742); with rotation 90 the same point gives (50,
        // 100).
        switch (((p.getRotation() % 360) + 360) % 360) {
            case 90:
                return new float[] {crop.getLowerLeftX() + y, crop.getLowerLeftY() + x};
            case 180:
                return new float[] {crop.getUpperRightX() - x, crop.getLowerLeftY() + y};
            case 270:
                return new float[] {crop.getUpperRightX() - y, crop.getUpperRightY() - x};
            default:
                return new float[] {crop.getLowerLeftX() + x, crop.getUpperRightY() - y};
        }
    }

    /**
     * Adds a stamp: the image at imagePath (or, with none, the text in color) fitted into rect and
     * turned by rotation degrees. Returns false when nothing could be added.
     */
    public boolean addStamp2(int page, RectF rect, String text, String imagePath, int color, int rotation) {
        synchronized (lock) {
            try {
                // Order matters: the stamp is added only after fillStamp succeeds, so a failure
                // leaves the page untouched, and recordAdded lets undo take it off again.
                PDPage p = document.getPage(page);
                PDAnnotationRubberStamp stamp = new PDAnnotationRubberStamp();
                fillStamp(stamp, p, rect, text, imagePath, color, 1f, rotation);
                p.getAnnotations().add(stamp);
                markChanged(page, Annotation.Type.STAMP);
                recordAdded(page, stamp);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    private void fillStamp(PDAnnotationRubberStamp stamp, PDPage p, RectF rect, String text, String imagePath,
                           int color, float scale, int rotation) throws IOException {
        // Also used by updateOneStamp, where it rewrites the rectangle, contents and appearance of
        // an existing stamp in place.
        PDRectangle box = toPdfRect(p, rect);
        stamp.setRectangle(box);
        stamp.setContents(text);
        stamp.setPrinted(true);
        PDAppearanceStream ap = new PDAppearanceStream(document);
        // The appearance box starts at (0, 0), so everything drawn below uses coordinates from 0
        // up to the box size.
        ap.setBBox(new PDRectangle(box.getWidth(), box.getHeight()));
        ap.setResources(new PDResources());
        PDPageContentStream cs = new PDPageContentStream(document, ap);
        // An image path that cannot be read or decoded yields null here, and the stamp falls back
        // to its text.
        Bitmap bitmap = imagePath == null || imagePath.isEmpty() ? null : decodeFile(imagePath);
        if (bitmap != null) {
            // the image, turned about its centre, fitted into the box
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            RectF turned = new RectF(0, 0, w, h);
            Matrix m = new Matrix();
            m.setRotate(rotation, w / 2, h / 2);
            // The bounding box of the turned image decides the fit: 200 x 100 turned 90 degrees is
            // 100 x 200, and in a 50 x 50 box fit is min(0.5, 0.25) = 0.25 times scale.
            m.mapRect(turned);
            float fit = Math.min(box.getWidth() / turned.width(), box.getHeight() / turned.height()) * scale;
            cs.transform(com.tom_roush.pdfbox.util.Matrix.getTranslateInstance(box.getWidth() / 2, box.getHeight() / 2));
            // PDF space has y up, so turning by minus rotation appears clockwise on screen, the
            // same direction the Android Matrix above measured.
            cs.transform(com.tom_roush.pdfbox.util.Matrix.getRotateInstance(Math.toRadians(-rotation), 0, 0));
            // Drawn centred on the origin, which the two transforms moved to the box centre.
            cs.drawImage(LosslessFactory.createFromImage(document, bitmap), -w * fit / 2, -h * fit / 2, w * fit, h * fit);
            // Recycled once the image object has been built from it; the bitmap is not used again.
            bitmap.recycle();
        } else if (text != null && !text.isEmpty()) {
            // Text size is 0.6 of the box height times scale, baseline at 0.3 of the height and 2
            // points from the left: a 40-point-high box gives size 24 at y 12.
            writeTextLine(cs, text, color, box.getHeight() * 0.6f * scale, 2, box.getHeight() * 0.3f);
        }
        // The content stream must be closed before the appearance stream is used.
        cs.close();
        PDAppearanceDictionary appearance = new PDAppearanceDictionary();
        appearance.setNormalAppearance(ap);
        stamp.setAppearance(appearance);
    }

    private static void writeTextLine(PDPageContentStream cs, String text, int color, float size, float x, float y)
            throws IOException {
        // Standard fonts need the resource loader. Characters the font cannot encode make showText
        // throw; every caller catches Exception and returns false.
        ensureLoader();
        cs.beginText();
        cs.setFont(PDType1Font.HELVETICA, size);
        // Components go in as 0 to 255 integers, so the alpha of color is dropped.
        cs.setNonStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
        cs.newLineAtOffset(x, y);
        cs.showText(text);
        cs.endText();
    }

    /** Adds a free-text annotation: text in the font size and color, inside rect. */
    public boolean addTextAnnotation2(int page, RectF rect, String fontName, int color, float size, String text) {
        synchronized (lock) {
            try {
                PDPage p = document.getPage(page);
                PDAnnotationMarkup free = new PDAnnotationMarkup();
                // PDAnnotationMarkup has no FreeText subclass here, so the subtype is written
                // directly.
                free.getCOSObject().setName(COSName.SUBTYPE, "FreeText");
                PDRectangle box = toPdfRect(p, rect);
                free.setRectangle(box);
                free.setContents(text);
                free.setPrinted(true);
                // For size 12 and pure red this writes "/Helv 12.0 Tf 1.000 0.000 0.000 rg";
                // Locale.ENGLISH keeps the decimal points.
                free.getCOSObject().setString(COSName.DA, String.format(Locale.ENGLISH,
                        "/Helv %.1f Tf %.3f %.3f %.3f rg", size,
                        Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f));
                PDAppearanceStream ap = new PDAppearanceStream(document);
                ap.setBBox(new PDRectangle(box.getWidth(), box.getHeight()));
                ap.setResources(new PDResources());
                PDPageContentStream cs = new PDPageContentStream(document, ap);
                // Row i has its baseline at box height minus size times (i + 1): height 60 and
                // size 12 give 48, 36, 24 and 12, and further rows fall below the box.
                String[] rows = text.split("\n");
                for (int i = 0; i < rows.length; i++) {
                    writeTextLine(cs, rows[i], color, size, 0, box.getHeight() - size * (i + 1));
                }
                cs.close();
                PDAppearanceDictionary appearance = new PDAppearanceDictionary();
                appearance.setNormalAppearance(ap);
                free.setAppearance(appearance);
                p.getAnnotations().add(free);
                markChanged(page, Annotation.Type.FREETEXT);
                recordAdded(page, free);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /** Adds an ink annotation: the stroke's points (page space) in its colour and width. */
    public boolean addInkAnnotation(int page, InkPath path) {
        synchronized (lock) {
            try {
                PDPage p = document.getPage(page);
                PDRectangle crop = p.getCropBox();
                // An empty stroke throws on get(0) below; the catch turns that into false.
                float[] coords = new float[path.points.size() * 2];
                RectF bounds = new RectF(path.points.get(0).x, path.points.get(0).y, path.points.get(0).x,
                        path.points.get(0).y);
                for (int i = 0; i < path.points.size(); i++) {
                    PointF point = path.points.get(i);
                    float[] pdfPoint = toPdfPoint(p, point.x, point.y);
                    coords[2 * i] = pdfPoint[0];
                    coords[2 * i + 1] = pdfPoint[1];
                    // Bounds grow in page space; inset by minus the stroke width then covers the
                    // line's thickness, so points (10, 10) and (30, 20) with width 2 give (8, 8,
                    // 32, 22).
                    bounds.union(point.x, point.y);
                }
                bounds.inset(-path.strokeWidth, -path.strokeWidth);
                PDAnnotationMarkup ink = new PDAnnotationMarkup();
                ink.getCOSObject().setName(COSName.SUBTYPE, PDAnnotationMarkup.SUB_TYPE_INK);
                ink.setRectangle(toPdfRect(p, bounds));
                ink.setInkList(new float[][] {coords});
                // PDColor takes components from 0 to 1, hence the division by 255.
                ink.setColor(new PDColor(new float[] {Color.red(path.color) / 255f, Color.green(path.color) / 255f,
                        Color.blue(path.color) / 255f}, PDDeviceRGB.INSTANCE));
                PDBorderStyleDictionary border = new PDBorderStyleDictionary();
                border.setWidth(path.strokeWidth);
                ink.setBorderStyle(border);
                ink.setPrinted(true);
                // Builds the visible appearance from the ink list, colour and border width set
                // above; the annotation is added to the page only after this succeeds.
                ink.constructAppearances(document);
                p.getAnnotations().add(ink);
                markChanged(page, Annotation.Type.INK);
                recordAdded(page, ink);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /** The annotations of the page whose kind has its bit in flags, in page order. */
    private static List<PDAnnotation> annotationsOf(PDPage p, int flags) throws IOException {
        // Indexes used by countAnnotations, updateOneStamp and deleteAnnotations are positions in
        // this filtered list: for page annotations [Link, Stamp, Ink, Stamp] and the STAMP flag,
        // index 1 is the fourth annotation.
        ArrayList<PDAnnotation> list = new ArrayList<>();
        for (PDAnnotation a : p.getAnnotations()) {
            if ((flags & makeAnnotFlag(Annotation.Type.fromSubtype(a.getSubtype()))) != 0) {
                list.add(a);
            }
        }
        return list;
    }

    /** How many annotations of the kinds in flags the page holds. */
    public int countAnnotations(int page, int flags) {
        synchronized (lock) {
            try {
                return annotationsOf(document.getPage(page), flags).size();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /** Moves, resizes or redraws the index-th stamp of the page. Returns 1 when done, 0 when not. */
    public int updateOneStamp(int page, int index, RectF rect, String text, String imagePath, float scale, int rotation) {
        synchronized (lock) {
            try {
                PDPage p = document.getPage(page);
                List<PDAnnotation> stamps = annotationsOf(p, makeAnnotFlag(Annotation.Type.STAMP));
                // Rejects an index outside the stamp list or an entry of another PDAnnotation
                // class before casting.
                if (index < 0 || index >= stamps.size() || !(stamps.get(index) instanceof PDAnnotationRubberStamp)) {
                    return 0;
                }
                fillStamp((PDAnnotationRubberStamp) stamps.get(index), p, rect, text, imagePath, Color.BLACK,
                        scale <= 0 ? 1f : Math.min(scale, 1f), rotation);
                markChanged(page, Annotation.Type.STAMP);
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /** Removes the annotations at the indexes (counted among the kinds in flags). Returns how many. */
    public int deleteAnnotations(int page, int[] indexes, int flags) {
        synchronized (lock) {
            try {
                PDPage p = document.getPage(page);
                // The filtered list is built once before removing, so every index refers to the
                // annotations as they stood when the call began, and a removal does not shift
                // later indexes. An index given twice counts once, since the second remove finds
                // nothing.
                List<PDAnnotation> kinds = annotationsOf(p, flags);
                List<PDAnnotation> all = p.getAnnotations();
                int removed = 0;
                for (int index : indexes) {
                    if (index >= 0 && index < kinds.size() && all.remove(kinds.get(index))) {
                        removed++;
                    }
                }
                if (removed > 0) {
                    // The edited list is written back to the page.
                    p.setAnnotations(all);
                    markChanged(page, Annotation.Type.STAMP);
                }
                return removed;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /** Drops what the renderer keeps of the pages, so the next draw shows the latest edits. */
    public void updateEndClearCache() {
        synchronized (lock) {
            if (document != null) {
                // A fresh renderer is made rather than reusing the old one, and the cached text
                // goes with it.
                renderer = new PDFRenderer(document);
                renderer.setAnnotationsFilter(new SkipFilter());
                textCache.clear();
            }
        }
    }

    /** The deferred page task posted for a core: refreshes its renderer so the next draw shows the latest edits. */
    public static void runTask(MuPDFCore core) {
        core.updateEndClearCache();
    }

    /**
     * Every edit, undo and redo alike, appends one queue entry and drops only this page's cached
     * text.
     */
    private void markChanged(int page, Annotation.Type type) {
        changed = true;
        textCache.remove(page);
        AnnotationItem item = new AnnotationItem();
        item.index = page;
        item.annotationType = type;
        pageDoEditActionQueueList.add(item);
    }

    /** An annotation that was put on a page: undo takes it off, redo puts it back. */
    public static final class EditStep {
        public final int pageIndex;
        final PDAnnotation annotation;

        EditStep(int pageIndex, PDAnnotation annotation) {
            this.pageIndex = pageIndex;
            this.annotation = annotation;
        }
    }

    /**
     * Both are used as stacks: push, peek and pop all act on the head, so the newest step comes
     * first.
     */
    private final ArrayDeque<EditStep> undoSteps = new ArrayDeque<>();
    private final ArrayDeque<EditStep> redoSteps = new ArrayDeque<>();

    private void recordAdded(int page, PDAnnotation annotation) {
        undoSteps.push(new EditStep(page, annotation));
        // A new edit empties the redo stack, so redo never replays a step undone before it.
        redoSteps.clear();
    }

    /** Takes the last added annotation off its page. Returns the step, null when there is none. */
    public EditStep undoAnnotation() {
        synchronized (lock) {
            // Peeked, not popped: the step moves to the redo stack only after the page is changed,
            // so a failed undo keeps it for another try.
            EditStep step = undoSteps.peek();
            if (step == null || document == null) {
                return null;
            }
            try {
                PDPage p = document.getPage(step.pageIndex);
                List<PDAnnotation> all = p.getAnnotations();
                // When the annotation was already removed, for example by deleteAnnotations, the
                // list stays the same but the step still moves to the redo stack.
                all.remove(step.annotation);
                p.setAnnotations(all);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            undoSteps.pop();
            redoSteps.push(step);
            markChanged(step.pageIndex, Annotation.Type.fromSubtype(step.annotation.getSubtype()));
            return step;
        }
    }

    /** Puts the last undone annotation back on its page. Returns the step, null when there is none. */
    public EditStep redoAnnotation() {
        synchronized (lock) {
            EditStep step = redoSteps.peek();
            if (step == null || document == null) {
                return null;
            }
            try {
                PDPage p = document.getPage(step.pageIndex);
                List<PDAnnotation> all = p.getAnnotations();
                // Appended at the end of the page's list, so its index among the page's
                // annotations can differ from the one it had before the undo.
                all.add(step.annotation);
                p.setAnnotations(all);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            redoSteps.pop();
            undoSteps.push(step);
            markChanged(step.pageIndex, Annotation.Type.fromSubtype(step.annotation.getSubtype()));
            return step;
        }
    }

    /** Throws away the ink strokes drawn and not yet written: every laid-out page of the reader drops them. */
    public void resetDoodleAnnotation(android.view.ViewGroup readerView) {
        // The deque's iterator is weakly consistent, so removing entries while iterating does not
        // throw.
        for (AnnotationItem item : pageDoEditActionQueueList) {
            if (item != null && item.annotationType == Annotation.Type.INK) {
                pageDoEditActionQueueList.remove(item);
            }
        }
        if (readerView == null) {
            return;
        }
        // Only children the reader currently holds are reset and redrawn.
        for (int i = 0; i < readerView.getChildCount(); i++) {
            android.view.View v = readerView.getChildAt(i);
            if (v instanceof EditablePage) {
                ((EditablePage) v).resetEditState();
                v.invalidate();
            }
        }
    }

    public boolean hasChanges() {
        return changed;
    }

    /** Takes over the edit state (render filter, edit list) of the core that this one replaces. */
    public void transportData(MuPDFCore other) {
        if (other == null || other == this) {
            return;
        }
        // Copies the render filter and appends the edit queue; the undo and redo stacks are not
        // carried over.
        this.skipStamp = other.skipStamp;
        this.pageDoEditActionQueueList.addAll(other.pageDoEditActionQueueList);
    }

    /** The file was renamed: later saves go to the new name (a path, or a name in the same folder). */
    public void resetName(String name) {
        if (name == null || filePath == null) {
            return;
        }
        // A name holding a separator is taken as a full path; otherwise it sits beside the current
        // file, so /a/b/x.pdf renamed y.pdf becomes /a/b/y.pdf.
        filePath = name.contains(File.separator) ? name : new File(new File(filePath).getParentFile(), name).getPath();
    }

    /** Set while the screen closes: draws that come after it do nothing. */
    public void setDestroyStatus(boolean destroyed) {
        this.destroyed = destroyed;
    }

    // ---- save ----

    /** Whether the next save also drops what no page uses (pdfbox writes only what is reachable). */
    public void setDocSaveOptions(boolean compact) {
        this.compactOnSave = compact;
    }

    /** Writes the document over its own file (through a temporary file). */
    public boolean save(Object progress) {
        // Returns false for documents with no file. The new content goes to path plus ".saving"
        // first, and a failed write deletes that file and leaves the original untouched.
        if (filePath == null) {
            return false;
        }
        File target = new File(filePath);
        File tmp = new File(target.getPath() + ".saving");
        if (!saveTo(tmp.getPath(), progress)) {
            tmp.delete();
            return false;
        }
        synchronized (lock) {
            try {
                // the open document reads from its file; reload it from the new one afterwards
                document.close();
                document = null;
                // When rename fails, the bytes are copied over the target and the temporary file
                // is deleted.
                if (!tmp.renameTo(target)) {
                    copy(tmp, target);
                    tmp.delete();
                }
                // Reloaded with the stored password; the undo steps are cleared because they hold
                // annotations of the closed document.
                setDocument(load(password));
                undoSteps.clear();
                redoSteps.clear();
                changed = false;
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public boolean saveTo(String path, Object progress) {
        // Writes a full copy and does not reset changed. The stream is closed in finally whether
        // or not the write worked.
        synchronized (lock) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(path);
                writeDocument(out);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                closeQuietly(out);
            }
        }
    }

    /** Writes the document to the open file descriptor. */
    public boolean saveToFd(FileDescriptor fd, boolean incremental, Object progress) {
        synchronized (lock) {
            try {
                FileOutputStream out = new FileOutputStream(fd);
                // Incremental only for a file-backed document with no compaction asked; otherwise
                // a full save. The stream wraps the caller's descriptor, so it is flushed but not
                // closed.
                if (incremental && fileBuffer == null && filePath != null && !compactOnSave) {
                    document.saveIncremental(out);
                } else {
                    writeDocument(out);
                }
                out.flush();
                changed = false;
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    private void writeDocument(OutputStream out) throws IOException {
        // Iterates over a copy because close removes each handle from openPages. Page streams must
        // be closed before saving, or their drawing would not be in the output.
        for (NativeHandle h : new ArrayList<>(openPages.values())) {
            h.close();
        }
        document.save(out);
    }

    // ---- state reports ----

    /** The screen that hears this core's state reports. */
    public ReaderCallbacks.ReaderListener stateListener;

    /** The screen that hears of this document's edit state (see {@link ReaderCallbacks.ReaderListener}). */
    public void setStateListener(ReaderCallbacks.ReaderListener listener) {
        this.stateListener = listener;
    }

    /** pdfbox runs no document scripts, so no script alerts wait to be stopped; the screen stops, nothing else does. */
    public void stopAlerts() {
    }

    /** Whether ink strokes were drawn in this document and not yet saved. */
    public boolean hasDoodleEdit() {
        // Scans the edit queue for an ink entry; resetDoodleAnnotation removes those entries.
        for (AnnotationItem item : pageDoEditActionQueueList) {
            if (item != null && item.annotationType == Annotation.Type.INK) {
                return true;
            }
        }
        return false;
    }

    /** Forgets the edits made since the document was opened or saved (after the screen threw them away). */
    public void resetData() {
        // The deque is thread-safe, so it is cleared outside the lock; the text cache is cleared
        // inside it.
        pageDoEditActionQueueList.clear();
        synchronized (lock) {
            textCache.clear();
        }
    }

    public void onDestroy() {
        synchronized (lock) {
            // Set inside the lock so a draw already waiting sees it after the document is closed.
            destroyed = true;
            for (NativeHandle h : new ArrayList<>(openPages.values())) {
                h.close();
            }
            if (document != null) {
                try {
                    document.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                document = null;
            }
            textCache.clear();
        }
    }

    private static void copy(File from, File to) throws IOException {
        FileInputStream in = new FileInputStream(from);
        FileOutputStream out = new FileOutputStream(to);
        try {
            byte[] buf = new byte[64 * 1024];
            int n;
            // Copies 64 KiB at a time until read returns -1 at the end of the file.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static byte[] readFile(File file) throws IOException {
        // Sized from the file length; the loop keeps reading because one read may return fewer
        // bytes than asked.
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        } finally {
            in.close();
        }
        return data;
    }

    /** The image file as a bitmap, or null when it cannot be read. */
    private static Bitmap decodeFile(String path) {
        try {
            byte[] data = readFile(new File(path));
            // decodeByteArray returns null for data it cannot decode, which callers treat like an
            // unreadable file.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                // A failing close is ignored, so cleanup in finally blocks never hides the first
                // error.
                c.close();
            } catch (IOException ignore) {
            }
        }
    }

    // ---- whole-file jobs ----

    /**
     * Locks (decrypt false: password set as user and owner password, AES 128; an already locked
     * src must open with it) or unlocks (decrypt true: password opens src, the copy has no
     * security) src into dst. Reports onPdfEvent(0, pages,
     * null) before and (pages, pages, dst) after writing. Returns the page count (more than 0) when
     * done, -1 when the password does not open src, -2 on any other failure.
     */
    public static int createPdf(String src, String dst, String password, boolean decrypt, PDFListener listener) {
        // Unlocking passes null as the lock password, meaning no new security; locking uses the
        // same password to open and to lock, so password "abc" opens with "abc" and locks with
        // "abc".
        return rewrite(src, dst, password, decrypt ? null : password == null ? "" : password, listener);
    }

    /** Opens src with oldPwd and writes it to dst locked with newPwd. Results as createPdf. */
    public static int resetPdfPassword(String src, String dst, String oldPwd, String newPwd, PDFListener listener) {
        return rewrite(src, dst, oldPwd, newPwd == null ? "" : newPwd, listener);
    }

    /** Opens src with openPwd and writes it to dst, locked with lockPwd, or with no security when lockPwd is null. */
    private static int rewrite(String src, String dst, String openPwd, String lockPwd, PDFListener listener) {
        ensureLoader();
        PDDocument doc = null;
        try {
            doc = PDDocument.load(new File(src), openPwd == null ? "" : openPwd);
            // Marks the existing encryption for removal; protect then adds the new policy when a
            // lock password was given.
            doc.setAllSecurityToBeRemoved(true);
            if (lockPwd != null) {
                doc.protect(policy(lockPwd));
            }
            int pages = doc.getNumberOfPages();
            if (listener != null) {
                listener.onPdfEvent(0, pages, null);
            }
            doc.save(new File(dst));
            if (listener != null) {
                listener.onPdfEvent(pages, pages, dst);
            }
            // At least 1, so a document without pages still reports success above 0.
            return Math.max(pages, 1);
        } catch (InvalidPasswordException e) {
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        } finally {
            closeQuietly(doc);
        }
    }

    private static StandardProtectionPolicy policy(String password) {
        String pwd = password == null ? "" : password;
        // The same string serves as user and owner password, with a default AccessPermission and
        // 128-bit keys that prefer AES.
        StandardProtectionPolicy policy = new StandardProtectionPolicy(pwd, pwd, new AccessPermission());
        policy.setEncryptionKeyLength(128);
        policy.setPreferAES(true);
        return policy;
    }

    /**
     * Joins the documents at inputs, in order, into output. After each page of input i it reports
     * onPdfEvent(i, total pages so far, "pages of input i done"). Returns the page count of output
     * (more than 0), or -1 when an input cannot be read, -2 when output cannot be written.
     */
    public static int mergePdf(String output, String[] inputs, PDFListener listener) {
        ensureLoader();
        PDDocument dest = new PDDocument();
        // Each source is kept open until dest is saved, since PDFMergerUtility.appendDocument
        // needs the source documents open until the destination is written.
        ArrayList<PDDocument> sources = new ArrayList<>();
        PDFMergerUtility merger = new PDFMergerUtility();
        int total = 0;
        try {
            for (int i = 0; i < inputs.length; i++) {
                PDDocument src;
                try {
                    src = PDDocument.load(new File(inputs[i]));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returning inside try still runs finally, which closes dest and the sources
                    // loaded so far.
                    return -1;
                }
                sources.add(src);
                merger.appendDocument(dest, src);
                total += src.getNumberOfPages();
                if (listener != null) {
                    // The third argument is the page count of input i alone, as text, while the
                    // second is the running total.
                    listener.onPdfEvent(i, total, String.valueOf(src.getNumberOfPages()));
                }
            }
            dest.save(new File(output));
            return Math.max(total, 1);
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        } finally {
            closeQuietly(dest);
            for (PDDocument d : sources) {
                closeQuietly(d);
            }
        }
    }

    /**
     * Renders pages of the document at pdfPath to image files: the k-th page number of pages
     * (1-based page numbers) goes to String.format(outputPattern, k), k counted from 1, as PNG when
     * the pattern ends in .png, else as JPEG. About 150 dpi. Reports onPdfEvent(k, count, "") after
     * each file and (count, -1, "") at the end; onPdfEvent(0, 0, "") when it fails or the cookie
     * aborts it.
     */
    public static void drawPdf(String outputPattern, String pdfPath, ArrayList pages, String password,
                               PDFListener listener, BaseCookie cookie) {
        // pages is a raw list of Numbers holding 1-based page numbers; the renderer takes 0-based
        // indexes, hence pageNumber - 1.
        ensureLoader();
        PDDocument doc = null;
        try {
            doc = PDDocument.load(new File(pdfPath), password == null ? "" : password);
            PDFRenderer pdfRenderer = new PDFRenderer(doc);
            int count = pages.size();
            boolean png = outputPattern.toLowerCase(Locale.ROOT).endsWith(".png");
            for (int k = 0; k < count; k++) {
                // The cookie is checked before each page, so an abort stops after the current
                // file, reports the failure event and returns.
                if (cookie != null && cookie.aborted) {
                    if (listener != null) {
                        listener.onPdfEvent(0, 0, "");
                    }
                    return;
                }
                int pageNumber = ((Number) pages.get(k)).intValue();
                // At 150 dpi a 612 x 792 point page becomes 1275 x 1650 pixels.
                Bitmap bitmap = pdfRenderer.renderImageWithDPI(pageNumber - 1, 150f);
                // Pattern "/out/page_%d.png" gives "/out/page_1.png" for the first page of the
                // list, whatever its page number.
                FileOutputStream out = new FileOutputStream(String.format(Locale.ENGLISH, outputPattern, k + 1));
                try {
                    // JPEG quality 90; the PNG format ignores the quality value.
                    bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                    bitmap.recycle();
                }
                if (listener != null) {
                    listener.onPdfEvent(k + 1, count, "");
                }
            }
            if (listener != null) {
                listener.onPdfEvent(count, -1, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPdfEvent(0, 0, "");
            }
        } finally {
            closeQuietly(doc);
        }
    }

    // ---- pixels kept in files (for pages built with createPage) ----

    /** A digest of the bitmap's size and pixels, or null when it cannot be read. */
    public static String getPixelsHash(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] row = new int[w];
            java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocate(w * 4);
            // Hashing the size and config first makes the same pixels in a different shape or
            // config give a different digest.
            md.update((w + "x" + h + ":" + bitmap.getConfig()).getBytes());
            for (int y = 0; y < h; y++) {
                // One row at a time keeps the work buffer to w ints however tall the bitmap is.
                bitmap.getPixels(row, 0, w, 0, y, w, 1);
                bytes.clear();
                // The int view shares the byte buffer's array, big-endian by default, so
                // bytes.array() holds this row's pixels.
                bytes.asIntBuffer().put(row);
                md.update(bytes.array());
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // SHA-1 gives 20 bytes, so the result is 40 lowercase hex characters.
                sb.append(String.format(Locale.ENGLISH, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the bitmap to path: as PNG (returns 2, compressed) when that is smaller than the raw
     * pixels, else the raw pixels (returns 1). Returns 0 or less when nothing was written.
     */
    public static int savePixelsToFile(Bitmap bitmap, String path) {
        if (bitmap == null || bitmap.isRecycled()) {
            return 0;
        }
        FileOutputStream out = null;
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            // Raw size is row bytes times height: a 100 x 100 ARGB_8888 bitmap has 400 row bytes
            // and 40000 raw bytes, and a flat-coloured one usually compresses far below that,
            // giving 2.
            long raw = (long) bitmap.getRowBytes() * bitmap.getHeight();
            out = new FileOutputStream(path);
            if (png.size() > 0 && png.size() < raw) {
                png.writeTo(out);
                return 2;
            }
            // The raw branch writes exactly raw bytes, which loadPixelsFromFile checks.
            java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate((int) raw);
            bitmap.copyPixelsToBuffer(buffer);
            out.write(buffer.array());
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            closeQuietly(out);
        }
    }

    /** Reads what savePixelsToFile wrote into the bitmap (same size and config). 0 when done, -1 if not. */
    public static int loadPixelsFromFile(Bitmap bitmap, String path) {
        try {
            byte[] data = readFile(new File(path));
            // PNG files decode here; raw pixel dumps normally fail to decode and fall through to
            // the raw copy.
            Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (decoded != null) {
                // Drawn at (0, 0) without scaling, so a decoded image of another size is cropped
                // or leaves the rest of the bitmap as it was.
                new Canvas(bitmap).drawBitmap(decoded, 0, 0, null);
                decoded.recycle();
                return 0;
            }
            // Raw data is taken only when its length equals the bitmap's row bytes times height.
            if (data.length != bitmap.getRowBytes() * bitmap.getHeight()) {
                return -1;
            }
            bitmap.copyPixelsFromBuffer(java.nio.ByteBuffer.wrap(data));
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    // ---- building pages ----

    /** Adds an empty page of the size (points) at the end and opens it for drawing. */
    public NativeHandle createPage(float width, float height) {
        synchronized (lock) {
            // The media box starts at (0, 0) with the given size in points, and the page goes at
            // the end of the document.
            PDPage page = new PDPage(new PDRectangle(width, height));
            document.addPage(page);
            NativeHandle handle = new NativeHandle(this, page, nextHandle++);
            // Registered so writeDocument and onDestroy can close its stream; the handle is closed
            // by close, by b or by those two methods.
            openPages.put(handle.a, handle);
            changed = true;
            return handle;
        }
    }

    /** Drops a page that failed to build: its drawing is stopped and the page removed. */
    public static void b(MuPDFCore core, long handle) {
        synchronized (core.lock) {
            // An unknown handle does nothing; a known one has its stream closed and its page taken
            // out of the document.
            NativeHandle h = core.openPages.remove(handle);
            if (h != null) {
                h.close();
                if (h.page != null) {
                    core.document.removePage(h.page);
                }
            }
        }
    }

    /**
     * A page being built. Coordinates are page space (top-left origin) mapped by the matrix given
     * with each call. A clip stays until the page is closed. Each write returns true when done.
     */
    public static final class NativeHandle {
        /** Handle of the page; 0 once it is freed. */
        public long a;
        private final MuPDFCore core;
        private final PDPage page;
        private PDPageContentStream stream;

        /**
         * The stream starts with a flip that maps page point (x, y) to (x, height - y), so for a
         * 792-point-high page (0, 0) is the top left corner. If the stream cannot be made, every
         * write returns false.
         */
        NativeHandle(MuPDFCore core, PDPage page, long handle) {
            this.core = core;
            this.page = page;
            this.a = handle;
            if (page != null) {
                try {
                    stream = new PDPageContentStream(core.document, page);
                    // page space: y down from the top
                    stream.transform(new com.tom_roush.pdfbox.util.Matrix(1, 0, 0, -1, 0, page.getMediaBox().getHeight()));
                } catch (IOException e) {
                    e.printStackTrace();
                    stream = null;
                }
            }
        }

        /** Ends the drawing of the page; the page stays in the document. */
        public void close() {
            // Safe to call more than once: the stream is closed only while it is set, and the key
            // is removed either way.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                stream = null;
            }
            core.openPages.remove(a);
        }

        /**
         * Copies the affine part of the Android matrix into a PDFBox matrix; a null matrix becomes
         * the identity and perspective values are left out.
         */
        private static com.tom_roush.pdfbox.util.Matrix pdfMatrix(Matrix m) {
            float[] v = new float[9];
            (m == null ? new Matrix() : m).getValues(v);
            return new com.tom_roush.pdfbox.util.Matrix(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y],
                    v[Matrix.MSKEW_X], v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]);
        }

        /**
         * Colour components go in as 0 to 255. Alpha below 255 adds a graphics state: alpha 128
         * gives about 0.502. It lasts until the caller's restoreGraphicsState.
         */
        private void color(int color, boolean stroke) throws IOException {
            if (stroke) {
                stream.setStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
            } else {
                stream.setNonStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
            }
            if (Color.alpha(color) < 255) {
                PDExtendedGraphicsState gs = new PDExtendedGraphicsState();
                if (stroke) {
                    gs.setStrokingAlphaConstant(Color.alpha(color) / 255f);
                } else {
                    gs.setNonStrokingAlphaConstant(Color.alpha(color) / 255f);
                }
                stream.setGraphicsStateParameters(gs);
            }
        }

        /** Draws the bitmap into (left, top, right, bottom); JPEG when compressed, else lossless. */
        public Boolean writeBitmap(Bitmap bitmap, float left, float top, float right, float bottom, int pageIndex,
                                   Matrix matrix, boolean compressed) {
            if (stream == null) {
                return false;
            }
            try {
                // JPEG only for bitmaps without alpha, since JPEG keeps no alpha channel; quality
                // 0.85.
                PDImageXObject image = compressed && !bitmap.hasAlpha()
                        ? JPEGFactory.createFromImage(core.document, bitmap, 0.85f)
                        : LosslessFactory.createFromImage(core.document, bitmap);
                // Save and restore keep this call's matrix from adding to the transforms of later
                // calls.
                stream.saveGraphicsState();
                stream.transform(pdfMatrix(matrix));
                // Maps the image's unit square onto the rectangle with a negative height that
                // cancels the page flip: (10, 20, 110, 70) gives matrix (100, 0, 0, -50, 10, 70),
                // so image row 0 lands at y 70 and row 1 at y 20.
                stream.drawImage(image, new com.tom_roush.pdfbox.util.Matrix(right - left, 0, 0, -(bottom - top), left, bottom));
                stream.restoreGraphicsState();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /** Clips what follows to the rectangle. */
        public Boolean writeClip(float left, float top, float right, float bottom, Matrix matrix) {
            // The four corners in order around the rectangle form the clip polygon.
            float[] pts = {left, top, right, top, right, bottom, left, bottom};
            return writeTransform(pts, matrix);
        }

        /** Clips what follows to the polygon of the points (x0, y0, x1, y1, ...). */
        public Boolean writeTransform(float[] points, Matrix matrix) {
            // Fewer than three points set no clip and report success when the stream is open.
            if (stream == null || points == null || points.length < 6) {
                return stream != null;
            }
            try {
                // Copied so mapPoints does not change the caller's array; here the matrix is
                // applied to the points rather than to the stream.
                float[] pts = points.clone();
                if (matrix != null) {
                    matrix.mapPoints(pts);
                }
                stream.moveTo(pts[0], pts[1]);
                for (int i = 2; i + 1 < pts.length; i += 2) {
                    stream.lineTo(pts[i], pts[i + 1]);
                }
                stream.closePath();
                // No save and restore around the clip, so it stays in force for everything drawn
                // after it on the page.
                stream.clip();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * The rectangle (left, top, right, bottom); mode 1 strokes it with strokeWidth, 2 fills it,
         * 3 does both.
         */
        public Boolean writeColor(float left, float top, float right, float bottom, int mode, float strokeWidth,
                                  int color, Matrix matrix) {
            if (stream == null) {
                return false;
            }
            try {
                stream.saveGraphicsState();
                stream.transform(pdfMatrix(matrix));
                // The same colour is set for stroke and fill, and any mode other than 1 or 2 fills
                // and strokes.
                color(color, true);
                color(color, false);
                stream.setLineWidth(strokeWidth);
                stream.addRect(left, top, right - left, bottom - top);
                if (mode == 1) {
                    stream.stroke();
                } else if (mode == 2) {
                    stream.fill();
                } else {
                    stream.fillAndStroke();
                }
                stream.restoreGraphicsState();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /** A line from (x1, y1) to (x2, y2). */
        public Boolean writeLine(float x1, float y1, float x2, float y2, float strokeWidth, int color, Matrix matrix) {
            if (stream == null) {
                return false;
            }
            try {
                stream.saveGraphicsState();
                stream.transform(pdfMatrix(matrix));
                // Only the stroking colour is needed for a line.
                color(color, true);
                stream.setLineWidth(strokeWidth);
                stream.moveTo(x1, y1);
                stream.lineTo(x2, y2);
                stream.stroke();
                stream.restoreGraphicsState();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /** Strokes the polyline of the points (x0, y0, x1, y1, ...); cap is a Paint.Cap ordinal. */
        public Boolean writePathStroke(float[] points, int color, float strokeWidth, int cap, Matrix matrix) {
            if (stream == null) {
                return false;
            }
            // With fewer than two points there is nothing to stroke, and that still counts as
            // done.
            if (points == null || points.length < 4) {
                return true;
            }
            try {
                stream.saveGraphicsState();
                stream.transform(pdfMatrix(matrix));
                color(color, true);
                stream.setLineWidth(strokeWidth);
                // Clamped to 0 to 2; Paint.Cap ordinals BUTT, ROUND and SQUARE line up with PDF
                // cap styles butt, round and projecting square.
                stream.setLineCapStyle(Math.max(0, Math.min(2, cap)));
                stream.moveTo(points[0], points[1]);
                for (int i = 2; i + 1 < points.length; i += 2) {
                    stream.lineTo(points[i], points[i + 1]);
                }
                stream.stroke();
                stream.restoreGraphicsState();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Text with its baseline starting at (x, y), in a standard font of the family (serif,
         * mono, else sans) and style; weight 600 and more is bold.
         */
        public Boolean writeText(String fontName, float x, float y, float size, int weight, String text,
                                 boolean bold, boolean italic, Matrix matrix) {
            if (stream == null) {
                return false;
            }
            try {
                ensureLoader();
                // Either the bold flag or a weight of 600 or more makes the text bold, so weight
                // 700 is bold.
                boolean b = bold || weight >= 600;
                String family = fontName == null ? "" : fontName.toLowerCase(Locale.ROOT);
                PDFont font;
                // Mono is tested first; "serif" picks Times only without "sans", so "sans-serif"
                // falls through to Helvetica and "monospace" gets Courier.
                if (family.contains("mono")) {
                    font = b ? (italic ? PDType1Font.COURIER_BOLD_OBLIQUE : PDType1Font.COURIER_BOLD)
                            : (italic ? PDType1Font.COURIER_OBLIQUE : PDType1Font.COURIER);
                } else if (family.contains("serif") && !family.contains("sans")) {
                    font = b ? (italic ? PDType1Font.TIMES_BOLD_ITALIC : PDType1Font.TIMES_BOLD)
                            : (italic ? PDType1Font.TIMES_ITALIC : PDType1Font.TIMES_ROMAN);
                } else {
                    font = b ? (italic ? PDType1Font.HELVETICA_BOLD_OBLIQUE : PDType1Font.HELVETICA_BOLD)
                            : (italic ? PDType1Font.HELVETICA_OBLIQUE : PDType1Font.HELVETICA);
                }
                stream.saveGraphicsState();
                stream.transform(pdfMatrix(matrix));
                stream.beginText();
                stream.setFont(font, size);
                // text space flipped back, so glyphs stand upright in the y-down page space
                stream.setTextMatrix(new com.tom_roush.pdfbox.util.Matrix(1, 0, 0, -1, x, y));
                stream.showText(text);
                stream.endText();
                stream.restoreGraphicsState();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /** Nothing to draw. */
        public Boolean writeNoOp() {
            // Succeeds only while the page stream is open.
            return stream != null;
        }
    }

    // ---- cancelling ----

    /** Stops a long static job (drawPdf) when aborted. */
    public static class BaseCookie {
        /**
         * Volatile so the thread running a job sees an abort set from another thread.
         */
        public volatile boolean aborted;

        public void abort() {
            aborted = true;
        }
    }

    /** Stops a page draw of this core when aborted. */
    public class Cookie extends BaseCookie {
    }
}
