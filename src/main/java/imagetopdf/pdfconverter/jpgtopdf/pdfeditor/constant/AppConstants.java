package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant;

import app.image.io.StringDecoder;

import android.content.Context;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public class AppConstants {

    public static final long PRIORITY_IMAGE_SHOW_SIZE_HIGH = 10 * 1024 * 1024;
    public static final long PRIORITY_IMAGE_SHOW_SIZE_LOW = 50 * 1024 * 1024;

    public static final int MAX_LIMIT_NUM = 999;

    public static final String INTENT_KEY_PDF_FINISH = StringDecoder.decode("", "");

    public static final String INTENT_KEY_PRE_SELECT = StringDecoder.decode("", "");
    public static final String INTENT_KEY_PRE_ALL = StringDecoder.decode("", "");
    public static final String INTENT_KEY_PRE_POSITION = StringDecoder.decode("", "");

    public static final String INTENT_KEY_PICKER_SELECT = StringDecoder.decode("", "");
    public static final String INTENT_KEY_PICKER_ALL = StringDecoder.decode("", "");

    public static final String INTENT_KEY_ADD_ID = StringDecoder.decode("", "");
    public static final String INTENT_KEY_CAPTURE_PHOTO = StringDecoder.decode("", "");
    public static final String INTENT_KEY_CAPTURE_PHOTO_POSITION = StringDecoder.decode("", "");

    public static final int INTENT_CODE_PICKER_REQUEST = 0x15;
    public static final int INTENT_CODE_PICKER_RESULT = 0x16;

    public static final String FILE_SUFFIX_DOCX = StringDecoder.decode("", "");
    public static final String FILE_SUFFIX_PPTX = StringDecoder.decode("", "");
    public static final String FILE_SUFFIX = StringDecoder.decode("", "");

    public static final String IMAGE_SUFFIX_JPG = StringDecoder.decode("", "");
    public static final String IMAGE_SUFFIX_PNG = StringDecoder.decode("", "");
    public static final String IMAGE_SUFFIX_JPEG = StringDecoder.decode("", "");
    public static final String IMAGE_SUFFIX_WEBP = StringDecoder.decode("", "");
    public static final String IMAGE_SUFFIX_BMP = StringDecoder.decode("", "");
    public static final String IMAGE_SUFFIX_HEIC = StringDecoder.decode("", "");

    public static final String FILE_BEGIN = StringDecoder.decode("", "");

        public static final String APP_SP_PDF_ALL_PUBLIC_NAME = StringDecoder.decode("", "");

    public static final String APP_SP_USER_NAME = StringDecoder.decode("", "");
    public static final String APP_SP_USER_KEY = StringDecoder.decode("", "");

    public static final String APP_SP_RESOURCE_NAME = StringDecoder.decode("", "");
    public static final String APP_SP_RESOURCE_KEY_LANGUAGE = StringDecoder.decode("", "");

    public static final String APP_SP_RATE_NAME = StringDecoder.decode("", "");

    public static final String APP_SP_RESOURCE_KEY = StringDecoder.decode("", "");

    public static final String APP_STORAGE_CLEAR_CAMERA_LIST = StringDecoder.decode("", "");

    public static final String IS_SHOW_REMOVE_ADS = StringDecoder.decode("", "");

    public static final String IS_OPEN_SO_CHECK = StringDecoder.decode("", "");

    public static final String DISPLAY_ASK_CHANCE = StringDecoder.decode("", "");

    public static final String KEY_IMG_SELECT_ALL_LIMIT_COUNT = StringDecoder.decode("", "");
    public static final String KEY_IMG_SHOW_LOADING_COUNT = StringDecoder.decode("", "");

    // 扫描内存检测频率
    public static final String KEY_DISK_SCAN_INTERVAL = StringDecoder.decode("", "");

    // 二代边缘检测缩小倍数
    public static final String KEY_OPEN_CROP_ZOOM_OUT = StringDecoder.decode("", "");

    public static final String KEY_JSON_ZIP_LIMIT = StringDecoder.decode("", "");

    // 用户再次打开app 请求次数
    public static final String KEY_LAUNCHER_TIME_REQUEST = StringDecoder.decode("", "");
    public static final String KEY_AB_TEST_PDF2JPG = StringDecoder.decode("", "");

    public static final String KEY_AB_TEST_MAIN = StringDecoder.decode("", "");

    public static final String KEY_AB_TEST_DEFAULT_READER_CLEAR = StringDecoder.decode("", "");

    // app 文档使用底部标志
    public static final String BOTTOM_TEXT_A_OUR = StringDecoder.decode("", "");
    public static final String BOTTOM_TEXT_B_PDF_DEFAULT = StringDecoder.decode("", "");

    public static final String PDF_READER_PACKAGE = StringDecoder.decode("", "");

    public static final String KEY_ACTION = StringDecoder.decode("", "");
    public static final String ACTION_CHANGE_LANGUAGE = StringDecoder.decode("", "");

    public static final String KEY_TO_PIC_PREVIEW = StringDecoder.decode("", "");

    public static final String KEY_FILE_IMPORT_TYPE = StringDecoder.decode("", "");

    public static final String ZIP_PSW_DEBUG = StringDecoder.decode("", "");
    public static final String ZIP_PSW_TEST = StringDecoder.decode("", "");
    public static final String ZIP_PSW_RELEASE = StringDecoder.decode("", "");
    public static final String PDF2WORD_PAYTHON_PWD_DEBUG = StringDecoder.decode("", "");
    public static final String PDF2WORD_PAYTHON_PWD_TEST = StringDecoder.decode("", "");
    public static final String PDF2WORD_PAYTHON_PWD_RELEASE = StringDecoder.decode("", "");
    public static String ZIP_PSW = StringDecoder.decode("", "");
    public static String PDF2WORD_PAYTHON_PWD = StringDecoder.decode("", "");


    public static long exitAppTime = 0;

    public static String getDefaultText(Context context) {
        return context.getResources().getString(R.string.reader_file_bottom_text_default);
    }

    public interface ShareType {
        int TYPE_NOT_SUPPORT = -1;
        int TYPE_LOW_MEMORY = -2;
        int TYPE_IMAGE = 1;
        int TYPE_PDF_READER = 2;
        int TYPE_WORD_TO_PDF = 3;
        int TYPE_PPT_TO_PDF = 4;
        int TYPE_PDF_TO_WORD = 5;
        int TYPE_WORD_READER = 6;
        int TYPE_PPT_READER = 7;
        int TYPE_EXCEL_READER = 8;
        int TYPE_PDF_TO_PPT = 9;

        int TYPE_SET_DEFAULT_READER = 100;


        String EXT_READ_URI_ENABLE = StringDecoder.decode("", "");
        String SHARE_PDF_URI = StringDecoder.decode("", "");
        String SHARE_TYPE = StringDecoder.decode("", "");
        String SHARE_OPEN_SELF = StringDecoder.decode("", "");
    }

    public interface RouterKey {
        String KEY_CONVERT_ENTRY = StringDecoder.decode("", "");
        String KEY_GUIDE_ENTER = StringDecoder.decode("", "");
        String KEY_PAGE_TYPE = StringDecoder.decode("", "");

        String KEY_AUTO_CROP = StringDecoder.decode("", "");

        interface Args {
            String ARGS_MAIN_ADD = StringDecoder.decode("", "");

            String ARGS_HOME_TOOLS_ADD = StringDecoder.decode("", "");
            String ARGS_HOME_TOOLS_CAMERA = StringDecoder.decode("", "");
            String ARGS_NEW_GUIDE_CAMERA = StringDecoder.decode("", "");
            String ARGS_TOOLS_ADD = StringDecoder.decode("", "");
            String ARGS_TOOLS_CAMERA = StringDecoder.decode("", "");
            String ARGS_WORD_TO_PDF = StringDecoder.decode("", "");
            String ARGS_PPT_TO_PDF = StringDecoder.decode("", "");
            String ARGS_ENTRY_LIST = StringDecoder.decode("", "");
            String ARGS_HOME_SHARE_PDF = StringDecoder.decode("", "");
            String ARGS_PDF_TO_WORD = StringDecoder.decode("", "");
            String ARGS_WPS_PREVIEW = StringDecoder.decode("", "");
            String ARGS_PDF_TO_PPT = StringDecoder.decode("", "");

            String ARGS_GUIDE_IMG = StringDecoder.decode("", "");
            String ARGS_GUIDE_SCAN = StringDecoder.decode("", "");
            String ARGS_GUIDE_BROWSER = StringDecoder.decode("", "");

            int ARGS_FROM_WHERE_PICKER_IMG = 0;
            int ARGS_FROM_WHERE_PICKER_PREVIEW = 1;
            int ARGS_FROM_WHERE_PICKER_CAMERA = 2;
            int ARGS_FROM_WHERE_PAGE_LIST = 3;
        }
    }

    public interface UnLockType {
        int TYPE_PDF2IMG = 5;
        int TYPE_MERGE_PDF = 6;
        int TYPE_PDF2WORD = 7;
        int TYPE_PRINT_PDF = 8;
        int TYPE_PDF2PPT = 9;
    }
}
