package app.ui.dialog;

import app.listener.DialogCallback;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.my.target.g_2;
import com.my.target.pb_2;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import app.tags.AdChoicesListener;
import app.tags.LabelCode;
import app.task.InputActivity;
import app.util.SortConfig;
import logging.Logger;
import spreadsheet.model.ServiceBridge;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ConvertResultActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.debug.DebugPageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConvertOptionClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.DismissClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.NonCancelableDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RadioFirstClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RadioFirstSelectListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RadioSecondClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RadioSelectClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RadioThirdClickListener;

public final class CloseDialogClickListener
		implements View.OnClickListener
{
	
	public final int    kind;
	public final Object target;
	public final Object payload;
	
	public CloseDialogClickListener(int kind, Object target, Object payload)
	{
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}
	
	@Override
	public final void onClick(View view)
	{
		final int defaultIndex = 1;
		Object payloadRef = payload;
		Object targetRef = target;
		switch (kind) {
			case 0: {
				ServiceBridge scanBackCallback = (ServiceBridge) targetRef;
				if (scanBackCallback != null) {
					((InputActivity) scanBackCallback.target).handleScanBack();
				}
				((com.google.android.material.bottomsheet.BottomSheetDialog) payloadRef).dismiss();
				break;
			}
			case 1: {
				ConvertResultActivity resultActivity = (ConvertResultActivity) targetRef;
				resultActivity.resultState = 2;
				((View) payloadRef).setVisibility(View.GONE);
				break;
			}
			case 2: {
				MessageDialog2 messageDialog = (MessageDialog2) targetRef;
				messageDialog.dismiss();
				MessageDialog2.MessageListener messageListener =
						(MessageDialog2.MessageListener) payloadRef;
				messageListener.confirm();
				break;
			}
			case 3: {
				ImportImageActivity importImageActivity = (ImportImageActivity) targetRef;
				AnalyticsEvents.logImportEvent(
						importImageActivity, StringDecoder.p("", ""),
						StringDecoder.p("", "")
				);
				SortConfig sortConfig = importImageActivity.sortConfig;
				NonCancelableDialog dialog = new NonCancelableDialog(importImageActivity);
				View inflate = LayoutInflater
						.from(importImageActivity)
						.inflate(2131558504, null);
				RadioButton rb_hl = inflate.findViewById(2131362347);
				RadioButton rb_vl = inflate.findViewById(2131362343);
				RadioButton s_l = inflate.findViewById(2131362345);
				
				RadioButton rb_a = inflate.findViewById(2131362338);
				RadioButton rb_d = inflate.findViewById(2131362340);
				
				//--1,2,3
				int sort_df = sortConfig.mode;
				switch (sort_df) {
					case 1:
						rb_vl.setChecked(false);
						rb_hl.setChecked(true);
						s_l.setChecked(false);
						break;
					case 2:
						rb_vl.setChecked(true);
						rb_hl.setChecked(false);
						s_l.setChecked(false);
						break;
					case 3:
						rb_vl.setChecked(false);
						rb_hl.setChecked(false);
						s_l.setChecked(true);
						break;
					default:
						break;
				}
				
				//--11,12
				int layout_df = sortConfig.order;
				switch (layout_df) {
					case 11:
						rb_a.setChecked(true);
						rb_d.setChecked(false);
						break;
					case 12:
						rb_a.setChecked(false);
						rb_d.setChecked(true);
					default:
						break;
				}
				
				View layoutHorizontal = inflate.findViewById(2131362346);
				layoutHorizontal.setOnClickListener(
						new RadioSelectClickListener(rb_vl, rb_hl, s_l)
				);
				inflate.findViewById(2131362342).setOnClickListener(
						new RadioFirstClickListener(rb_vl, rb_hl, s_l)
				);
				inflate.findViewById(2131362344).setOnClickListener(
						new RadioThirdClickListener(rb_vl, rb_hl, s_l)
				);
				inflate.findViewById(2131362337).setOnClickListener(
						new RadioFirstSelectListener(rb_a, rb_d)
				);
				inflate.findViewById(2131362339).setOnClickListener(
						new RadioSecondClickListener(rb_a, rb_d)
				);
				inflate.findViewById(2131362341).setOnClickListener(
						new DismissClickListener(dialog)
				);
				inflate.findViewById(2131362348).setOnClickListener(
						new ConvertOptionClickListener(importImageActivity, sortConfig, rb_hl, rb_vl, s_l, rb_a, rb_d, importImageActivity, dialog)
				);
				dialog.setContentView(inflate);
				View navView = dialog.getDelegate().findViewById(2131362267);
				navView.setBackgroundColor(importImageActivity.getApplicationContext().getResources().getColor(2131099737));
				boolean isNightMode = AppSettings.get(importImageActivity).isNightMode;
				int darkColor = importImageActivity.getApplicationContext().getResources().getColor(2131100515);
				int lightColor = importImageActivity.getApplicationContext().getResources().getColor(2131100512);
				dialog.setBarColors(darkColor, lightColor, isNightMode, false);
				dialog.show();
				((PdfSaveDialog) payloadRef).dismiss();
				break;
			}
			case 4: {
				EditText editText = (EditText) targetRef;
				boolean isEmpty = TextUtils.isEmpty(editText.getText().toString());
				DebugPageActivity debugActivity = (DebugPageActivity) payloadRef;
				int count = 0;
				try {
					count = Integer.parseInt(editText.getText().toString());
				} catch (NumberFormatException e) {
				}
				if (isEmpty) {
					Toast.makeText(
							debugActivity,
							StringDecoder.p("", ""), 0).show();
				} else if (count > 0) {
					AppSettings.get(debugActivity).xDisplay = count;
					AppSettings.get(debugActivity).save(debugActivity);
					Toast.makeText(
							debugActivity,
							StringDecoder.p("", ""), 0).show();
				} else {
					Toast.makeText(
							debugActivity,
							StringDecoder.p("", ""), 0).show();
				}
				break;
			}
			case 5: {
				g_2 optionsView = (g_2) targetRef;
				AdChoicesListener listener = (AdChoicesListener) optionsView.f.get();
				if (listener == null) {
					Logger.debug(null, "AdChoicesOptionsView: listener is null, can't call on action click.");
				} else {
					listener.onActionClick((LabelCode) payloadRef);
				}
				break;
			}
			default: {
				int i = view == ((pb_2) targetRef).b ? 2 : defaultIndex;
				DialogCallback dialogCallback = (DialogCallback) payloadRef;
				dialogCallback.onViewClick(i, view);
				break;
			}
		}
	}
}
