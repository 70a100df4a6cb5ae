package app.adclick;

/** The data of a clicked native ad that the ad click handler (com.my.target.k_2.a_2.g) opens. */
public final class AdClickData {
}
