// Stand-in for an InMobi SDK internal (a listener of the native ad's views), which no registry serves; it asks for no member.
package com.inmobi.media;

public interface Bf {
}
