package app.export

import androidx.media3.common.util.ParsableByteArray
import app.ads5.AdRequestParams
import app.image.io.StringDecoder
import app.preview.PathUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Trace
import android.util.Log
import config.ConfigSource
import constants.Constants
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import logging.LogSink
import org.json.JSONObject
import org.spongycastle.asn1.ASN1Encodable
import org.spongycastle.asn1.ASN1Primitive
import org.spongycastle.asn1.ASN1String
import org.spongycastle.asn1.DERUniversalString
import org.spongycastle.asn1.x500.AttributeTypeAndValue
import org.spongycastle.util.Strings
import org.spongycastle.util.encoders.Hex
import remote.RemoteConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Hashtable

class DebugLog : ConfigSource, LogSink {

    /** The file the app keeps its saved records in (read and written through readFile/writeFile). */
    fun getLogPath(): String = getFilesDirPath() + LOG_FILE

    fun clearLog() {
        clearFile(File(getLogPath()))
    }

    fun onExit() = mark("exit")

    fun onExitPicker() = mark("exit picker")


    companion object {

    @JvmStatic
    fun clearCacheDir(){
        val filesDir = getFilesDirPath()
        deleteRecursively(File(filesDir))

    }
    @JvmStatic
    fun deleteRecursively(file: File){
        if (!file.exists()){
            return
        }
        if (file.isFile){
            file.delete()
        }else if (file.isDirectory){
            val listFiles= file.listFiles() ?: return
            for (i in listFiles.indices) {
                val f = listFiles[i]
                if (f != null && f.exists()) {
                    deleteRecursively(f);
                    f.delete()
                }
            }
        }
    }
    @JvmStatic
    fun getFilesDirPath(): String {
        return PathUtils.appendCombined("", "", StringBuilder().append(PdfApplication.getInstance().filesDir).append(File.separator)
            .append(StringDecoder.createKey("", "")).append(File.separator))
    }
    @JvmStatic
    fun writeFile(content: String?, filePath: String?) {
        if (content == null || filePath == null) {
            return
        }
        val separatorIndex = filePath.lastIndexOf(StringDecoder.createKey("", ""))
        if (separatorIndex == -1) {
            return
        }
        var fileOutputStream: FileOutputStream? = null
        var outputStreamWriter: OutputStreamWriter? = null
        try {
            // content create folder
            val folder = File(filePath.substring(0, separatorIndex + 1))
            if (!folder.exists()) {
                folder.mkdirs()
            } else if (folder.isFile) {
                folder.delete()
                folder.mkdirs()
            }
            //content create file
            val file = File(filePath)
            if (!file.exists()) {
                file.createNewFile()
            }
            clearFile(File(filePath))
            fileOutputStream = FileOutputStream(File(filePath), false)
            outputStreamWriter = OutputStreamWriter(fileOutputStream)
            outputStreamWriter.append(content)
            outputStreamWriter.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
               fileOutputStream?.close()
            } catch (e: IOException) {
            }
            try {
                outputStreamWriter?.close()
            } catch (e: Exception) {
            }
        }
    }
    @JvmStatic
    fun clearFile(file: File) {
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            val fileWriter = FileWriter(file)
            fileWriter.write("")
            fileWriter.flush()
            fileWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    @JvmStatic
    fun readFile(file: File?): String? {
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        val stringBuffer = StringBuffer()
        try {
            inputStreamReader = InputStreamReader(FileInputStream(file), StringDecoder.createKey("", ""))
            bufferedReader = BufferedReader(inputStreamReader)
            var line = bufferedReader.readLine()
            while (line != null) {
                stringBuffer.append(line)
                line = bufferedReader.readLine()
            }
            bufferedReader.close()
            return stringBuffer.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
               bufferedReader?.close()
            }catch (e: IOException){}
        }
        return null
    }
    @JvmStatic
    fun isAdAllowed(context: Activity, key: String, sub: String): Boolean {
        var rate = 10000
        try {
            val rateConfig = RemoteConfig.getString("ad_config_rate", "{}")
            if (rateConfig.isNotEmpty()) {
                val rateObject = JSONObject(rateConfig)
                if (rateObject.has(key)) {
                    val keyObject = rateObject.getJSONObject(key)
                    if (keyObject.has(sub)) rate = keyObject.getInt(sub)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return (Math.random() * 10000).toInt() < rate
    }

        private const val TAG = "DebugLog"
        private const val LOG_FILE = "debug_log.json"

        // The step marks below write one verbose line when the tag is loggable.
        @JvmStatic
        fun isEnabled(): Boolean = Log.isLoggable(TAG, Log.VERBOSE)

        private fun mark(step: String) {
            if (isEnabled()) {
                Log.v(TAG, step)
            }
        }

        @JvmStatic
        fun log() = mark("log")

        @JvmStatic
        fun trace() = mark("trace")

        @JvmStatic
        fun debug() = mark("debug")

        @JvmStatic
        fun logDebug() = mark("logDebug")

        @JvmStatic
        fun flush() = mark("flush")

        @JvmStatic
        fun logError() = mark("logError")

        @JvmStatic
        fun logTrace() = mark("logTrace")

        @JvmStatic
        fun record() = mark("record")

        @JvmStatic
        fun clear() = mark("clear")

        @JvmStatic
        fun print() = mark("print")

        @JvmStatic
        fun error() = mark("error")

        @JvmStatic
        fun logUnsupported() = mark("logUnsupported")

        @JvmStatic
        fun info() = mark("info")

        @JvmStatic
        fun write() = mark("write")

        @JvmStatic
        fun reset() = mark("reset")

        @JvmStatic
        fun reportFailure() = mark("reportFailure")

        @JvmStatic
        fun onDialogShown() = mark("onDialogShown")

        @JvmStatic
        fun notifyChanged() = mark("notifyChanged")

        @JvmStatic
        fun markStart() = mark("markStart")

        @JvmStatic
        fun markEnd() = mark("markEnd")

        @JvmStatic
        fun logOpen() = mark("logOpen")

        @JvmStatic
        fun logInfo() = mark("logInfo")

        @JvmStatic
        fun logFinish() = mark("logFinish")

        @JvmStatic
        fun clearRecords() = mark("clearRecords")

        @JvmStatic
        fun log(message: String?) {
            Log.d(TAG, message ?: "")
        }

        @JvmStatic
        fun log(message: String?, key: String?) {
            Log.d(TAG, message ?: "")
        }

        private var instance: DebugLog? = null
        @Synchronized
        @JvmStatic
        fun getInstance(): DebugLog {
            if (instance == null) {
                instance = DebugLog()
            }
            return instance!!
        }
        @SuppressLint("ObsoleteSdkInt")
        @JvmStatic
        fun beginTrace(str: String?) {
            if (Build.VERSION.SDK_INT >= 18) {
                android.os.Trace.beginSection(str)
            }
        }
         @JvmStatic
         fun endTrace() {
            if (Build.VERSION.SDK_INT >= 18) {
                Trace.endSection()
            }
        }
        // Each of these only acquires and releases the monitor of SyncLock
        @JvmStatic
        fun awaitLockA() {
            synchronized(SyncLock::class.java) {
            }
        }

        @JvmStatic
        fun awaitLockB() {
            synchronized(SyncLock::class.java) {
            }
        }

        @JvmStatic
        fun awaitLockC() {
            synchronized(SyncLock::class.java) {
            }
        }

        @JvmStatic
        fun awaitLockD() {
            synchronized(SyncLock::class.java) {
            }
        }

        @JvmStatic
        fun decodeBigEndianInt(i: Int, bArr: ByteArray): Int {
            return (bArr[i].toInt() and 255) or ((bArr[i + 1].toInt() and 255) shl 8) or ((bArr[i + 2].toInt() and 255) shl 16) or ((bArr[i + 3].toInt() and 255) shl 24)
        }

        @JvmStatic
        fun encodeBigEndianInt(value: Int, i: Int, arrayOfByte: ByteArray?) {
            arrayOfByte!![i] = (value and 0xFF).toByte()
            arrayOfByte[i + 1] = (value ushr 8 and 0xFF).toByte()
            arrayOfByte[i + 2] = (value ushr 16 and 0xFF).toByte()
            arrayOfByte[i + 3] = (value ushr 24 and 0xFF).toByte()
        }


        @JvmStatic
        fun KClass<*>.toWrapperClass(): Class<*> {
            val j = (this as ClassReference).jClass
            if (!j.isPrimitive) return j
            return when (j.name) {
                "boolean" -> Boolean::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.java
                else -> j // If unknown type, returning primitive type
            }
        }
        // Reads the 33-bit timestamp from the adaptation field of the packet at the given position
        @JvmStatic
        fun readTimestamp(buffer: ParsableByteArray, position: Int, streamId: Int): Long {
            buffer.setPosition(position)
            if (buffer.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val header = buffer.readInt()
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            if ((0x1fff00 and header) shr 8 != streamId) {
                return -9223372036854775807L
            }
            if ((header and 0x20) != 0 && buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7 && (buffer.readUnsignedByte() and 0x10) == 16) {
                val bytes = ByteArray(6)
                buffer.readBytes(bytes, 0, 6)
                return ((bytes[0].toLong() and 0xffL) shl 25) or ((bytes[1].toLong() and 0xffL) shl 17) or
                        ((bytes[2].toLong() and 0xffL) shl 9) or ((bytes[3].toLong() and 0xffL) shl 1) or
                        ((bytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }
        @JvmStatic
        fun normalizeName(name: String): String {
            var index = 0
            var cleanedName = Strings.toLowerCase(name)
            if (cleanedName.length > 0 && cleanedName[0] == '#') {
                try {
                    val decoded = Hex.decode(cleanedName.substring(1))
                    val decodedObject = ASN1Primitive.fromByteArray(decoded)
                    if (decodedObject is ASN1String) {
                        cleanedName = Strings.toLowerCase(decodedObject.string)
                    }
                } catch (e: IOException) {
                    throw IllegalStateException("unknown encoding in name: " + e)
                }
            }
            if (cleanedName.length > 1) {
                var p1 = 0
                while (p1 + 1 < cleanedName.length) {
                    if (cleanedName[p1] != '\\' || cleanedName[p1 + 1] != ' ') {
                        break
                    }
                    p1 += 2
                }
                index = cleanedName.length - 1
                while (index - 1 > 0) {
                    if (cleanedName[index - 1] != '\\' || cleanedName[index] != ' ') {
                        break
                    }
                    index -= 2
                }
                if (p1 > 0 || index < cleanedName.length - 1) {
                    cleanedName = cleanedName.substring(p1, index + 1)
                }
            }
            val res = StringBuffer()
            if (cleanedName.isNotEmpty()) {
                var lastChar = cleanedName[0]
                res.append(lastChar)
                for (p in 1 until cleanedName.length) {
                    val cur = cleanedName[p]
                    if (lastChar != ' ' || cur != ' ') {
                        res.append(cur)
                    }
                    lastChar = cur
                }
            }
            return res.toString()
        }
        @JvmStatic
        fun collectSoundEntry(s: String, list: ArrayList<*>?, list2: ArrayList<in AdRequestParams>) {
            var filter: AdRequestParams? = null
            if (s == "") {
                filter = StringDecoder.createRequest(Constants.PRIMARY, "", list)
            } else if (s == "") {
                filter = StringDecoder.createRequest(Constants.SECONDARY, "", list)
            } else if (s.startsWith("")) {
                filter = StringDecoder.createRequest(Constants.SECONDARY, s, list)
            } else if (s.startsWith("")) {
                filter = StringDecoder.createRequest(Constants.PRIMARY, s, list)
            }
            if (filter != null) {
                list2.add(filter)
            }
        }

    fun appendAttribute(sb: StringBuffer, atv: AttributeTypeAndValue, lookup: Hashtable<*, *>) {
        val oid = atv.type
        val name = lookup.get(oid) as String?
        if (name != null) {
            sb.append(name)
        } else {
            sb.append(oid.id)
        }
        sb.append('=')
        sb.append(escapeValue(atv.value))
    }
    // Non-string values are written as '#' followed by the hex form of their encoding
    fun escapeValue(value: ASN1Encodable): String {
        val buff = StringBuffer()
        if (value !is ASN1String || value is DERUniversalString) {
            try {
                val encoded = value.toASN1Primitive().getEncoded("")
                val hex = Hex.encode(encoded, 0, encoded.size)
                val chars = CharArray(hex.size)
                for (k in hex.indices) {
                    chars[k] = (hex[k].toInt() and 0xff).toChar()
                }
                buff.append("#" + String(chars))
            } catch (e: IOException) {
                throw IllegalArgumentException("Other value has no encoded form")
            }

        } else {
            val string = (value as ASN1String).string
            if (string.isNotEmpty() && string[0] == '#') {
                buff.append("\\" + string)
            } else {
                buff.append(string)
            }
        }
        var end = buff.length
        var index = if (buff.length >= 2 && buff[0] == '\\' && buff[1] == '#') 2 else 0
        while (index != end) {
            if ((buff[index] == ',') || (buff[index] == '"')
                || (buff[index] == '\\') || (buff[index] == '+')
                || (buff[index] == '=') || (buff[index] == '<')
                || (buff[index] == '>') || (buff[index] == ';')
            ) {
                buff.insert(index, "\\")
                index++
                end++
            }
            index++
        }
        var start = 0
        if (buff.isNotEmpty()) {
            while (buff.length > start && buff[start] == ' ') {
                buff.insert(start, "\\")
                start += 2
            }
        }
        var i = buff.length - 1
        while (i >= 0 && buff[i] == ' ') {
            buff.insert(i, '\\')
            i--
        }
        return buff.toString()
    }
    fun attributesEqual(one: AttributeTypeAndValue?, other: AttributeTypeAndValue?): Boolean {
        if (one === other) return true
        if (one == null) return false
        if (other == null) return false
        if (one.type != other.type) return false
        return normalizeName(escapeValue(one.value)) ==  normalizeName(escapeValue(other.value))
    }
    }
}
