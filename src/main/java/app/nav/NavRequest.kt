/*
 * NavRequest packs three unrelated payloads into the same four fields, and type records which
 * constructor filled them: a bitmap pool with two transformers, an Intent's data, action and MIME
 * type, or a dialog with two of its views. transform reads the type 0 fields to pick a transformer
 * by drawable kind, and toString formats only the Intent form.
 */
package app.nav

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.background.AppUtils
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import drawable.AnimatedDrawable
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ListInputDialog
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

public class NavRequest : Transformation<Drawable?> {
    // 0: drawable transform, 1: deep link request, 2: dialog views
    @JvmField
    val type: Int
    @JvmField
    val data: Any?
    @JvmField
    val nav: Any?
    @JvmField
    val route: Any?

    public constructor(executor: BitmapPool, transform: BitmapTransformer, arrData: AppUtils) {
        type = 0
        data = executor
        nav = transform
        route = arrData
    }

    public constructor(intent: Intent) {
        type = 1
        data = intent.data
        nav = intent.action
        route = intent.type
    }

    public constructor(dist: ListInputDialog, dataModel: TextView, depart: View) {
        type = 2
        data = dataModel
        nav = depart
        route = dist
    }

    /**
     * A BitmapDrawable's bitmap is wrapped in a BitmapResource from the pool held in data and
     * passed to the transformer in nav. An AnimatedDrawable goes unchanged to route, and any other
     * drawable yields null.
     */
    override fun transform(resource: Resource<Drawable?>, options: Options): Resource<Drawable?>? {
        val get = resource.get()
        return if (get is BitmapDrawable) {
            (nav as BitmapTransformer).transform(BitmapResource.obtain(get.bitmap, data as BitmapPool), options)
        } else if (get is AnimatedDrawable) {
            (route as AppUtils).transform(resource, options)
        } else null
    }

    override fun toString(): String {
        // Other types keep a pool or views in these fields, which the casts below cannot read.
        // Example: an Intent with only action "VIEW" prints "NavDeepLinkRequest{ action=VIEW }".
        if (type != 1) return super.toString()
        val stringBuilder = StringBuilder("NavDeepLinkRequest{")
        val uri = data as Uri?
        if (uri != null) stringBuilder.append(" uri=").append(uri.toString())
        val str = nav as String?
        if (str != null) {
            stringBuilder.append(" action=").append(str)
        }
        val str2 = route as String?
        if (str2 != null) {
            stringBuilder.append(" mimetype=").append(str2)
        }
        stringBuilder.append(" }")
        val sb = stringBuilder.toString()
        return sb
    }
}
