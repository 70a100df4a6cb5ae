package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ShowDialogRunnable implements Runnable {
    public final FragmentActivity activity;
    public final View card1;
    public final View card2;
    public final View card3;
    public final View card4;
    public final TextView counter;
    public final View bar1;
    public final View bar2;
    public final View bar3;

    public ShowDialogRunnable(FragmentActivity newUserCenterActivity, View view, View view2, View view3, View view4, TextView textView, View view5, View view6, View view7) {
        this.activity = newUserCenterActivity;
        this.card1 = view;
        this.card2 = view2;
        this.card3 = view3;
        this.card4 = view4;
        this.counter = textView;
        this.bar1 = view5;
        this.bar2 = view6;
        this.bar3 = view7;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        View card1 = this.card1;
        View card2 = this.card2;
        View card3 = this.card3;
        View card4 = this.card4;
        TextView counter = this.counter;
        View bar1 = this.bar1;
        View bar2 = this.bar2;
        View bar3 = this.bar3;

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        synchronized (SyncLock.class) {
        }
        ProFeatureDialog.applyViewVisibility(activity, card1, card2, card3, card4, counter, bar1, bar2, bar3);
    }
}
