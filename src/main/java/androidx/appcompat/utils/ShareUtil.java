package androidx.appcompat.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.AppendHelper;

public class ShareUtil {
	private static final String defaultChooserTitle;
	private static final int ANDROID_N_SDK = 24;
	private static final String[] shareStrings;

	static {
		// Decode the string table.
		String[] decoded = new String[35];
		String encoded = "^\u001b\u000fo/kG\u001bI\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0017\u0013~2%C{&9O\u0001\u0009*K\u001d\u0006$'+\u0002O\u001e\u000e$!*\u0009Z\u001d\u0002nn#\u0000\u00061\u0004g0+\u001eM3\u0008~)2\u0004\\\u000b,g!-\u0001\u0002\u0008Z\u0002\"x\u0007E\u0013\u0002f4+W\u000eE\u0017\u0018y!#\u0008\u0007\u0000\rixv_\u0007A\u001f\nm%kG\u001aI\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0013\u0008~)+\u0003\u0006!.D\u0004\n\"3\u0005n2+\u0004LHK\u0019I\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0017\u0013~2%C|73^\u0009{\u001a\nx%d\u001bA\u0013\nn\u0017\u000en\"%\u000eCHK\u001aI\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0013\u0008~)+\u0003\u0006!.D\u0004>|\u001a\u000ex%d\u0004[R\u0005e`!\u0000I\u001b\u0007*!4\u001d\u0008\u001d\u0005*4,\u0004[R\u000fo6-\u000eMR\u001fe`7\u0008F\u0016K~(!MN\u0017\u000en\"%\u000eCR\u001cc4,\u001bI\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0017\u0013~2%C{&9O\u0001\u0009\u0019I\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0017\u0013~2%C|73^\u0006\u0017\u0010\u0004n9y\u0012{\u001a\nx%d\u0009G\u0011\u001eg%*\u0019\u0008\u0004\u0002k\u0009\u0006\u0002\u0019e6-\u0009M\u0000\u000fI\u0002\u001bf)'\u000c\\\u001b\u0004do4\u0009N\n\\\u0017\u0013~o4\u0001I\u001b\u0005\ri\u0002\u001b*6!\u001f[\u001b\u0004dzd\u0007A\u001f\nm%kG\u0003\u0019\\[\u001aI\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0017\u0013~2%Cm?*C\u000c\u0007I\u0007\u000fc/kG\u0019I\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0017\u0013~2%C|73^\n\u0001x/o6-\u000eMHK\u001cI\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0013\u0008~)+\u0003\u0006!.D\u0004\u0010\"#I\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0013\u0008~)+\u0003\u0006!.D\u0004\u001b }>?C\u0010\u0008(\u0015K\u001d\u0006$'+\u0002O\u001e\u000e$!*\u0009Z\u001d\u0002nn#\u0000\u0004N\u001b\u0007o";
		int encodedLength = 596;
		char segmentLength = '\u0007';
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
							chars[charIndex] = (char) (ch ^ (keyIndex != 0
									? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? keyIndex != 4 ? keyIndex != 5 ? 109 : 68 : 64 : 10 : 107 : 114
									: 40));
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
							encoded = "I\u001c\u000fx/-\u0009\u0006\u001b\u0005~%*\u0019\u0006\u0017\u0013~2%C|73^\u0009\u0006\u0002\u0019e6-\u0009M\u0000";
							encodedLength = 35;
							segmentLength = '\u0019';
							nextEnd = -1;
						} else {
							nextCount = decodedCount + 1;
							decoded[decodedCount] = value;
							nextEnd = segmentStart + segmentLength;
							if (nextEnd >= encodedLength) {
								shareStrings = decoded;
								defaultChooserTitle = shareStrings[11];
								StrictModeUtil.disableExposure();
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

	public static void shareFile(@NonNull Context context, @NonNull Uri fileUri, String mimeType, String chooserTitle) {
		try {

			Intent shareIntent = new Intent(shareStrings[13]);
			shareIntent.setType(mimeType);
			shareIntent.putExtra(shareStrings[15], prepareUri(context, fileUri));
			shareIntent.putExtra(shareStrings[27], PackageUtil.playStoreUrl(context.getPackageName()));
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
		}
		catch (Throwable ignored) {
		}
	}

	public static void shareFile(@NonNull Context context, @NonNull Intent baseIntent, @NonNull Uri fileUri, String mimeType,
			String chooserTitle) {
		try {
			Intent shareIntent = new Intent(baseIntent);
			shareIntent.setType(mimeType);
			shareIntent.putExtra(shareStrings[1], prepareUri(context, fileUri));
			shareIntent.putExtra(shareStrings[27], PackageUtil.playStoreUrl(context.getPackageName()));
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
		}
		catch (Throwable ignored) {
		}
	}

	public static void shareApp(@NonNull Context context, String shareText, String chooserTitle) {
		try {
			Intent shareIntent = new Intent(shareStrings[13]);
			shareIntent.setType(shareStrings[21]);
			shareIntent.putExtra(shareStrings[33], shareText);
			context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
		}
		catch (Throwable ignored) {
		}
	}

	public static void shareAudio(@NonNull Context context, @NonNull File file, String chooserTitle) {
		Uri shareUri = getUriForFile(context, file);
		if (shareUri != null) {
			shareAudio(context, shareUri, chooserTitle);
		}
	}

	public static void shareAudio(@NonNull Context context, @NonNull Uri audioUri, String chooserTitle) {
		shareFile(context, audioUri, shareStrings[26], chooserTitle);
	}

	public static void shareAudio(@NonNull Context context, @NonNull Uri audioUri) {
		shareAudio(context, audioUri, defaultChooserTitle);
	}

	public static void shareDocument(@NonNull Context context, @NonNull File file, String chooserTitle) {
		Uri shareUri = getUriForFile(context, file);

		if (shareUri != null) {
			shareDocument(context, shareUri, chooserTitle);
		}
	}

	public static void shareDocument(@NonNull Context context, @NonNull Uri documentUri, String chooserTitle) {
		shareFile(context, documentUri, shareStrings[20], chooserTitle);
	}

	public static void shareDocument(@NonNull Context context, @NonNull Uri documentUri) {
		shareDocument(context, documentUri, defaultChooserTitle);
	}

	public static void shareImage(@NonNull Context context, @NonNull Uri imageUri, String chooserTitle) {
		shareFile(context, imageUri, shareStrings[23], chooserTitle);
	}

	public static void shareFile(@NonNull Context context, @NonNull Uri fileUri, String mimeType) {
		shareFile(context, fileUri, mimeType, defaultChooserTitle);
	}

	public static void shareImageFiles(@NonNull Context context, @NonNull List<File> imageFiles, String chooserTitle) {
		boolean isFlip = StringUtil.flipped;
		try {
			String packageName = context.getPackageName();
			ArrayList<Uri> imageUriList = new ArrayList<Uri>();
			Iterator<File> it = imageFiles.iterator();
			if (isFlip || it.hasNext()) {
				do {
					File imageFile = it.next();
					if (imageFile != null && imageFile.exists()) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							try {
								imageUriList.add(FileProvider.getUriForFile(context, packageName + shareStrings[19], imageFile));
								continue;
							}
							catch (Throwable ignored) {
							}
							if (isFlip) {
								imageUriList.add(Uri.fromFile(imageFile));
							}
						}
						imageUriList.add(Uri.fromFile(imageFile));
					}
				}
				while (it.hasNext());
			}

			int size = imageUriList.size();
			if (size == 0) {
				return;
			}

			Intent shareIntent = null;
			if (size > 1) {
				shareIntent = new Intent(shareStrings[30]);
				shareIntent.putParcelableArrayListExtra(shareStrings[1], imageUriList);
			}
			else {
				shareIntent = new Intent(shareStrings[13]);
				shareIntent.putExtra(shareStrings[1], imageUriList.get(0));
			}
			shareIntent.setType(shareStrings[7]);
			shareIntent.putExtra(shareStrings[27], PackageUtil.playStoreUrl(packageName));
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
		}
		catch (Throwable ignored) {
		}
	}

	public static void shareImagePaths(@NonNull Context context, @NonNull List<String> imagePaths, String chooserTitle) {
		boolean isFlip = StringUtil.flipped;
		ArrayList<File> imageFiles = new ArrayList<File>();
		Iterator<String> it = imagePaths.iterator();
		if (isFlip || it.hasNext()) {
			do {
				String path = it.next();
				File imageFile = (path != null) ? new File(path) : null;
				if (imageFile != null && imageFile.exists()) {
					imageFiles.add(imageFile);
				}
			}
			while (it.hasNext());
		}
		shareImageFiles(context, imageFiles, chooserTitle);
	}

	public static void shareImageFiles(@NonNull Context context, @NonNull List<File> imageFiles) {
		shareImageFiles(context, imageFiles, defaultChooserTitle);
	}

	public static void shareImagePaths(@NonNull Context context, @NonNull List<String> imagePaths) {
		shareImagePaths(context, imagePaths, defaultChooserTitle);
	}

	public static void shareImageFiles(@NonNull Context context, @NonNull File imageFile, String chooserTitle) {
		shareImageFiles(context, Arrays.asList(imageFile), chooserTitle);
	}

	public static void shareImagePaths(@NonNull Context context, @NonNull String imagePath, String chooserTitle) {
		shareImagePaths(context, Arrays.asList(imagePath), chooserTitle);
	}

	public static void shareImageFiles(@NonNull Context context, @NonNull File imageFile) {
		shareImageFiles(context, imageFile, defaultChooserTitle);
	}

	public static void shareImagePaths(@NonNull Context context, @NonNull String imagePath) {
		shareImagePaths(context, imagePath, defaultChooserTitle);
	}

	public static void shareVideo(@NonNull Context context, @NonNull File file, String chooserTitle) {
		Uri shareUri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {
				shareUri = FileProvider.getUriForFile(context, context.getPackageName() + shareStrings[34], file);
			}
			catch (Throwable e) {
				shareUri = Uri.fromFile(file);
			}
		}
		else {
			shareUri = Uri.fromFile(file);
		}
		if (shareUri != null) {
			shareVideo(context, shareUri, chooserTitle);
		}
	}

	public static void shareVideo(@NonNull Context context, @NonNull Uri videoUri, String chooserTitle) {
		shareFile(context, videoUri, shareStrings[0], chooserTitle);
	}

	public static void shareVideo(@NonNull Context context, @NonNull Uri videoUri) {
		shareVideo(context, videoUri, defaultChooserTitle);
	}

	public static void shareAudio(@NonNull Context context, @NonNull File file) {
		shareAudio(context, file, defaultChooserTitle);
	}

	public static void shareDocument(@NonNull Context context, @NonNull File file) {
		shareDocument(context, file, shareStrings[18]);
	}

	public static void shareVideo(@NonNull Context context, @NonNull File file) {
		shareVideo(context, file, defaultChooserTitle);
	}

	public static void shareAudio(@NonNull Context context, @NonNull String filePath, String chooserTitle) {
		shareAudio(context, new File(filePath), chooserTitle);
	}

	public static void shareDocument(@NonNull Context context, @NonNull String filePath, String chooserTitle) {
		shareDocument(context, new File(filePath), chooserTitle);
	}

	public static void shareVideo(@NonNull Context context, @NonNull String filePath, String chooserTitle) {
		shareVideo(context, new File(filePath), chooserTitle);
	}

	public static void shareAudio(@NonNull Context context, @NonNull String filePath) {
		shareAudio(context, filePath, defaultChooserTitle);
	}

	public static void shareDocument(@NonNull Context context, @NonNull String filePath) {
		shareDocument(context, filePath, defaultChooserTitle);
	}

	public static void shareVideo(@NonNull Context context, @NonNull String filePath) {
		shareVideo(context, filePath, defaultChooserTitle);
	}

	public static String getSubject(Context context, String msg) {
		try {
			String packageName = context.getPackageName();
			String versionName = PackageUtil.getVersionName(context, packageName, shareStrings[24]);
			int versionCode = PackageUtil.getVersionCode(context, packageName, 1);
			return shareStrings[12] + msg + "" + shareStrings[4]
				+ shareStrings[22]+versionName+shareStrings[3]+versionCode+shareStrings[28] + Build.MODEL
				+ shareStrings[9]+Build.VERSION.RELEASE+"";
		}
		catch (Throwable e) {
			return "";
		}
	}



	public static Uri getUriForFile(@NonNull Context context, File pendingIconFile) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {
				return FileProvider.getUriForFile(context, context.getPackageName() + shareStrings[19], pendingIconFile);
			}
			catch (Throwable e) {
			}
		}

		return Uri.fromFile(pendingIconFile);
	}

	public static Uri prepareUri(@NonNull Context context, @NonNull Uri fileUri) {
		String scheme = fileUri.getScheme();
		if (scheme == null || scheme.equals(shareStrings[32])) {
			File file = new File(fileUri.getPath());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				try {
					return FileProvider.getUriForFile(context, context.getPackageName() + shareStrings[19], file);
				}
				catch (Throwable e) {
					return Uri.fromFile(file);
				}
			}
		}
		return fileUri;
	}

	public static void sendFeedback(@NonNull Context context, String emailAddress, String feedback) {
		try {
			Intent intent = new Intent();
			intent.setClassName(shareStrings[31], shareStrings[2]);
			intent.setData(Uri.parse(emailAddress));
			intent.putExtra(shareStrings[10], feedback);
			context.startActivity(intent);
		}
		catch (Throwable e) {
			try {
				Intent intent = new Intent(shareStrings[8]);
				intent.putExtra(shareStrings[25], new String[]{ emailAddress });
				intent.setDataAndType(Uri.parse(emailAddress), shareStrings[6]);
				intent.putExtra(shareStrings[16], feedback);
				context.startActivity(intent);
			}
			catch (Throwable viewError) {
				Intent intent = new Intent(shareStrings[29]);
				intent.setData(Uri.parse(shareStrings[5] + emailAddress + shareStrings[17] + Uri.encode(feedback)));
				try {
					context.startActivity(intent);
				}
				catch (Throwable mailError) {
					Toast.makeText(context, shareStrings[14], Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public static void shareApp(@NonNull Context context) {
		try {
			String packageName = context.getPackageName();
			shareApp(context, PackageUtil.playStoreUrl(packageName), defaultChooserTitle);
		}
		catch (Throwable ignored) {
		}
	}
}
