package unnamed;

import android.content.Context;

public final class RatingPreferences {
    private static final String PREFS_NAME = "smd_rating";

    public static void saveRating(Context context, long id, int rating) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt("rating_" + id, rating).apply();
    }
}
