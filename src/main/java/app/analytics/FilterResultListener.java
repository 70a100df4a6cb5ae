package app.analytics;

import java.util.ArrayList;
import java.util.HashMap;

public interface FilterResultListener {
    void onResults(ArrayList items, HashMap spanCache);
}
