/*
 * Lays out a video promo banner. setBanner turns on the video controls and finds the media's own
 * pixel size, which it stores in mediaWidth and mediaHeight. onMeasure reads that size to fit a
 * media box into the available space at the media's aspect ratio, then sizes the other children
 * for a portrait or a landscape arrangement. onLayout places every child using the measured sizes
 * and visibilities that onMeasure leaves behind. It repeats onMeasure's width-versus-height test
 * and its useSideLayout choice, so both passes must keep the same conditions.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.tracking.Banner;
import app.tracking.LayoutHelper;
import app.tracking.MediaInfo;
import app.tracking.PromoStyleSettings;
import app.tracking.VideoBanner;
import media.ImageInfo;
import media.VideoInfo;

public class BannerLayout extends BaseBannerLayout {

    public BannerLayout(MediaLayout mediaLayout, ProgressLineView adChoicesView, VideoControlsView mediaAdView, FrameLayout mediaContainer, PromoStyleSettings promoStyleSettings, Context context) {
        super(mediaLayout, adChoicesView, mediaAdView, mediaContainer, promoStyleSettings, context);
    }

    @Override
    public void setBanner(Banner banner) {
        // The base class runs first, so its setup is in place before the video views are
        // configured; when the banner has no videoBanner, this method changes nothing further.
        super.setBanner(banner);
        VideoBanner videoBanner = banner.videoBanner;
        if (videoBanner != null) {
            progressLine.setVisibility(View.VISIBLE);
            volume.setVisibility(View.VISIBLE);
            volume.setOnClickListener(this);
            // The volume icon and its content description start from the banner's muted flag, so a
            // muted video opens with the sound-off bitmap.
            if (videoBanner.muted) {
                volume.setBitmap(soundOffIcon, false);
                volume.setContentDescription("sound_off");
            } else {
                volume.setBitmap(soundOnIcon, false);
                volume.setContentDescription("sound_on");
            }
            video.setImageBitmap(playBitmap);
            if (icon != null) icon.setOnClickListener(this);
            clickArea.setOnClickListener(this);

            // media size: video data first, then the preview, then the banner image
            MediaInfo adChoices = (VideoInfo) videoBanner.mediaData;
            MediaInfo interactive = videoBanner.previewMedia;
            // Each later fallback runs only while one side is still zero or negative; e.g. video
            // data sized 0x720 falls through to the preview.
            if (adChoices != null) {
                mediaWidth = adChoices.width;
                mediaHeight = adChoices.height;
            }
            // A preview of 1280x720 would replace it here; if the preview is unsized too, the
            // banner image is tried next.
            if ((mediaWidth <= 0 || mediaHeight <= 0) && interactive != null) {
                mediaWidth = interactive.width;
                mediaHeight = interactive.height;
            }
            if (mediaWidth <= 0 || mediaHeight <= 0) {
                ImageInfo image = banner.image;
                if (image != null) {
                    mediaWidth = image.width;
                    mediaHeight = image.height;

                    // An image with no declared size falls back to the pixel size of its bitmap,
                    // when getBitmap returns one.
                    if (mediaWidth <= 0 || mediaHeight <= 0) {
                        Bitmap bitmap = image.getBitmap();
                        if (bitmap != null) {
                            mediaWidth = bitmap.getWidth();
                            mediaHeight = bitmap.getHeight();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes are read and the spec modes are ignored; the layout always ends up
        // exactly widthSize by heightSize.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int mW = mediaWidth;
        int mH = mediaHeight;
        // media area fitted into the layout with the media's aspect ratio
        int mediaWidthSize = widthSize;
        int mediaHeightSize = heightSize;
        // With no known media size, the media box is the whole layout.
        if (mW > 0 && mH > 0) {
            float imageAspectRatio = (float) mW / (float) mH;
            float widthRatio = (float) widthSize / mediaWidth;
            float heightRatio = (float) heightSize / mediaHeight;
            // The smaller scale factor decides which side is fixed. E.g. a 1080x1920 layout with
            // 1280x720 media gives widthRatio 0.84375 and heightRatio 2.67, so the width is fixed
            // and mediaHeightSize = 1080 / 1.7778 = 607.
            float bestRatio = Math.min(widthRatio, heightRatio);
            boolean isFixWidth = bestRatio == widthRatio;
            if (isFixWidth && imageAspectRatio > 0) {
                mediaHeightSize = (int) (widthSize / imageAspectRatio);
            } else {
                // E.g. a 1920x1080 layout with 720x1280 media gives heightRatio 0.84375, below
                // widthRatio 2.67, so the height is fixed and mediaWidthSize = 1080 * 0.5625 =
                // 607.
                mediaWidthSize = (int) (heightSize * imageAspectRatio);
            }
        }
        // icon, videoContainer and clickArea all use the fitted media box: clickArea gets it with
        // EXACTLY so its hit area matches the media, while the other two are only bounded by it.
        LayoutHelper.measureView(mediaWidthSize, mediaHeightSize, View.MeasureSpec.AT_MOST, icon);
        LayoutHelper.measureView(mediaWidthSize, mediaHeightSize, View.MeasureSpec.AT_MOST, videoContainer);
        LayoutHelper.measureView(mediaWidthSize, mediaHeightSize, View.MeasureSpec.EXACTLY, clickArea);
        LayoutHelper.measureView(panelSize, panelSize, View.MeasureSpec.AT_MOST, panel);

        // volume, progress and buttons are squares of SIZE plus staticTopMargin on each side;
        // closeBtn alone is measured at plain SIZE.
        int controlElementHeight = SIZE + 2 * staticTopMargin;

        LayoutHelper.measureView(controlElementHeight, controlElementHeight, View.MeasureSpec.EXACTLY, volume);
        LayoutHelper.measureView(controlElementHeight, controlElementHeight, View.MeasureSpec.EXACTLY, progress);
        LayoutHelper.measureView(SIZE, SIZE, View.MeasureSpec.EXACTLY, closeBtn);
        LayoutHelper.measureView(controlElementHeight, controlElementHeight, View.MeasureSpec.EXACTLY, buttons);
        TextView description = descriptionTextView;
        TextView title = titleTextView;
        View ctaButton = this.ctaButton;
        View imageView = this.imageView;
        View mediaView = this.mediaView;
        View container = this.container;
        // Portrait: the media sits on top with the texts and the bottom bar below it, and the
        // separate ctaButton is hidden.
        if (widthSize < heightSize) {
            container.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            ctaButton.setVisibility(View.GONE);

            LayoutHelper.measureView(widthSize - SIZE, heightSize, View.MeasureSpec.AT_MOST, container);
            // mediaView must be measured after container, because its height is copied from the
            // container's measured height.
            LayoutHelper.measureView(widthSize, container.getMeasuredHeight(), View.MeasureSpec.EXACTLY, mediaView);
            // If 1.6 times the media box height is more than the layout height, there is no room
            // for the description, so only the title can show. E.g. a 607 px media box in a 1920
            // px layout gives 971, so both texts may show.
            double HEIGHT_RATIO_THRESHOLD = 1.6;
            if (LayoutHelper.max(icon == null ? 0 : icon.getMeasuredHeight(), videoContainer.getMeasuredHeight()) * HEIGHT_RATIO_THRESHOLD > heightSize) {
                description.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(title.getText())) {
                    title.setVisibility(View.VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(description.getText())) {
                    description.setVisibility(View.VISIBLE);
                } else {
                    description.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(title.getText())) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
            }
            // buttons and panel were measured above, so their widths are current here; the bottom
            // bar gets the remaining width less four topMargins, and exactly bottomBarHeight.
            int buttonWidth = buttons.getMeasuredWidth() + panel.getMeasuredWidth();
            int ctaWidth = widthSize - 4 * topMargin - buttonWidth;
            int buttonWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(ctaWidth, View.MeasureSpec.AT_MOST);
            int buttonHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(bottomBarHeight, View.MeasureSpec.EXACTLY);
            bottomBar.measure(buttonWidthMeasureSpec, buttonHeightMeasureSpec);
            // Each text may use the full layout less one topMargin on each side.
            int descriptionWidth = widthSize - 2 * topMargin;
            int descriptionHeight = heightSize - 2 * topMargin;
            LayoutHelper.measureView(descriptionWidth, descriptionHeight, View.MeasureSpec.AT_MOST, description);
            LayoutHelper.measureView(descriptionWidth, descriptionHeight, View.MeasureSpec.AT_MOST, title);
            LayoutHelper.measureView(widthSize, heightSize, View.MeasureSpec.EXACTLY, imageView);
        } else {
            description.setVisibility(View.GONE);
            title.setVisibility(View.GONE);

            mediaView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);

            if (useSideLayout(widthSize)) {
                ctaButton.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                LayoutHelper.measureView(widthSize, heightSize, View.MeasureSpec.AT_MOST, ctaButton);

                // The container is bounded by a square of the width left beside the wider of icon
                // and videoContainer.
                int mediaSize = widthSize - LayoutHelper.max(icon == null ? 0 : icon.getMeasuredWidth(), videoContainer.getMeasuredWidth());
                LayoutHelper.measureView(mediaSize, mediaSize, View.MeasureSpec.AT_MOST, container);
            } else {
                imageView.setVisibility(View.VISIBLE);
                ctaButton.setVisibility(View.GONE);
                LayoutHelper.measureView(widthSize, heightSize, View.MeasureSpec.AT_MOST, container);
            }
            // In both landscape cases imageView takes the container's size exactly, so it must be
            // measured after the container.
            LayoutHelper.measureView(container.getMeasuredWidth(), container.getMeasuredHeight(), View.MeasureSpec.EXACTLY, imageView);
        }


        // replayBtn is measured only while the play view is visible and takes its height, so the
        // two line up as one row in onLayout.
        if (video.getVisibility() == View.VISIBLE) {
            LayoutHelper.measureView(playButtonSize, playButtonSize, View.MeasureSpec.EXACTLY, video);
            if (replayBtn.getVisibility() == View.VISIBLE)
                replayBtn.measure(
                        View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(video.getMeasuredHeight(), View.MeasureSpec.EXACTLY)
                );
        }
        LayoutHelper.measureView(playButtonSize, playButtonSize, View.MeasureSpec.EXACTLY, loadingView);
        LayoutHelper.measureView(widthSize, progressLineHeight, View.MeasureSpec.EXACTLY, progressLine);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (progressLine.getVisibility() == View.VISIBLE) {
            LayoutHelper.placeAt(progressLine, bottom - top, left);
        }

        View titleTextView = this.titleTextView;
        View descriptionTextView = this.descriptionTextView;
        View ctaButton = this.ctaButton;
        View imageView = this.imageView;
        View mediaView = this.mediaView;
        View container = this.container;
        View closeBtn = this.closeBtn;
        View replayBtn = this.replayBtn;
        View clickArea = this.clickArea;
        View videoContainer = this.videoContainer;
        View icon = this.icon;
        View panel = this.panel;
        View buttons = this.buttons;
        View video = this.video;
        View volume = this.volume;
        View progress = this.progress;
        View bottomBar = this.bottomBar;

        int layoutWidth = right - left;
        int layoutHeight = bottom - top;

        // This is the same portrait test onMeasure used, so the views it showed or hid match the
        // arrangement placed here.
        boolean isVertical = layoutWidth < layoutHeight;
        if (isVertical) {
            int titleTop = topMargin;
            // Only one of progress and closeBtn goes in the top row, progress when it is visible;
            // progress is raised by staticTopMargin because it was measured with that margin
            // around it.
            if (progress.getVisibility() == View.VISIBLE) {
                int progressTop = titleTop - staticTopMargin;
                int progressWidth = layoutWidth - progressTop;
                LayoutHelper.setHorizontalSpan(progress, top + progressTop, progressWidth);
            } else {
                int progressWidth = layoutWidth - titleTop;
                LayoutHelper.setHorizontalSpan(closeBtn, top + titleTop, progressWidth);
            }
            LayoutHelper.moveTo(container, top, left);
            int whiteHeight = bottom - bottomBarMargin;
            // The bottom bar ends bottomBarMargin above the layout bottom and keeps its measured
            // height.
            LayoutHelper.layoutView(bottomBar, 0, whiteHeight - bottomBar.getMeasuredHeight(), right, whiteHeight);
            LayoutHelper.layoutView(icon, left, top, right, bottom);
            // videoContainer is laid out only when it has a non-zero measured size.
            if (videoContainer.getMeasuredWidth() > 0 && videoContainer.getMeasuredHeight() > 0) {
                LayoutHelper.layoutView(videoContainer, left, top, right, bottom);
            }

            // clickArea runs from the icon's top-left corner to the further right and bottom edges
            // of icon and videoContainer; with no icon it starts at 0,0.
            clickArea.layout(
                    icon != null ? icon.getLeft() : 0,
                    icon != null ? icon.getTop() : 0,
                    LayoutHelper.max(icon != null ? icon.getRight() : 0, videoContainer.getRight()),
                    LayoutHelper.max(icon != null ? icon.getBottom() : 0, videoContainer.getBottom())
            );

            // topPoint is the height the text block needs: half a margin plus the title, plus the
            // description and a full margin when the description is shown.
            int topPoint = titleTop / 2 + titleTextView.getMeasuredHeight();
            if (descriptionTextView.getVisibility() == View.VISIBLE) {
                topPoint += descriptionTextView.getMeasuredHeight() + titleTop;
            }

            int offsetX = layoutWidth - titleTop * 2;
            int descriptionLeft = (offsetX - descriptionTextView.getMeasuredWidth()) / 2 + titleTop;
            int titleLeft = (offsetX - titleTextView.getMeasuredWidth()) / 2 + titleTop;
            int videoBottom = clickArea.getBottom();
            int belowVideoBottom = LayoutHelper.max(videoContainer.getBottom(), videoBottom);
            int buttonsHeight = bottomBar.getTop() - belowVideoBottom;
            // If the gap between the media and the bottom bar fits the block, the block is centred
            // there. E.g. a media bottom at 607, bar top at 1700 and a 200 px block give spaceTop
            // = (1700 - 607 - 200) / 2 + 607 = 1053, with the title textSpacing below the
            // description.
            if (topPoint < buttonsHeight) {
                int spaceTop = (bottomBar.getTop() - belowVideoBottom - topPoint) / 2 + belowVideoBottom;
                LayoutHelper.moveTo(descriptionTextView, spaceTop, descriptionLeft);
                int titleTopPoint = descriptionTextView.getBottom() + textSpacing;
                LayoutHelper.moveTo(titleTextView, LayoutHelper.max(spaceTop, titleTopPoint), titleLeft);
            } else {
                // Otherwise only the title is placed, just above the bar, and the description is
                // collapsed to an empty rect at 0,0.
                LayoutHelper.placeAt(titleTextView, bottomBar.getTop() - titleTop, titleLeft);
                descriptionTextView.layout(0, 0, 0, 0);
            }
            // A top of 0 counts as not placed, so the first placed text, or else the bottom bar,
            // sets where imageView starts, one margin above it.
            int topOffset = descriptionTextView.getTop() > 0 ?
                    descriptionTextView.getTop() : titleTextView.getTop() > 0 ?
                    titleTextView.getTop() : bottomBar.getTop();

            int bottomOffset = topOffset - titleTop;
            LayoutHelper.moveTo(mediaView, container.getTop(), container.getLeft());
            LayoutHelper.moveTo(imageView, bottomOffset, left);

            // volume goes at the right edge, just above whichever is higher: the imageView top or
            // the media bottom.
            int bottomY = Math.min(imageView.getTop(), Math.max(videoBottom, videoContainer.getBottom()));
            int x = right - (titleTop - staticTopMargin);
            int y = bottomY - (titleTop - staticTopMargin);
            LayoutHelper.setTopRight(volume, y, x);
            // true when the image area covers more than a tenth of the video height
            double playHeight = videoContainer.getBottom() - imageView.getTop();
            double HEIGHT_RATIO_THRESHOLD = 0.1;
            // E.g. a 607 px video whose bottom is at 607, with the image starting at 540, gives
            // 67, which is above 60.7, so overlay mode is on.
            videoControls.setOverlayMode((playHeight > videoContainer.getMeasuredHeight() * HEIGHT_RATIO_THRESHOLD));
            // buttons and panel share a baseline one margin above the progress line, or above the
            // layout bottom when the line is hidden; buttons go right, panel goes left.
            int bottomY1 = (progressLine.getVisibility() == View.VISIBLE ? progressLine.getTop() : bottom) - titleTop;
            LayoutHelper.setTopRight(buttons, bottomY1, right - titleTop);
            LayoutHelper.placeAt(panel, bottomY1, titleTop);
        } else {
            // In landscape, landscapeMargin is used as the inset from the edges.
            int buttonSize = landscapeMargin;
            int progressTop = buttonSize;
            if (progress.getVisibility() == View.VISIBLE) {
                progressTop -= staticTopMargin;
                int progressWidth = layoutWidth - progressTop;
                LayoutHelper.setHorizontalSpan(progress, top + progressTop, progressWidth);
            } else {
                int progressWidth = layoutWidth - progressTop;
                LayoutHelper.setHorizontalSpan(closeBtn, top + progressTop, progressWidth);
            }
            // This is the same useSideLayout choice as in onMeasure. The media takes the left edge
            // at full height, panel and ctaButton form a row to its right, and the container fills
            // the rest.
            if (useSideLayout(layoutWidth)) {
                LayoutHelper.layoutView(videoContainer, left, top, left + videoContainer.getMeasuredWidth(), bottom);
                LayoutHelper.layoutView(icon, left, top, left + (icon != null ? icon.getMeasuredWidth() : 0), bottom);

                int iconLeft = icon != null ? icon.getLeft() : videoContainer.getLeft();
                int iconRight = icon != null ? icon.getRight() : videoContainer.getRight();
                int iconBottom = icon != null ? icon.getBottom() : videoContainer.getBottom();
                int iconTop = icon != null ? icon.getTop() : videoContainer.getTop();

                int leftPoint = buttonSize;
                int topPoint = LayoutHelper.max(iconRight, videoContainer.getRight()) + leftPoint;
                int buttonBottom = LayoutHelper.max(panel.getMeasuredHeight(), ctaButton.getMeasuredHeight()) + staticTopMargin;

                LayoutHelper.layoutRow(leftPoint, topPoint, buttonBottom, staticTopMargin, panel, ctaButton);
                clickArea.layout(iconLeft, iconTop, iconRight, iconBottom);
                container.layout(LayoutHelper.max(iconRight, videoContainer.getRight()), top, right, bottom);
                // mediaView is hidden in landscape, so it is collapsed to an empty rect.
                mediaView.layout(0, 0, 0, 0);

                int top1 = Math.max(videoContainer.getRight(), iconRight);
                int left1 = top1 - (leftPoint - staticTopMargin);
                // volume goes at the media's bottom-right corner, inset by the margin less
                // staticTopMargin.
                LayoutHelper.setTopRight(volume, bottom - (leftPoint - staticTopMargin), left1);

                // The media has its own column here, so the controls are not overlaid on it.
                videoControls.setOverlayMode(false);

                LayoutHelper.moveTo(imageView, bottom, container.getLeft());
                int right1;
                // The buttons row ends left of progress or closeBtn, whichever is shown, or else
                // one inset from the right edge.
                if (progress.getVisibility() == View.VISIBLE) {
                    right1 = progress.getLeft() - topMargin + staticTopMargin;
                } else if (closeBtn.getVisibility() == View.VISIBLE) {
                    right1 = closeBtn.getLeft() - topMargin;
                } else {
                    right1 = right - leftPoint;
                }
                LayoutHelper.setHorizontalSpan(buttons, leftPoint, right1);
            } else {
                // Full-bleed media: the media covers the layout and the controls float over it,
                // which is why overlay mode is turned on below.
                LayoutHelper.moveTo(panel, buttonSize, buttonSize);
                LayoutHelper.placeAt(container, layoutHeight, left);

                LayoutHelper.layoutView(videoContainer, left, top, right, bottom);
                LayoutHelper.layoutView(icon, left, top, right, bottom);


                int leftPoint = videoContainer.getLeft();
                int topPoint = videoContainer.getTop();
                int bottomPoint = videoContainer.getRight();
                int rightPoint = videoContainer.getBottom();

                clickArea.layout(leftPoint, topPoint, bottomPoint, rightPoint);
                mediaView.layout(0, 0, 0, 0);
                LayoutHelper.moveTo(imageView, container.getTop(), container.getLeft());

                int top1 = container.getTop();
                int right1 = right - (buttonSize - staticTopMargin);
                // volume is placed at the top right from the container's top, and buttons go
                // directly above volume.
                LayoutHelper.setTopRight(volume, top1 - (topMargin - staticTopMargin), right1);

                int right2 = right - buttonSize;
                int top2 = volume.getTop();
                int bottom1 = top2 - (topMargin - staticTopMargin);
                LayoutHelper.setTopRight(buttons, bottom1, right2);

                videoControls.setOverlayMode(true);
            }
        }

        // The loading view, the play view and replayBtn are placed within the union of icon and
        // videoContainer, which both branches above have just laid out.
        int left3 = icon != null ? icon.getLeft() : videoContainer.getLeft();
        int top3 = icon != null ? icon.getTop() : videoContainer.getTop();
        int right4 = LayoutHelper.max(icon != null ? icon.getRight() : 0, videoContainer.getRight());
        int bottom2 = LayoutHelper.max(icon != null ? icon.getBottom() : 0, videoContainer.getBottom());

        if (loadingView.getVisibility() == View.VISIBLE)
            LayoutHelper.layoutView(loadingView, left3, top3, right4, bottom2);
        if (video.getVisibility() == View.VISIBLE) {
            if (replayBtn.getVisibility() == View.VISIBLE) {
                // With replay shown, play and replay form one row, topMargin apart, centred in
                // that box. E.g. a 1080-wide box with a 100 px play view, 48 px margin and 200 px
                // replay gives an offset of (1080 - 348) / 2 = 366.
                int leftPoint = video.getMeasuredWidth() + topMargin + replayBtn.getMeasuredWidth();
                leftPoint = ((right4 - left3) - leftPoint) / 2;
                int rightPoint = ((bottom2 - top3) - video.getMeasuredHeight()) / 2;
                LayoutHelper.moveTo(video, top3 + rightPoint, left3 + leftPoint);
                LayoutHelper.moveTo(replayBtn, top3 + rightPoint, video.getRight() + topMargin);
            } else {
                LayoutHelper.layoutView(video, left3, top3, right4, bottom2);
            }
        }
    }
}
