// Stand-in for AMap search's PoiSearch (not served; a map service): searches the places listed in the file named by the
// system property "amap.pois" (one place a line: title|address|lat|lng|province|city|district), by keyword, city and
// distance from the bound's centre, nearest first; answers on the main thread with code 1000, or 1901 without the file.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public static final String POIS_PROPERTY = "amap.pois";

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The category argument ctgr is ignored in this stub, unlike AMap, whose query also
         * narrows places by that category type.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        new Thread(() -> {
            PoiResult result = null;
            int code = 1000;
            try {
                result = new PoiResult(search());
            } catch (IOException e) {
                code = 1901;
            }
            final PoiResult r = result;
            final int c = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onPoiSearched(r, c);
            });
        }).start();
    }

    /**
     * Nothing goes to the network here: places come from the local file named by the system
     * property, whereas AMap's PoiSearch sends the query to its online service.
     */
    private ArrayList<PoiItem> search() throws IOException {
        String file = System.getProperty(POIS_PROPERTY);
        if (file == null) throw new IOException("no " + POIS_PROPERTY);
        List<PoiItem> found = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            if (f.length < 7) continue;
            PoiItem item = new PoiItem(String.valueOf(found.size() + 1),
                    new LatLonPoint(Double.parseDouble(f[2].trim()), Double.parseDouble(f[3].trim())), f[0], f[1]);
            item.setProvinceName(f[4]);
            item.setCityName(f[5]);
            item.setAdName(f[6]);
            // A keyword counts only as a plain substring of the title or address, whereas AMap's
            // service matches and ranks keywords itself.
            boolean keyword = query.query.isEmpty() || f[0].contains(query.query) || f[1].contains(query.query);
            boolean city = query.city.isEmpty() || f[5].contains(query.city);
            if (keyword && city && (bound == null || distance(item) <= bound.radius)) found.add(item);
        }
        if (bound != null) found.sort((a, b) -> Double.compare(distance(a), distance(b)));
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = (query.pageNum - 1) * query.pageSize; i < Math.min(found.size(), query.pageNum * query.pageSize); i++) {
            page.add(found.get(i));
        }
        return page;
    }

    /** Metres between the bound's centre and the place (haversine). */
    private double distance(PoiItem item) {
        double lat1 = Math.toRadians(bound.center.getLatitude()), lat2 = Math.toRadians(item.getLatLonPoint().getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(item.getLatLonPoint().getLongitude() - bound.center.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
