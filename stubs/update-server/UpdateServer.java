// Stand-in for the app's update server: POST /ApkVersion on 127.0.0.1, versions from the arguments.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UpdateServer {
    public static void main(String[] args) throws Exception {
        Map<String, Double> latest = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            latest.put(kv[0], Double.parseDouble(kv[1]));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/ApkVersion", ex -> {
            Map<String, String> form = new HashMap<>();
            for (String p : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = p.split("=", 2);
                if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            Double last = latest.get(form.get("packageName"));
            boolean update = false;
            String msg = "unknown package";
            if (last != null) {
                try {
                    update = Double.parseDouble(form.getOrDefault("versionCode", "")) < last;
                    msg = update ? "update to " + last : "up to date";
                } catch (NumberFormatException e) { last = null; msg = "bad versionCode"; }
            }
            byte[] out = String.format("{\"is_need_to_update\":%b,\"message\":\"%s\",\"status\":%b}", update, msg, last != null)
                .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        System.out.println("UpdateServer on http://127.0.0.1:" + args[0] + "/ " + latest);
    }
}
