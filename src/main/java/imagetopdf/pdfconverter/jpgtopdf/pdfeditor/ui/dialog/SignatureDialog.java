package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.ClearSignatureTask;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.SignaturePad;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.EditSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import app.preview.ActivityRef;
import app.image.io.StringDecoder;
import app.analytics.AnalyticsEvents;
import app.analytics.WindowUtils;
import device.DeviceInfo;
import tracking.EventLogger;
import app.dispatch.ListUtils;
import app.file.scan.MultiTaskRunnable;
import app.listener.DispatchRunnable;
import app.ui.anim.ClickRunnable;
import app.picker.grid.ColorListAdapter;
import app.picker.grid.ColorPaletteAdapter;
import app.files.DialogConfig;
import app.files.ColorPickListener;

import java.util.ArrayList;

public final class SignatureDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener, SeekBar.OnSeekBarChangeListener, SignaturePad.SignatureListener {
    public ActivityRef previewHost;

    public PDFPreviewActivity activity;
    
    public View bottomBar;
    
    public RecyclerView colorList;
    public ViewGroup headerContainer;
    
    public SignaturePad signaturePad;
    public View saveButton;
    public LinearLayout emptyHint;
    public TextView sizeLabel;
    public View sizePreview;
    public View brushPreview;
    public ImageView redoButton;
    public ImageView undoButton;
    
    public int brushSize;
    public ViewGroup footerContainer;
    public RelativeLayout rootLayout;
    public RelativeLayout canvasLayout;

    static {
        StringDecoder.decode("", "");
    }

    @Override
    public final void onBackPressed() {
        if (!signaturePad.redoStack.isEmpty()) {
            DialogConfig bundle = new DialogConfig();
            Context context = this.activity;
            String message = context.getString(2131886813);
            String str2 = context.getString(2131886288);
            bundle.title = message;
            bundle.message = str2;
            bundle.positiveText = context.getString(2131886266);
            bundle.negativeText = context.getString(2131886811);
            WeakDialogHolder.showDialog(context, bundle, new TipDialog.TipDialogListener() {
                @Override
                public final void onNegative() {
                    WeakDialogHolder.dismissDialog();
                    SignatureDialog.this.dismiss();
                }

                @Override
                public final void onPositive() {
                    WeakDialogHolder.dismissDialog();
                    SignatureDialog.this.saveButton.performClick();
                }
            });
        } else {
            super.dismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        if (ThrottledClickListener.isRepeatedViewWithin(v.getId(), 300L)) {
            return;
        }
        switch (v.getId()) {
            case 2131362649:
            case 2131363155:
                onBackPressed();
                return;
            case 2131362711: {
                int enable = AnalyticsEvents.DEFAULT_MODE;
                AnalyticsEvents.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                SignaturePad pad = this.signaturePad;
                ArrayList undoStack = pad.undoStack;
                if (!undoStack.isEmpty()) {
                    SignaturePad.Stroke stroke = (SignaturePad.Stroke) ListUtils.getFromEnd(undoStack, 1);
                    pad.redoStack.add(stroke);
                    undoStack.remove(undoStack.size() - 1);
                    pad.invalidate();
                    SignaturePad.SignatureListener listener = pad.signatureListener;
                    if (listener != null) {
                        ((SignatureDialog) listener).refreshState();
                    }
                }
                return;
            }
            case 2131362738: {
                int enable2 = AnalyticsEvents.DEFAULT_MODE;
                AnalyticsEvents.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                SignaturePad pad = this.signaturePad;
                ArrayList redoStack = pad.redoStack;
                if (!redoStack.isEmpty()) {
                    SignaturePad.Stroke stroke = (SignaturePad.Stroke) ListUtils.getFromEnd(redoStack, 1);
                    pad.undoStack.add(stroke);
                    redoStack.remove(redoStack.size() - 1);
                    pad.invalidate();
                    SignaturePad.SignatureListener listener = pad.signatureListener;
                    if (listener != null) {
                        ((SignatureDialog) listener).refreshState();
                    }
                }
                return;
            }
            default:
                return;
            case 2131363156: {
                int enable3 = AnalyticsEvents.DEFAULT_MODE;
                AnalyticsEvents.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                ThreadUtil.runInBackground(new ClearSignatureTask(this.signaturePad));
                return;
            }
            case 2131363458: {
                String decode = StringDecoder.decode("", "");
                int enable4 = AnalyticsEvents.DEFAULT_MODE;
                EventLogger.log(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), decode);
                SignaturePad pad = this.signaturePad;
                ArrayList redoStack = pad.redoStack;
                if (redoStack != null) {
                    redoStack.clear();
                    pad.undoStack.clear();
                    pad.invalidate();
                }
                SignaturePad.SignatureListener listener = pad.signatureListener;
                if (listener != null) {
                    ((SignatureDialog) listener).refreshState();
                }
                return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowUtils.setupWindow(window);
        setContentView(R.layout.signature);
        setCanceledOnTouchOutside(false);
        setOnShowListener(this);
        setOnDismissListener(this);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.brushSize = EditSettings.getInstance(activity).signaturePaintSize;
        this.headerContainer = (ViewGroup) findViewById(R.id.header_container);
        this.footerContainer = (ViewGroup) findViewById(R.id.footer_container);
        this.rootLayout = (RelativeLayout) findViewById(R.id.sign_sl);
        this.headerContainer.post(new ClickRunnable(this, 11));
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.save_button).setOnClickListener(this);
        findViewById(R.id.color_list).setOnClickListener(this);
        findViewById(R.id.cancel_button).setOnClickListener(this);
        this.saveButton = findViewById(R.id.done_button);
        this.saveButton.setOnClickListener(this);
        this.emptyHint = findViewById(R.id.empty_hint_layout);
        this.bottomBar = findViewById(R.id.bottom_bar);
        this.sizeLabel = (TextView) findViewById(R.id.size_tv);
        this.redoButton = (ImageView) findViewById(R.id.redo_button);
        this.redoButton.setOnClickListener(this);
        this.undoButton = (ImageView) findViewById(R.id.undo_button);
        this.undoButton.setOnClickListener(this);
        this.signaturePad = (SignaturePad) findViewById(R.id.signature_view);
        this.signaturePad.setSignatureListener(this);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.sign_rl);
        this.canvasLayout.setOnTouchListener(new ConsumeTouchListener());
        this.sizePreview = findViewById(R.id.size_preview);
        this.brushPreview = findViewById(R.id.size_view);
        SeekBar seekBar = (SeekBar) findViewById(R.id.sizeSeekBar);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setProgress(this.brushSize);
        this.colorList = (RecyclerView) findViewById(R.id.color_list);
        ColorPaletteAdapter colorPaletteAdapter = new ColorPaletteAdapter(this.activity);
        colorPaletteAdapter.pickListener = new ColorPickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, 0, false);
        this.colorList.setLayoutManager(linearLayoutManager);
        this.colorList.setAdapter(colorPaletteAdapter);
        int[] intArray = this.activity.getResources().getIntArray(R.array.markup_default_colors);
        ArrayList list = colorPaletteAdapter.colors;
        list.clear();
        for (int i : intArray) {
            list.add(Integer.valueOf(i));
        }
        colorPaletteAdapter.notifyDataSetChanged();
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.sign_const);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        relativeLayout.post(new ViewPostUpdateRunnable(constraintLayout, relativeLayout));
        relativeLayout.post(new MultiTaskRunnable(3, this, intArray, colorPaletteAdapter, false));
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (DeviceInfo.isEnabled()) {
            this.canvasLayout.post(new DispatchRunnable(this, 13));
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int progress2 = progress;
        this.brushSize = progress2 <= 0 ? 1 : progress2;
        this.sizeLabel.setText(this.brushSize + "");
        this.signaturePad.setSignaturePaintSize(this.brushSize);
        int i = this.brushSize;
        RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) this.sizePreview.getLayoutParams();
        previewParams.height = previewParams.width = DeviceInfo.dpToPx(PdfApplication.getAppContext(), 60.0f);
        this.sizePreview.setLayoutParams(previewParams);
        LinearLayout.LayoutParams brushParams = new LinearLayout.LayoutParams(this.brushPreview.getWidth(), this.brushPreview.getHeight());
        float f = i;
        brushParams.height = brushParams.width = DeviceInfo.dpToPx(PdfApplication.getAppContext(), ((f * 1.0f) / 100.0f) * 44.0f);
        brushParams.gravity = Gravity.CENTER;
        this.brushPreview.setLayoutParams(brushParams);
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ActivityRef activityRef = this.previewHost;
        if (activityRef != null) {
            int enable = AnalyticsEvents.DEFAULT_MODE;
            AnalyticsEvents.logEvent(activityRef.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        setRedoEnabled(false);
        setUndoEnabled(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.sizePreview.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.sizePreview.setVisibility(View.GONE);
        int progress = seekBar.getProgress();
        if (progress <= 0) {
            progress = 1;
        }
        PDFPreviewActivity pDFPreviewActivity = this.activity;
        EditSettings editSettings = EditSettings.getInstance(pDFPreviewActivity);
        editSettings.signaturePaintSize = progress;
        editSettings.save(pDFPreviewActivity);
    }

    public SignatureDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void saveSignature(String str) {
        ActivityRef activityRef = this.previewHost;
        if (activityRef != null && !TextUtils.isEmpty(str)) {
            PDFPreviewActivity pDFPreviewActivity = activityRef.activity;
            pDFPreviewActivity.showStampMode();
            ArrayList list = pDFPreviewActivity.allItems;
            list.add(0, str);
            ColorListAdapter colorListAdapter = pDFPreviewActivity.pageAdapter;
            ArrayList arrayList = colorListAdapter.items;
            arrayList.clear();
            arrayList.addAll(list);
            colorListAdapter.notifyDataSetChanged();
            pDFPreviewActivity.thumbnailList.scrollToPosition(0);
            PDFPreviewActivity.jumpToPage(pDFPreviewActivity, str);
        }
        super.dismiss();
    }

    public final void setRedoEnabled(boolean z) {
        ImageView imageView = this.redoButton;
        if (imageView != null) {
            imageView.setEnabled(z);
            ImageView imageView2 = this.redoButton;
            PDFPreviewActivity pDFPreviewActivity = this.activity;
            imageView2.setColorFilter(z ? ContextCompat.getColor(pDFPreviewActivity, 2131099887) : ContextCompat.getColor(pDFPreviewActivity, 2131099790), PorterDuff.Mode.MULTIPLY);
        }
    }

    public final void setUndoEnabled(boolean z) {
        ImageView imageView = this.undoButton;
        if (imageView != null) {
            imageView.setEnabled(z);
            PDFPreviewActivity pDFPreviewActivity = this.activity;
            imageView.setColorFilter(z ? ContextCompat.getColor(pDFPreviewActivity, 2131099887) : ContextCompat.getColor(pDFPreviewActivity, 2131099790), PorterDuff.Mode.MULTIPLY);
        }
    }

    public final void refreshState() {
        LinearLayout linearLayout = this.emptyHint;
        linearLayout.setVisibility(!this.signaturePad.redoStack.isEmpty() ? 8 : 0);
        setUndoEnabled(!this.signaturePad.undoStack.isEmpty());
        setRedoEnabled(!this.signaturePad.redoStack.isEmpty());
    }
}
