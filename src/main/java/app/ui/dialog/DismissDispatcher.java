package app.ui.dialog;

import android.content.DialogInterface;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog;

public final class DismissDispatcher
		implements DialogInterface.OnDismissListener
{
	
	public final int    kind;
	public final Object target;
	
	public DismissDispatcher(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		switch (kind) {
			case 0:
				ResultCallback resultCallback = (ResultCallback) target;
				if (resultCallback != null) {
					resultCallback.perform();
				}
				break;
			default:
				PdfSaveDialog pdfSaveDialog = (PdfSaveDialog) target;
				pdfSaveDialog.show();
				break;
		}
	}
}
