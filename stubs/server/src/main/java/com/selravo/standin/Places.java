// Stand-in for BigDataCloud's reverse geocoding (not reachable here), which the app's BdcApiGeoCoder calls:
// data/reverse-geocode-client (keyless) and data/reverse-geocode with latitude and longitude answer the
// nearest place of a small table, in the fields that BdcApiGeoCoder.parseAddress reads.
package com.selravo.standin;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

final class Places {
    /** city, principal subdivision and its code, country name and code, latitude, longitude */
    private static final String[][] TABLE = {
            {"San Francisco", "California", "US-CA", "United States of America (the)", "US", "37.7749", "-122.4194"},
            {"Oakland", "California", "US-CA", "United States of America (the)", "US", "37.8044", "-122.2712"},
            {"San Jose", "California", "US-CA", "United States of America (the)", "US", "37.3382", "-121.8863"},
            {"Sacramento", "California", "US-CA", "United States of America (the)", "US", "38.5816", "-121.4944"},
            {"Los Angeles", "California", "US-CA", "United States of America (the)", "US", "34.0522", "-118.2437"},
            {"New York", "New York", "US-NY", "United States of America (the)", "US", "40.7128", "-74.0060"},
            {"Toronto", "Ontario", "CA-ON", "Canada", "CA", "43.6532", "-79.3832"},
            {"London", "England", "GB-ENG", "United Kingdom of Great Britain and Northern Ireland (the)", "GB", "51.5072", "-0.1276"},
            {"Berlin", "Berlin", "DE-BE", "Germany", "DE", "52.5200", "13.4050"},
            {"Tokyo", "Tokyo", "JP-13", "Japan", "JP", "35.6762", "139.6503"},
            {"Sydney", "New South Wales", "AU-NSW", "Australia", "AU", "-33.8688", "151.2093"},
    };

    private Places() { }

    static boolean isPath(String path) { return path.equals("data/reverse-geocode-client") || path.equals("data/reverse-geocode"); }

    /** The place nearest to the query's latitude and longitude, or null when either is not a number. */
    static JsonObject nearest(Map<String, String> query) {
        String lat = query.getOrDefault("latitude", ""), lon = query.getOrDefault("longitude", "");
        if (Store.miles(lat, lon, lat, lon) < 0) return null;
        String[] p = Arrays.stream(TABLE).min(Comparator.comparingDouble(t -> Store.miles(lat, lon, t[5], t[6]))).get();
        return Store.o("city", p[0], "principalSubdivision", p[1], "principalSubdivisionCode", p[2], "countryName", p[3], "countryCode", p[4]);
    }
}
