// Stand-in for ltd.sd.common's PolicyActivity, which no registry serves: a plain screen that sets its page layout in onCreate (subclasses choose the layout by overriding setContentView).
package ltd.sd.common.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(android.R.layout.simple_list_item_1);
    }
}
