package androidx.appcompat.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import unnamed.AppendHelper;

public class PackageUtil {
   private static final String[] strings;

   // Decodes the encoded string table used by this class.
   static {
      String[] decoded = new String[22];
      String encoded = "++M\u000bwita\u00138%CNw`u)%G\u00048lc4=]\u0005d\u001a:$J\u0012yguu#@\u0014s`eu+M\u0014\u007fa\u007fu\u001cg%A\u00128%CNw`u)%G\u00048my)%C\u000503>Z\u0010e4>t:B\u0001o v4%I\u000cs r4'\u0001\u0013bac>eO\u0010f}>?/X\u0005zaa>8\u0011\u0009r3#8%CNqa~<&KNw`u)%G\u00048oa+9\u0000\u0003~|~6/\u0000-wg\u007f\u00073>Z\u0010,!>\u00096+\\\u000bsz+te#8%CNw`u)%G\u00048lc4=]\u0005d S)%Y\u0013s|P8>G\u0016\u007fzh\u00083>Z\u0010e4>t'::^\u000c\u007fmp/#A\u000e9x\u007f?dO\u000er|~2.\u0000\u0010wmz:-KMw|r3#X\u0005\u001a:$J\u0012yguu#@\u0014s`eu+M\u0014\u007fa\u007fu\u001cg%A\u00166+\\\u000bsz+te]\u0005w|r3u_]f{sa\u001c:$J\u0012yguu#@\u0014s`eu+M\u0014\u007fa\u007fu\u000ek,SZT\u00146+\\\u000bsz+teJ\u0005box79\u0011\u0009r3\u001a:$J\u0012yguu#@\u0014s`eu+M\u0014\u007fa\u007fu\u0007o)X\u0007.$E\u000eyy\u007f#:$J\u0012yguu#@\u0014s`eu)O\u0014si~)3\u0000!F^N\u0019\u0018a7EKC\u00128%CNw`u)%G\u00048my)%C\u0005\"8%CNw`u)%G\u00048lc4=]\u0005d p+:B\u0009uoe2%@?\u007fj";
      int encodedLength = 487;
      char chunkLength = '\b';
      int position = -1;
      int index = 0;
      outer:
      while (true) {
         int start = position + 1;
         String chunk = encoded.substring(start, start + chunkLength);
         int pass = -1;
         while (true) {
            char[] chars = chunk.toCharArray();
            int length = chars.length;
            int cursor = 0;
            int xorPending;
            if (length <= 1) {
               xorPending = 1;
            } else {
               xorPending = 0;
            }
            while (true) {
               if (xorPending != 0) {
                  int keyIndex = cursor;
                  while (true) {
                     char original = chars[cursor];
                     int keySlot = keyIndex % 7;
                     chars[cursor] = (char) (original ^ (keySlot != 0
                           ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? keySlot != 4 ? keySlot != 5 ? 17 : 14 : 22 : 96 : 46 : 74 : 91));
                     keyIndex++;
                     if (length != 0) {
                        break;
                     }
                     cursor = length;
                  }
                  cursor = keyIndex;
                  xorPending = 0;
                  continue;
               }
               if (length <= cursor) {
                  String value = AppendHelper.fromChars(chars);
                  int nextIndex;
                  int nextPosition;
                  if (pass != 0) {
                     nextIndex = index + 1;
                     decoded[index] = value;
                     position = start + chunkLength;
                     if (position < encodedLength) {
                        chunkLength = encoded.charAt(position);
                        index = nextIndex;
                        continue outer;
                     }
                     encoded = "8%CNw`u)%G\u00048lc4=]\u0005d.3>Z\u0010e4>t:B\u0001o v4%I\u000cs r4'\u0001\u0013bac>eO\u0010f}>?/Z\u0001\u007fbbd#J]";
                     encodedLength = 66;
                     chunkLength = '\u0013';
                     nextPosition = -1;
                  } else {
                     nextIndex = index + 1;
                     decoded[index] = value;
                     nextPosition = start + chunkLength;
                     if (nextPosition >= encodedLength) {
                        strings = decoded;
                        break outer;
                     }
                     chunkLength = encoded.charAt(nextPosition);
                  }
                  index = nextIndex;
                  start = nextPosition + 1;
                  chunk = encoded.substring(start, start + chunkLength);
                  pass = 0;
                  break;
               }
               xorPending = 1;
            }
         }
      }
   }

   public static long getLongVersionCode(Context context, long defaultValue) {
      return getLongVersionCode(context, context.getPackageName(), defaultValue);
   }

   public static long getLongVersionCode(Context context, String packageName, long defaultValue) {
      try {
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
         if (packageInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
               return packageInfo.getLongVersionCode();
            }

            return packageInfo.versionCode;
         }
      } catch (Throwable e) {
      }

      return defaultValue;
   }

   public static int getVersionCode(Context context, int defaultValue) {
      return getVersionCode(context, context.getPackageName(), defaultValue);
   }

   public static int getVersionCode(Context context, String packageName, int defaultValue) {
      try {
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
         if (packageInfo != null) {
            return packageInfo.versionCode;
         }
      } catch (Throwable e) {
      }

      return defaultValue;
   }

   public static String getVersionName(Context context, String packageName, String defaultValue) {
      try {
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
         if (packageInfo != null) {
            defaultValue = packageInfo.versionName;
         }
      } catch (Throwable e) {
      }

      return defaultValue;
   }

   public static long getFirstInstallTime(Context context, String packageName) {
      return getInstallTime(context, packageName)[0];
   }

   public static long getLastUpdateTime(Context context, String packageName) {
      return getInstallTime(context, packageName)[1];
   }

   public static long[] getInstallTime(Context context, String packageName) {
      if (context != null && !TextUtils.isEmpty(packageName)) {
         try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
               return new long[]{packageInfo.firstInstallTime, packageInfo.lastUpdateTime};
            }
         } catch (Throwable e) {
         }
      }

      return new long[2];
   }

   public static String getInstallerPackageName(Context context, String packageName) {
      try {
         return context.getPackageManager().getInstallerPackageName(packageName);
      } catch (Throwable e) {
         return strings[16];
      }
   }

   public static void installApp(Context context, String path) {
      try {
         Intent intent = new Intent(strings[11]);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         intent.setDataAndType(Uri.fromFile(new File(path)), strings[10]);
         context.startActivity(intent);
      } catch (Throwable e) {
      }
   }

   public static boolean isCategoryGame(ApplicationInfo info) {
      return info != null && (info.flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME;
   }

   public static boolean isCategoryGame(Context context, String packageName) {
      try {
         ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
         if (applicationInfo != null) {
            int flags = applicationInfo.flags;
            if ((flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME) {
               return true;
            }
         }
      } catch (Throwable e) {
      }

      return false;
   }

   public static boolean isInstalledOnDevice(Context context, String packageName) {
      Intent launchIntent;
      try {
         launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      } catch (Throwable e) {
         return false;
      }

      return launchIntent != null;
   }

   public static boolean isSystemPackage(Context context) {
      try {
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
         if (packageInfo != null) {
            return isSystemPackage(packageInfo);
         }
      } catch (Throwable e) {
      }

      return false;
   }

   public static boolean isSystemPackage(PackageInfo info) {
      if (info != null) {
         ApplicationInfo applicationInfo = info.applicationInfo;
         if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return true;
         }
      }

      return false;
   }

   public static boolean isUserPackage(ApplicationInfo info) {
      return info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
   }

   public static String marketStoreUrl(String packageName) {
      return strings[14] + packageName;
   }

   public static void openBrowserWithUrl(Context context, String url) {
      if (!TextUtils.isEmpty(url)) {
         try {
            Intent intent = new Intent(strings[11], Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
         } catch (Throwable e) {
         }

      }
   }

   public static void openInApp(Context context, String packageName) {
      if (context != null) {
         try {
            if (!ObjectsUtil.equals(packageName, context.getPackageName())) {
               Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
               if (launchIntent != null) {
                  launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  context.startActivity(launchIntent);
               }
            }
         } catch (Throwable e) {
         }
      }
   }

   public static void openMarketMoreApp(Context context, String storeUrl) {
      openMarketWithStoreUrl(context, storeUrl);
   }

   private static void openMarketViaPublisherName(Context context, String publisherName) {
      Intent intent = new Intent(strings[11]);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

      try {
         intent.setData(Uri.parse(strings[12] + publisherName));
         context.startActivity(intent);
      } catch (Throwable e) {
         try {
            intent.setData(Uri.parse(strings[4] + publisherName));
            context.startActivity(intent);
         } catch (Throwable fallbackError) {
         }
      }
   }

   public static void openMarketWithPackageName(Context context) {
      try {
         openMarketWithPackageName(context, context.getPackageName());
      } catch (Exception e) {
      }
   }

   public static void openMarketWithPackageName(Context context, String packageName) {
      Intent intent = new Intent(strings[2]);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

      try {
         intent.setData(Uri.parse(marketStoreUrl(packageName)));
         context.startActivity(intent);
      } catch (Throwable e) {
         try {
            String url = playStoreUrl(packageName);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
         } catch (Throwable fallbackError) {
         }
      }
   }

   public static void openMarketWithStoreUrl(Context context, String storeUrl) {
      boolean flipped = StringUtil.flipped;
      if (!TextUtils.isEmpty(storeUrl)) {
         if (StringUtil.startsWith(storeUrl, strings[9]) || StringUtil.startsWith(storeUrl, strings[6])
               || StringUtil.startsWith(storeUrl, strings[7])) {
            openBrowserWithUrl(context, storeUrl);
            if (!flipped) {
               return;
            }
         }

         openMarketViaPublisherName(context, storeUrl);
      }
   }

   public static void openMarketWithUrl(Context context, String url) {
      if (!TextUtils.isEmpty(url)) {
         try {
            Intent intent = new Intent(strings[11], Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
         } catch (Throwable e) {
            openBrowserWithUrl(context, url);
         }

      }
   }

   public static String playStoreUrl(String packageName) {
      return strings[21] + packageName;
   }

   public static void setBrowserClassName(Context context, Intent intent) {
      try {
         PackageManager packageManager = context.getPackageManager();
         packageManager.getPackageInfo(strings[20], PackageManager.GET_ACTIVITIES);
         intent.setClassName(strings[1], strings[8]);
      } catch (Throwable e) {
         try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(strings[3], PackageManager.GET_ACTIVITIES);
            intent.setClassName(strings[18], strings[5]);
            intent.putExtra(strings[19], strings[18]);
         } catch (Throwable fallbackError) {
            setDefaultBrowserClassName(context, intent);
         }
      }
   }

   public static void setDefaultBrowserClassName(Context context, Intent intent) {
      boolean flipped = StringUtil.flipped;

      try {
         Intent query = new Intent(strings[15]);
         query.addCategory(strings[17]);
         List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(query, PackageManager.MATCH_DEFAULT_ONLY);
         if (list != null && !list.isEmpty()) {
            Iterator<ResolveInfo> iterator = list.iterator();
            if (!flipped && !iterator.hasNext()) {
               return;
            }

            while (true) {
               ResolveInfo info = iterator.next();
               if (info != null) {
                  ActivityInfo activityInfo = info.activityInfo;
                  intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                  if (!flipped) {
                     return;
                  }
               }

               if (!iterator.hasNext()) {
                  return;
               }
            }
         }
      } catch (Throwable e) {
      }
   }

   public static void uninstallIt(Context context, String packageName) {
      try {
         Intent intent = new Intent(strings[13], Uri.parse(strings[0] + packageName));
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         context.startActivity(intent);
      } catch (Throwable e) {
      }
   }
}
