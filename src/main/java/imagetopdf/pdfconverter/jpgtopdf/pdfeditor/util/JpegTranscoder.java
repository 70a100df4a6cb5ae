package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import app.image.io.StringDecoder;
import decode.ImageDecodeOptions;
import sink.FileImageSink;
import transcode.SpectrumTranscoder;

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
            ImageDecodeOptions decOpzioni = new ImageDecodeOptions();

            SpectrumPluginJpeg jpegPlugin;
            synchronized (SpectrumPluginJpeg.class) {
                jpegPlugin = SpectrumPluginJpeg.a;
                if (jpegPlugin == null) {
                    (SpectrumPluginJpeg.a = new SpectrumPluginJpeg()).b();
                    jpegPlugin = SpectrumPluginJpeg.a;
                }
            }
            com.facebook.spectrum.plugins.SpectrumPlugin[] speTrans = new com.facebook.spectrum.plugins.SpectrumPlugin[] { jpegPlugin };
            
            SpectrumTranscoder spTrans = new SpectrumTranscoder(decOpzioni, new Configuration(), speTrans);

            File input = new File(fIn);
            com.facebook.spectrum.a_2 fileInputStream = new com.facebook.spectrum.a_2(new FileInputStream(input));

            File file = new File(fOut);
            FileImageSink fIS = new FileImageSink(new FileOutputStream(file), 1);
            
            com.facebook.spectrum.requirements.EncodeRequirement enRequirement = new com.facebook.spectrum.requirements.EncodeRequirement(
                    EncodedImageFormat.a, quality, EncodeRequirement.Mode.LOSSY);
            
            TranscodeOptions.a_2 optionsBuilder = new TranscodeOptions.a_2();
            optionsBuilder.a = enRequirement;
            TranscodeOptions tsOPT = new TranscodeOptions(optionsBuilder);
            
            spTrans.transcode(fileInputStream, fIS, tsOPT, StringDecoder.decode("", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
