// Stand-in for the map service's nearby search: the places it knows are put in with addPlace;
// nearby answers those within 1 km of a point, in the order they were put in.
package com.device;

import android.location.Address;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapSearch {
	private static final List<Address> sPlaces = new ArrayList<Address>();

	public static synchronized void addPlace(String name, String address, double latitude, double longitude) {
		Address place = new Address(Locale.getDefault());
		place.setFeatureName(name);
		place.setAddressLine(0, address);
		place.setLatitude(latitude);
		place.setLongitude(longitude);
		sPlaces.add(place);
	}

	public static synchronized List<Address> nearby(double latitude, double longitude) {
		List<Address> list = new ArrayList<Address>();
		float[] distance = new float[1];
		for (Address place : sPlaces) {
			Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), distance);
			if (distance[0] <= 1000) {
				list.add(place);
			}
		}
		return list;
	}
}
