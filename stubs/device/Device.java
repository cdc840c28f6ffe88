/*
 * Stand-in for the controller board at 192.168.14.5, which is a device. It listens on 127.0.0.1
 * at the given port, answers every GET with 200, prints each command it gets (the request URI's
 * path, such as /C, /B5 or /y) and keeps them in order. The app reaches it through the JVM's
 * proxy setting: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 *
 * Start: java stubs/device/Device.java 18080
 */
package device;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Device {

    private final HttpServer server;
    private final List<String> commands = new ArrayList<>();

    public Device(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String command = exchange.getRequestURI().getPath();
            System.out.println(command);
            synchronized (commands) {
                commands.add(command);
                commands.notifyAll();
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /** Waits until at least count commands have come, or the time-out passes; returns them. */
    public List<String> await(int count, long timeoutMillis) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        synchronized (commands) {
            long left;
            while (commands.size() < count && (left = end - System.nanoTime()) > 0) {
                TimeUnit.NANOSECONDS.timedWait(commands, left);
            }
            return new ArrayList<>(commands);
        }
    }

    public void clear() {
        synchronized (commands) {
            commands.clear();
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new Device(port);
        System.out.println("board stand-in on 127.0.0.1:" + port);
    }
}
