package androidx.appcompat.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import unnamed.AppendHelper;

/**
 * Static helper class for work with external storage directories
 */
public class StorageUtil {

	/**
	 * Returns application cache directory, preferring external storage when it is mounted and the app has
	 * the needed permission.
	 *
	 * @param context Application context
	 * @return Cache {@link File directory}.
	 */
	public static File getCacheDirectory(Context context) {
		return getCacheDirectory(context, true);
	}

	/**
	 * Falls back to the internal cache directory, then to the files directory.
	 */
	public static File getCacheDirectory(Context context, boolean preferExternal) {
		File appCacheDir = null;
		String externalStorageState = "";
		try {
			externalStorageState = Environment.getExternalStorageState();
		}
		catch (Throwable ignored) {
		}
		if (preferExternal && cacheStrings[6].equals(externalStorageState) && hasExternalStoragePermission(context)) {
			appCacheDir = getExternalCacheDir(context);
		}
		if (appCacheDir == null) {
			appCacheDir = context.getCacheDir();
		}
		if (appCacheDir == null) {
			appCacheDir = context.getFilesDir();
		}
		return appCacheDir;
	}

	/**
	 * Returns the default individual sub-directory of the application cache directory.
	 *
	 * @param context Application context
	 * @return Cache {@link File directory}, or the application cache directory if it cannot be created.
	 */
	public static File getIndividualCacheDirectory(Context context) {
		return getIndividualCacheDirectory(context, cacheStrings[4]);
	}

	/**
	 * Returns the given sub-directory of the application cache directory, creating it if needed.
	 *
	 * @param context  Application context
	 * @param cacheDir Cache directory path
	 * @return Cache {@link File directory}, or the application cache directory if it cannot be created.
	 */
	public static File getIndividualCacheDirectory(Context context, String cacheDir) {
		File appCacheDir = getCacheDirectory(context);
		File individualCacheDir = new File(appCacheDir, cacheDir);
		if (!individualCacheDir.exists()) {
			if (!individualCacheDir.mkdir()) {
				individualCacheDir = appCacheDir;
			}
		}
		return individualCacheDir;
	}

	/**
	 * Returns the given directory on external storage (if it is mounted and the app has the needed permission),
	 * otherwise the internal cache directory.
	 *
	 * @param context  Application context
	 * @param cacheDir Cache directory path
	 * @return Cache {@link File directory}. Cache directory is created (if it wasn't created before).
	 */
	public static File getOwnCacheDirectory(Context context, String cacheDir) {
		return getOwnCacheDirectory(context, cacheDir, true);
	}

	public static File getOwnCacheDirectory(Context context, String cacheDir, boolean preferExternal) {
		File appCacheDir = null;
		if (preferExternal && cacheStrings[2].equals(Environment.getExternalStorageState()) && hasExternalStoragePermission(context)) {
			appCacheDir = new File(Environment.getExternalStorageDirectory(), cacheDir);
		}
		if (appCacheDir == null || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
			appCacheDir = context.getCacheDir();
		}
		return appCacheDir;
	}

	public static void createNomediaFile(File path) {
		try {
			new File(path, cacheStrings[0]).createNewFile();
		}
		catch (Throwable ignored) {
		}
	}

	/**
	 * Same as {@link #getOwnCacheDirectory(Context, String)}.
	 *
	 * @param context  Application context
	 * @param cacheDir Cache directory path
	 * @return Cache {@link File directory}. Cache directory is created (if it wasn't created before).
	 */
	public static File getOwnDirectory(Context context, String cacheDir) {
		return getOwnCacheDirectory(context, cacheDir);
	}

	private static File getExternalCacheDir(Context context) {
		File dataDir = null;
		boolean isFlip = StringUtil.flipped;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			dataDir = context.getExternalCacheDir();
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isFlip) {
			File dw = new File(new File(new File(Environment.getExternalStorageDirectory(), cacheStrings[1]), cacheStrings[5]), context.getPackageName());
			dataDir = new File(dw, cacheStrings[8]);
		}

		if (dataDir == null) {
			return null;
		}

		if (!dataDir.exists()) {
			if (!dataDir.mkdirs()) {
				return null;
			}
			createNomediaFile(dataDir);
		}
		return dataDir;
	}

	public static File getImageCacheDirectory(Context context) {
		return getIndividualCacheDirectory(context, cacheStrings[7]);
	}

	/**
	 * The permission check applies only from API 23 up to, but not including, API 33.
	 */
	public static boolean hasExternalStoragePermission(Context context) {
		int sdk = Build.VERSION.SDK_INT;
		return sdk < Build.VERSION_CODES.M || sdk >= Build.VERSION_CODES.TIRAMISU
				|| context.checkCallingOrSelfPermission(cacheStrings[3]) == PackageManager.PERMISSION_GRANTED;
	}

	private static final String[] cacheStrings ;
	static {
		// Decode the string table.
		String[] decoded = new String[9];
		String encoded = "Dw2AXH-\u000b\u0007+w9^RE \u0007\u0007v(BII )\u000bw9^RE Di8^PE7\u0019p2B\u0013{\u0016#M\u0018sxt\u0010/K\u0013mqs\u0017>V\u000fmzi\u0010\u0003w9EKE \u001fx1s^M'\u0002|\u0004\u000ex)M\u0007\u0007v(BII ";
		int encodedLength = 95;
		char segmentLength = '\b';
		int segmentEnd = -1;
		int decodedCount = 0;
		outer: while (true) {
			int segmentStart = segmentEnd + 1;
			String segment = encoded.substring(segmentStart, segmentStart + segmentLength);
			int stage = -1;
			while (true) {
				char[] chars = segment.toCharArray();
				int length = chars.length;
				int charIndex = 0;
				int xorPending;
				if (length <= 1) {
					xorPending = 1;
				} else {
					xorPending = 0;
				}
				while (true) {
					if (xorPending != 0) {
						int position = charIndex;
						while (true) {
							char ch = chars[charIndex];
							int keyIndex = position % 7;
							int key;
							if (keyIndex != 0) {
								if (keyIndex != 1) {
									if (keyIndex != 2) {
										key = 44;
										if (keyIndex != 3) {
											if (keyIndex != 4) {
												if (keyIndex != 5) {
													key = 68;
												}
											} else {
												key = 61;
											}
										}
									} else {
										key = 93;
									}
								} else {
									key = 25;
								}
							} else {
								key = 106;
							}
							chars[charIndex] = (char) (ch ^ key);
							position++;
							if (length != 0) {
								break;
							}
							charIndex = length;
						}
						charIndex = position;
						xorPending = 0;
						continue;
					}
					if (length <= charIndex) {
						String value = AppendHelper.fromChars(chars);
						int nextCount;
						int nextEnd;
						if (stage != 0) {
							nextCount = decodedCount + 1;
							decoded[decodedCount] = value;
							segmentEnd = segmentStart + segmentLength;
							if (segmentEnd < encodedLength) {
								segmentLength = encoded.charAt(segmentEnd);
								decodedCount = nextCount;
								continue outer;
							}
							encoded = "\u0003t<KX_\u0005\u0009x>DX";
							encodedLength = 12;
							segmentLength = '\u0006';
							nextEnd = -1;
						} else {
							nextCount = decodedCount + 1;
							decoded[decodedCount] = value;
							nextEnd = segmentStart + segmentLength;
							if (nextEnd >= encodedLength) {
								cacheStrings = decoded;
								break outer;
							}
							segmentLength = encoded.charAt(nextEnd);
						}
						decodedCount = nextCount;
						segmentStart = nextEnd + 1;
						segment = encoded.substring(segmentStart, segmentStart + segmentLength);
						stage = 0;
						break;
					}
					xorPending = 1;
				}
			}
		}
	}
}
