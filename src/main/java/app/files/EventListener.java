package app.files;

import android.os.Bundle;

public interface EventListener {
    void onEvent(Bundle bundle, String name);
}
