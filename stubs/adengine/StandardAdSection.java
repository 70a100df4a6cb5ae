// Stand-in for the myTarget SDK's internal standard (banner) ad section, which no registry serves: a result holding banners.
package adengine;

public class StandardAdSection extends AdResult {
}
