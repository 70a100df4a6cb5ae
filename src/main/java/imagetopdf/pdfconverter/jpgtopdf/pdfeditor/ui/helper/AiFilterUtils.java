package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import android.content.Context;

import app.image.io.StringDecoder;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public final class AiFilterUtils {
    public static int getFilterIndex(GroupAiFilterType type) {
        switch (type) {
            case SUPER_DOCS:
                return 1;
            case SUPER_IMAGE:
                return 2;
            case CUSTOM2:
                return 3;
            case CONTRAST:
                return 4;
            case GRAYSCALE:
                return 5;
            case CUSTOM_BW1:
                return 6;
            case CUSTOM_BW2:
                return 7;
            case REVERSE_COLOR:
                return 8;
            case BLEND_ALPHA:
                return 9;
            default:
                return 0;
        }
    }

    public static String getFilterName(Context context, GroupAiFilterType type) {
        String filterName = context.getResources().getString(R.string.str_normal);
        switch (type) {
            case RAW:
                filterName = context.getResources().getString(R.string.str_normal);
                break;
            case SUPER_DOCS:
                filterName = context.getResources().getString(R.string.str_vivid);
                break;
            case SUPER_IMAGE:
                filterName = context.getResources().getString(R.string.str_brightened);
                break;
            case CUSTOM2:
                filterName = context.getResources().getString(R.string.str_enhanced);
                break;
            case CONTRAST:
                filterName = context.getResources().getString(R.string.str_sd);
                break;
            case GRAYSCALE:
                filterName = context.getResources().getString(R.string.str_grayscale);
                break;
            case CUSTOM_BW1:
                filterName = context.getResources().getString(R.string.str_ai);
                break;
            case CUSTOM_BW2:
                filterName = context.getResources().getString(R.string.str_b_w);
                break;
            case REVERSE_COLOR:
                filterName = context.getResources().getString(R.string.str_white);
                break;
            case BLEND_ALPHA:
                filterName = context.getResources().getString(R.string.str_sd) + StringDecoder.decode("", "");
                break;
        }

        return filterName;
    }

    public static String getFilterKey(GroupAiFilterType type) {
        String filterKey = StringDecoder.decode("", "");
        switch (type) {
            case RAW:
                filterKey = StringDecoder.decode("", "");
                break;
            case SUPER_DOCS:
                filterKey = StringDecoder.decode("", "");
                break;
            case SUPER_IMAGE:
                filterKey = StringDecoder.decode("", "");
                break;
            case CUSTOM2:
                filterKey = StringDecoder.decode("", "");
                break;
            case CONTRAST:
                filterKey = StringDecoder.decode("", "");
                break;
            case GRAYSCALE:
                filterKey = StringDecoder.decode("", "");
                break;
            case CUSTOM_BW1:
                filterKey = StringDecoder.decode("", "");
                break;
            case CUSTOM_BW2:
                filterKey = StringDecoder.decode("", "");
                break;
            case REVERSE_COLOR:
                filterKey = StringDecoder.decode("", "");
                break;
            case BLEND_ALPHA:
                filterKey = StringDecoder.decode("", "");
                break;
        }

        return filterKey;
    }

    public static GroupAiFilterType getFilterTypeByIndex(int idx) {
        switch (idx) {
            case 1:
                return GroupAiFilterType.SUPER_DOCS;
            case 2:
                return GroupAiFilterType.SUPER_IMAGE;
            case 3:
                return GroupAiFilterType.CUSTOM2;
            case 4:
                return GroupAiFilterType.CONTRAST;
            case 5:
                return GroupAiFilterType.GRAYSCALE;
            case 6:
                return GroupAiFilterType.CUSTOM_BW1;
            case 7:
                return GroupAiFilterType.CUSTOM_BW2;
            case 8:
                return GroupAiFilterType.REVERSE_COLOR;
            case 9:
                return GroupAiFilterType.BLEND_ALPHA;
            case 0:
            default:
                return GroupAiFilterType.RAW;
        }
    }
}
