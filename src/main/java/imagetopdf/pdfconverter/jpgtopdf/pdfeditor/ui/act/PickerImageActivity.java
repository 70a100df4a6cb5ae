package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import actions.FileListNavigator;
import app.base.CoroutineBaseActivity;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.files.DialogConfig;
import app.export.DebugLog;
import app.conversion.ImagePickerFragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;

public class PickerImageActivity extends CoroutineBaseActivity {

    public ImagePickerFragment pickerFragment;
    public FrameLayout container;
    public boolean fromEdit = false;
    public boolean hasAlbum;
    public long imageId = -1;
    public int mode = 0;

    static {
        StringDecoder.decode("", "");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_picker_image;
    }

    @Override
    public final void initViews() {
        container = findViewById(R.id.container_layout);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onBackPressed() {
        if (fromEdit && mode == 0) {
            DialogConfig config = new DialogConfig();
            config.title = getResources().getString(R.string.discard);
            config.message = getResources().getString(R.string.discard_picker_edit);
            config.positiveText = getResources().getString(R.string.yes);
            config.negativeText = getResources().getString(R.string.no);
            WeakDialogHolder.showDialog(PickerImageActivity.this, config, new FileListNavigator(PickerImageActivity.this));
            return;
        }
        if (imageId == -1) {
            DebugLog.getInstance().onExitPicker();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            imageId = intent.getLongExtra(StringDecoder.decode("", ""), -1);
            fromEdit = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            hasAlbum = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            mode = intent.getIntExtra(StringDecoder.decode("", ""), 0);
        }
        if (savedInstanceState != null) {
            pickerFragment = (ImagePickerFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
            return;
        }

        if (mode == 11) {
            ImageSelection imageSelection = ImageSelection.getInstance(this);
            imageSelection.imageSlots = new Image[2];
        }

        ImagePickerFragment fragment = ImagePickerFragment.getInstance(imageId, fromEdit, hasAlbum);
        pickerFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container_layout, pickerFragment);
        transaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            ImageSelection imageSelection = ImageSelection.getInstance(this);
            imageSelection.imageSlots = new Image[2];
        }
    }
}
