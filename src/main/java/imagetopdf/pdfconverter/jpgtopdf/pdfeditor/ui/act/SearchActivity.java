package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads3.AdConfig2;
import app.base.ThemedActivity;
import app.conversion.BaseFileFragment;
import app.conversion.PickerSearchFragment;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public class SearchActivity extends ThemedActivity {
    public SearchActivity() {
        StringDecoder.decode("", "");
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final int getLayoutId() {
        return 2131558452;
    }

    @Override
    public final void initData() {
        BaseFileFragment fragment = new PickerSearchFragment();
        if (getIntent() != null) {
            boolean fromHome = getIntent().getBooleanExtra(getString(2131886627), false);
            int listMode = getIntent().getIntExtra(getString(2131886628), 0);
            fragment.isFromHome = fromHome;
            fragment.listMode = listMode;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int containerId = 2131362524;
        transaction.add(containerId, fragment);
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60000) {
            AdConfig2 adConfig = AdConfig2.getInstance();
            if (adConfig.secondPromptState == 0) {
                AdConfig2 adConfig2 = AdConfig2.getInstance();
                adConfig2.secondPromptState = 1;
                adConfig2.saveState();
            }
        } else if (resultCode == -1 && requestCode == 19900) {
            try {
                Uri uri = data.getData();
                if (uri != null) {
                    String intentAction = StringDecoder.decode("", "");
                    Intent intent = new Intent(intentAction);
                    int flagRead = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    ContentResolver resolver = getContentResolver();
                    String mime = resolver.getType(uri);
                    String checkLog = StringDecoder.decode("", "");
                    synchronized (SyncLock.class) {
                    }
                    intent.setDataAndType(uri, mime);
                    intent.addFlags(flagRead);
                    startActivity(intent);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
