// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the reader thread; it reads the text of .txt, .docx, .xlsx and .pptx files (OOXML: the zip's XML) and hands it to the main-thread handler. Other formats are reported as unsupported (error 1).
package lib.android.wps.system;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class e_2 extends Thread implements j_2 {
    public final n_2 main;
    public final l_2 handler;
    public final String path;
    public volatile boolean aborted;

    public e_2(n_2 main, l_2 handler, String path, Object password) {
        this.main = main;
        this.handler = handler;
        this.path = path;
        main.i = this;
    }

    @Override
    public void abortReader() {
        aborted = true;
    }

    @Override
    public void run() {
        try {
            String text = readText(path);
            if (!aborted) {
                handler.obtainMessage(l_2.MSG_LOADED, text).sendToTarget();
            }
        } catch (Throwable t) {
            if (!aborted) {
                handler.obtainMessage(l_2.MSG_ERROR, 1, 0, t).sendToTarget();
            }
        }
    }

    /** The text of the document at path. */
    public static String readText(String path) throws IOException {
        String lower = path.toLowerCase();
        if (lower.endsWith(".txt")) {
            try (InputStream in = new FileInputStream(path)) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        if (lower.endsWith(".docx") || lower.endsWith(".dotx") || lower.endsWith(".dotm")) {
            return readZipText(path, "word/document.xml", "p");
        }
        if (lower.endsWith(".pptx") || lower.endsWith(".ppsx") || lower.endsWith(".potx")
                || lower.endsWith(".pptm") || lower.endsWith(".potm") || lower.endsWith(".ppsm")) {
            return readSlides(path);
        }
        if (lower.endsWith(".xlsx") || lower.endsWith(".xltx") || lower.endsWith(".xlsm") || lower.endsWith(".xltm")) {
            return readZipText(path, "xl/sharedStrings.xml", "si");
        }
        throw new IOException("unsupported format: " + new File(path).getName());
    }

    private static String readSlides(String path) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (ZipFile zip = new ZipFile(path)) {
            TreeMap<Integer, ZipEntry> slides = new TreeMap<>();
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                if (name.startsWith("ppt/slides/slide") && name.endsWith(".xml")) {
                    try {
                        slides.put(Integer.parseInt(name.substring(16, name.length() - 4)), entry);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            for (ZipEntry entry : slides.values()) {
                try (InputStream in = zip.getInputStream(entry)) {
                    sb.append(paragraphs(in, "p")).append("\n");
                }
            }
        }
        return sb.toString();
    }

    private static String readZipText(String path, String entryName, String paragraphTag) throws IOException {
        try (ZipFile zip = new ZipFile(path)) {
            ZipEntry entry = zip.getEntry(entryName);
            if (entry == null) {
                return "";
            }
            try (InputStream in = zip.getInputStream(entry)) {
                return paragraphs(in, paragraphTag);
            }
        }
    }

    /** The text of all t elements, one line per paragraphTag element. */
    private static String paragraphs(InputStream in, String paragraphTag) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            boolean inText = false;
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                String name = parser.getName();
                String local = name == null ? "" : name.substring(name.indexOf(':') + 1);
                if (ev == XmlPullParser.START_TAG) {
                    if (local.equals("t")) {
                        inText = true;
                    } else if (local.equals("tab")) {
                        line.append('\t');
                    } else if (local.equals("br")) {
                        line.append('\n');
                    }
                } else if (ev == XmlPullParser.END_TAG) {
                    if (local.equals("t")) {
                        inText = false;
                    } else if (local.equals(paragraphTag)) {
                        lines.add(line.toString());
                        line.setLength(0);
                    }
                } else if (ev == XmlPullParser.TEXT && inText) {
                    line.append(parser.getText());
                }
            }
        } catch (org.xmlpull.v1.XmlPullParserException e) {
            throw new IOException(e);
        }
        if (line.length() > 0) {
            lines.add(line.toString());
        }
        return String.join("\n", lines);
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
