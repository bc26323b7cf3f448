package androidx.appcompat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.RequiresPermission;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import unnamed.AppendHelper;
import unnamed.InetAddressLookup;

public class NetworkUtil
{
    private static final String[] lookupNames;

    static {
        // Decodes the length-prefixed, XOR-masked segments of the packed string.
        String[] decoded = new String[2];
        String packed = "Yu;\u0010u\u0000\"Sl<\ni\u000cYu;\u0010u\u0000\"Sl<\ni";
        char segmentLength = '\f';
        int start = 0;
        int count = 0;
        while (true) {
            char[] chars = packed.substring(start, start + segmentLength).toCharArray();
            int position = 0;
            do {
                int slot = position % 7;
                chars[position] = (char) (chars[position] ^ (slot != 0
                        ? slot != 1 ? slot != 2 ? slot != 3 ? slot != 4 ? slot != 5 ? 86 : 99 : 16 : 126 : 85 : 26 : 58));
                position++;
            } while (position < chars.length);
            decoded[count++] = AppendHelper.fromChars(chars);
            int next = start + segmentLength;
            if (next >= 25) {
                break;
            }
            segmentLength = packed.charAt(next);
            start = next + 1;
        }
        lookupNames = decoded;
    }

    public NetworkUtil()
    {
    }

    public static String getIPAddress(boolean useIPv4) {
        // When the flag is set, the first element of each iterator is taken without a hasNext() check.
        boolean flipped = StringUtil.flipped;
        try {
            Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            boolean skipInterfaceCheck = flipped;
            while (skipInterfaceCheck || interfaces.hasNext()) {
                skipInterfaceCheck = false;
                Iterator addresses = Collections.list(((NetworkInterface) interfaces.next()).getInetAddresses())
                        .iterator();
                boolean skipAddressCheck = flipped;
                while (skipAddressCheck || addresses.hasNext()) {
                    skipAddressCheck = false;
                    InetAddress address = (InetAddress) addresses.next();
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String host = address.getHostAddress().toUpperCase(Locale.getDefault());
                    boolean isIPv4 = InetAddressUtil.isIPv4Address(host);
                    if (useIPv4) {
                        if (isIPv4) {
                            return host;
                        }
                    } else if (!isIPv4) {
                        // Strip the IPv6 zone suffix.
                        int zoneIndex = host.indexOf('%');
                        return zoneIndex >= 0 ? host.substring(0, zoneIndex) : host;
                    }
                }
            }
            return "";
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    private static boolean isConnected(NetworkInfo info) {
        return info != null && info.isAvailable() && (info.getState() == NetworkInfo.State.CONNECTED || info.isConnected());
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isConnectedToInternet(Context context) {
        return isNetworkConnected(context);
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isNetworkConnected(Context context) {
        boolean connected = isActiveNetworkConnected(context);
        return connected ? connected : hasConnectedTransport(context);
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    private static boolean isActiveNetworkConnected(Context context) {
        boolean connected = false;

        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(lookupNames[1]);
            if (manager != null) {
                if (isConnected(manager.getActiveNetworkInfo())) {
                    connected = true;
                }
            }
        } catch (Throwable ignored) {
        }

        return connected;
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    private static boolean hasConnectedTransport(Context context) {
        boolean connected = false;

        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(lookupNames[0]);
            if (manager == null) {
                return connected;
            }

            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < Build.VERSION_CODES.M) {
                return connected;
            }

            Network activeNetwork = manager.getActiveNetwork();
            NetworkCapabilities capabilities;
            if (activeNetwork != null) {
                capabilities = manager.getNetworkCapabilities(activeNetwork);
            } else {
                capabilities = null;
            }

            if (capabilities == null) {
                return connected;
            }

            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                connected = true;
            }

            if (!connected && sdkInt >= Build.VERSION_CODES.O) {
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
            }
        } catch (Throwable ignored) {
        }

        return connected;
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isNetworkConnected23(Context context) {
        boolean connected = hasConnectedTransport(context);
        return connected ? connected : isActiveNetworkConnected(context);
    }

    @RequiresPermission("android.permission.INTERNET")
    public static boolean isRealNetworkConnected(int timeout) {
        InetAddress address = null;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future future = executor.submit(new InetAddressLookup());
            address = (InetAddress) future.get((long) timeout, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (Throwable ignored) {
        } finally {
            // Stops a lookup that timed out and lets the thread end.
            executor.shutdownNow();
        }

        return address != null && !address.equals("");
    }
}
