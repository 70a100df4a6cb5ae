package storage;

import java.util.ArrayList;

/** Which captured files to clear from storage: their folder and their names in it. */
public final class Constants {
    public String directory;
    /**
     * A raw list whose elements are taken as names within directory.
     */
    public ArrayList fileNames;
}
