/*
 * Reports a caught throwable by printing its stack trace, passing a message prefixed with its kind
 * and tag to checkNotNullMessage, and recording it in Crashlytics. Only when application is set is
 * the tag and throwable text also appended to the crash log file through LogFileHelper.
 */
package com.zaldadex.pdfscanner.loglib

import applog.AppInfo.checkNotNullMessage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication

object ErrorLogger {

    /**
     * While this is null, logError skips the crash log file and only Crashlytics and
     * checkNotNullMessage receive the report.
     */
    var application: PdfApplication?=null

    /** Same as logError, in the form the Java callers use. */
    @JvmStatic
    fun log(tag: String, throwable: Throwable) = logError(tag, throwable)

    fun logError(tag :String, throwable: Throwable){
        throwable.printStackTrace()
        // Error and Exception are separate subclasses of Throwable, so the last branch only sees
        // other direct Throwable subclasses.
        if (throwable is Error) {
            checkNotNullMessage("Error : $tag ${throwable}")
        } else if (throwable is Exception) {
            checkNotNullMessage("Exception : $tag ${throwable}")
        } else {
            checkNotNullMessage("Throwable : $tag ${throwable}")
        }
        if(application!=null){
            LogFileHelper.logToFile(application!!,"$tag $throwable")
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }else{
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }

    }
}
