package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.dispatch.LayoutRunnable;
import app.image.io.StringDecoder;
import app.ui.anim.CountdownHintView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE;
    public CountdownHintView timer;

    static {
        DEFAULT_VALUE = 0;
        StringDecoder.decode("", "");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558569, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        view.findViewById(2131363527).setOnClickListener(this);
        view.findViewById(2131363660).setOnClickListener(this);
        view.findViewById(2131363588).setOnClickListener(this);
        view.findViewById(2131363590).setOnClickListener(this);
        view.findViewById(2131363594).setOnClickListener(this);
        view.findViewById(2131363490).setOnClickListener(this);
        view.findViewById(2131363514).setOnClickListener(this);
        view.findViewById(2131363509).setOnClickListener(this);
        view.findViewById(2131363630).setOnClickListener(this);
        view.findViewById(2131363575).setOnClickListener(this);
        view.findViewById(2131363485).setOnClickListener(this);
        view.findViewById(2131363616).setOnClickListener(this);
        view.findViewById(2131363613).setOnClickListener(this);
        view.findViewById(2131363614).setOnClickListener(this);
        view.findViewById(2131363566).setOnClickListener(this);
        view.findViewById(2131363593).setOnClickListener(this);
        view.findViewById(2131363628).setOnClickListener(this);
        view.findViewById(2131363648).setOnClickListener(this);
        view.findViewById(2131363667).setOnClickListener(this);
        view.findViewById(2131363656).setOnClickListener(this);

        view.findViewById(2131363498).setOnClickListener(this);
        view.findViewById(2131363500).setOnClickListener(this);
        view.findViewById(2131363499).setOnClickListener(this);
        view.findViewById(2131363503).setOnClickListener(this);
        view.findViewById(2131363496).setOnClickListener(this);
        view.findViewById(2131363497).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131363485:
                MessageUtils.postCenterToast(getActivity(), getResources().getString(2131886337));
                return;
            case 2131363490:
                MessageUtils.showMessageToast(getActivity(), getString(2131886680));
                return;
            case 2131363496:
                MessageUtils.showMessageToast(getActivity(), getString(2131886429, StringDecoder.decode("", "")));
                return;
            case 2131363497:
                MessageUtils.showMessageToast(getActivity(), getString(2131886428, StringDecoder.decode("", "")));
                return;
            case 2131363498:
                MessageUtils.showMessageToast(getActivity(), getString(2131886420, StringDecoder.decode("", "")));
                return;
            case 2131363499:
                MessageUtils.showMessageToast(getActivity(), getResources().getString(2131886223));
                return;
            case 2131363500:
                MessageUtils.showMessageToast(getActivity(), getString(2131886421, StringDecoder.decode("", "")));
                return;
            case 2131363503:
                MessageUtils.postCenterToast(getActivity(), getResources().getString(2131886222));
                return;
            case 2131363509:
                MessageUtils.showMessageToast(getActivity(), getResources().getString(2131886321));
                return;
            case 2131363514:
                MessageUtils.postCenterToast(getActivity(), getString(2131887059));
                return;
            case 2131363527:
                if (timer == null) {
                    timer = new CountdownHintView(getActivity());
                }
                CountdownHintView hint = this.timer;
                View hintView = hint.stubView;
                if (hintView != null) {
                    hintView.setVisibility(View.VISIBLE);
                }
                if (hint.progress < hint.maxProgress) {
                    hint.handler.sendEmptyMessageDelayed(hint.tickWhat, 300L);
                }
                ThreadUtil.runAsync(new LayoutRunnable(25, this, view));
                return;
            case 2131363566:
                Toast.makeText(getActivity(), getResources().getString(2131886376), Toast.LENGTH_SHORT).show();
                return;
            case 2131363575:
                MessageUtils.showMessageToast(getActivity(), getResources().getString(2131886576));
                return;
            case 2131363588:
                MessageUtils.showMessageToast(getActivity(), getString(2131886640));
                return;
            case 2131363590:
                MessageUtils.showMessageToast(getActivity(), getString(2131886646));
                return;
            case 2131363593:
                Toast.makeText(getActivity(), getResources().getString(2131886647), Toast.LENGTH_SHORT).show();
                return;
            case 2131363594:
                MessageUtils.showMessageToast(getActivity(), getString(2131886648));
                return;
            case 2131363613:
                MessageUtils.showMessageToast(getActivity(), getResources().getString(2131886812, StringDecoder.decode("", "")));
                return;
            case 2131363614:
                MessageUtils.showMessageToast(getActivity(), getResources().getString(2131886825, StringDecoder.decode("", "")));
                return;
            case 2131363616:
                MessageUtils.postCenterToast(getActivity(), getResources().getString(2131886828));
                return;
            case 2131363628:
                Toast.makeText(getActivity(), getResources().getString(2131886765), Toast.LENGTH_SHORT).show();
                return;
            case 2131363630:
                MessageUtils.postCenterToast(getActivity(), getResources().getString(2131886728));
                return;
            case 2131363648:
                MessageUtils.showMessageToast(getActivity(), getString(2131886708));
                return;
            case 2131363656:
                Toast.makeText(getActivity(), getResources().getString(2131887069), Toast.LENGTH_SHORT).show();
                return;
            case 2131363660:
                MessageUtils.showMessageToast(getActivity(), getString(2131886841));
                return;
            case 2131363667:
                MessageUtils.showMessageToast(getActivity(), getString(2131886709));
                return;
            default:
                return;
        }
    }
}
