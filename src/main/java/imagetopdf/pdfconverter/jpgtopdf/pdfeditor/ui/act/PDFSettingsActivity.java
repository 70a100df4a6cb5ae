/*
 * Lets the user choose a page orientation and a page size, then hands both back to the calling
 * screen. initData reads the starting values from the launch intent and draws them. Row clicks
 * change the orientation field and call refreshOrientation to redraw the three rows, and the size
 * row opens a reusable dialog. OK returns both values with result code 20002 and closes the
 * screen. initData uses views that initView looks up, so initView must run first.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import tracking.EventLogger;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import callback.PdfSizeSelectCallback;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSizeDialog;

import res.PageSizeNames;

public class PDFSettingsActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_ORIENTATION = StringDecoder.decode("", "");
    public static final String EXTRA_PDF_SIZE = StringDecoder.decode("", "");

    public LinearLayout autoOrientationLayout;
    public CheckBox autoOrientationCheck;
    public LinearLayout portraitOrientationLayout;
    public CheckBox portraitOrientationCheck;
    public LinearLayout landscapeOrientationLayout;
    public CheckBox landscapeOrientationCheck;

    /**
     * Takes the values 0 (auto), 1 (portrait) or 2 (landscape), the same mapping that onClick and
     * refreshOrientation use.
     */
    public int orientation;
    public TextView pdfSizeText;
    /**
     * Size index shown through PageSizeNames and passed to PdfSizeDialog. It is 1 both here and
     * when the intent has no size extra.
     */
    public int pdfSize = 1;
    /**
     * Built on the first tap of the size row and reused after that, so its dismiss listener is
     * attached only once.
     */
    public PdfSizeDialog sizeDialog;
    public ImageView arrowDown;

    @Override
    public final void initView() {
        autoOrientationLayout = (LinearLayout) findViewById(R.id.lly_orientation_auto);
        portraitOrientationLayout = (LinearLayout) findViewById(R.id.lly_orientation_portrait);
        landscapeOrientationLayout = (LinearLayout) findViewById(R.id.lly_orientation_landscape);

        autoOrientationLayout.setOnClickListener(this);
        portraitOrientationLayout.setOnClickListener(this);
        landscapeOrientationLayout.setOnClickListener(this);

        autoOrientationCheck = (CheckBox) findViewById(R.id.chkbox_orientation_auto);
        portraitOrientationCheck = (CheckBox) findViewById(R.id.chkbox_orientation_portrait);
        landscapeOrientationCheck = (CheckBox) findViewById(R.id.chkbox_orientation_landscape);

        arrowDown = (ImageView) findViewById(R.id.iv_arrow_down);
        pdfSizeText = (TextView) findViewById(R.id.tv_pdf_size);
        View pdfSizeLayout = findViewById(R.id.rly_pdf_size);
        pdfSizeLayout.setOnClickListener(this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pdf_settings;
    }

    @Override
    public final void initData() {
        EventLogger.log(this, "file_pdfset",
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        Intent intent = getIntent();
        // With a null intent the field defaults stay in place: orientation 0 and size 1.
        if (intent != null) {
            orientation = intent.getIntExtra(EXTRA_ORIENTATION, 0);
            pdfSize = intent.getIntExtra(EXTRA_PDF_SIZE, 1);
        }
        // The size label must be set here because the orientation refresh below does not touch it.
        pdfSizeText.setText(PageSizeNames.getPageSizeName(pdfSize, this));
        refreshOrientation();
    }

    /**
     * Highlights the selected row and ticks its checkbox, and clears the other two rows. For
     * example, orientation 2 colours only the landscape row. Any value outside 0–2 matches no
     * branch and leaves the views as they were.
     */
    public final void refreshOrientation() {
        if (orientation == 0) {
            autoOrientationLayout.setBackgroundColor(getResources().getColor(R.color.color_15_5269ff));
            portraitOrientationLayout.setBackgroundColor(getResources().getColor(R.color.color_00_000000));
            landscapeOrientationLayout.setBackgroundColor(getResources().getColor(R.color.color_00_000000));
            autoOrientationCheck.setChecked(true);
            portraitOrientationCheck.setChecked(false);
            landscapeOrientationCheck.setChecked(false);
        } else if (1 == orientation) {
            autoOrientationLayout.setBackgroundColor(getResources().getColor(R.color.color_00_000000));
            portraitOrientationLayout.setBackgroundColor(getResources().getColor(R.color.color_15_5269ff));
            landscapeOrientationLayout.setBackgroundColor(getResources().getColor(R.color.color_00_000000));
            autoOrientationCheck.setChecked(false);
            portraitOrientationCheck.setChecked(true);
            landscapeOrientationCheck.setChecked(false);
        } else if (2 == orientation) {
            autoOrientationLayout.setBackgroundColor(getResources().getColor(R.color.color_00_000000));
            portraitOrientationLayout.setBackgroundColor(getResources().getColor(R.color.color_00_000000));
            landscapeOrientationLayout.setBackgroundColor(getResources().getColor(R.color.color_15_5269ff));
            autoOrientationCheck.setChecked(false);
            portraitOrientationCheck.setChecked(false);
            landscapeOrientationCheck.setChecked(true);
        }
    }

    /**
     * Going back calls no setResult, so under standard Android behaviour the caller gets
     * RESULT_CANCELED and no extras.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.lly_orientation_auto:
                orientation = 0;
                refreshOrientation();
                break;
            case R.id.lly_orientation_portrait:
                orientation = 1;
                refreshOrientation();
                break;
            case R.id.lly_orientation_landscape:
                orientation = 2;
                refreshOrientation();
                break;
            case R.id.rly_pdf_size:
                if (sizeDialog == null) {
                    // The dialog gets the pdfSize that is current at the first tap, because later
                    // taps reuse the same instance.
                    sizeDialog = new PdfSizeDialog(this, pdfSize, new PdfSizeSelectCallback(this));
                    sizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialog) {
                            // When the dialog closes, the arrow turns back to its original angle.
                            rotateArrow(arrowDown, true);
                        }
                    });
                }
                sizeDialog.show();
                // Turns the arrow 0→180 degrees while the dialog is open; the dismiss listener
                // undoes this with 180→360.
                rotateArrow(arrowDown, false);
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_ORIENTATION, orientation);
                intent.putExtra(EXTRA_PDF_SIZE, pdfSize);
                // The caller has to check for 20002 rather than RESULT_OK. For example, landscape
                // with size 1 returns the extras 2 and 1.
                setResult(20002, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Rotates the arrow about its own centre over 200 ms. For example, a 24-pixel-wide arrow
     * pivots at x = 12. A view not yet laid out has width 0, so it would pivot at its top-left
     * corner.
     */
    public static void rotateArrow(ImageView arrow, boolean up) {
        float px = arrow.getWidth() / 2.0f;
        float py = arrow.getHeight() / 2.0f;
        float fromDegrees, toDegrees;
        if (up) {
            fromDegrees = 180;
            toDegrees = 360;
        } else {
            fromDegrees = 0;
            toDegrees = 180;
        }
        Animation rotate = new RotateAnimation(fromDegrees, toDegrees, px, py);
        rotate.setDuration(200L);
        // Fill-after keeps the final angle once the animation ends; without it the arrow would
        // snap back to 0 degrees.
        rotate.setFillAfter(true);
        arrow.startAnimation(rotate);
    }
}
