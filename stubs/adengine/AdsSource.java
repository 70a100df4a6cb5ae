// Stand-in for the myTarget SDK's internal ads source, which no registry serves: where an ad result came from.
package adengine;

public class AdsSource {
}
