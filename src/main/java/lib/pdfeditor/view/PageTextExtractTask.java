/*
 * Reads a page's text characters and sends a local ACTION_EXTRACT_TXT_END broadcast that carries
 * the page number and a txtSize extra. txtSize is the number of rows in the text array when at
 * least one character is non-blank after trimming, and 0 otherwise or when the text is null. E.g.
 * rows of only spaces give 0, and two rows where one holds "ab" give 2.
 */
package lib.pdfeditor.view;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

// 提取页面文本并广播结果
public final class PageTextExtractTask implements Runnable {
    public final int pageNum;
    public final PageView page;

    public PageTextExtractTask(PageView pageView, int pageNum) {
        this.page = pageView;
        this.pageNum = pageNum;
    }

    @Override
    public final void run() {
        TextChar[][] textChars = page.getText();
        Intent intent = new Intent("ACTION_EXTRACT_TXT_END");
        intent.putExtra("pageNum", pageNum);
        if (textChars != null) {
            boolean hasValidChars = false;
            // The break leaves only the inner loop, so later rows are still scanned, but the flag
            // stays true.
            for (TextChar[] textChar : textChars) {
                if (textChar != null && textChar.length > 0) {
                    for (TextChar textChar1 : textChar) {
                        if (textChar1 != null) {
                            String trimExtract = String.valueOf(textChar1.c).trim();
                            if (!TextUtils.isEmpty(trimExtract)) {
                                hasValidChars = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (hasValidChars) {
                intent.putExtra("txtSize", textChars.length);
            } else {
                intent.putExtra("txtSize", 0);
            }
        } else {
            intent.putExtra("txtSize", 0);
        }

        boolean shouldSend = true;
        // Only on API 33 is the broadcast dropped, when the parent ReaderView reports it has been
        // released.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            if (page.getParent() instanceof ReaderView) {
                ReaderView parent = (ReaderView) page.getParent();
                if (parent != null && parent.isReleased()) {
                    shouldSend = false;
                }
            }
        }

        if (shouldSend) {
            // Without an application context no broadcast is sent.
            if (page.appContext != null) {
                LocalBroadcastManager.getInstance(page.appContext).sendBroadcast(intent);
            }
        }

    }
}
