package pdf.cleanup;

import java.util.ArrayList;

public final class PendingFileBatch {
    public String firstPath;
    public ArrayList<String> fileNames;

    public PendingFileBatch() {
    }
}
