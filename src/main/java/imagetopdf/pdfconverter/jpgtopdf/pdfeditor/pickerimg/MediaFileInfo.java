package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pickerimg;

import app.dispatch.BuilderAppender;

import app.image.io.StringDecoder;

import android.text.TextUtils;

import java.io.Serializable;

import app.dispatch4.Dispatcher;

public class MediaFileInfo implements Serializable {
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;
    public static final int MEDIA_TYPE_AUDIO = 2;
    public static final int PHOTO_TYPE_CAMERA = 3;
    public static final int VIDEO_TYPE_CAMERA = 4;

    public static final String MEDIA_CAMERA_PATH = StringDecoder.decode(
            "", ""
    );
    private String mFileName;
    private String mAuthor;
    private int mMediaType;
    private String mFilePath;
    private int mediaHeight;
    private int mMediaIconResId = -1;
    private long mAlbumId = -1;
    private long mDuration = -1;
    private String mVideoTime = null;
    private String mAlbum;
    private String mAlbumArt;
    private long mId = -1;
    private int mSelectedCount = 0;
    private int mCurrentPosition = -1;
    private long fileSize = 0;
    private int mediaWidth;
    private long mDateModified;
    private String mThumbnailUrl;
    private String mStandardUrl;
    private boolean mIsNet;

    public void setIsDownloading(boolean mIsDownloading) {
        this.mIsDownloading = mIsDownloading;
    }

    public boolean isDownloading() {
        return mIsDownloading;
    }

    private boolean mIsDownloading;

    public MediaFileInfo() {

    }

    public MediaFileInfo(MediaFileInfo info) {

        copy(info);
    }

    public MediaFileInfo(String filePath, String fileName, String author, String album,
                         String albumArt, long albumId, int icon, int mediaType) {
        mFilePath = filePath;
        mFileName = fileName;
        mAuthor = author;
        mAlbum = album;
        mAlbumArt = albumArt;
        mAlbumId = albumId;
        mMediaType = mediaType;
        mMediaIconResId = icon;
    }

    public MediaFileInfo(String path, int mediaType) {
        mFilePath = path;
        mMediaType = mediaType;
    }

    public void copy(MediaFileInfo info) {
        mFilePath = info.mFilePath;
        mFileName = info.mFileName;
        mAuthor = info.mAuthor;
        mMediaIconResId = info.mMediaIconResId;
        mMediaType = info.mMediaType;
        mDuration = info.mDuration;
        mDateModified = info.mDateModified;
        mVideoTime = info.mVideoTime;
        mAlbum = info.mAlbum;
        mAlbumArt = info.mAlbumArt;
        mAlbumId = info.mAlbumId;
        mId = info.mId;
        mIsNet = info.mIsNet;
        mThumbnailUrl = info.mThumbnailUrl;
        mStandardUrl = info.mStandardUrl;
        mIsDownloading = info.mIsDownloading;
        mSelectedCount = info.mSelectedCount;
        mCurrentPosition = info.mCurrentPosition;
        fileSize = info.fileSize;
        setMediaWidth(info.getMediaWidth());
        setMediaHeight(info.getMediaHeight());
    }

    public boolean enabledStartUpCamera() {
        return mMediaType == PHOTO_TYPE_CAMERA || mMediaType == VIDEO_TYPE_CAMERA;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        builder.append(mFilePath);
        builder.append('\'');
        builder.append(StringDecoder.decode("", ""));
        builder.append(mFileName);
        builder.append('\'');
        builder.append(StringDecoder.decode("", ""));
        builder.append(mAuthor);
        builder.append('\'');
        builder.append(StringDecoder.decode("", ""));
        builder.append(mMediaIconResId);
        builder.append(StringDecoder.decode("", ""));
        builder.append(mMediaType);
        builder.append(StringDecoder.decode("", ""));
        Dispatcher.appendWithLabel(builder, mDuration, "GCAIRA10Lk0jZBNmXGUcPQ==", "Yq4elKbQ");
        Dispatcher.appendWithLabel(builder, mDateModified, "QCA6ViFkEG8jaSllUyc=", "MWkxJwQQ");
        builder.append(mVideoTime);
        builder.append('\'');
        builder.append(StringDecoder.decode("", ""));
        builder.append(mAlbum);
        builder.append('\'');
        builder.append(StringDecoder.decode("", ""));
        builder.append(mAlbumArt);
        builder.append('\'');
        builder.append(StringDecoder.decode("", ""));
        Dispatcher.appendWithLabel(builder, mAlbumId, "QCA6SSw9", "J8v3G8up");
        Dispatcher.appendWithLabel(builder, mId, "fiADSQtOKnQ9", "c3UmUUCS");
        builder.append(mIsNet);
        builder.append(StringDecoder.decode("", ""));
        builder.append(mThumbnailUrl);
        builder.append('\'');
        builder.append(StringDecoder.decode("", ""));
        builder.append(mStandardUrl);
        builder.append('\'');
        builder.append(StringDecoder.decode("", ""));
        builder.append(mIsDownloading);
        builder.append(StringDecoder.decode("", ""));
        builder.append(mSelectedCount);
        builder.append(StringDecoder.decode("", ""));
        builder.append(mCurrentPosition);
        builder.append(StringDecoder.decode("", ""));
        Dispatcher.appendWithLabel(builder, fileSize, "QCA6ZSxpFFceZDBoPQ==", "Qr3841uh");
        return BuilderAppender.appendIntChar(builder.append(mediaWidth).append(
                StringDecoder.decode("", "")), mediaHeight, '}');

    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getAuthor() {
        if (!TextUtils.isEmpty(mAuthor) && !TextUtils.equals(mAuthor, StringDecoder.decode(
                "", ""
        ))) {
            return mAuthor == null ? "" : mAuthor;
        }
        return "";
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }


    public int getMediaType() {
        return mMediaType;
    }

    public void setMediaType(int mediaType) {
        mMediaType = mediaType;
    }

    public long getDateModified() {
        return mDateModified;
    }

    public void setDateModified(long modified) {
        mDateModified = modified;
    }

    public String getAlbum() {
        return mAlbum;
    }

    public void setAlbum(String album) {
        mAlbum = album;
    }

    public String getAlbumArt() {
        return mAlbumArt;
    }

    public void setAlbumArt(String path) {
        mAlbumArt = path;
    }

    public long getAlbumId() {
        return mAlbumId;
    }

    public void setAlbumId(long id) {
        mAlbumId = id;
    }

    public boolean isNet() {
        return mIsNet;
    }

    public void setIsNet(boolean isNet) {
        mIsNet = isNet;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        mThumbnailUrl = thumbnailUrl;
    }

    public String getStandardUrl() {
        return mStandardUrl;
    }

    public void setStandardUrl(String standardUrl) {
        mStandardUrl = standardUrl;
    }

    public int getSelectedCount() {
        return mSelectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        mSelectedCount = selectedCount;
        if (mSelectedCount < 0) mSelectedCount = 0;
    }

    public boolean hasSelected() {
        return mSelectedCount > 0;
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public int getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaWidth(int mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public int getMediaHeight() {
        return mediaHeight;
    }

    public void setMediaHeight(int mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public void setMediaIconResId(int iconResId) {
        this.mMediaIconResId = iconResId;
    }

    @Override
    public boolean equals(Object obj) {


        if (obj instanceof MediaFileInfo) {
            MediaFileInfo fileInfo = (MediaFileInfo) obj;
            if (TextUtils.equals(fileInfo.getFilePath(), mFilePath))
                return true;
            if (mThumbnailUrl == null) return false;
            return TextUtils.equals(fileInfo.getThumbnailUrl(), mThumbnailUrl);
        } else {
            return super.equals(obj);
        }

    }

    @Override
    public int hashCode() {
        return mFilePath == null ? 0 : mFilePath.hashCode();
    }

}
