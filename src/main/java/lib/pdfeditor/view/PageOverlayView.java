/*
 * Draws the overlays that sit on top of a PDF page: search-hit boxes, link highlights,
 * text-selection highlights, a frame with corner handles around the selected annotation, ink
 * strokes, stamp bitmaps and free-text annotation bitmaps. Everything drawn is read from the
 * owning PDFPageView on each onDraw. This view keeps only paints, sizes and two scratch
 * rectangles. Page coordinates become view pixels through one scale factor worked out at the start
 * of each draw. onDraw also creates, moves or dismisses the copy popup and the delete popup stored
 * on the page, so their visibility follows the selection and annotation state on every redraw.
 */
package lib.pdfeditor.view;

import app.annotation.AnnotationSnapshot;
import app.annotation.InkPath;
import app.annotation.StampItem;
import app.files.CompositeCallback;
import app.preview.StampPlacer;
import selection.TextCollector;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.TopBarMode;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

// 用于在页面上绘制选择文本等覆盖层
public final class PageOverlayView extends View {
    /**
     * Shared paint whose color, stroke width and style are changed many times within one draw, so
     * each section sets what it needs before drawing.
     */
    public final Paint selectPaint;
    /**
     * Applied to selectPaint at the start of every draw, and used to pad the selection highlight
     * above and below each line.
     */
    public final int strokeWidth;
    /**
     * Reset partway through the annotation frame, so its color, style and width are set again on
     * each draw before the corner rings are stroked.
     */
    public final Paint cornerPaint;
    public final int cornerStrokeWidth;
    public final Paint overlayPaint;
    /**
     * Paint for the padded selection highlight that is drawn while the reader is not being
     * dragged.
     */
    public final Paint highlightPaint;
    /**
     * Radius of the corner handles in view pixels; the frame edges are also inset by this amount
     * so the lines start and stop at the circles.
     */
    public final int cornerRadius;
    /**
     * Scratch bounds of the current selected line: emptied at beginLine and grown by each
     * character.
     */
    public final RectF selectionRect = new RectF();
    /**
     * Union of every non-empty line rectangle in the current selection, emptied before each
     * selection pass.
     */
    public final RectF selectionBounds = new RectF();
    /**
     * Owning page view: it supplies every box, path and item drawn here and holds the two popups.
     */
    public final PDFPageView page;

    /**
     * The fifth argument becomes highlightPaint, while the third becomes selectPaint.
     */
    public PageOverlayView(PDFPageView pageView, Context context, Paint paint, int strokeWidth, Paint selectPaintManage, int cornerStrokeWidth,
                    Paint cornerPaint, int cornerRadius, Paint overlayPaint) {
        super(context);
        this.page = pageView;
        this.selectPaint = paint;
        this.strokeWidth = strokeWidth;
        this.highlightPaint = selectPaintManage;
        this.cornerStrokeWidth = cornerStrokeWidth;
        this.cornerPaint = cornerPaint;
        this.cornerRadius = cornerRadius;
        this.overlayPaint = overlayPaint;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Set again on each draw because the annotation frame further down changes selectPaint's
        // width to cornerStrokeWidth.
        selectPaint.setStrokeWidth(strokeWidth);

        // 计算缩放比例
        final float captureScale = page.sourceScale * getWidth() / page.size.x;
        final float scale = captureScale;

        // 绘制搜索区域
        if (!page.highlightsHidden && page.searchBoxes != null && page.searchBoxes.length > 0) {
            final int n = page.searchBoxes.length;
            for (int i = 0; i < n; ++i) {
                final RectF searchRect = page.searchBoxes[i];
                if (page.searchIndex == i) {
                    selectPaint.setColor(ContextCompat.getColor(page.context, 2131100536));
                } else {
                    selectPaint.setColor(ContextCompat.getColor(page.context, 2131100537));
                }
                canvas.drawRect(searchRect.left * scale, searchRect.top * scale, searchRect.right * scale, searchRect.bottom * scale, selectPaint);
            }
        }

        // 绘制链接高亮
        if (!page.highlightsHidden && page.links != null) {
            // Translucent fill used for each link rectangle.
            selectPaint.setColor(0x335269FF);
            for (LinkInfo info : page.links) {
                // Only links that report isLinkHighlighting are filled.
                if (info.isLinkHighlighting()) {
                    RectF rect = info.rect;
                    canvas.drawRect(rect.left * scale, rect.top * scale, rect.right * scale, rect.bottom * scale, selectPaint);
                }
            }
        }

        // 绘制选择文本
        PDFReaderView readerView = page.getParent() instanceof PDFReaderView ? (PDFReaderView) page.getParent() : null;
        // Selection drawing needs both the selection box and the anchor to be set.
        if (page.selectBox != null && page.selectAnchor != null) {
            selectPaint.setColor(Color.parseColor("#99AAB9CB"));
            selectionBounds.setEmpty();
            // 遍历选中的文本并逐行绘制高亮
            ReaderView finalReaderView = readerView;
            // The visitor calls beginLine, then appendChar for each selected character, then
            // endLine; selectionRect grows per line and is drawn once the line ends.
            page.processSelection(new RangeClickListener() {
                private TextChar firstChar = null;

                @Override
                public final void endLine() {
                    RectF rectF = selectionRect;
                    // A line with no characters adds nothing to selectionBounds and draws nothing.
                    if (rectF.isEmpty()) {
                        return;
                    }
                    selectionBounds.union(rectF);
                    // One branch draws with highlightPaint, padded by strokeWidth above and below,
                    // and only while the reader is not dragging; the other draws the bare line box
                    // with selectPaint.
                    if (PageView.SelectPopMode.Annot_After_Select == null) {
                        if (finalReaderView != null) {
                            if (!finalReaderView.isDragging) {
                                // 绘制选择的高亮
                                canvas.drawRect(rectF.left * scale,
                                        rectF.top * scale - strokeWidth,
                                        rectF.right * scale,
                                        rectF.bottom * scale + strokeWidth,
                                        highlightPaint);

                            }
                        }
                    } else {
                        canvas.drawRect(rectF.left * scale,
                                rectF.top * scale,
                                rectF.right * scale,
                                rectF.bottom * scale,
                                selectPaint);
                    }
                }

                @Override
                public final void appendChar(TextChar textChar) {
                    if (firstChar == null) {
                        firstChar = textChar;
                    }
                    // The union grows the line box by the character's rectangle.
                    selectionRect.union(textChar);
                }

                @Override
                public final void beginLine() {
                    // Emptied so each line is measured on its own.
                    selectionRect.setEmpty();
                }
            });

            // 如果开启了展示复制popWindow
            if (1 == page.copyPopupMode) {
                // Cleared first so text from an earlier draw does not count toward the non-empty
                // check.
                page.pageText.setLength(0);
                page.processSelection(new CompositeCallback(page, 16));
                if (page.pageText.length() > 0) {
                    // The popup and its view are built once and reused; both must exist, or both
                    // are built again.
                    if (page.copyPopup == null || page.copyPopupView == null) {
                        page.copyPopupView = LayoutInflater.from(page.context).inflate(2131558747, null);
                        // Measured up front, at most 90% of the screen width and 36 dp high, so
                        // its measured size can centre it before it is first shown.
                        page.copyPopupView.measure(
                                View.MeasureSpec.makeMeasureSpec((int) (Resources.getSystem().getDisplayMetrics().widthPixels * (90 / 100.0f)), View.MeasureSpec.AT_MOST),
                                View.MeasureSpec.makeMeasureSpec(PageView.dpToPx(36), View.MeasureSpec.AT_MOST)
                        );
                        page.copyPopup = new PopupWindow(page.copyPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        page.copyPopup.setContentView(page.copyPopupView);
                        page.copyPopup.setBackgroundDrawable(ContextCompat.getDrawable(page.context, 2131100516));
                        // On tap the selection is walked again with a TextCollector; non-empty
                        // text goes to the clipboard as plain text, the selection is cleared and a
                        // custom toast is shown.
                        page.copyPopupView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StringBuilder builder = new StringBuilder();
                                TextCollector collector = new TextCollector();
                                collector.builder = builder;
                                page.processSelection(collector);
                                if (builder.length() != 0) {
                                    ((ClipboardManager) page.context.getSystemService(Context.CLIPBOARD_SERVICE))
                                            .setPrimaryClip(ClipData.newPlainText("MuPDF", builder));
                                    page.clearSelection();
                                    String message = page.context.getResources().getString(2131886145);
                                    View toastView = LayoutInflater.from(page.context).inflate(2131558748, null);
                                    // Failures while building or showing the toast are caught and
                                    // printed, so the clipboard copy and the dismiss below still
                                    // happen.
                                    try {
                                        ((TextView) toastView.findViewById(2131363457)).setText(message);
                                        Toast toast = new Toast(page.context);
                                        toast.setView(toastView);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.BOTTOM, 0, ToastUtils.getBottomOffset(page.context));
                                        toast.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } catch (Error e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Dismissed on every tap, including when nothing was copied.
                                page.copyPopup.dismiss();
                            }
                        });
                    }

                    // PopupWindow.showAtLocation does nothing while the popup is already showing,
                    // so dismissing first lets each redraw place it again at the new position.
                    if (page.copyPopup.isShowing()) {
                        page.copyPopup.dismiss();
                    }

                    float[] canvasMatrixValue = new float[9];
                    canvas.getMatrix().getValues(canvasMatrixValue);
                    int[] locations = new int[2];
                    getLocationOnScreen(locations);
                    // Centres the popup over the selection box's horizontal midpoint in screen
                    // pixels; e.g. box 100..300 at scale 1, view at screen x 0 and popup width 120
                    // give 200 - 60 = 140.
                    int rightX = (int) (page.selectBox.right * scale + page.selectBox.left * scale) / 2 + locations[0] - page.copyPopupView.getMeasuredWidth() / 2;
                    // Places the popup above the box's top edge, by its own measured height plus 2
                    // dp.
                    int rightY = (int) (page.selectBox.top * scale) + locations[1] - page.copyPopupView.getMeasuredHeight() - PageView.dpToPx(2);
                    // Only the left edge is clamped: any x at or below 0 becomes 5.
                    if (rightX <= 0) {
                        rightX = 5;
                    }
                    page.copyPopup.showAtLocation(this,
                            Gravity.NO_GRAVITY,
                            rightX,
                            rightY);
                } else {
                    // With no selected text, any showing copy popup is hidden.
                    if (page.copyPopup != null && page.copyPopup.isShowing()) {
                        page.copyPopup.dismiss();
                    }
                }
            } else {
                // Outside mode 1, any showing copy popup is hidden.
                if (page.copyPopup != null && page.copyPopup.isShowing()) {
                    page.copyPopup.dismiss();
                }
            }
        }

        // 绘制选中注释的边框和删除弹窗
        if (page.annotationBox != null) {
            // The frame is drawn with a stroke style on selectPaint; the previous style is put
            // back after the frame, and the width is set again at the start of each draw.
            Paint.Style previousStyle = selectPaint.getStyle();
            selectPaint.setStyle(Paint.Style.STROKE);
            selectPaint.setStrokeWidth(cornerStrokeWidth);
            // The frame lines and the corner rings share one color.
            int elementColor = ContextCompat.getColor(page.context, 2131099702);
            selectPaint.setColor(elementColor);
            cornerPaint.setColor(ContextCompat.getColor(page.context, 2131099702));
            cornerPaint.setStyle(Paint.Style.STROKE);
            cornerPaint.setStrokeWidth(cornerStrokeWidth);

            // 四角
            canvas.drawCircle(page.annotationBox.left * scale, page.annotationBox.top * scale, cornerRadius, cornerPaint);
            canvas.drawCircle(page.annotationBox.right * scale, page.annotationBox.top * scale, cornerRadius, cornerPaint);
            canvas.drawCircle(page.annotationBox.left * scale, page.annotationBox.bottom * scale, cornerRadius, cornerPaint);
            canvas.drawCircle(page.annotationBox.right * scale, page.annotationBox.bottom * scale, cornerRadius, cornerPaint);

            // 四角内部白色填充
            cornerPaint.reset();
            cornerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            cornerPaint.setColor(Color.WHITE);
            // A white fill of radius cornerRadius minus cornerStrokeWidth hides the inside of each
            // ring; e.g. radius 12 and stroke 3 leave a fill of radius 9.
            canvas.drawCircle(page.annotationBox.left * scale, page.annotationBox.top * scale, (cornerRadius - cornerStrokeWidth), cornerPaint);
            canvas.drawCircle(page.annotationBox.right * scale, page.annotationBox.top * scale, (cornerRadius - cornerStrokeWidth), cornerPaint);
            canvas.drawCircle(page.annotationBox.left * scale, page.annotationBox.bottom * scale, (cornerRadius - cornerStrokeWidth), cornerPaint);
            canvas.drawCircle(page.annotationBox.right * scale, page.annotationBox.bottom * scale, (cornerRadius - cornerStrokeWidth), cornerPaint);

            // 四个边框
            float rectFWidth = page.annotationBox.left * scale + cornerRadius;   // 左边
            float rectFTop = page.annotationBox.top * scale;                     // 上边
            float rectFHeight = page.annotationBox.right * scale - cornerRadius;  // 右边
            float rectFBottom = page.annotationBox.bottom * scale - cornerRadius; // 下边

            // drawLines reads the array as consecutive point pairs, so these 16 floats are four
            // separate segments.
            canvas.drawLines(new float[]{
                    rectFWidth, rectFTop,              // 上边：起点
                    rectFHeight, rectFTop,             // 上边：终点
                    page.annotationBox.right * scale, rectFTop + cornerRadius,   // 右边：起点
                    page.annotationBox.right * scale, rectFBottom,               // 右边：终点
                    rectFHeight, page.annotationBox.bottom * scale,      // 下边：起点
                    rectFWidth, page.annotationBox.bottom * scale,                // 下边：终点
                    page.annotationBox.left * scale, rectFBottom,                 // 左边：起点
                    page.annotationBox.left * scale, rectFTop + cornerRadius      // 左边：终点
            }, selectPaint);
            // Puts the style back for the later drawing steps that use selectPaint.
            selectPaint.setStyle(previousStyle);

            // Built once like the copy popup, with the same size limits, and its tips text set
            // from a string resource.
            if (page.deletePopup == null || page.deletePopupView == null) {
                page.deletePopupView = LayoutInflater.from(page.context).inflate(2131558747, null);
                page.deletePopupView.measure(
                        View.MeasureSpec.makeMeasureSpec((int) (Resources.getSystem().getDisplayMetrics().widthPixels * (90 / 100.0f)), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(PageView.dpToPx(36), View.MeasureSpec.AT_MOST)
                );
                TextView tv = page.deletePopupView.findViewById(R.id.tips);
                tv.setText(page.context.getResources().getString(2131886261));
                page.deletePopup = new PopupWindow(page.deletePopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                page.deletePopup.setContentView(page.deletePopupView);
                page.deletePopup.setBackgroundDrawable(ContextCompat.getDrawable(page.context, 2131100516));
                // On tap, if the parent ReaderView has a delete listener, two permission checks on
                // its activity must both pass before the selected annotation on this page is
                // deleted and the page refreshed. If the first check fails, the selection is
                // cleared instead.
                page.deletePopupView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (page.getParent() instanceof ReaderView) {
                            ReaderView parent = (ReaderView) page.getParent();
                            ReaderView.AnnotationDeleteListener deleteAnnotation;
                            if ((deleteAnnotation = parent.getDeleteAnnotation()) != null) {
                                // The listener is used as a StampPlacer so its activity can be
                                // reached.
                                StampPlacer handler = (StampPlacer) deleteAnnotation;
                                PDFPreviewActivity activity = handler.activity;
                                EditablePage editablePage = null;
                                if (activity.checkWritePermission(10152)) {
                                    int pageNumber = page.pageNumber;
                                    if (activity.checkWritePermission(10153)) {
                                        ReaderView activityReaderView = activity.readerView;
                                        if (activityReaderView != null) {
                                            // Looks up the activity's view for this page number;
                                            // deletion happens only if that view is an
                                            // EditablePage.
                                            View pageView = activityReaderView.findPageView(pageNumber, false);
                                            if (pageView instanceof EditablePage) {
                                                editablePage = (EditablePage) pageView;
                                            }
                                            if (editablePage != null) {
                                                // The activity is marked as changed before the
                                                // annotation is deleted, then the page is refreshed
                                                // and the edit state updated.
                                                activity.hasChanges = true;
                                                editablePage.deleteSelectedAnnotation();
                                                activity.refreshPage(pageNumber);
                                                activity.updateEditState();
                                            }
                                        }
                                        activity.topBarMode = TopBarMode.Annot;
                                    }
                                } else {
                                    // Clearing the box and invalidating makes the next draw take
                                    // the no-annotation branch, which keeps the frame and popup
                                    // hidden.
                                    page.annotationBox = null;
                                    if (page.deletePopup != null && page.deletePopup.isShowing()) {
                                        page.deletePopup.dismiss();
                                    }
                                    PageOverlayView.this.invalidate();
                                }
                            }
                        }
                        // Dismissed on every tap, whatever the path above.
                        page.deletePopup.dismiss();
                    }
                });
            }
            if (page.deletePopup.isShowing()) {
                page.deletePopup.dismiss();
            }
            float[] canvasMatrixValue = new float[9];
            canvas.getMatrix().getValues(canvasMatrixValue);
            int[] locations = new int[2];
            getLocationInWindow(locations);
            int rightX = (int) (page.annotationBox.right + canvasMatrixValue[2] - page.deletePopupView.getMeasuredWidth() / 2) + locations[0] - page.deletePopupView.getMeasuredWidth() / 2;
            int rightY = (int) (page.annotationBox.right + canvasMatrixValue[5]) + locations[1] - page.deletePopupView.getMeasuredHeight() - PageView.dpToPx(5);
            // Centres the popup over the annotation box's horizontal midpoint, using the view's
            // position in its window.
            rightX = (int) (page.annotationBox.right * scale + page.annotationBox.left * scale) / 2;
            rightX = rightX + locations[0] - page.deletePopupView.getMeasuredWidth() / 2;
            // Places the popup above the box's top edge, by its own measured height plus 5 dp.
            rightY = (int) (page.annotationBox.top * scale) + locations[1] - page.deletePopupView.getMeasuredHeight() - PageView.dpToPx(5);
            // As with the copy popup, only x at or below 0 is clamped, to 5.
            if (rightX <= 0) {
                rightX = 5;
            }

            page.deletePopup.showAtLocation(this,
                    Gravity.NO_GRAVITY,
                    rightX,
                    rightY);
        } else {
            // With no annotation selected, any showing delete popup is hidden.
            if (page.deletePopup != null && page.deletePopup.isShowing()) {
                page.deletePopup.dismiss();
            }
        }

        // 绘制墨迹画笔
        List<InkPath> drawPaths = PageView.getInkPaths(page);
        if (drawPaths != null && !drawPaths.isEmpty()) {
            for (InkPath path : drawPaths) {
                PageView.drawInkPath(page, canvas, path, scale, overlayPaint);
            }
        }
        PageView.drawInkPath(page, canvas, page.activeInkPath, scale, overlayPaint);

        // 绘制图章横幅
        selectPaint.setColor(Color.BLACK);
        // Stamps and free-text bitmaps are not drawn while the edit view is visible.
        if (page.editView == null || page.editView.getVisibility() != View.VISIBLE) {
            // Stamps are drawn only when skipStamp equals the bitwise complement of the stamp
            // annotation flag, the same test PageStampRefreshTask makes.
            if (page.skipStamp == ~MuPDFCore.makeAnnotFlag(Annotation.Type.STAMP)) {
                int size = page.stampItems.size();
                List<StampItem> stampItems = new ArrayList<>();
                // The loop walks a copy of the list taken here.
                stampItems.addAll(page.stampItems);
                ListIterator<StampItem> iterator = stampItems.listIterator();
                while (iterator.hasNext()) {
                    StampItem item = iterator.next();
                    // Null items, missing bitmaps and recycled bitmaps are skipped.
                    if (item != null && item.bitmap != null && !item.bitmap.isRecycled()) {
                        // 1. 创建矩阵
                        Matrix matrix = new Matrix();
                        // 2. 应用变换顺序
                        // ── Step 1：平移到目标位置 ──
                        matrix.preTranslate(item.geometry.centerX, item.geometry.centerY);
                        // ── Step 2：按比例缩放 ──
                        float minScale = item.geometry.scale;
                        matrix.preScale(minScale, minScale);
                        // ── Step 3：旋转 ──
                        matrix.preRotate(item.rotation);
                        // ── Step 4：以图片中心为原点 ──
                        matrix.preTranslate((float) -item.geometry.width / 2, (float) -item.geometry.height / 2);
                        // ── 后：应用当前页面缩放
                        matrix.postScale(scale, scale);
                        // 3. 执行绘制
                        canvas.save();
                        canvas.drawBitmap(item.bitmap, matrix, selectPaint);
                        canvas.restore();
                    }
                }
            }
        }

        // 绘制MuPDF自由文本注释
        if (page.editView == null || page.editView.getVisibility() != View.VISIBLE) {
            // Free-text snapshots are fetched from MuPDFCore for this page on each draw and placed
            // with the same transform as stamps, without the skipStamp test.
            ArrayList<AnnotationSnapshot> pageFreeTextAnnotData = MuPDFCore.getPageFreeTextAnnotData(page.getPage());
            if (pageFreeTextAnnotData != null) {
                for (AnnotationSnapshot _item : pageFreeTextAnnotData) {
                    if (_item != null && _item.bitmap != null && !_item.bitmap.isRecycled()) {
                        // 1. 创建矩阵
                        Matrix matrix = new Matrix();
                        // 2. 应用变换顺序
                        // ── Step 1：平移到目标位置 ──
                        matrix.preTranslate(_item.geometry.centerX, _item.geometry.centerY);
                        // ── Step 2：按比例缩放 ──
                        float minScale = _item.geometry.scale;
                        matrix.preScale(minScale, minScale);
                        // ── Step 3：旋转 ──
                        matrix.preRotate(_item.rotation);
                        // ── Step 4：以图片中心为原点 ──
                        matrix.preTranslate(-_item.geometry.width / 2, -_item.geometry.height / 2);
                        // ── 后：应用当前页面缩放
                        matrix.postScale(scale, scale);
                        // 3. 执行绘制
                        canvas.save();
                        canvas.drawBitmap(_item.bitmap, matrix, selectPaint);
                        canvas.restore();
                    }
                }
            }
        }
    }
}
