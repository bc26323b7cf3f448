package androidx.appcompat.mad.api;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.mad.model.NativeMAdDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The house-ad list of the server at AdUnitID.MAD_SERVER_URL:
 * {"status": 1, "ttl": seconds, "ads": [{"title", "body", "cta", "sponsored", "icon", "cover",
 * "small_cover", "adaptive", "url"}]}; image addresses may be relative to the server.
 */
public class MAdDataSource extends MAdRemoteDataSource<List<NativeMAdDetails>> {
    private final Context context;

    public MAdDataSource(Context context) {
        super(context, "mad_ads.json");
        this.context = context;
    }

    public static String endpoint() {
        return AdUnitID.MAD_SERVER_URL + "/ads.json";
    }

    @Nullable
    @Override
    public List<NativeMAdDetails> parseJsonData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        MAdRequestUtil.saveRequestTtl(context, jsonObject.optLong("ttl", 0L) * 1000L);
        JSONArray ads = jsonObject.optJSONArray("ads");
        List<NativeMAdDetails> list = new ArrayList<>();
        for (int i = 0; ads != null && i < ads.length(); i++) {
            JSONObject ad = ads.optJSONObject(i);
            if (ad != null) {
                list.add(new NativeMAdDetails(ad.optString("title"), ad.optString("body"), ad.optString("cta"),
                        ad.optString("sponsored"), resolve(ad.optString("icon")), resolve(ad.optString("cover")),
                        resolve(ad.optString("small_cover")), ad.optBoolean("adaptive"), ad.optString("url")));
            }
        }
        return list;
    }

    private static String resolve(String address) {
        if (address.isEmpty() || Uri.parse(address).getScheme() != null) {
            return address;
        }
        return AdUnitID.MAD_SERVER_URL + "/" + address;
    }
}
