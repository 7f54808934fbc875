// Stand-in for the chat SDK's location message (RongCloud message library): a point and its place
// text. Only the latitude and the place are read back, so the longitude is not kept.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class LocationMessage extends MessageContent {

	private final double lat;
	private final String poi;

	private LocationMessage(double lat, String poi) {
		this.lat = lat;
		this.poi = poi;
	}

	public static LocationMessage obtain(double lat, double lng, String poi) {
		return new LocationMessage(lat, poi);
	}

	public double getLat() {
		return lat;
	}

	public String getPoi() {
		return poi;
	}
}
