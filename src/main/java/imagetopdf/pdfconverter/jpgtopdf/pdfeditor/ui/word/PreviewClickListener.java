package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import android.content.res.Resources;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.picker.grid.ActionClickListener;
import actions.CheckedChangeListener;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import app.prefs2.AppSettings;
import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ActionClickListener2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ItemActionClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PersistentDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PaperUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import kotlinx.coroutines.B_2;

public final class PreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final WPSPreviewActivity activity;

    public PreviewClickListener(WPSPreviewActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View target) {
        switch (mode) {
            case 0:
                {
                    String tag = WPSPreviewActivity.FILE_PATH_KEY;
                    if (!ThrottledClickListener.isRepeatedViewWithin(target.getId(), 500L)) {
                        AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), AnalyticsEvents.describeAdState(activity.currentDocument));
                        FileItem item = activity.currentDocument;
                        ActivityHolder holder = new ActivityHolder(activity);
                        try {
                            final PersistentDialog2 dialog = new PersistentDialog2(activity);
                            LayoutInflater layoutInflater = LayoutInflater.from(activity);
                            View view = layoutInflater.inflate(R.layout.dialog_more_launcher, null);
                            TextView textView1 = (TextView) view.findViewById(R.id.tv_name);
                            TextView textView2 = (TextView) view.findViewById(R.id.tv_date);
                            TextView textView3 = (TextView) view.findViewById(R.id.tv_size);
                            TextView openRow = (TextView) view.findViewById(R.id.ll_open);
                            TextView editRow = (TextView) view.findViewById(R.id.ll_edit);
                            TextView deleteRow = (TextView) view.findViewById(R.id.ll_delete);
                            ImageView appFavoriteImage = (ImageView) view.findViewById(R.id.iv_favorite);
                            ImageView appStarImage = (ImageView) view.findViewById(R.id.iv_star2);
                            if (JsonHelper.isFavorite(item.settingsJson)) {
                                if (AppSettings.getInstance(activity).darkMode) {
                                    appFavoriteImage.setImageResource(R.drawable.ads_passport_star_yes);
                                } else {
                                    appFavoriteImage.setImageResource(R.drawable.ads_passport_star_yes_light);
                                }
                            } else {
                                TypedValue value = new TypedValue();
                                if (B_2.r(activity)) {
                                    final Resources.Theme theme = activity.getTheme();
                                    if (theme != null) {
                                        theme.resolveAttribute(R.attr.removeFavoriteIcon, value, true);
                                    }
                                }
                                int resourceId = value.resourceId;
                                if (resourceId > 0) {
                                    appFavoriteImage.setImageResource(resourceId);
                                }
                            }
                            // Set file name and date
                            textView1.setText(item.name);
                            String todayLabel = activity.getString(2131886251);
                            String yesterdayLabel = activity.getString(2131886256);
                            textView2.setText(PaperUtil.formatDate(item.modifiedTime, todayLabel, yesterdayLabel));

                            // Set file size
                            if (item.isFolder()) {
                                textView3.setVisibility(View.GONE);
                            } else {
                                textView3.setVisibility(View.VISIBLE);
                                textView3.setText(Formatter.formatShortFileSize(activity, FileUtils2.getFileLength(item.path)));
                            }

                            // Set file type icon
                            if (item.isWord()) {
                                appStarImage.setImageResource(R.drawable.ic_word);
                            } else if (item.isPdf()) {
                                appStarImage.setImageResource(R.drawable.ic_pdf);
                            } else if (item.isPowerPoint()) {
                                appStarImage.setImageResource(R.drawable.ic_powerpoint);
                            }

                            // Open action
                            openRow.setOnClickListener(new CheckedChangeListener(5, holder, item, dialog));
                            // Edit action
                            editRow.setOnClickListener(new ItemActionClickListener(holder, item, dialog));
                            deleteRow.setOnClickListener(new ActionClickListener(holder, item, dialog, 1));
                            appFavoriteImage.setOnClickListener(new ActionClickListener2(holder, item, dialog, 2));
                            dialog.setContentView(view);

                            if (dialog.getDelegate() != null) {
                                View containerView = dialog.getDelegate().findViewById(R.id.container);
                                if (containerView != null) {
                                    containerView.setBackgroundColor(activity.getApplicationContext().getResources().getColor(R.color.colorButtonBackgroundLight));
                                }
                            }

                            boolean dark = AppSettings.getInstance(activity).darkMode;
                            int color1 = activity.getApplicationContext().getResources().getColor(R.color.textColorTertiary);
                            int color2 = activity.getApplicationContext().getResources().getColor(R.color.textColorDivider);

                            dialog.applyColors(color1, color2, dark, false);

                            dialog.show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            default:
                {
                    String tag = WPSPreviewActivity.FILE_PATH_KEY;
                    if (!ThrottledClickListener.isRepeatedViewWithin(target.getId(), 500L)) {
                        activity.toggleFavorite(activity.currentDocument, activity.favoriteIcon, activity.favoriteLabel, false);
                    }
                    break;
                }
        }
    }
}
