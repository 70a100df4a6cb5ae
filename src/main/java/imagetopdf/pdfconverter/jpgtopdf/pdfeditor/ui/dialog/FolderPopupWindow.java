package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.conversion.ImagePickerFragment;
import app.image.io.FolderItem;
import app.image.io.StringDecoder;
import app.picker.grid.ImageGridAdapter;
import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.DeviceUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;

import java.util.ArrayList;

public final class FolderPopupWindow extends PopupWindow {
    public View anchorView;
    public FolderAdapter adapter;
    public ImagePickerFragment pickerState;
    public View rootView;
    public ListView listView;
    public int selectedPosition;
    public int animDuration;
    public boolean dismissing;
    public ObjectAnimator slideInAnimator;
    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator slideOutAnimator;
    public ObjectAnimator fadeOutAnimator;
    public AnimatorSet animatorSet;

    @Override
    public final void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        View dropView = anchorView;
        dropView.setVisibility(View.GONE);
        // API 23 gets a short delay before the show animation starts
        long delay = Build.VERSION.SDK_INT == 23 ? 300L : 0L;
        dropView.postDelayed(
                new Runnable() {
                    @Override
                    public final void run() {
                        FolderPopupWindow popup = FolderPopupWindow.this;
                        AnimatorSet current = popup.animatorSet;
                        if (current != null && current.isRunning()) {
                            popup.animatorSet.cancel();
                        }
                        popup.animatorSet = new AnimatorSet();

                        popup.animatorSet.play(popup.slideInAnimator).with(popup.fadeInAnimator);
                        popup.animatorSet.setDuration(popup.animDuration);
                        popup.animatorSet.start();
                        popup.anchorView.setVisibility(View.VISIBLE);
                    }
                },
                delay);
    }

    @Override
    public final void dismiss() {
        if (dismissing) return;
        dismissing = true;
        AnimatorSet current = animatorSet;
        if (current != null && current.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();

        animatorSet.play(slideOutAnimator).with(fadeOutAnimator);
        animatorSet.setDuration(animDuration);
        animatorSet.start();
        ImagePickerFragment picker = pickerState;
        if (picker != null) {
            ScreenUtils.getInstance().getClass();
            ScreenUtils.rotateImage(picker.toggleIcon, picker.sortAscending);
            picker.sortAscending = !picker.sortAscending;
        }
    }

    private void superDismiss() {
        super.dismiss();
    }

    public static void finishDismissEnd(FolderPopupWindow popup) {
        popup.superDismiss();
    }

    public static void finishDismissCancel(FolderPopupWindow popup) {
        popup.superDismiss();
    }

    public final class FolderAdapter extends BaseAdapter {
        public final ArrayList items;
        public final FragmentActivity context;

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            int index = position;
            int size = this.items.size();
            FragmentActivity context = this.context;
            // Positions past the data get an empty row
            if (index >= size) {
                View emptyView = LayoutInflater.from(context).inflate(R.layout.choose_image_album_item, null);
                ViewHolder emptyHolder = new ViewHolder();
                emptyHolder.titleView = (TextView) emptyView.findViewById(R.id.albumTitleTextView);
                emptyHolder.thumbView = (ImageView) emptyView.findViewById(R.id.albumThumbImageView);
                emptyHolder.countView = (TextView) emptyView.findViewById(R.id.albumCountTextView);
                emptyHolder.containerLayout = (RelativeLayout) emptyView.findViewById(R.id.container);
                emptyHolder.dividerView = emptyView.findViewById(R.id.dividerView);
                emptyView.setTag(emptyHolder);
                return emptyView;
            }
            final FolderItem folder = (FolderItem) this.items.get(index);
            View itemView = convertView;
            ViewHolder holder = null;
            if (itemView == null) {
                itemView = LayoutInflater.from(context).inflate(R.layout.choose_image_album_item, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) itemView.findViewById(R.id.albumTitleTextView);
                holder.thumbView = (ImageView) itemView.findViewById(R.id.albumThumbImageView);
                holder.countView = (TextView) itemView.findViewById(R.id.albumCountTextView);
                holder.containerLayout = (RelativeLayout) itemView.findViewById(R.id.container);
                holder.dividerView = itemView.findViewById(R.id.dividerView);
                itemView.setTag(holder);
            } else {
                holder = (ViewHolder) itemView.getTag();
                holder.titleView.setText("");
                holder.countView.setText("");
            }
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            FolderPopupWindow popup = FolderPopupWindow.this;
                            ImagePickerFragment picker = popup.pickerState;
                            if (picker != null && position != picker.currentFolderIndex) {
                                FolderItem album = folder;
                                String text = TextUtils.isEmpty(album.name) ? StringDecoder.decode("", "") : album.name;
                                picker.currentFolderIndex = position;
                                picker.titleText.setText(text);

                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                                lp.gravity = Gravity.CENTER_VERTICAL;
                                picker.titleText.setLayoutParams(lp);

                                ArrayList albumPathList = new ArrayList();
                                albumPathList.addAll(album.images);

                                picker.updateSelectAllVisibility(albumPathList.size());
                                if (!picker.hasPreviousSession) {
                                    Image imageEntity = new Image(-1L, StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                                            System.currentTimeMillis(), System.currentTimeMillis());
                                    albumPathList.add(0, imageEntity);
                                }
                                ImageGridAdapter gridAdapter = picker.gridAdapter;
                                ArrayList selectedImageList = picker.selectedImages;
                                ArrayList images = gridAdapter.images;
                                images.clear();
                                images.addAll(albumPathList);
                                ArrayList selectedList = gridAdapter.selectedImages;
                                selectedList.clear();
                                selectedList.addAll(selectedImageList);
                                gridAdapter.notifyDataSetChanged();
                                picker.gridView.scrollToPosition(0);
                            }
                            FolderPopupWindow.this.dismiss();
                        }
                    });
            TextView textView = holder.titleView;
            textView.setText(folder.name);
            int i = position;
            if (i == FolderPopupWindow.this.selectedPosition) {
                int titleColor;
                if (AppSettings.get(context).darkMode) {
                    titleColor = 2131099730;
                } else {
                    titleColor = 2131099729;
                }
                holder.titleView.setTextColor(context.getResources().getColor(titleColor));
                holder.containerLayout.setBackgroundResource(R.drawable.f_bg_choose_image_album_grid_layout_on_background);
                holder.dividerView.setBackgroundColor(context.getResources().getColor(2131099729));
            } else {
                int itemTitleModeStyle;
                if (AppSettings.get(context).darkMode) {
                    itemTitleModeStyle = R.color.opt_popup_menu_item_title_dark;
                } else {
                    itemTitleModeStyle = R.color.opt_popup_menu_item_title_light;
                }
                holder.containerLayout.setBackgroundResource(R.drawable.f_bg_choose_image_album_grid_layout_background);
                holder.titleView.setTextColor(context.getResources().getColor(itemTitleModeStyle));

                int dividerColor;
                if (AppSettings.get(context).darkMode) {
                    dividerColor = R.color.albs_choose_image_album_grid_layout_divider_dark;
                } else {
                    dividerColor = R.color.albs_choose_image_album_grid_layout_divider_light;
                }
                holder.dividerView.setBackgroundColor(context.getResources().getColor(dividerColor));
            }
            ArrayList imagePathList = folder.images;

            int placeHolder = DeviceUtils.DeviceHelper.isNightMode(context) ? 2131624148 : 2131231188;
            if (!imagePathList.isEmpty()) {
                try {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                            .load(((Image) imagePathList.get(0)).getPath())
                            .override(200, 200)).placeholder(placeHolder)).into(holder.thumbView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.countView.setText("" + imagePathList.size());
            return itemView;
        }


        public FolderAdapter(FragmentActivity ctx, ArrayList albumList) {
            this.context = ctx;
            this.items = albumList;
        }

        public final class ViewHolder {
            public TextView titleView;
            public ImageView thumbView;
            public TextView countView;
            public RelativeLayout containerLayout;
            public View dividerView;
        }
    }
}
