package app.conversion;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;
import model.FileItem;

public final class DecryptTask implements Runnable {
    public final ConvertListener host;
    public final FileItem file;
	public final String tag;
	public final String keyText;
	public final String ivText;

    public DecryptTask(ConvertListener host, FileItem file, String tag, String keyText, String ivText) {
        this.host = host;
        this.file = file;
		this.tag = tag;
		this.keyText = keyText;
		this.ivText = ivText;
    }

    @Override
    public final void run() {
       new EncryptionAndDecryptionHelper(host.fragment.getActivity(), new ConvertCallback(host, file, tag)).resetPassword(file.path, keyText, ivText);
    }
}
