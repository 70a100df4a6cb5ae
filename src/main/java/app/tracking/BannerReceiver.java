/*
 * Callback contract for anything that accepts BannerData through setBanner.
 */
package app.tracking;

public interface BannerReceiver {
    void setBanner(BannerData banner);
}
