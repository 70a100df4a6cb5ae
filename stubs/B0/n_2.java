// Stand-in for a media3 internal (B0.n_2: the data of one media load), which no registry serves under this name: the app's hubs only pass it on.
package B0;

public class n_2 {
}
