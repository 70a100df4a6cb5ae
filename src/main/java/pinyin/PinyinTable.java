package pinyin;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The pinyin syllables (upper case, without tone) that text.KeyboardUtils.pinyinIndex hands out
 * indexes into. Slot 0 stands for "no pinyin"; a syllable gets its slot the first time a character
 * reads as it.
 */
public final class PinyinTable {
    /**
     * The list is copy-on-write, so readers can look up an index while another thread appends a
     * syllable.
     */
    public static final List<String> names = new CopyOnWriteArrayList<>(Collections.singletonList(""));

    private PinyinTable() {
    }
}
