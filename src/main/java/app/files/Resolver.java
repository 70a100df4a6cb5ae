package app.files;

import android.os.Bundle;

public interface Resolver {
    void publishEvent(Bundle bundle);
}
