package com.google.android.gms.ads.internal.util.client;

/** The app's owner of ad info messages; app.ads6.AdInfoThread is started on its behalf. */
public class zzf {
}
