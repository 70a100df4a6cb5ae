/*
 * Keeps a crash.log file in a crash folder under the app cache directory and appends timestamped
 * lines to it. logToFile does its work in a GlobalScope coroutine on Dispatchers.IO, so it returns
 * before anything is written. Before each write it calls prepareLogFile, which creates a missing
 * file and empties one that has grown past about 5000 KiB. A line is appended only if the file
 * exists after that step, and every failure is printed and swallowed.
 */
package com.zaldadex.pdfscanner.loglib

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LogFileHelper{

    /**
     * Creates the folder on demand, so callers can build paths under the returned string without
     * checking for it first.
     */
    fun getCrashLogDir(context: Context): String {
        var dir = File(context.applicationContext.cacheDir.absolutePath + "/crash/")
        if(!dir.exists()){
            dir.mkdirs()
        }
        return dir.absolutePath
    }
    fun logToFile(context: Context,content : String){
        GlobalScope.launch(Dispatchers.IO) {
            var outputStream: FileOutputStream? = null
            try {
                // A failure while preparing is caught on its own, so a write is still tried if the
                // file already exists.
                try {
                    prepareLogFile(context)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                val crashLogFile = File(getCrashLogDir(context) + "/crash.log")
                if (crashLogFile.exists()) {
                    // Append mode makes entries build up across calls until prepareLogFile empties
                    // the file.
                    outputStream = FileOutputStream(crashLogFile, true)
                    outputStream.write((currentTimestamp() + " " + content + "\n").toByteArray())
                    outputStream.flush()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            } finally {
                outputStream?.close()
            }
        }
    }


    fun prepareLogFile(context: Context) {
        val crashLogFile = File(getCrashLogDir(context) + "/crash.log")
        if (crashLogFile.exists()) {
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(crashLogFile)
                // For a freshly opened file stream, available() gives the byte length. Dividing by
                // 1024 gives KiB: for example, 5,200,000 bytes gives 5078, which is over 5000, so
                // the file is deleted and recreated empty.
                val size = inputStream.available() / 1024
                if (size > 5000) {  //5M
                    crashLogFile.delete()
                    crashLogFile.createNewFile()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            } finally {
                inputStream?.close()
            }
        } else {
            // A missing file is created here so that logToFile finds it and appends.
            crashLogFile.createNewFile()
        }
    }
    fun currentTimestamp(): String {
        val calendar = Calendar.getInstance()
        // Calendar months start at 0, which is why 1 is added. No field is zero padded, so seven
        // minutes past the hour prints as 7 rather than 07.
        return (calendar.get(Calendar.YEAR).toString()
                + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                + calendar.get(Calendar.DAY_OF_MONTH) + " "
                + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                + calendar.get(Calendar.MINUTE) + ":"
                + calendar.get(Calendar.SECOND))
    }

}
