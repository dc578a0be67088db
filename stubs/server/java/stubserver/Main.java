/*
 * Parses the flags, exiting with status 2 on an unknown one, then either prints hosts-file lines
 * or starts the server and prints its listeners, and waits until the shutdown hook stops it.
 */
package stubserver;

import javax.net.ssl.SSLContext;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Command line launcher for manual tries:
 * <pre>
 *   java -cp CLASSES stubserver.Main [--seed seed.json] [--keystore ks.p12 --storepass PASS] [--ports 31155,35529] [--hosts]
 * </pre>
 * Without --keystore the https listeners are skipped. --hosts only prints "127.0.0.1 NAME" lines
 * for a hosts file. Stops on Ctrl-C.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        Path seed = null;
        Path ks = null;
        String pass = "changeit";
        Set<Integer> ports = null;
        boolean hostsOnly = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--seed": seed = Paths.get(args[++i]); break;
                case "--keystore": ks = Paths.get(args[++i]); break;
                case "--storepass": pass = args[++i]; break;
                case "--ports":
                    ports = new LinkedHashSet<>();
                    for (String p : args[++i].split(",")) ports.add(Integer.parseInt(p.trim()));
                    break;
                case "--hosts": hostsOnly = true; break;
                default:
                    System.err.println("usage: stubserver.Main [--seed FILE] [--keystore FILE --storepass PASS] [--ports P1,P2] [--hosts]");
                    System.exit(2);
            }
        }
        if (hostsOnly) {
            for (String h : StubServer.defaultHostNames()) System.out.println("127.0.0.1 " + h);
            return;
        }
        SSLContext ctx = ks == null ? null : StubServer.sslContext(ks, pass.toCharArray());
        StubServer s = StubServer.start(ctx, seed, ports);
        for (Map.Entry<Integer, String> e : s.ports().entrySet()) System.out.println("listening " + e.getValue() + "://127.0.0.1:" + e.getKey());
        for (String k : s.skipped()) System.out.println("skipped " + k);
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        done.await();
    }
}
