/*
 * A single class serves several callback roles, and each method reads the three untyped slots as
 * the types its own role needs. In the billing role, onFailure and failOnce end the connection on
 * the helper in first and fail the continuation in second. In the scan role, onFileScanned and
 * addItem collect matches into the list in second, and onScanFinished then saves them, reloads
 * them into the manager in third and signals the callback in first. The get and provide methods
 * build an asset pack object or a ServiceManager from providers held in the slots.
 */
package com.solrelix.iaplib.helper

import analytics.Analytics
import android.content.Context
import billing.IapErrorListener
import app.file.scan.FileCache
import com.solrelix.iaplib.util.IapException
import com.google.android.play.core.assetpacks.T0_2
import com.google.android.play.core.assetpacks.W0_2
import remote.RemoteConfig
import kotlin.coroutines.Continuation
import deps.ContextModule
import deps.ServiceClient
import deps.ServiceManager
import deps.ServiceStore
import app.background.ContextHolder as ValueHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState as PdfBuildManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import inject.Handler2
import app.inject.CachingProvider as LazyProvider
import app.inject.InstanceProvider as Provider
import misc.AppUtils
import model.FileItem as FileInfo
import scan.ScannedFile
import app.image.io.StringDecoder
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Locale

/**
 * Holds up to three values whose meaning depends on the callback role the
 * instance is used for (asset pack provider, billing failure, file scan).
 */
class IapPurchaseHandler : IapErrorListener, Provider, Handler2 {

  /**
   * Billing: the IapHelper. Scan: the ScanCallback. Asset role: a ValueHolder around the context
   * source. Service role: the store's Handler2.
   */
  @JvmField
  var first: Any? = null

  /**
   * Billing: the continuation to fail. Scan: the ArrayList of found FileInfo. Otherwise a
   * provider.
   */
  @JvmField
  var second: Any? = null

  /**
   * failOnce: the BooleanRef guard. Scan: the PdfBuildManager. Otherwise a provider or a
   * ContextModule.
   */
  @JvmField
  var third: Any? = null

  /** The first value, as Java callers read it. */
  fun getFirst(): Any? = first

  /** The third value, as Java callers read it. */
  fun getThird(): Any? = third

  /**
   * Any role can be set up this way, but the values must match the casts of the methods that role
   * calls, or those calls throw ClassCastException.
   */
  constructor(first: Any?, second: Any?, third: Any?) {
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * The arguments come in second-then-first order, and third always starts as a new empty list.
   */
  constructor(second: String, first: String) {
    this.second = second
    this.first = first
    third = ArrayList<Any?>()
  }

  /**
   * All slots stay null, so every cast to a non-null type throws until the fields are set.
   */
  constructor()

  override fun get(): Any {
    val context = ((first as ValueHolder).target as T0_2).a
    // Each call wraps the slot providers in new caching providers, so nothing is cached across
    // calls to get.
    val primary = LazyProvider(ValueHolder(second as LazyProvider, 16))
    val fallback = LazyProvider(ValueHolder(third as LazyProvider, 16))
    // When T0_2.a returns null for this context the pack comes from second, otherwise from third.
    val pack: W0_2 = if (T0_2.a(context) == null) {
      primary.get() as W0_2
    } else {
      fallback.get() as W0_2
    }
    com.google.android.play.core.assetpacks.c_2.a(pack)
    return pack
  }

  /**
   * The guard lets several failure paths share one continuation safely, because resuming a
   * continuation twice throws IllegalStateException.
   */
  fun failOnce(message: String?) {
    (first as IapHelper).endConnection()
    val resumed = third as Ref.BooleanRef
    // Only the first failure resumes the continuation
    if (!resumed.element) {
      // The flag is set before resuming, so a failOnce call made during the resume sees it and
      // does nothing.
      resumed.element = true
      (second as Continuation<Any?>).resumeWith(
        Result.failure<Any>(IapException(3012, RuntimeException(message ?: "")))
      )
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun onScanFinished() {
    // Any exception, cast failures included, is only printed, and then onComplete is not called.
    try {
      StringDecoder.decode("AG8bdB1IKmwjZSo-Zj5KPgxtImRfYRx0AnJQUQNlAnlsPlBzG2EhbjZyHW48Pko-QWk9ZRY9IA==", "m5vp0zry")
      (second as ArrayList<*>).size
      StringDecoder.decode("QHQ-bS0gSCA=", "wYjPKiXz")
      System.currentTimeMillis()
      (third as PdfBuildManager).startTime
      // The empty block just waits until no other thread holds the SyncLock class monitor.
      synchronized(SyncLock::class.java) {}
      // With nothing found, nothing is saved and the manager keeps its current files.
      if ((second as ArrayList<*>).isEmpty()) {
        StringDecoder.decode(
          "Gm8HdC1IU2w8ZQg-Cz5GPn9tAGQFYSV0BnI3URhlIHl2PkxzK2FYICppFGlGaFQgM2UWdQB0VmkaIDdtHXR5",
          "EQHrH6dT"
        )
        SyncLock.trace()
      } else {
        StringDecoder.decode(
          "Pm8idC1IEGwHZTY-UD4OPnRtPGQsYQl0IHIGUQFlCHlSPmlzK2EbIBFpKmkdaBwgKGU-aSsgM248ZRF0VHAeZkxkNnRh",
          "8n1KOctz"
        )
        SyncLock.trace()
        // The found list is written to the cache first, and then the cache is read back as the new
        // list.
        FileCache.save((third as PdfBuildManager).context, second as ArrayList<FileInfo>)
        StringDecoder.decode(
          "Pm8idC1IEGwHZTY-UD4OPnRtPGQsYQl0LnIPUTFlGnlSPmlmIW4ccx8gLW4dZUJ0anA9ZmVkO3QgLEp0LW0NIFEg",
          "xhxBAjDh"
        )
        System.currentTimeMillis()
        (third as PdfBuildManager).startTime
        SyncLock.trace()
        val list: ArrayList<FileInfo> = FileCache.load((third as PdfBuildManager).context)
        // An empty reload leaves the manager's earlier files untouched.
        if (!list.isEmpty()) {
          StringDecoder.decode(
            "Pm8idC1IEGwHZTY-UD4OPnRtPGQsYQl0KXIdUTZlHnlSPmlnLXRVYRtsZGQMIFRhPmF5YSlsEmk1dBdyOkQNdA0uJGkyZV0pVz0g",
            "ZFn1FxCl"
          )
          list.size
          SyncLock.trace()
          (third as PdfBuildManager).knownPaths.clear()
          (third as PdfBuildManager).files.clear()
          val manager = third as PdfBuildManager
          PdfBuildManager.addFiles(manager, manager.files, list)
        }
      }
      StringDecoder.decode(
        "Pm8idC1IEGwHZTY-UD4OPnRtPGQsYQl0PXIgUTllF3lSPmlmIW4ccx8gKWUKaVEgOXQ2ciAgPmEmYWVwPm8GZR9zPm4vLFV0Hm0hIFMg",
        "WEwQRELe"
      )
      System.currentTimeMillis()
      (third as PdfBuildManager).startTime
      SyncLock.trace()
      // The elapsed time is in milliseconds; for example, startTime 1000 and now 4500 log 3500
      // along with the number of files found.
      if (RemoteConfig.getInstance().scanLogEnabled) {
        Analytics.logScanTime(
          (third as PdfBuildManager).context,
          System.currentTimeMillis() - (third as PdfBuildManager).startTime,
          (second as ArrayList<*>).size
        )
      }
      val callback = first as PdfBuildManager.ScanTask.ScanCallback
      (second as ArrayList<*>).isEmpty()
      // The callback fires whether or not any file was found.
      callback.onComplete()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onFailure(message: String?) {
    (first as IapHelper).endConnection()
    (second as Continuation<Any?>).resumeWith(
      Result.failure<Any>(IapException(3011, RuntimeException(message ?: "")))
    )
  }

  /**
   * Media-store items also arrive here through addItem.
   */
  @Suppress("UNCHECKED_CAST")
  fun onFileScanned(file: ScannedFile) {
    val callback = first as PdfBuildManager.ScanTask.ScanCallback
    val manager = third as PdfBuildManager
    // The check uses the path lowercased in the default locale, so a set entry stored in another
    // case never matches.
    if (!manager.knownPaths.contains(file.path.lowercase(Locale.getDefault())) &&
      !manager.ignoredPaths.contains(file.path.lowercase(Locale.getDefault()))
    ) {
      try {
        // Checks run in order, and the first match wins: PDF 2, Word 5, Excel 7, PowerPoint 3.
        val type: Int = if (FileUtils2.isPdf(file.path)) {
          2
        } else if (FileUtils2.isWord(file.path)) {
          5
        } else if (FileUtils2.isExcel(file.path)) {
          7
        } else if (FileUtils2.isPpt(file.path)) {
          3
        } else {
          -1
        }
        // Any other file gets -1 and is skipped.
        if (type > -1) {
          val info = FileInfo()
          info.name = FileUtils.getDisplayName(file.name)
          info.size = file.size
          info.modifiedTime = file.lastModified
          info.type = type
          info.mimeType = file.mimeType
          info.path = file.path
          info.source = 4
          info.state = 12
          info.id = AppUtils.createId(null)
          info.createdAt = AppUtils.formatDate(1, AppUtils.currentDate())
          (second as ArrayList<FileInfo>).add(info)
          // The listener is told about each file as soon as it is added.
          val listener = callback.task.manager.listener
          if (listener != null) {
            listener.onFileFound(info)
          }
        }
      } catch (e: Exception) {
        // A failing file is only logged, and the scan goes on with the next one.
        e.printStackTrace()
      }
    }
  }

  /**
   * Scan role, for a file the media store listed (OfficeFileHelper's scan): it is taken like a file
   * the storage scan met (see onFileScanned); one without a path is skipped.
   */
  fun addItem(info: app.file.FileInfo) {
    if (info.filePath == null) {
      return
    }
    val file = ScannedFile()
    file.path = info.filePath
    file.name = info.fileName
    file.size = info.fileSize
    file.lastModified = info.modifiedTime
    onFileScanned(file)
  }

  /** Scan role: the media-store scan is over; it ends like the storage scan (see onScanFinished). */
  fun syncItems() {
    onScanFinished()
  }

  /**
   * Each call gets a new store and client from the two providers, in that order, and returns a new
   * ServiceManager.
   */
  override fun provide(): Any {
    val store = (first as Handler2).provide()
    val client = (second as Handler2).provide() as ServiceClient
    val context = ((third as ContextModule).holder as ValueHolder).target as Context
    return ServiceManager(store as ServiceStore, client, context)
  }
}
