// Stand-in for ltd.sd.common's PolicyActivity, which no registry serves: a plain screen that sets its page layout in onCreate (subclasses choose the layout by overriding setContentView).
package ltd.sd.common.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(android.R.layout.simple_list_item_1);
    }

    /** Edge-to-edge: pads the page's view by the system bars. */
    public static WindowInsetsCompat applyScroll(PolicyActivity activity, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
