package androidx.appcompat.recycler;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.appcompat.utils.AndroidUtil;
import androidx.appcompat.utils.DimensionUtil;

import unnamed.AppendHelper;

/**
 * <pre>
 *     在手機和平板使用不同的SpawnCount
 * </pre>
 */
public class SimpleSpanCount {
    private int tabletSpanCount;
    private int phoneSpanCount;

    private float aspectRatio;

    /**
     * @param tabletSpanCount [int] 平板的列數
     * @param phoneSpanCount  [int] 手機的列數
     */
    public SimpleSpanCount(int tabletSpanCount, int phoneSpanCount) {
        this(tabletSpanCount, phoneSpanCount, 1.7777778f);
    }

    /**
     * @param tabletSpanCount [int] 平板的列數
     * @param phoneSpanCount  [int] 手機的列數
     * @param aspectRatio     [float] 比例 width / height, 影響 橫向的列數
     */
    public SimpleSpanCount(int tabletSpanCount, int phoneSpanCount, float aspectRatio) {
        this.tabletSpanCount = tabletSpanCount;
        this.phoneSpanCount = phoneSpanCount;
        this.aspectRatio = aspectRatio;

        if (this.tabletSpanCount <= 0) {
            throw new IllegalArgumentException(errorMessages[1] + this.tabletSpanCount);
        }
        if (this.phoneSpanCount <= 0) {
            throw new IllegalArgumentException(errorMessages[0] + this.phoneSpanCount);
        }
        if (this.aspectRatio <= 0) {
            throw new IllegalArgumentException(errorMessages[2] + this.aspectRatio);
        }
    }

    /**
     * @param context [Context]
     * @return [int] 回傳 列數
     */
    public int getSpanCount(Context context) {
        boolean isTablet = AndroidUtil.isTablet(context);
        Resources resources = DimensionUtil.getResources(context);

        if (resources == null) {
            return isTablet ? tabletSpanCount : phoneSpanCount;
        } else {
            return getSpanCount(context, resources.getConfiguration());
        }
    }

    /**
     * @param context       [Context]
     * @param configuration [Nullable Configuration], 此物件可以直接從 activity.onConfigurationChanged 內獲取
     * @return [int] 回傳 列數
     */
    public int getSpanCount(Context context, @Nullable Configuration configuration) {
        boolean isTablet = AndroidUtil.isTablet(context);
        return getSpanCount(configuration, isTablet);
    }

    /**
     * @param configuration [Nullable] 可以直接從 activity.onConfigurationChanged 內獲取
     * @param isTablet      [boolean] 是否是 平板, AndroidUtil => isTablet
     * @return [int] 回傳 列數
     */
    public int getSpanCount(@Nullable Configuration configuration, boolean isTablet) {
        int spanCount;
        if (isTablet) {
            spanCount = tabletSpanCount;
        } else {
            spanCount = phoneSpanCount;
        }

        boolean isLandScape = DimensionUtil.isLandScape(configuration);
        if (isLandScape) {
            spanCount = (int) (spanCount * aspectRatio);
        }

        return spanCount;
    }

    private final static String[] errorMessages;

    // 解碼字串表
    static {
        String[] decoded = new String[3];
        int offset = -1;
        char chunkLength = '<';
        int index = 0;
        outer:
        while (true) {
            int start = offset + 1;
            char[] chars = "L\u0004A\u0019`U.]\u0002m\u0018ph*\u001c\u0001[\u0004q&<YLI\u0005`g*Y\u001e\u000e\u0003mg0\u001c\u0016K\u0005j*~^\u0019ZWlr~K\r]Wvc*\u001c\u0018AW=H\rL\u001b`r\rL\r@4js0HLC\u0002vr~^\u0009\u000e\u0010wc?H\u0009\\Wqn?RLT\u0012wir\u001c\u000e[\u0003%o*\u001c\u001bO\u0004%u;HLZ\u0018%J]\u001f^\u0012fr\u000c]\u0018G\u0018%.)U\u0008Z\u001f%)~T\u0009G\u0010mrw\u001c\u0001[\u0004q&<YLI\u0005`g*Y\u001e\u000e\u0003mg0\u001c\u0016K\u0005j*~^\u0019ZWlr~K\r]Wvc*\u001c\u0018AW"
                    .substring(start, start + chunkLength).toCharArray();
            int length = chars.length;
            int pos = 0;
            int decodePending;
            if (length <= 1) {
                decodePending = 1;
            } else {
                decodePending = 0;
            }
            while (true) {
                if (decodePending != 0) {
                    int cursor = pos;
                    while (true) {
                        char ch = chars[pos];
                        int mod = cursor % 7;
                        int mask;
                        if (mod != 0) {
                            if (mod != 1) {
                                if (mod != 2) {
                                    if (mod != 3) {
                                        mask = 5;
                                        if (mod != 4) {
                                            mask = mod != 5 ? 94 : 6;
                                        }
                                    } else {
                                        mask = 119;
                                    }
                                } else {
                                    mask = 46;
                                }
                            } else {
                                mask = 108;
                            }
                        } else {
                            mask = 60;
                        }
                        chars[pos] = (char) (mask ^ ch);
                        cursor++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = cursor;
                    decodePending = 0;
                    continue;
                }
                if (length <= pos) {
                    String str = AppendHelper.charsToString(chars);
                    int nextIndex = index + 1;
                    decoded[index] = str;
                    offset = start + chunkLength;
                    if (offset < 183) {
                        chunkLength = "L\u0004A\u0019`U.]\u0002m\u0018ph*\u001c\u0001[\u0004q&<YLI\u0005`g*Y\u001e\u000e\u0003mg0\u001c\u0016K\u0005j*~^\u0019ZWlr~K\r]Wvc*\u001c\u0018AW=H\rL\u001b`r\rL\r@4js0HLC\u0002vr~^\u0009\u000e\u0010wc?H\u0009\\Wqn?RLT\u0012wir\u001c\u000e[\u0003%o*\u001c\u001bO\u0004%u;HLZ\u0018%J]\u001f^\u0012fr\u000c]\u0018G\u0018%.)U\u0008Z\u001f%)~T\u0009G\u0010mrw\u001c\u0001[\u0004q&<YLI\u0005`g*Y\u001e\u000e\u0003mg0\u001c\u0016K\u0005j*~^\u0019ZWlr~K\r]Wvc*\u001c\u0018AW"
                                .charAt(offset);
                        index = nextIndex;
                        break;
                    }
                    errorMessages = decoded;
                    break outer;
                }
                decodePending = 1;
            }
        }
    }
}
