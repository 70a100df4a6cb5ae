/*
 * Supplies the library's upgrade helper as a zero-argument function, calling initialize on the
 * shared builder before reading its components on every call.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.upgrade

import com.zaldadex.upgradelib.UpgradeHelperBuilder
import com.zaldadex.upgradelib.helper.UpgradeHelper

object UpgradeHelperFactory : () -> UpgradeHelper {
    override fun invoke(): UpgradeHelper {
        return UpgradeHelperBuilder
            .getInstance()
            .apply { initialize() }
            .components.upgradeHelper
    }
}
