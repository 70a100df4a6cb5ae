package app.sharehandler

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import app.background.ActionHandler
import app.collections.inStringList
import org.greenrobot.eventbus.EventBus
import app.event.ImportEvent
import app.export.DebugLog
import model.FileItem
import app.files.store.FileRecordStore
import app.formats.SupportedExtensions
import app.image.io.StorageHelper
import app.image.io.StringDecoder
import app.naming.NameGenerator
import permission.PermissionChecker
import app.prefs2.AppSettings2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.parsethird.FileMimeTypeEnum
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.parsethird.ShareEntrance
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport.ImportPaths
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.model.FileModel
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

object SharedFileImporter {

    private const val STATE_NONE = 0
    private const val STATE_IMPORTING = 1
    private const val STATE_FAILED = 3

    init {
        StringDecoder.decode("", "")
    }

    @JvmField
    var importState: Int = 0
    var fallbackMode: Boolean = false

    val pendingPages = ConcurrentHashMap<String, FileItem>()
    @JvmField
    var ready = true

    var sharedUri: Uri? = null
    @JvmField
    var sharedMimeType: String? = null

    var currentEntrance: ShareEntrance = ShareEntrance.PDF_READER
    @JvmField
    var entranceCode: Int = 2

    @JvmField
    var actionHandler: ActionHandler? = null

    fun isSupportedFile(entrance: ShareEntrance, fileName: String?): Boolean {

        val idx = fileName?.lastIndexOf(StringDecoder.decode("", "")) ?: 0
        val ext = if (idx < 0) "" else fileName?.substring(idx)

        synchronized(SyncLock::class.java) {
        }

        when (entrance) {
            ShareEntrance.PDF_READER,
            ShareEntrance.PDF_TO_WORD,
            ShareEntrance.PDF_TO_PPT -> {
            }
            ShareEntrance.WORD_TO_PDF,
            ShareEntrance.WORD_READER -> {
                if (!ext.isNullOrEmpty()) {
                    return ext.inStringList(SupportedExtensions.documents)
                }
            }
            ShareEntrance.PPT_TO_PDF,
            ShareEntrance.PPT_READER -> {
                if (!ext.isNullOrEmpty()) {
                    return ext.inStringList(SupportedExtensions.presentations)
                }
            }
            ShareEntrance.EXCEL_READER -> {
                if (!ext.isNullOrEmpty()) {
                    return ext.inStringList(SupportedExtensions.spreadsheets)
                }
            }
        }
        return true
    }

    @JvmStatic
    fun takePendingPage(thirdUri: String): FileItem? {
        if (TextUtils.isEmpty(thirdUri)) {
            return null
        }
        return pendingPages.remove(thirdUri)
    }

    @JvmStatic
    fun isImporting(): Boolean {
        return fallbackMode || importState == STATE_IMPORTING
    }

    fun updateEntranceCode(mimeType: String?) {

        entranceCode = when (currentEntrance) {

            ShareEntrance.PDF_READER ->
                2

            ShareEntrance.PDF_TO_WORD ->
                5

            ShareEntrance.PDF_TO_PPT ->
                9

            ShareEntrance.WORD_READER ->
                6

            ShareEntrance.PPT_READER ->
                7

            ShareEntrance.EXCEL_READER ->
                8

            ShareEntrance.PPT_TO_PDF ->
                4

            ShareEntrance.WORD_TO_PDF ->
                3

            else -> {
                val suffix = FileMimeTypeEnum.values()
                    .find { it.mimeType == mimeType?.lowercase() }
                    ?.nameSuffix ?: ""

                when (FileModel.getFileType(suffix)) {
                    1 ->
                        2
                    2 ->
                        3
                    4 ->
                        4
                    else ->
                        -1
                }
            }
        }
    }

    fun parseIntentUri(intent: Intent?): Uri? {
        val componentName = intent?.component
        val className = componentName?.className ?: ""

        var entrance = ShareEntrance.PDF_READER

        for (f in arrayOf(
            ShareEntrance.PDF_READER,
            ShareEntrance.PDF_TO_WORD,
            ShareEntrance.WORD_TO_PDF,
            ShareEntrance.PPT_TO_PDF,
            ShareEntrance.WORD_READER,
            ShareEntrance.PPT_READER,
            ShareEntrance.EXCEL_READER,
            ShareEntrance.PDF_TO_PPT
        )) {
            if (className.endsWith(f.key)) {
                entrance = f
                break
            }
        }

        currentEntrance = entrance

        entrance.key
        currentEntrance.name

        synchronized(SyncLock::class.java) {
        }

        var uri: Parcelable? = null

        try {
            if (intent != null) {

                val action = intent.action

                sharedMimeType = intent.type
                updateEntranceCode(sharedMimeType)


                DebugLog.log()

                if (StringDecoder.decode(
                        "",
                        ""
                    ) == action
                ) {
                    uri = intent.data
                } else if (TextUtils.equals(
                        action,
                        StringDecoder.decode("", "")
                    )
                ) {
                    uri = intent.getParcelableExtra<Parcelable>(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                }

                if (uri == null) {

                    uri =
                        intent.getParcelableExtra<Parcelable>(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )

                    if (uri == null) {
                        uri = intent.data
                    }
                }

                sharedUri = uri as Uri?
                DebugLog.log()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return uri as Uri?
    }

    @SuppressLint("Recycle")
    @JvmStatic
    fun importFile(
        activity: Activity,
        uri: Uri?,
        mimeType: String?,
        startMode: Int
    ) {

        uri.toString()

        synchronized(SyncLock::class.java) {
        }

        if (importState == STATE_IMPORTING) {
            return
        }

        importState = STATE_IMPORTING
        ready = true

        sharedMimeType = mimeType

        val ext = mimeType?.lowercase()

        val nameSuffix =
            FileMimeTypeEnum.values()
                .find { it.mimeType == ext }
                ?.nameSuffix ?: ""

        val fileType = FileModel.getFileType(nameSuffix)

        ExecutorManager.getDefaultExecutor().execute {
            doImport(activity, uri, mimeType, startMode, fileType)
        }
    }

    fun doImport(
        activity: Activity,
        uri: Uri?,
        mimeType: String?,
        startMode: Int,
        fileType: Int
    ) {
        try {
            importContent(activity, uri, mimeType, startMode, fileType)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            DebugLog.log()
        } finally {
            finish(startMode)
        }
    }

    private fun importContent(
        activity: Activity,
        uri: Uri?,
        mimeType: String?,
        startMode: Int,
        fileType: Int
    ) {

        ImportFileHelper.prepare(activity, uri)

        sharedUri = uri
        val appStarted =
            AppSettings2.getInstance(activity).isStarted()

        val hasPermission =
            PermissionChecker.hasFileAccess(activity)

        fallbackMode = false

        if (hasPermission && !appStarted) {
            fallbackMode = true
            return
        }

        DebugLog.log()

        var resolvedPath: String? = null

        try {
            resolvedPath = ImportFileHelper.resolvePath(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            DebugLog.log()
        }

        var targetFile: File? = null
        var fileName: String? = null

        DebugLog.log()

        if (FileUtils2.isReadableFile(resolvedPath)) {
            targetFile = File(resolvedPath!!)
            DebugLog.log()
        } else {
            DebugLog.log()

            if (uri.toString().contains(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            ) {
                fileName =
                    ImportFileHelper.resolveName(
                        activity,
                        mimeType,
                        uri
                    )

                if (!fileName.isNullOrEmpty()) {
                    targetFile = File(
                        StorageHelper.getExternalBaseDir() +
                                fileName
                    )
                    targetFile.toString()
                    DebugLog.log()
                }
            }
        }

        targetFile.toString()
        DebugLog.log()

        var cacheDir: File? = null

        if (targetFile != null) {

            targetFile.toString()
            DebugLog.log()

            if (startMode == 0) {
                if (!isSupportedFile(currentEntrance, targetFile.name)) {
                    importState = STATE_FAILED
                    return
                }
            }

            var page =
                AdLoadState.getInstance(activity)
                    .findByFile(targetFile)

            if (page != null) {
                StringDecoder.decode(
                    "",
                    ""
                )
                DebugLog.log()
                importState = STATE_NONE
                pendingPages[uri.toString()] = page
                return
            }

            StringDecoder.decode(
                "",
                ""
            )
            DebugLog.log()

            page =
                AdLoadState.getInstance(activity)
                    .findBySizeAndName(targetFile.length(), targetFile.name)

            if (page == null) {
                StringDecoder.decode(
                    "",
                    ""
                )
                DebugLog.log()

                var canRead = targetFile.canRead()

                if (canRead &&
                    !PermissionChecker.hasFileAccess(activity)
                ) {
                    val inSharedDir = targetFile.absolutePath.contains(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    if (!inSharedDir) {
                        // Make sure the file can really be opened before using it in place
                        try {
                            FileInputStream(targetFile).use {
                                StringDecoder.decode("", "")
                                DebugLog.log()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            e.message
                            DebugLog.log()
                            canRead = false
                        }
                    }
                }

                if (canRead) {
                    DebugLog.log()

                    if (fallbackMode) {
                        targetFile.absolutePath
                        targetFile.name
                    } else {
                        val created: FileItem? = when (fileType) {
                            2 -> AdLoadState.getInstance(activity).create(
                                targetFile,
                                NameGenerator.buildName(4, NameGenerator.currentStamp()),
                                3
                            )
                            3 -> AdLoadState.getInstance(activity).create(
                                targetFile,
                                NameGenerator.buildName(9, NameGenerator.currentStamp()),
                                7
                            )
                            4 -> AdLoadState.getInstance(activity).create(
                                targetFile,
                                NameGenerator.buildName(6, NameGenerator.currentStamp()),
                                5
                            )
                            else -> {
                                val manager = AdLoadState.getInstance(activity)
                                val item = manager.create(targetFile, null, 4)
                                if (item != null) {
                                    item.id = FileRecordStore.insertRecord(activity, item)
                                }
                                item
                            }
                        }

                        page = created

                        if (created != null) {
                            AdLoadState.getInstance(activity).addItem(created)
                        }
                    }
                }
            }

            if (page == null) {
                StringDecoder.decode("", "")
                DebugLog.log()
                fileName = targetFile.name
                cacheDir = CacheDirProvider.getDocumentsDir(activity)
                cacheDir.toString()
                DebugLog.log()
            } else {
                StringDecoder.decode(
                    "",
                    ""
                )
                DebugLog.log()
                importState = STATE_NONE
                pendingPages[uri.toString()] = page
                return
            }
        } else {
            StringDecoder.decode(
                "",
                ""
            )
            DebugLog.log()

            if (!TextUtils.isEmpty(resolvedPath)) {
                AdLoadState.getInstance(activity)
                if (AdLoadState.acceptsPath(resolvedPath)) {
                    val resolvedFile = File(resolvedPath!!)
                    if (resolvedFile.exists()) {
                        fileName = resolvedFile.name
                        DebugLog.log()
                    }
                }
            }

            if (fileName.isNullOrEmpty()) {
                fileName = lastPathSegment(
                    ImportFileHelper.resolveName(
                        activity,
                        mimeType,
                        uri
                    )
                )

                DebugLog.log()
            }

            if (fileName.isNullOrEmpty()) {
                StringDecoder.decode(
                    "",
                    ""
                )
                DebugLog.log()
                return
            }

            "parseUri2PdfHistoryData>>get path context="
                .plus(activity.javaClass.simpleName)
            DebugLog.log()

            cacheDir = CacheDirProvider.getDocumentsDir(activity)
            cacheDir.toString()
            DebugLog.log()

            val cachedFile =
                File(
                    cacheDir,
                    fileName
                )

            cachedFile.toString()
            DebugLog.log()

            if (startMode == 0) {
                if (!isSupportedFile(currentEntrance, fileName)) {
                    importState = STATE_FAILED
                    return
                }
            }

            var copiedLength = 0L
            var readCount = 0

            if (FileUtils2.isReadableNonEmptyFile(cachedFile)) {
                cachedFile.length()
                DebugLog.log()

                // A cached copy exists: compare its size with the shared stream
                var stream: InputStream? = null
                try {
                    try {
                        if (uri != null) {
                            stream = activity.contentResolver.openInputStream(uri)
                        }
                        copiedLength = stream?.available()?.toLong() ?: 0L
                        DebugLog.trace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message
                        DebugLog.log()
                        if (!hasPermission) {
                            ready = false
                            fallbackMode = true
                        }
                        return
                    }

                    if (copiedLength != 0L && copiedLength == cachedFile.length()) {
                        val manager = AdLoadState.getInstance(activity)
                        cachedFile.absolutePath
                        synchronized(SyncLock::class.java) {
                        }
                        val page = FileRecordStore.findRecordByPath(activity, cachedFile.absolutePath)
                        if (page != null) {
                            importState = STATE_NONE
                            pendingPages[uri.toString()] = page
                            StringDecoder.decode(
                                "",
                                ""
                            )
                            DebugLog.log()
                            return
                        }
                    }

                    val input = stream
                    if (input != null) {
                        var buffer = ByteArray(102400)
                        if ((activity.getSystemService(
                                StringDecoder.decode("", "")
                            ) as ActivityManager).isLowRamDevice
                        ) {
                            buffer = ByteArray(8192)
                        }
                        copiedLength = 0L
                        while (true) {
                            readCount = input.read(buffer)
                            if (readCount <= 0) {
                                break
                            }
                            copiedLength += readCount
                        }
                    }

                    if (copiedLength == cachedFile.length()) {
                        val page = AdLoadState.getInstance(activity).findByFile(cachedFile)
                        if (page != null) {
                            importState = STATE_NONE
                            pendingPages[uri.toString()] = page
                            StringDecoder.decode(
                                "",
                                ""
                            )
                            DebugLog.log()
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        stream?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (importState != STATE_NONE) {
                    val page =
                        AdLoadState.getInstance(activity)
                            .findBySizeAndName(copiedLength, fileName)

                    if (page != null) {
                        importState = STATE_NONE
                        pendingPages[uri.toString()] = page
                        StringDecoder.decode(
                            "",
                            ""
                        )
                        DebugLog.log()
                        return
                    }
                }
            } else {
                StringDecoder.decode(
                    "",
                    ""
                )
                DebugLog.log()

                var stream: InputStream? = null
                try {
                    var totalLength = 0L
                    var available = 0L
                    try {
                        val contentResolver = activity.contentResolver
                        stream = contentResolver.openInputStream(uri!!)
                        available = stream?.available()?.toLong() ?: 0L
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message
                        DebugLog.log()
                        if (!hasPermission) {
                            ready = false
                            fallbackMode = true
                        }
                        return
                    }

                    var page =
                        AdLoadState.getInstance(activity)
                            .findBySizeAndName(available, fileName)

                    if (page == null) {
                        // Count the real stream length when available() is not reliable
                        val input = stream
                        if (input != null) {
                            var buffer = ByteArray(102400)
                            if ((activity.getSystemService(
                                    StringDecoder.decode("", "")
                                ) as ActivityManager).isLowRamDevice
                            ) {
                                buffer = ByteArray(8192)
                            }
                            while (true) {
                                readCount = input.read(buffer)
                                if (readCount <= 0) {
                                    break
                                }
                                totalLength += readCount.toLong()
                            }
                        }
                        page =
                            AdLoadState.getInstance(activity)
                                .findBySizeAndName(totalLength, fileName)
                    }

                    if (page != null) {
                        importState = STATE_NONE
                        pendingPages[uri.toString()] = page
                        StringDecoder.decode(
                            "",
                            ""
                        )
                        DebugLog.log()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                    DebugLog.log()
                } finally {
                    try {
                        stream?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Nothing matched yet: copy the shared content into the cache directory
        if (importState != STATE_NONE) {
            cacheDir.toString()
            DebugLog.log()

            val copiedFile = CacheDirProvider.copyUriToFile(activity, uri, fileName, cacheDir)
            copiedFile.toString()
            DebugLog.log()

            if (fallbackMode) {
                copiedFile?.absolutePath
            } else if (copiedFile != null) {
                val page: FileItem? = when (fileType) {
                    2 -> AdLoadState.getInstance(activity).create(
                        copiedFile,
                        NameGenerator.buildName(4, NameGenerator.currentStamp()),
                        3
                    )
                    3 -> AdLoadState.getInstance(activity).create(
                        copiedFile,
                        NameGenerator.buildName(9, NameGenerator.currentStamp()),
                        7
                    )
                    4 -> AdLoadState.getInstance(activity).create(
                        copiedFile,
                        NameGenerator.buildName(6, NameGenerator.currentStamp()),
                        5
                    )
                    else -> {
                        if (copiedFile.path.endsWith(StringDecoder.decode("", ""))) {
                            val manager = AdLoadState.getInstance(activity)
                            val item = manager.create(copiedFile, null, 4)
                            if (item != null) {
                                item.id = FileRecordStore.insertRecord(activity, item)
                            }
                            item
                        } else {
                            null
                        }
                    }
                }

                if (page != null) {
                    AdLoadState.getInstance(activity).addItem(page)
                    importState = STATE_NONE
                    pendingPages[uri.toString()] = page
                }
            }
        }
    }

    private fun lastPathSegment(name: String?): String? {
        val base = name?.substringAfterLast('/') ?: return null
        return if (base == "." || base == "..") null else base
    }

    private fun finish(startMode: Int) {

        DebugLog.log()

        if (importState == STATE_NONE) {
            fallbackMode = false

        } else if (importState == STATE_IMPORTING) {
            importState = STATE_NONE
        }

        actionHandler?.applyLaunchState(entranceCode, ready)

        if (startMode != 0) {

            val filePath = ImportPaths.current()

            EventBus.getDefault().post(
                ImportEvent(
                    filePath,
                    startMode,
                    fallbackMode
                )
            )

            ImportPaths.clear()

        } else {
            EventBus.getDefault().post(
                ImportEvent(fallbackMode)
            )
        }
    }

}
