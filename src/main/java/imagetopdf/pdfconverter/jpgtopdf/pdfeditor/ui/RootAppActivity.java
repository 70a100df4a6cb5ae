package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import base.BaseActivity;

import codec.StringCodec;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import manager.AppManager;

public class RootAppActivity extends BaseActivity {

    public static final String EXTRA_ANIMATE = StringCodec.decode("", "");

    @Override
    public final int getLayoutId() {
        return R.layout.activity_root_activity;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean animate = getIntent().getBooleanExtra(EXTRA_ANIMATE, false);
        String action = getIntent().getStringExtra(StringCodec.decode("", ""));
        Class<?> cls = MainActivity.class;
        Intent mainIntent = new Intent(this, cls);
        mainIntent.putExtra(StringCodec.decode("", ""), action);
        startActivity(mainIntent);
        if (animate) {
            overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_alpha_exit);
        }
        if (TextUtils.equals(action, StringCodec.decode("", "")) && Build.VERSION.SDK_INT < 24) {
            AppManager.getInstance(this).start(null, false);
        }
        finish();
    }
}
