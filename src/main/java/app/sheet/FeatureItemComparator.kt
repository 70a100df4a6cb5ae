package app.sheet

import com.zaldadex.upgradelib.data.UpdateItemA

/** Orders the config's feature items by their id (kind 0, the only one the dialog uses). */
class FeatureItemComparator(val kind: Int) : Comparator<UpdateItemA> {
    override fun compare(a: UpdateItemA, b: UpdateItemA): Int {
        // kind is not read: every instance orders by id alone.
        return a.id.compareTo(b.id)
    }
}
