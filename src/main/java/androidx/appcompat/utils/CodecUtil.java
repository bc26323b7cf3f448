package androidx.appcompat.utils;

import android.media.MediaFormat;

public class CodecUtil {
    public static boolean isAacCodec(String mime) {
        return MediaFormat.MIMETYPE_AUDIO_AAC.equalsIgnoreCase(mime);
    }
}
