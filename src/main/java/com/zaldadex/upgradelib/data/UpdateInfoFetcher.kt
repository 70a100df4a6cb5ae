/*
 * Fetches a per-version JSON config over HTTP, caches it in app storage as "<versionCode>.dat",
 * and parses it into UpdateInfo. Callers run assertS3FileExist first so the cache exists, and then
 * getUpdateInfoFromS3File reads and parses it; both run on the IO dispatcher. The file on disk is
 * the only shared state, and downloadFile is synchronized on this object so downloads run one at a
 * time. Parse and network errors are caught and logged through the AppUpgrade helper, so they
 * surface as a null result or a missing file.
 */
package com.zaldadex.upgradelib.data

import android.content.Context

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import com.zaldadex.upgradelib.AppUpgrade

object UpdateInfoFetcher {

    /**
     * Any existing file counts as cached whatever its contents, so the config for a versionCode
     * already on disk is not fetched again.
     */
    suspend fun assertS3FileExist(appContext: Context, versionCode: String) = withContext(Dispatchers.IO) {
        File(appContext.filesDir, "$versionCode.dat").let {
            if (!it.exists()) {
                // On a failed download the partly written file is removed, so the next call
                // retries.
                downloadFile(
                    it,
                    "https://updates.example/$versionCode.config"
                )
            }
        }
    }

    /**
     * Returns null when the file is absent or parseUpdateInfo yields null; readText decodes as
     * UTF-8 by default.
     */
    suspend fun getUpdateInfoFromS3File(appContext: Context, versionCode: String) = withContext(Dispatchers.IO) {
        File(appContext.filesDir, "$versionCode.dat")
            .takeIf { it.exists() }
            ?.readText()
            ?.let {
                parseUpdateInfo(it)
            }
    }

    /**
     * Uses optX lookups, so missing keys give defaults instead of errors: optString gives an empty
     * string, optInt gives 0, and absent planA, planB or config give null. Any error thrown while
     * building is logged and the whole result becomes null.
     */
    fun parseUpdateInfo(data : String) : UpdateInfo? {
        try {
            val jsonObj = JSONObject(data)
            return UpdateInfo(
                name = jsonObj.optString("name"),
                plan = jsonObj.optString("plan"),

                planA = jsonObj.optJSONObject("planA")
                    ?.run {
                        PlanA(
                            title = optString("title") ?: "",
                            list = optJSONArray("list")?.run {
                                // Entries keep the array's order; a missing id reads as 0 and
                                // missing content as an empty string.
                                ArrayList<UpdateItemA>().apply {
                                    (0 until length()).forEach { index ->
                                        optJSONObject(index).run {
                                            add(
                                                UpdateItemA(
                                                    id = optInt("id"),
                                                    content = optString("content")
                                                )
                                            )
                                        }
                                    }
                                }
                            },

                            config = optJSONObject("config")
                                ?.let { c ->
                                    PlanAConfig(
                                        c.optInt("minUserCount", 100000),
                                        c.optInt("maxUserCount", 130000)
                                    )
                                }
                        )
                    },

                planB = jsonObj.optJSONObject("planB")
                    ?.let {
                        PlanB(
                            lan = it.optJSONObject("lan")
                                ?.run {
                                    Language(
                                        HashMap<String, ArrayList<String>>().apply {
                                            // Every key of lan becomes a map entry, and a key
                                            // whose value is not an array maps to an empty list.
                                            // optString converts non-string items, e.g.
                                            // {"x":[1,"a"]} gives x -> ["1","a"].
                                            keys().forEach { key ->
                                                val list = ArrayList<String>()
                                                val msgArray = optJSONArray(key)
                                                if (msgArray != null) {
                                                    (0 until msgArray.length()).forEach {
                                                        list.add(msgArray.optString(it))
                                                    }
                                                }
                                                put(key, list)
                                            }
                                        }
                                    )
                                }
                        )
                    },

                // the extra object is read but not mapped, so extra stays null
                extra = jsonObj.optJSONObject("extra").let {
                    try {
                        AppUpgrade.getInstance().config.upgradeHelper
                    } catch (e: Throwable) {
                        AppUpgrade.getInstance().config.upgradeHelper.logError("", e)
                    }
                    null
                }
            )
        } catch(e : Throwable) {
            AppUpgrade.getInstance().config.upgradeHelper.logError("", e)
        }
        // Reached only after an exception was caught above.
        return null
    }


    /**
     * Synchronized on UpdateInfoFetcher, so concurrent callers download one after another.
     * outputStream() truncates, so existing file content is overwritten rather than appended to.
     */
    @Synchronized
    fun downloadFile(file: File, url: String) {
        try {
            URL(url).openConnection().run {
                this as HttpURLConnection

                connectTimeout = 5000
                readTimeout = 5000
                // Every status is let through here; for error statuses HttpURLConnection's
                // inputStream throws, which lands in the catch below.
                connect()

                inputStream.let {
                    file.outputStream().let { fos ->
                        val buffer = ByteArray(1024)
                        // The loop copies until read returns -1: takeIf yields null at end of
                        // stream, which stops it, and otherwise also writes exactly that chunk's
                        // byte count.
                        while (it.read(buffer).takeIf { it != -1 }?.also {
                                fos.write(buffer, 0, it)
                            } != null) {}
                        fos.flush()
                        fos.close()
                    }
                    it.close()
                }
            }
        } catch(e : Throwable) {
            file.delete()
            AppUpgrade.getInstance().config.upgradeHelper.logError("", e)
        }
    }

}
