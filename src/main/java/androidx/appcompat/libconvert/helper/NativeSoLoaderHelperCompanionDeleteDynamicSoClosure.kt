/*
 * Wraps a call to Constants.soLoader.delete as a suspend function value that coroutine code can
 * invoke.
 */
package androidx.appcompat.libconvert.helper

import android.content.Context

import kotlinx.coroutines.CoroutineScope

internal class NativeSoLoaderHelperCompanionDeleteDynamicSoClosure(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val soName = Constants.soName
        // Passes along the context captured when this closure was built.
        Constants.soLoader.delete(context)
    }
}
