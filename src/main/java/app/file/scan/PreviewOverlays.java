/*
 * Inflates one of two full-screen banner overlays into a container owned by a PDFPreviewActivity
 * and wires up how each one is dismissed. Both methods return early unless B_2.r(activity) returns
 * true. They then add the overlay at MATCH_PARENT size and, when DeviceInfo.shouldApplyInsets() is
 * true, post a padding task that runs after the overlay is attached. The animated banner is hidden
 * by a tap through HideOnClickListener and schedules ShowAnimationTask for its icon. The info
 * banner caps its text width through TextWidthAdjuster and handles touches through TouchHandler
 * kind 0.
 */
package app.file.scan;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;

import kotlinx.coroutines.B_2;

import device.DeviceInfo;

/**
 * Utility class for managing and displaying overlay views in the PDF preview activity.
 * <p>
 * This class provides functionality to display informational overlays, such as banners,
 * upon the {@link PDFPreviewActivity}.
 */
public final class PreviewOverlays {

    /**
     * Displays the animated banner overlay.
     *
     * @param activity the {@link PDFPreviewActivity} where the overlay will be displayed.
     * @param container the parent {@link ViewGroup} to add the overlay.
     */
    public static void showAnimatedBanner(PDFPreviewActivity activity, ViewGroup container) {
        if (!B_2.r(activity)) return;

        // The overlay is inflated with no parent, so the explicit MATCH_PARENT params passed to
        // addView decide its size.
        View overlay = View.inflate(activity, R.layout.layout_line_animated_banner, null);
        container.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ConstraintLayout autoSaveBanner = overlay.findViewById(R.id.autoSaveLayout);

        if (DeviceInfo.shouldApplyInsets()) {
            // Posted rather than run at once so the overlay is attached when the inset is read.
            // The argument order matches what MultiTaskRunnable kind 0 casts: layout, activity,
            // overlay.
            autoSaveBanner.post(new MultiTaskRunnable(0, autoSaveBanner, activity, overlay));
        }

        View autoTitleView = overlay.findViewById(R.id.tvTitle);
        View autoCloseButton = overlay.findViewById(R.id.ivClose);
        ConstraintLayout autoIconBanner = overlay.findViewById(R.id.clInconBanner);
        View actionBar = activity.findViewById(R.id.readerOverlay);
        // When the reader overlay exists but is not visible, the close button is removed, the
        // title gets 8 dp side margins and the icon banner width is set to 0, which
        // ConstraintLayout treats as match-constraint. If the reader overlay is absent, the layout
        // is left unchanged.
        if (actionBar != null && actionBar.getVisibility() != View.VISIBLE) {
            autoCloseButton.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams infoParams = (ConstraintLayout.LayoutParams) autoTitleView.getLayoutParams();
            infoParams.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp_8);
            infoParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dp_8);
            autoTitleView.setLayoutParams(infoParams);

            ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) autoIconBanner.getLayoutParams();
            iconParams.width = 0;
            autoIconBanner.setLayoutParams(iconParams);
        }

        autoSaveBanner.setVisibility(View.VISIBLE);
        ImageView suggestStudyIcon = overlay.findViewById(R.id.ivStudyIcon);
        Drawable animatedDrawable = suggestStudyIcon.getDrawable();
        View overlayContent = overlay.findViewById(R.id.clOverlayContent);
        // A tap anywhere on the content area hides the banner, stops the icon animation if there
        // is one and removes the overlay from container.
        overlayContent.setOnClickListener(new HideOnClickListener(autoSaveBanner, animatedDrawable, container, overlay));

        // Only an AnimationDrawable icon starts animating and schedules ShowAnimationTask for the
        // icon banner 500 ms later. Any other drawable starts neither.
        if (animatedDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) animatedDrawable).start();
            suggestStudyIcon.postDelayed(new ShowAnimationTask(autoIconBanner), 500L);
        }
    }

    /**
     * Shows the info banner. If container or the inflated overlay is null, the method returns
     * before anything is added.
     */
    public static void showInfoBanner(PDFPreviewActivity activity, ViewGroup container) {
        if (!B_2.r(activity)) return;

        View overlay = View.inflate(activity, R.layout.layout_line_info_banner, null);
        if (container == null || overlay == null) {
            return;
        }
        container.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (DeviceInfo.shouldApplyInsets()) {
            // Uses TaskRunnable kind 0, which pads the overlay itself rather than an inner layout.
            overlay.post(new TaskRunnable(0, overlay, activity));
        }

        View actionBar = activity.findViewById(R.id.readerOverlay);
        LinearLayout clInfo = overlay.findViewById(R.id.clInfo);


        ConstraintLayout.LayoutParams infoParams = (ConstraintLayout.LayoutParams) clInfo.getLayoutParams();

        ScreenUtils.updateScreenSize(activity);
        // Caps the info box at the screen width minus dp_18 on each side; for example, a 1080 px
        // screen with dp_18 at 54 px gives 1080 - 108 = 972 px. The screen size is refreshed first
        // so the value read is current.
        infoParams.matchConstraintMaxWidth = ScreenUtils.screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.dp_18) * 2;

        TextView tvInfo = overlay.findViewById(R.id.tvInfo);
        // Posted to the text view so it has been laid out when TextWidthAdjuster runs with these
        // params, the reader overlay and clInfo.
        tvInfo.post(new TextWidthAdjuster(tvInfo, activity, infoParams, actionBar, overlay, clInfo));

        // The info banner responds to touches on the whole overlay through TouchHandler kind 0.
        // The animated banner, by contrast, uses a click listener on its content.
        overlay.setOnTouchListener(new TouchHandler(0, overlay, container));
    }
}
