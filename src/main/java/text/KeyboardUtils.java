/*
 * Maps a Chinese character to a small integer slot. It looks up the character's first pinyin
 * reading through pinyin4j, then finds that reading in the shared PinyinTable.names list or
 * appends it there. The output format is set once in the static block: uppercase, no tone, and "v"
 * for ü. pinyinIndex is synchronized so that concurrent calls through it cannot append the same
 * reading twice.
 */
package text;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import pinyin.PinyinTable;

/** Pinyin lookup of Chinese characters, for sorting and searching names by their reading. */
public final class KeyboardUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private KeyboardUtils() {
    }

    /**
     * The slot of the character's (first) reading in PinyinTable.names; 0 when the character has
     * no pinyin reading.
     */
    public static synchronized int pinyinIndex(char c) {
        String[] readings;
        try {
            readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return 0;
        }
        // Characters pinyin4j has no reading for, such as Latin letters, come back null and give
        // 0.
        if (readings == null || readings.length == 0 || readings[0] == null || readings[0].isEmpty()) {
            return 0;
        }
        // Only the first reading of a character with several readings counts. A reading not yet
        // listed is appended and gets the last index: with 5 names, it gets 5.
        int index = PinyinTable.names.indexOf(readings[0]);
        if (index < 0) {
            PinyinTable.names.add(readings[0]);
            index = PinyinTable.names.size() - 1;
        }
        return index;
    }
}
