package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dispatch4.Dispatcher;
import app.dispatch.BuilderAppender;
import app.files.DialogConfig;
import callback.DialogListener;
import app.prefs2.AppSettings;
import app.prefs2.AppSettings2;
import app.ui.dialog.PickerSheet;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.NewGuideActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.ResetOpenWithGuideActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.SettingOpenWithGuideAActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.SettingOpenWithGuideBActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ChoiceDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ImagePreviewDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FileSizeDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FormatPickerDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FunctionFeedbackDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.HtmlHighlightDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ImagePreviewDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LinkConfirmDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog3;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PolicyDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;

public class MenuFragment extends Fragment implements View.OnClickListener {

    static {
        StringDecoder.decode("", "");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558568, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BuilderAppender.setClickListeners(view, 2131363599, this, 2131363618, this);
        BuilderAppender.setClickListeners(view, 2131363592, this, 2131363591, this);
        BuilderAppender.setClickListeners(view, 2131363617, this, 2131363529, this);
        BuilderAppender.setClickListeners(view, 2131363528, this, 2131363680, this);
        BuilderAppender.setClickListeners(view, 2131363557, this, 2131363629, this);
        BuilderAppender.setClickListeners(view, 2131363576, this, 2131363625, this);
        BuilderAppender.setClickListeners(view, 2131363615, this, 2131363469, this);
        BuilderAppender.setClickListeners(view, 2131363624, this, 2131363541, this);
        BuilderAppender.setClickListeners(view, 2131363572, this, 2131363656, this);
        BuilderAppender.setClickListeners(view, 2131363550, this, 2131363551, this);
        BuilderAppender.setClickListeners(view, 2131363626, this, 2131363563, this);
        BuilderAppender.setClickListeners(view, 2131363560, this, 2131363561, this);
        BuilderAppender.setClickListeners(view, 2131363562, this, 2131363584, this);
        BuilderAppender.setClickListeners(view, 2131363495, this, 2131363503, this);
        BuilderAppender.setClickListeners(view, 2131363502, this, 2131363501, this);
        BuilderAppender.setClickListeners(view, 2131363494, this, 2131363606, this);
        BuilderAppender.setClickListeners(view, 2131363663, this, 2131363664, this);
        BuilderAppender.setClickListeners(view, 2131363665, this, 2131363486, this);
        BuilderAppender.setClickListeners(view, 2131363488, this, 2131363489, this);
        BuilderAppender.setClickListeners(view, 2131363487, this, 2131363636, this);
        BuilderAppender.setClickListeners(view, 2131363637, this, 2131363622, this);
    }

    public static final int DEFAULT_PROGRESS = 0;

    public int progress = DEFAULT_PROGRESS;

    public Handler progressHandler;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressHandler != null) progressHandler.removeCallbacksAndMessages(null);
    }

    public final void showPrompt(int type) {
        String str = "";
        String msg = "";
        if (type == 2) {
            str = this.getString(2131886760);
            msg = this.getString(2131886284);
        } else if (type == 3) {
            str = this.getString(2131887049);
            msg = this.getString(2131886283);
        } else if (type == 4 || type == 1) {
            str = this.getString(2131886760);
            msg = this.getString(2131886902);
        } else if (type == 5) {
            str = this.getString(2131887049);
            msg = this.getString(2131886340);
        }
        if (!TextUtils.isEmpty(str)) {
            MessageDialog.showMessageDialog(getContext(), str, msg, false, new ConvertClickListener());
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 2131363469: {
                FragmentActivity activity = getActivity();
                RateCallback callback = new RateCallback();
                new ConfirmDialog2(activity, callback).show();
                break;
            }
            case 2131363486:
                new DefaultReaderDialog(getActivity(), 1).show();
                break;
            case 2131363487:
                ResetOpenWithGuideActivity.Launcher.start(getActivity(), StringDecoder.decode("", ""));
                break;
            case 2131363488:
                ResetOpenWithGuideActivity.Launcher.start(getActivity(), StringDecoder.decode("", ""));
                break;
            case 2131363489:
                ResetOpenWithGuideActivity.Launcher.start(getActivity(), StringDecoder.decode("", ""));
                break;
            case 2131363494: {
                DialogConfig config = new DialogConfig();
                config.title = getString(2131886814);
                config.message = getString(2131886815, getString(2131886178));
                config.positiveText = getResources().getString(2131886178);
                config.negativeText = getResources().getString(2131886811);
                WeakDialogHolder.showDialog(getActivity(), config, new RatingCallback());
                break;
            }
            case 2131363495: {
                FragmentActivity activity = getActivity();
                new ConfirmDialog2(activity, null).show();
                break;
            }
            case 2131363501: {
                FragmentActivity activity = getActivity();
                ProgressDialogHelper dialog = new ProgressDialogHelper(activity, Gravity.CENTER);
                dialog.setMessage(getResources().getString(2131886423,
                        String.format(StringDecoder.decode("", ""), 0,
                                StringDecoder.decode("", ""))));
                dialog.showDialog(getActivity());

                progress = 0;
                // Message 10 advances the demo progress, message 20 closes the dialog.
                Handler handler = progressHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 10:
                                progress++;
                                String message = getResources().getString(2131886423,
                                        String.format(StringDecoder.decode("", ""), progress,
                                                StringDecoder.decode("", "")));
                                dialog.setProgressReplacing(progress, message);

                                if (progress < 100) {
                                    sendEmptyMessageDelayed(10, 30L);
                                } else {
                                    sendEmptyMessageDelayed(20, 500L);
                                }
                                break;
                            case 20:
                                dialog.dismissDialog();
                                break;
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(10, 50L);
                break;
            }
            case 2131363502: {
                FragmentActivity activity = getActivity();
                new FileSizeDialog(activity, null).show();
                break;
            }
            case 2131363503: {
                FragmentActivity activity = getActivity();
                new FormatPickerDialog(activity, null).show();
                break;
            }
            case 2131363528:
                showPrompt(3);
                break;
            case 2131363529:
                showPrompt(2);
                break;
            case 2131363541: {
                FragmentActivity activity = getActivity();
                ProgressDialogHelper dialog = new ProgressDialogHelper(activity, Gravity.CENTER);
                dialog.setMessage(String.format(StringDecoder.decode("", ""),
                        getResources().getString(2131886744),
                        StringDecoder.decode("", ""), 0,
                        StringDecoder.decode("", "")));
                dialog.showDialog(getActivity());

                progress = 0;
                Handler handler = progressHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 10:
                                progress++;
                                if (progress == 10) {
                                    progress = 88;
                                }

                                String message = String.format(StringDecoder.decode("", ""),
                                        getResources().getString(2131886744),
                                        StringDecoder.decode("", ""), progress,
                                        StringDecoder.decode("", ""));

                                if (progress >= 90) {
                                    message = getResources().getString(2131886271,
                                            String.format(StringDecoder.decode("", ""), progress,
                                                    StringDecoder.decode("", "")));
                                }
                                dialog.setProgressReplacing(progress, message);

                                if (progress < 100) {
                                    sendEmptyMessageDelayed(10, 300L);
                                } else {
                                    sendEmptyMessageDelayed(20, 2000L);
                                }
                                break;
                            case 20:
                                dialog.dismissDialog();
                                break;
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(10, 50L);
                break;
            }
            case 2131363550:
                PickerSheet.showPicker(getActivity(), null);
                break;
            case 2131363551:
                app.ui.dialog.MessageDialog.show(getActivity(), null, null, AppSettings.getInstance(getActivity()).dialogStyle, null);
                break;
            case 2131363557:
                showPrompt(5);
                break;
            case 2131363560: {
                FragmentActivity activity = getActivity();
                new FunctionFeedbackDialog(activity, null, 0, false).show();
                break;
            }
            case 2131363561: {
                FragmentActivity activity = getActivity();
                new FunctionFeedbackDialog(activity, null, 1, false).show();
                break;
            }
            case 2131363562: {
                FragmentActivity activity = getActivity();
                new FunctionFeedbackDialog(activity, null, 2, false).show();
                break;
            }
            case 2131363563:
                app.ui.dialog.MessageDialog.show(getActivity(), getActivity().getString(2131886834),
                        getActivity().getString(2131886331), AppSettings.getInstance(getActivity()).dialogStyle, null);
                break;
            case 2131363572: {
                String label = StringDecoder.decode("", "");
                String detail = StringDecoder.decode("", "");
                Image image = new Image(100L, label, detail);

                FragmentActivity activity = getActivity();
                new ImagePreviewDialog(activity, image).show();
                break;
            }
            case 2131363576: {
                AppSettings2.getInstance(getActivity()).rated = true;

                FragmentActivity activity = getActivity();
                new LoadingDialog(activity).show();
                break;
            }
            case 2131363584: {
                FragmentActivity activity = getActivity();
                Intent intent = new Intent(activity, NewGuideActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), true);
                startActivity(intent);
                break;
            }
            case 2131363591: {
                FragmentActivity activity = getActivity();
                ChoiceCallback callback = new ChoiceCallback();
                new ChoiceDialog(activity, 9, callback).show();
                break;
            }
            case 2131363592: {
                FragmentActivity activity = getActivity();
                ChoiceCallback callback = new ChoiceCallback();
                new ChoiceDialog(activity, 5, callback).show();
                break;
            }
            case 2131363599: {
                FragmentActivity activity = getActivity();
                String content = StringDecoder.decode("", "");
                LinkConfirmDialog dialog = new LinkConfirmDialog(activity);
                dialog.activity = activity;
                dialog.url = content;
                dialog.show();
                break;
            }
            case 2131363606: {
                String label = StringDecoder.decode("", "");
                String detail = StringDecoder.decode("", "");
                Image image = new Image(100L, label, detail);

                FragmentActivity activity = getActivity();
                new ImagePreviewDialog2(activity, image).show();
                break;
            }
            case 2131363615: {
                FragmentActivity activity = getActivity();
                ProgressDialogHelper dialog = new ProgressDialogHelper(activity, Gravity.BOTTOM);
                dialog.setMessage(getString(2131886744));
                dialog.gravity = Gravity.BOTTOM;
                dialog.setDetail(getString(2131886229), true);

                int fontSize = getResources().getDimensionPixelSize(2131166380);

                SpannableStringBuilder ssb = new SpannableStringBuilder();
                if (LocaleManager.isContextRtl(getActivity())) {
                    StringBuilder tabBuilder = new StringBuilder();
                    BuilderAppender.appendJoinedAndInt(123, "KA==", "Fzob4WFA", tabBuilder);
                    String tabStr = tabBuilder.append(StringDecoder.decode("", "")).toString();
                    ssb.append(tabStr);
                    ssb.setSpan(new AbsoluteSizeSpan(fontSize), 1,
                            tabStr.indexOf(StringDecoder.decode("", "")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    StringBuilder tabBuilder = new StringBuilder();
                    BuilderAppender.appendJoinedAndInt(123, "RDAv", "CZNVgbBc", tabBuilder);
                    String tabStr = tabBuilder.append(StringDecoder.decode("", "")).toString();
                    ssb.append(tabStr);
                    ssb.setSpan(new AbsoluteSizeSpan(fontSize),
                            tabStr.indexOf(StringDecoder.decode("", "")),
                            tabStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                dialog.setProgressWithSpannable(0, ssb);
                dialog.showDialog(getActivity());

                progress = 0;
                Handler handler = progressHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 10:
                                progress++;

                                int progressF = (int) (progress * 1f / 123 * 100f);

                                SpannableStringBuilder ssb = new SpannableStringBuilder();
                                if (LocaleManager.isContextRtl(getActivity())) {
                                    StringBuilder tabBuilder = new StringBuilder();
                                    BuilderAppender.appendJoinedAndInt(123, "KA==", "Kyv49ibs", tabBuilder);
                                    String tabStr = tabBuilder.append(StringDecoder.decode("", ""))
                                            .append(progress).append(StringDecoder.decode("", "")).toString();
                                    ssb.append(tabStr);
                                    ssb.setSpan(new AbsoluteSizeSpan(fontSize), 1,
                                            tabStr.indexOf(StringDecoder.decode("", "")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    String tabStr = new StringBuilder().append(StringDecoder.decode("", ""))
                                            .append(progress).append(StringDecoder.decode("", ""))
                                            .append(123).append(StringDecoder.decode("", "")).toString();
                                    ssb.append(tabStr);
                                    ssb.setSpan(new AbsoluteSizeSpan(fontSize),
                                            tabStr.indexOf(StringDecoder.decode("", "")),
                                            tabStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                                dialog.setProgressWithSpannable(progressF, ssb);

                                if (progress < 123) {
                                    sendEmptyMessageDelayed(10, 5L);
                                } else {
                                    sendEmptyMessageDelayed(20, 500L);
                                }
                                break;
                            case 20:
                                dialog.dismissDialog();
                                break;
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(10, 50L);
                break;
            }
            case 2131363617: {
                DialogConfig config = new DialogConfig();
                String title = getResources().getString(2131886751);
                String message = getResources().getString(2131886750);
                config.title = title;
                config.message = message;
                config.positiveText = getResources().getString(2131886178);
                config.negativeText = getResources().getString(2131886749);
                WeakDialogHolder.showDialog(getActivity(), config, new RatingCallback());
                break;
            }
            case 2131363618:
                MessageDialog2.showMessage(getActivity(), getString(2131886231), getString(2131886230), new CancelCallback());
                break;
            case 2131363622: {
                FragmentActivity activity = getActivity();
                PolicyDialog dialog = new PolicyDialog(activity);
                dialog.context = activity;
                dialog.listener = new ExitCallback();
                dialog.show();
                break;
            }
            case 2131363624: {
                FragmentActivity activity = getActivity();
                ShareCallback callback = new ShareCallback();
                new ConfirmDialog(activity, callback).show();
                break;
            }
            case 2131363625: {
                FragmentActivity activity = getActivity();
                FeedbackCallback callback = new FeedbackCallback();
                ConfirmDialog2 dialog = new ConfirmDialog2(activity);
                dialog.context = activity;
                dialog.callback = callback;
                dialog.type = 1;
                dialog.show();
                break;
            }
            case 2131363626: {
                FragmentActivity activity = getActivity();
                SortCallback callback = new SortCallback();
                new StatusDialog(activity, callback, 3).show();
                break;
            }
            case 2131363629: {
                FragmentActivity activity = getActivity();
                PremiumCallback callback = new PremiumCallback();
                new StatusDialog(activity, callback, 4).show();
                break;
            }
            case 2131363636:
                MessageDialog3.showMessageDialog(getActivity(), getString(2131886741), getString(2131886740), new Dispatcher(28));
                break;
            case 2131363637: {
                FragmentActivity activity = getActivity();
                ProgressDialogHelper dialog = new ProgressDialogHelper(activity, Gravity.CENTER);
                dialog.setMessage(String.format(StringDecoder.decode("", ""),
                        getResources().getString(2131886744),
                        StringDecoder.decode("", ""), 0,
                        StringDecoder.decode("", "")));
                dialog.showDialog(getActivity());

                progress = 0;

                Handler handler = progressHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 10:
                                progress++;
                                if (progress == 10) {
                                    progress = 70;
                                }

                                String message = String.format(StringDecoder.decode("", ""),
                                        getResources().getString(2131886744),
                                        StringDecoder.decode("", ""), progress,
                                        StringDecoder.decode("", ""));

                                if (progress >= 70) {
                                    message = String.format(StringDecoder.decode("", ""),
                                            getResources().getString(2131886081),
                                            StringDecoder.decode("", ""), progress,
                                            StringDecoder.decode("", ""));
                                }

                                dialog.setProgressReplacing(progress, message);

                                if (progress < 100) {
                                    sendEmptyMessageDelayed(10, 300L);
                                } else {
                                    sendEmptyMessageDelayed(20, 2000L);
                                }
                                break;
                            case 20:
                                dialog.dismissDialog();
                                break;
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(10, 50L);
                break;
            }
            case 2131363656: {
                FragmentActivity activity = getActivity();
                new HtmlHighlightDialog(activity, null).show();
                break;
            }
            case 2131363663:
                new DefaultReaderDialog2(getActivity(), 1, "", null).show();
                break;
            case 2131363664:
                SettingOpenWithGuideAActivity.Launcher.start(getActivity(), StringDecoder.decode("", ""));
                break;
            case 2131363665:
                SettingOpenWithGuideBActivity.Launcher.start(getActivity(), StringDecoder.decode("", ""));
                break;
            case 2131363680:
                showPrompt(4);
                break;
            default:
                break;
        }
    }

    public static final class RatingCallback implements TipDialog.TipDialogListener {
        @Override
        public final void onPositive() {
            WeakDialogHolder.dismissDialog();
        }

        @Override
        public final void onNegative() {
            WeakDialogHolder.dismissDialog();
        }
    }

    public static final class ShareCallback implements DialogListener {
        @Override
        public final void onConfirm() {
        }

        @Override
        public final void onCancel() {
        }
    }

    public static final class ExitCallback implements PolicyDialog.PolicyListener {
        @Override
        public final void onAgree() {
        }

        @Override
        public final void onPolicyClicked() {
        }

        @Override
        public final void cancel() {
        }
    }

    public static final class CancelCallback implements MessageDialog2.MessageListener {
        @Override
        public final void confirm() {
        }

        @Override
        public final void onCancel() {
        }
    }

    public static final class ChoiceCallback implements PasswordDialog.PasswordDialogCallback {
        @Override
        public final void onPasswordSubmitted(String password) {
        }

        @Override
        public final void onPasswordRequired(model.FileItem info) {
        }

        @Override
        public final void onPasswordFailed() {
        }
    }

    public static final class RateCallback implements DialogListener {
        @Override
        public final void onConfirm() {
        }

        @Override
        public final void onCancel() {
        }
    }

    public static final class FeedbackCallback implements DialogListener {
        @Override
        public final void onConfirm() {
        }

        @Override
        public final void onCancel() {
        }
    }

    public static final class SortCallback implements StatusDialog.Callback {
        @Override
        public final void onPositive() {
        }

        @Override
        public final void onNegative() {
        }
    }

    public static final class PremiumCallback implements StatusDialog.Callback {
        @Override
        public final void onPositive() {
        }

        @Override
        public final void onNegative() {
        }
    }
}
