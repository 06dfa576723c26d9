// Stand-in for the local electronic-document agent that agent.clients.AgentJsonSocketClient talks to over TCP.
// One JSON command per connection ({"Action":..., "Args":...}, PascalCase keys, no framing: read until the JSON is
// complete), answered with {"Success":..., "Result":..., "ErrorMessage":...} and the connection closed.
// gendoc: checks the document has a type, issuer (Sender), receiver and total, gives it the next folio of its type;
// consolidate: returns its timbre, a PDF417 image (Base64 PNG) of a text built from issuer, receiver, date and total;
// cancel: marks it cancelled. Port: main's argument, else the system property autoventa.agent.port (default 11000).
package stubs.agent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class AgentServer {
    private final Map<String, Long> folios = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> docs = new ConcurrentHashMap<>();
    private ServerSocket server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("autoventa.agent.port", 11000);
        System.out.println("agent listening on port " + new AgentServer().start(port));
    }

    /** Listens on localhost (port 0: any free port); returns the port. */
    public synchronized int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("localhost"));
        ServerSocket listening = server;
        Thread t = new Thread(() -> {
            while (!listening.isClosed()) {
                try (Socket s = listening.accept()) {
                    serve(s);
                } catch (IOException e) {
                    // closed by stop(), or the client went away
                }
            }
        }, "agent-stand-in");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    public synchronized void stop() throws IOException {
        if (server != null) server.close();
    }

    private void serve(Socket s) throws IOException {
        InputStream in = s.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        JsonObject cmd = null;
        int n;
        while (cmd == null && (n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
            try {
                cmd = JsonParser.parseString(buf.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException incomplete) {
                // read on
            }
        }
        if (cmd != null) s.getOutputStream().write(answer(cmd).toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(JsonObject cmd) {
        JsonObject r = new JsonObject();
        try {
            String action = cmd.get("Action").getAsString();
            JsonElement args = cmd.get("Args");
            JsonElement result;
            if (action.equals("gendoc")) result = gendoc(args.getAsJsonObject());
            else if (action.equals("consolidate")) result = consolidate(doc(args.getAsString().split(";")[0]));
            else if (action.equals("cancel")) result = cancel(doc(args.getAsString()));
            else throw new IllegalArgumentException("Acción desconocida: " + action);
            r.addProperty("Success", true);
            r.add("Result", result);
        } catch (RuntimeException e) {
            r.addProperty("Success", false);
            r.addProperty("ErrorMessage", e.getMessage() != null ? e.getMessage() : e.toString());
        }
        return r;
    }

    private JsonObject gendoc(JsonObject args) {
        JsonObject op = obj(args, "Operation"), receiver = obj(op, "Receiver"), totals = obj(op, "Totals");
        JsonObject doc = new JsonObject();
        doc.addProperty("TD", required(str(args, "DocType"), "Documento sin tipo (DocType)"));
        doc.addProperty("RE", required(str(obj(op, "Sender"), "CdgVendedor"), "Documento sin emisor (Sender)"));
        doc.addProperty("RR", required(str(receiver, "RUTRecep"), "Documento sin receptor (Receiver.RUTRecep)"));
        doc.addProperty("RSR", required(str(receiver, "RznSocRecep"), "Documento sin receptor (Receiver.RznSocRecep)"));
        long total = str(totals, "MntTotal").isEmpty() ? 0 : totals.get("MntTotal").getAsLong();
        if (total <= 0) throw new IllegalArgumentException("Documento sin total (Totals.MntTotal)");
        doc.addProperty("MNT", total);
        JsonObject idDoc = obj(op, "IdDoc");
        long emitted = str(idDoc, "FchEmis").isEmpty() ? System.currentTimeMillis() : idDoc.get("FchEmis").getAsLong() * 1000;
        doc.addProperty("FE", new SimpleDateFormat("yyyy-MM-dd").format(new Date(emitted)));
        doc.addProperty("F", folios.merge(doc.get("TD").getAsString(), 1L, Long::sum));
        doc.addProperty("Status", "GENERATED");
        String id = UUID.randomUUID().toString();
        docs.put(id, doc);

        JsonObject result = new JsonObject();
        result.addProperty("DocId", id);
        result.add("Folio", doc.get("F"));
        result.addProperty("Status", "GENERATED");
        return result;
    }

    private JsonObject consolidate(JsonObject doc) {
        StringBuilder dd = new StringBuilder("<DD>");
        for (String k : new String[]{"RE", "TD", "F", "FE", "RR", "RSR", "MNT"})
            dd.append('<').append(k).append('>').append(doc.get(k).getAsString()).append("</").append(k).append('>');
        dd.append("</DD>");
        String ted = "<TED>" + dd + "<FRMT>" + sha256(dd.toString()) + "</FRMT></TED>";
        doc.addProperty("Status", "CONSOLIDATED");

        JsonObject result = new JsonObject();
        result.addProperty("Code", pdf417Png(ted));
        result.addProperty("Status", "CONSOLIDATED");
        return result;
    }

    private JsonPrimitive cancel(JsonObject doc) {
        doc.addProperty("Status", "CANCELLED");
        return new JsonPrimitive("CANCELLED");
    }

    private JsonObject doc(String id) {
        JsonObject doc = docs.get(id);
        if (doc == null) throw new IllegalArgumentException("Documento no encontrado: " + id);
        return doc;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static String required(String value, String error) {
        if (value.isEmpty()) throw new IllegalArgumentException(error);
        return value;
    }

    private static String sha256(String text) {
        try {
            return Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String pdf417Png(String text) {
        try {
            BitMatrix m = new PDF417Writer().encode(text, BarcodeFormat.PDF_417, 400, 150);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++)
                    img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
