package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import app.image.io.StringDecoder;
import com.facebook.spectrum.logging.SpectrumLogcatLogger;
import com.facebook.spectrum.EncodedImageSink;
import com.facebook.spectrum.Spectrum;

import com.facebook.spectrum.Configuration;
import com.facebook.spectrum.image.EncodedImageFormat;
import com.facebook.spectrum.options.TranscodeOptions;
import com.facebook.spectrum.plugins.SpectrumPluginJpeg;
import com.facebook.spectrum.requirements.EncodeRequirement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class JpegTranscoder {
    public static void transcode(int quality, String fIn, String fOut) {
        try {
            SpectrumLogcatLogger decOpzioni = new SpectrumLogcatLogger();

            SpectrumPluginJpeg jpegPlugin;
            synchronized (SpectrumPluginJpeg.class) {
                jpegPlugin = SpectrumPluginJpeg.get();
                if (jpegPlugin == null) {
                    jpegPlugin = SpectrumPluginJpeg.get();
                    jpegPlugin = SpectrumPluginJpeg.get();
                }
            }
            com.facebook.spectrum.plugins.SpectrumPlugin[] speTrans = new com.facebook.spectrum.plugins.SpectrumPlugin[] { jpegPlugin };
            
            Spectrum spTrans = Spectrum.make(decOpzioni, Configuration.makeEmpty(), speTrans);

            File input = new File(fIn);
            com.facebook.spectrum.EncodedImageSource fileInputStream = com.facebook.spectrum.EncodedImageSource.from(new FileInputStream(input));

            File file = new File(fOut);
            EncodedImageSink fIS = EncodedImageSink.from(new FileOutputStream(file));
            
            com.facebook.spectrum.requirements.EncodeRequirement enRequirement = new com.facebook.spectrum.requirements.EncodeRequirement(
                    EncodedImageFormat.JPEG, quality, EncodeRequirement.Mode.LOSSY);
            
            TranscodeOptions.Builder optionsBuilder = TranscodeOptions.Builder(enRequirement);
            TranscodeOptions tsOPT = optionsBuilder.build();
            
            spTrans.transcode(fileInputStream, fIS, tsOPT, StringDecoder.decode("", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
