// Stand-in for an InMobi SDK internal (the ad's web view bridge), which no registry serves: no ad ever loads, so its calls do nothing.
package com.inmobi.media;

public class v6_2 {

    public static void a(v6_2 view) {
    }

    public static void a(v6_2 view, String value) {
    }

    public static void a(v6_2 view, String first, String second) {
    }

    public static void b(v6_2 view) {
    }

    public static void b(v6_2 view, String first, String second) {
    }

    public static void c(v6_2 view, String value) {
    }

    public static void d(v6_2 view, String first, String second) {
    }

    public static void e(v6_2 view, String type, String method) {
    }

    public static void f(v6_2 view, String first, String second) {
    }
}
