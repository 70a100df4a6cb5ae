package crashlytics.store;

import java.io.File;
import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public final int kind;

    public OrderingComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Files in descending name order
                return ((File) second).getName().compareTo(((File) first).getName());
            default:
                // Shorter arrays first, equal lengths compared byte by byte
                byte[] firstBytes = (byte[]) first;
                byte[] secondBytes = (byte[]) second;
                if (firstBytes.length == secondBytes.length) {
                    for (int i = 0; i < firstBytes.length; i++) {
                        byte firstByte = firstBytes[i];
                        byte secondByte = secondBytes[i];
                        if (firstByte != secondByte) {
                            return firstByte - secondByte;
                        }
                    }
                    return 0;
                }
                return firstBytes.length - secondBytes.length;
        }
    }
}
