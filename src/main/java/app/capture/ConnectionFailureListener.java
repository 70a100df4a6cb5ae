/*
 * Forwards each Google API client connection failure, with its ConnectionResult, straight to
 * X6_2.a, and keeps no state of its own.
 */
package app.capture;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.X6_2;

public final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {
	public final void onConnectionFailed(ConnectionResult connectionResult) {
		X6_2.a(connectionResult);
	}
}
