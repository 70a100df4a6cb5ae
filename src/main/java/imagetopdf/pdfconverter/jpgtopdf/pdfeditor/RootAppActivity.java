/*
 * Only forwards to the main screen: on creation it starts MainActivity and finishes itself,
 * applying the alpha transition only when the "showAnim" extra is true.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

public class RootAppActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean showAnim = getIntent().getBooleanExtra("showAnim", false);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (showAnim) {
            // Runs right after startActivity, so the fade applies to the switch to MainActivity.
            overridePendingTransition(R.anim.activity_enter_alpha_open, R.anim.activity_enter_alpha);
        }
        finish();
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_root_activity;
    }

    @Override
    public void onContentReady() {

    }

}
