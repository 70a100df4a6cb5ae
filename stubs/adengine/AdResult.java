// Stand-in for the myTarget SDK's internal ad result, which no registry serves: what an ad request brought back (no ad loads).
package adengine;

public class AdResult {
}
