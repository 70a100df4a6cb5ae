package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant;

public class JumpCode {
    public static final int CODE_REQ_PERMISSION_STORAGE = 10002;
    public static final int CODE_REQ_PREVIEW = 10001;
    public static final int CODE_REQUEST = 10000;
    public static final int CODE_REQ_COMPRESSION = 10003;
    public static final int CODE_REQ_SET_PDF = 10004;
    public static final int CODE_REQ_SET_PDF_SIZE = 10005;
    public static final int CODE_REQ_SETTING_SECURITY = 10006;
    public static final int CODE_REQ_SETTING_SECURITY_MAIN = 10007;
    public static final int CODE_REQ_SETTING_SECURITY_IMPORT = 10008;
    public static final int CODE_REQ_FEEDBACK_EMAIL = 10009;
    public static final int CODE_REQ_SEARCH = 10010;
    public static final int CODE_REQ_SD_PERMISSION_RENAME = 10011;
    public static final int CODE_REQ_SD_PERMISSION_DOODLE = 10012;
    public static final int CODE_REQ_SD_PERMISSION_ADDTEXT = 10013;
    public static final int CODE_REQ_SD_PERMISSION_ENCRYPT_DECRYPT = 10014;
    public static final int CODE_REQ_SD_PERMISSION_SIGNATURE = 10015;
    public static final int CODE_REQ_PICK_PDF_FILE = 10016;
    public static final int CODE_REQ_TOOLS_FILES = 10017;
    public static final int CODE_REQ_PAGE_LIST = 10018;
    public static final int CODE_REQ_PREVIEW_WPS = 10019;
    public static final int CODE_REQ_FILE_IMPORT = 10020;
    public static final int CODE_REQ_FILTER_2_EDGE = 10021;
    public static final int CODE_REQ_EDGE_RETAKE = 10022;
    public static final int CODE_REQ_CHECK_NETWORK = 10023;

    public static final int CODE_REQ_SD_PERMISSION_DELETE_SINGLE = 10150;
    public static final int CODE_REQ_SD_PERMISSION_DELETE_MULTI = 10151;
    public static final int CODE_REQ_SD_PERMISSION_SIGNATURE_EDIT = 10152;
    public static final int CODE_REQ_SD_PERMISSION_DELETE_ANNOTATION = 10153;

    public static final int CODE_RESPONSE = 20000;
    public static final int CODE_RES_COMPRESSION = CODE_RESPONSE + 1;
    public static final int CODE_RES_SET_PDF = CODE_RESPONSE  + 2;
    public static final int CODE_RES_SETTING_SECURITY = CODE_RESPONSE + 3;
    public static final int CODE_RES_PREVIEW = CODE_RESPONSE + 4;
    public static final int CODE_RES_SET_PWD_SUCCESS = CODE_RESPONSE + 5;
    public static final int CODE_RES_PREVIEW_ERROR = CODE_RESPONSE + 6;
    public static final int CODE_RES_PAGE_LIST_DELETE_ALL = CODE_RESPONSE + 7;
    public static final int CODE_RES_PREVIEW_WPS_BACK = CODE_RESPONSE + 8;
    public static final int CODE_RES_PREVIEW_WPS_2_PDF_SUCCESS = CODE_RESPONSE + 9;
    public static final int CODE_RES_EDGE_BACK_2_FILTER_DOCS = CODE_RESPONSE + 10;
    public static final int CODE_RES_EDGE_BACK_2_FILTER_ID_CARD_EXIT = CODE_RESPONSE + 11;
    public static final int CODE_RES_RETAKE_BACK_2_EDGE = CODE_RESPONSE + 12;
    public static final int CODE_RES_EDGE_BACK_2_FILTER_ID_CARD = CODE_RESPONSE + 13;
    public static final int CODE_RES_PREVIEW_PDF2OTHER = CODE_RESPONSE + 14;
}
