package unnamed;

import java.net.InetAddress;
import java.util.concurrent.Callable;

/** Resolves a well-known host name: an answer means the network really reaches out. */
public class InetAddressLookup implements Callable<InetAddress> {
    @Override
    public InetAddress call() throws Exception {
        return InetAddress.getByName("www.google.com");
    }
}
