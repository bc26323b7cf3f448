package androidx.appcompat.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import unnamed.AppendHelper;

public class TrackUtil {

    private static final String[] formatStrings;

    // Decodes the encoded string table in two segments.
    static {
        String[] appendToString = new String[4];
        String appendHelper = "[(&r\u001f\u0008\u0006L4&~\u001f\u0008";
        int numbed = 13;
        int appendHelperNumbed = 6;
        int appendStringIndex = -1;
        int appendHelperIndex = 0;

        done:
        while (true) {
            int charIndex = appendStringIndex + 1;
            String appendString = appendHelper.substring(charIndex, charIndex + appendHelperNumbed);
            boolean firstSegment = true;

            while (true) {
                char[] charArray = appendString.toCharArray();
                int length = charArray.length;
                int index = 0;
                boolean lengthCheck = length <= 1;

                while (true) {
                    if (lengthCheck) {
                        while (true) {
                            char c = charArray[index];
                            int modulo = index % 7;
                            charArray[index] =
                                    (char) (c ^ (modulo != 0 ? (modulo != 1 ? (modulo != 2 ? (modulo != 3 ? (modulo != 4 ? (modulo != 5 ? (char) 88 : (char) 39) : (char) 112) : (char) 23) : (char) 66) : (char) 65) : (char) 45));
                            index++;

                            if (length != 0)
                                break;
                            index = length;
                        }

                        lengthCheck = false;
                        continue;
                    }

                    if (length <= index) {
                        String appendString2 = AppendHelper.fromChars(charArray);
                        int nextIndex;

                        if (firstSegment) {
                            appendToString[appendHelperIndex++] = appendString2;
                            appendStringIndex = charIndex + appendHelperNumbed;

                            if (appendStringIndex < numbed) {
                                appendHelperNumbed = (int) appendHelper.charAt(appendStringIndex);
                                continue done;
                            }

                            appendHelper = "@(/r\u0004@(/r";
                            numbed = 9;
                            appendHelperNumbed = 4;
                            nextIndex = -1;
                        } else {
                            appendToString[appendHelperIndex++] = appendString2;
                            nextIndex = charIndex + appendHelperNumbed;

                            if (nextIndex >= numbed)
                                break done;

                            appendHelperNumbed = (int) appendHelper.charAt(nextIndex);
                        }

                        charIndex = nextIndex + 1;
                        appendString = appendHelper.substring(charIndex, charIndex + appendHelperNumbed);
                        firstSegment = false;
                        break;
                    } else {
                        lengthCheck = true;
                        continue;
                    }
                }
            }
        }

        formatStrings = appendToString;
    }

    public static boolean isAacCodec(MediaFormat mediaFormat) {
        if (mediaFormat != null) {
            String string = mediaFormat.getString(formatStrings[2]);
            if (!TextUtils.isEmpty(string))
                return isAacCodec(string);
        }

        return false;
    }

    public static boolean isAacCodec(String string) {
        return CodecUtil.isAacCodec(string);
    }

    public static MediaFormat selectAudioTrack(MediaExtractor mediaExtractor) {
        int trackCount = mediaExtractor.getTrackCount();

        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);

            if (trackFormat.getString(formatStrings[2]).startsWith(formatStrings[1]))
                return trackFormat;
        }

        return null;
    }

    public static MediaCodecInfo selectCodec(String codecMime) {
        int i;

        boolean flipped = StringUtil.flipped;
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);

        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        int itemsCount = codecInfos.length;

        for (i = 0; i < itemsCount; i++) {
            while (true) {
                MediaCodecInfo codecInfo = codecInfos[i];
                if (!codecInfo.isEncoder() && !flipped)
                    break;

                String[] types = codecInfo.getSupportedTypes();
                for (String str : types) {
                    if (str.equalsIgnoreCase(codecMime))
                        return codecInfo;
                }
                break;
            }
        }

        if (flipped) {
            itemsCount = MediaCodecList.getCodecCount();
            for (i = 0; i < itemsCount; i++) {
                while (true) {
                    MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                    if (!codecInfo.isEncoder() && !flipped)
                        break;

                    String[] types = codecInfo.getSupportedTypes();
                    for (String str : types) {
                        if (str.equalsIgnoreCase(codecMime))
                            return codecInfo;
                    }
                    break;
                }
            }
        }

        return null;
    }

    public static MediaFormat selectVideoTrack(MediaExtractor mediaExtractor) {
        int trackCount = mediaExtractor.getTrackCount();

        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);

            if (trackFormat.getString(formatStrings[3]).startsWith(formatStrings[0]))
                return trackFormat;
        }

        return null;
    }
}
