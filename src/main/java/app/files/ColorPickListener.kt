package app.files

import app.animation.RenderContext
import app.picker.grid.ColorPaletteAdapter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SignatureDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.EditSettings
import app.background.ContextHolder
import app.image.io.StringDecoder
import app.logging.LogListenerRegistry
import app.logging.LogMessageCallback
import pdf.paint.PaintHolder
import app.rollouts.CrashLogger

import appupdate.InstallStateRegistry
import callbacks.DataProducer
import cells.HighlightEntry
import composite.PairProvider
import spreadsheet.model.ServiceBridge
import spreadsheet.model.SharedStrings
import crashsettings.LegacySettingsParser
import crashsettings.SettingsV3Parser
import handlers.AsyncHandlerFactory
import app.network.HttpRequest
import app.listener.TaggedCallback
import calrenia.LayoutGeometry
import playcore.PlayLogger
import playcore.Provider
import playcore.Providers
import records.Record
import remote.SettingsClient
import spreadsheet.style.FormatHolder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import wrappers.ProviderAdapter

import android.content.Context
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebView

import com.solrelix.iaplib.helper.ProviderGroup
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.assetpacks.y_2
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.obrobex.admob.AdmobUtils
import com.obrobex.admob.OpenAdPaidListener

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Vector

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds a single delegate whose type depends on the constructor used;
 * each method casts it to the type it works with.
 */
class ColorPickListener : WebViewProviderBridge, LogListenerRegistry, EventListener,
   SuccessContinuation<Any?, Any?>, zabz, OnSuccessListener<Any?>, OnPaidEventListener,
   Provider, OnApplyWindowInsetsListener, CustomEventBannerListener, ColorPaletteAdapter.OnColorPickListener {

   @JvmField
   var delegate: Any? = null

   constructor(kind: Int) {
      when (kind) {
         5 -> delegate = Vector<Any?>()
         else -> {
            val mainLooper = Looper.getMainLooper()
            val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
               AsyncHandlerFactory.create(mainLooper)
            } else {
               // async handler through the hidden constructor, plain handler when it is unavailable
               try {
                  Handler::class.java
                     .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                     .newInstance(mainLooper, null, true)
               } catch (e: IllegalAccessException) {
                  Handler(mainLooper)
               } catch (e: InstantiationException) {
                  Handler(mainLooper)
               } catch (e: NoSuchMethodException) {
                  Handler(mainLooper)
               } catch (e: InvocationTargetException) {
                  val cause = e.cause
                  if (cause is RuntimeException) {
                     throw cause
                  }
                  if (cause is Error) {
                     throw cause
                  }
                  throw RuntimeException(cause)
               }
            }
            delegate = handler
         }
      }
   }

   constructor(holder: ContextHolder) {
      val bridge = ServiceBridge(holder)
      val clientProvider = Providers.cached(SettingsClient(bridge, 11))
      val pairProvider = Providers.cached(PairProvider(13, bridge, clientProvider))
      val selfProvider = Providers.cached(ColorPickListener(bridge))
      val groupProvider = Providers.cached(ProviderGroup(pairProvider, selfProvider, bridge))
      delegate = Providers.cached(ProviderAdapter(groupProvider, 15))
   }

   constructor(value: Any?) {
      delegate = value
   }

   constructor(produceNewData: DataProducer) {
      delegate = produceNewData
   }

   constructor()

   override fun getSupportedFeatures(): Array<String> {
      return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
   }

   override fun onEvent(bundle: Bundle, str: String) {
      val listener = delegate as LogMessageCallback?
      if (listener != null) {
         try {
            listener.onMessage("\$A\$:" + bundleToJson(bundle, str))
         } catch (e: JSONException) {
         }
      }
   }

   override fun registerListener(listener: LogMessageCallback?) {
      delegate = listener
      Log.isLoggable("FirebaseCrashlytics", 3)
   }

   override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
      return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
         WebViewProviderBoundaryInterface::class.java,
         (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
      )!!
   }

   fun addEntry(entry: Record) {
      (delegate as Vector<Any?>).addElement(entry)
   }

   fun drawHighlights(canvas: Canvas) {
      val paint = PaintHolder.shared.obtainPaint()
      val color = paint.color
      canvas.save()
      val renderContext = delegate as RenderContext
      val sheet = renderContext.sheet
      val styleTable = sheet.strings.styles
      val highlightList = sheet.highlights
      val highlights =
         if (highlightList != null) highlightList.toArray(arrayOfNulls<HighlightEntry>(highlightList.size)) else null

      if (highlights != null && styleTable != null) {
         for (entry in highlights) {
            if (entry!!.firstRowMarked) {
               val rowStyle = entry.firstRowStyle
               if (rowStyle >= 0 || entry.firstRowAltStyle >= 0) {
                  val strings = renderContext.sheet.strings
                  val area = entry.area
                  val format = styleTable.formatAt(rowStyle)
                  val altFormat = styleTable.formatAt(entry.firstRowAltStyle)
                  val bounds = LayoutGeometry.INSTANCE.getMergedBounds(renderContext, area.firstRow, area.firstColumn, area.lastColumn)
                  if (format != null) {
                     drawBorderEdges(canvas, paint, strings, format, bounds)
                  }

                  if (altFormat != null) {
                     drawBorderEdges(canvas, paint, strings, altFormat, bounds)
                  }
               }
            }

            if (entry.lastRowMarked) {
               val rowStyle = entry.lastRowStyle
               if (rowStyle >= 0 || entry.lastRowAltStyle >= 0) {
                  val strings = renderContext.sheet.strings
                  val area = entry.area
                  val format = styleTable.formatAt(rowStyle)
                  val altFormat = styleTable.formatAt(entry.lastRowAltStyle)
                  val bounds = LayoutGeometry.INSTANCE.getMergedBounds(renderContext, area.lastRow, area.firstColumn, area.lastColumn)
                  if (format != null) {
                     drawBorderEdges(canvas, paint, strings, format, bounds)
                  }

                  if (altFormat != null) {
                     drawBorderEdges(canvas, paint, strings, altFormat, bounds)
                  }
               }
            }

            if (entry.areaStyle >= 0) {
               val bounds = LayoutGeometry.INSTANCE.getRangeBounds(renderContext, entry.area)
               drawBorderEdges(canvas, paint, renderContext.sheet.strings, styleTable.formatAt(entry.areaStyle), bounds)
            }
         }
      }

      paint.color = color
      canvas.restore()
   }

   fun drawBorderEdges(
      canvas: Canvas,
      paint: Paint,
      strings: SharedStrings,
      format: FormatHolder,
      bounds: RectF
   ) {
      val renderContext = delegate as RenderContext
      if (bounds.left > renderContext.columnAxis.start && format.leftBorder() != 0) {
         format.ensureBorders()
         paint.color = strings.resolveColor(format.borders.left.colorIndex, false)
         canvas.drawRect(
            bounds.left,
            bounds.top,
            bounds.left + 1.0f,
            bounds.bottom,
            paint
         )
      }

      if (bounds.top > renderContext.rowAxis.start && format.topBorder() != 0) {
         format.ensureBorders()
         paint.color = strings.resolveColor(format.borders.top.colorIndex, false)
         canvas.drawRect(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.top + 1.0f,
            paint
         )
      }

      if (bounds.right > renderContext.columnAxis.start && format.rightBorder() != 0) {
         format.ensureBorders()
         paint.color = strings.resolveColor(format.borders.right.colorIndex, false)
         canvas.drawRect(
            bounds.right,
            bounds.top,
            bounds.right + 1.0f,
            bounds.bottom,
            paint
         )
      }

      if (bounds.bottom > renderContext.rowAxis.start && format.bottomBorder() != 0) {
         format.ensureBorders()
         paint.color = strings.resolveColor(format.borders.bottom.colorIndex, false)
         canvas.drawRect(
            bounds.left,
            bounds.bottom,
            bounds.right,
            bounds.bottom + 1.0f,
            paint
         )
      }
   }

   override fun then(o: Any?): Task<Any?> {
      val controller = delegate as com.google.firebase.crashlytics.internal.settings.a_2
      val client = controller.f
      val request = controller.b
      var settingsJson: JSONObject? = null
      try {
         val params = TaggedCallback.buildAppInfoMap(request)
         val httpRequest = HttpRequest(client.target as String, params)
         val headers = httpRequest.headers
         headers.put("User-Agent", "Crashlytics Android SDK/19.0.2")
         headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "")
         TaggedCallback.addCrashlyticsHeaders(httpRequest, request)
         Log.isLoggable("FirebaseCrashlytics", 3)
         params.toString()
         Log.isLoggable("FirebaseCrashlytics", 2)
         val response = httpRequest.execute()
         val logger = CrashLogger.shared
         logger.log(2)
         val status = response.status
         if (status != 200 && status != 201 && status != 202 && status != 203) {
            logger.log(6)
         } else {
            val body = response.payload as String?
            try {
               settingsJson = JSONObject(body)
            } catch (e: Exception) {
               logger.log(5)
               logger.log(5)
            }
         }
      } catch (e: IOException) {
      }

      if (settingsJson != null) {
         val parser = controller.c
         val settings = (if (settingsJson.getInt("settings_version") == 3) SettingsV3Parser() else LegacySettingsParser())
            .parse(parser.timeSource as CurrentTimeProvider, settingsJson)
         val expiresAt = settings.expiresAt
         val cache = controller.e
         Log.isLoggable("FirebaseCrashlytics", 2)
         var writer: FileWriter? = null

         try {
            settingsJson.put("expires_at", expiresAt)
            writer = FileWriter(cache.value as File)
            writer.write(settingsJson.toString())
            writer.flush()
         } catch (e: Exception) {
            // a failed cache write is ignored
         } finally {
            CommonUtils.closeQuietly(writer)
         }

         settingsJson.toString()
         Log.isLoggable("FirebaseCrashlytics", 3)
         val instanceId = request.instanceId
         val editor = controller.a.getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
         editor.putString("existing_instance_identifier", instanceId)
         editor.apply()
         controller.h.set(settings)
         controller.i.get().trySetResult(settings)
      }

      return Tasks.forResult(null)
   }

   override fun getStatics(): StaticsBoundaryInterface {
      return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
         StaticsBoundaryInterface::class.java,
         (delegate as WebViewProviderFactoryBoundaryInterface).statics
      )!!
   }

   override fun zab(bundle: Bundle?) {
      val client = delegate as com.google.android.gms.common.api.internal.a_2
      val lock = client.l
      lock.lock()

      try {
         val saved = client.h
         if (saved == null) {
            client.h = bundle
         } else if (bundle != null) {
            saved.putAll(bundle)
         }

         client.i = ConnectionResult.RESULT_SUCCESS
         com.google.android.gms.common.api.internal.a_2.k(client)
      } finally {
         lock.unlock()
      }
   }

   override fun onPaidEvent(value: AdValue) {
      val listener = delegate as OpenAdPaidListener
      val loader = listener.loader
      val unitId = loader.unitId
      val adapterName: String =
         if (loader.appOpenAd.responseInfo != null) loader.appOpenAd.responseInfo.mediationAdapterClassName else ""
      val scene = loader.scene

      AdmobUtils.logPaidEvent(listener.context, value, unitId, adapterName, "AdmobOpenAd", scene)
   }

   override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
      StringDecoder.decode("", "")
      StringDecoder.decode("", "")
      // inset type mask 7
      val systemBars = insets.getInsets(7)
      StringDecoder.decode("", "")
      val target = delegate as View
      val paddingLeft = target.paddingLeft
      val paddingRight = target.paddingRight
      target.setPadding(paddingLeft, systemBars.top, paddingRight, systemBars.bottom)
      return insets
   }

   /**
    * A swatch of the signature dialog's palette was tapped: the pad draws in that colour from now on,
    * and it is kept as the signature pen colour that the dialog selects when it opens again.
    */
   override fun onColorPicked(color: Int, position: Int) {
      val dialog = delegate as SignatureDialog
      dialog.signaturePad.setSignaturePaintColor(color)
      val settings = EditSettings.getInstance(dialog.activity)
      settings.signaturePaintColor = String.format("#%08X", color)
      settings.save(dialog.activity)
   }

   fun getEntry(index: Int): Record {
      return (delegate as Vector<*>).elementAt(index) as Record
   }

   override fun zac(reason: Int, flag: Boolean) {
      val client = delegate as com.google.android.gms.common.api.internal.a_2
      val lock = client.l
      lock.lock()

      try {
         if (!client.k) {
            val result = client.j
            if (result != null && result.isSuccess) {
               client.k = true
               client.d.onConnectionSuspended(reason)
               return
            }
         }
         client.k = false
         client.b.zac(reason, flag)
         client.j = null
         client.i = null
      } finally {
         lock.unlock()
      }
   }

   override fun zaa(result: ConnectionResult?) {
      val client = delegate as com.google.android.gms.common.api.internal.a_2
      val lock = client.l
      lock.lock()

      try {
         client.i = result
         com.google.android.gms.common.api.internal.a_2.k(client)
      } finally {
         lock.unlock()
      }
   }

   override fun onSuccess(o: Any?) {
      (delegate as y_2).f()
   }

   // Banner custom-event callbacks: no custom-event adapter of the app reports to this object, so they do nothing.
   override fun onAdLoaded(view: View) {
   }

   override fun onAdFailedToLoad(errorCode: Int) {
   }

   override fun onAdOpened() {
   }

   override fun onAdClicked() {
   }

   override fun onAdClosed() {
   }

   override fun onAdLeftApplication() {
   }

   override fun createInstallReceiver(): Any {
      val context = ((delegate as ServiceBridge).target as ContextHolder).target as Context
      return InstallStateRegistry(
         PlayLogger("AppUpdateListenerRegistry"),
         IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"),
         context
      )
   }

   companion object {
      @JvmStatic
      @Throws(JSONException::class)
      fun bundleToJson(bundle: Bundle, name: String): String {
         val json = JSONObject()
         val parameters = JSONObject()
         for (key in bundle.keySet()) {
            parameters.put(key, bundle.get(key))
         }

         json.put("name", name)
         json.put("parameters", parameters)
         return json.toString()
      }
   }
}
