// Stand-in for the media servers that the app names (media.example, avatars.example and the others below; not to be had):
// the backend stand-in answers them as this JVM's HTTP and HTTPS proxy, from its own object store.
package backend;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import static backend.BackendServer.STORE;

/**
 * A proxy on 127.0.0.1 at a port of its own: {@code GET http://host/path} and, for https, {@code CONNECT host:443}
 * followed by TLS with a certificate for these hosts made at its start. On a media host a path is an object key: an
 * uploaded object is served as it was stored, any other image name as a plain placeholder image (on the avatar host and
 * for the preset heads under defAvatar/, a head image, in a colour of its own), any other sound (or a name without an extension) as a silent WAV. Other hosts
 * are refused (502), as unreachable. {@link #proxyThisJvm()}
 * points this JVM at it: {@code http.proxyHost}/{@code http.proxyPort}, {@code https.proxyHost}/{@code https.proxyPort}
 * (127.0.0.1, the API, stays direct by the JVM's {@code http.nonProxyHosts}) and the trust store
 * {@code javax.net.ssl.trustStore} holding its certificate.
 */
public final class MediaHosts {
    /** The media servers that the app's code names. */
    public static final List<String> HOSTS = Arrays.asList("media.example", "avatars.example", "app-media.example",
            "media-bucket.example", "img.example");
    /** Where the app expects an uploaded head image. */
    public static final String AVATAR_HOST = "http://avatars.example/";
    /** Where the app's other uploads are served. */
    public static final String MEDIA_HOST = "http://media.example/";
    private static final char[] PASSWORD = "media".toCharArray();
    private static ServerSocket listener;
    private static SSLContext tls;
    private static X509Certificate certificate;
    private static File trust;
    /** The colour of a head image that was not uploaded: apart from the dark placeholder of other images (room backgrounds). */
    private static final int HEAD_COLOUR = 0xFFB74D;
    /** The placeholder images made so far, by colour. */
    private static final Map<Integer, byte[]> images = new java.util.concurrent.ConcurrentHashMap<>();
    private static byte[] sound;

    private MediaHosts() {
    }

    /** An uploaded head image's key as its address on the avatar host; addresses and empty values stay. */
    public static String head(String key) {
        return address(AVATAR_HOST, key);
    }

    /** An uploaded object's key as its address on a media host; addresses and empty values stay. */
    public static String address(String host, String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) {
            return key;
        }
        return host + (key.startsWith("/") ? key.substring(1) : key);
    }

    /** Starts the proxy once; answers its port. */
    public static synchronized int start() throws IOException {
        if (listener != null) {
            return listener.getLocalPort();
        }
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            KeyPair keys = gen.generateKeyPair();
            X500Name name = new X500Name("CN=media hosts (stand-in)");
            GeneralName[] names = new GeneralName[HOSTS.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = new GeneralName(GeneralName.dNSName, HOSTS.get(i));
            }
            Date from = new Date(System.currentTimeMillis() - 86_400_000L);
            certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                    BigInteger.valueOf(System.currentTimeMillis()), from, new Date(from.getTime() + 3650L * 86_400_000L), name, keys.getPublic())
                    .addExtension(Extension.subjectAlternativeName, false, new GeneralNames(names))
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, PASSWORD);
            store.setKeyEntry("media", keys.getPrivate(), PASSWORD, new Certificate[]{certificate});
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASSWORD);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException("no certificate for the media hosts", e);
        }
        listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket s = listener.accept();
                    Thread one = new Thread(() -> serve(s), "media-host");
                    one.setDaemon(true);
                    one.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "media-hosts");
        accept.setDaemon(true);
        accept.start();
        BackendServer.log("media hosts " + HOSTS + " through the proxy http://127.0.0.1:" + listener.getLocalPort() + "/");
        return listener.getLocalPort();
    }

    /** This JVM reaches the media hosts through the proxy, over http and https, and trusts its certificate. */
    public static synchronized void proxyThisJvm() throws IOException {
        int port = start();
        if (trust == null) {
            trust = File.createTempFile("media-hosts", ".p12");
            trust.deleteOnExit();
            try (OutputStream out = new FileOutputStream(trust)) {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, PASSWORD);
                store.setCertificateEntry("media", certificate);
                store.store(out, PASSWORD);
            } catch (Exception e) {
                throw new IOException("no trust store for the media hosts", e);
            }
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    private static void serve(Socket s) {
        try (Socket socket = s) {
            String[] head = readHead(socket.getInputStream());
            if (head == null) {
                return;
            }
            String[] line = head[0].split(" ");
            OutputStream out = socket.getOutputStream();
            if (line.length < 3) {
                answer(out, 400, "text/plain", new byte[0], false);
            } else if ("CONNECT".equals(line[0])) {
                String host = line[1].replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
                if (!HOSTS.contains(host)) {
                    answer(out, 502, "text/plain", new byte[0], false);
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket, host, socket.getPort(), true);
                ssl.setUseClientMode(false);
                try (SSLSocket inner = ssl) {
                    String[] request = readHead(inner.getInputStream());
                    if (request != null) {
                        String[] first = request[0].split(" ");
                        object(inner.getOutputStream(), host, first[0], first.length > 1 ? first[1] : "/");
                    }
                }
            } else {
                URI uri = URI.create(line[1]);
                String host = uri.getHost() == null ? header(head, "Host") : uri.getHost();
                object(out, host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT), line[0], line[1]);
            }
        } catch (Exception e) {
            BackendServer.log("media hosts: " + e);
        }
    }

    /** Answers the object at the path of the target (absolute or not) on a media host. */
    private static void object(OutputStream out, String host, String method, String target) throws IOException {
        if (!HOSTS.contains(host)) {
            answer(out, 502, "text/plain", new byte[0], false);
            return;
        }
        String path = URI.create(target.replace(" ", "%20")).getPath();
        String key = path == null ? "" : path.replaceFirst("^/+", "");
        String name = key.toLowerCase(Locale.ROOT);
        String ext = name.lastIndexOf('.') > name.lastIndexOf('/') ? name.substring(name.lastIndexOf('.') + 1) : "";
        byte[] data = STORE.objects.get(key);
        String type;
        if (Arrays.asList("png", "jpg", "jpeg", "gif", "webp", "bmp").contains(ext)) {
            type = "image/" + ("jpg".equals(ext) ? "jpeg" : ext);
            if (data == null) {
                data = "avatars.example".equals(host) || key.matches("defAvatar/[^/]+") ? placeholderImage(HEAD_COLOUR) : placeholderImage();
                type = "image/png";
            }
        } else if (ext.isEmpty() || Arrays.asList("wav", "mp3", "aac", "m4a", "ogg", "amr").contains(ext)) {
            type = ext.isEmpty() ? "audio/wav" : "audio/" + ext;
            if (data == null) {
                data = silence();
                type = "audio/wav";
            }
        } else {
            type = "application/octet-stream";
        }
        if (data == null) {
            answer(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), false);
        } else {
            answer(out, 200, type, data, "HEAD".equals(method));
        }
    }

    /** A plain placeholder image: one dark colour, on which white text stays readable. */
    public static byte[] placeholderImage() {
        return placeholderImage(0x37474F);
    }

    /** A plain placeholder image of one colour (0xRRGGBB), as a PNG (made once a colour). */
    public static byte[] placeholderImage(int rgb) {
        return images.computeIfAbsent(rgb, MediaHosts::drawImage);
    }

    /** A picture that ships with the backend stand-in (stubs/backend/NAME). */
    public static byte[] picture(String name) {
        try (java.io.InputStream in = MediaHosts.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] drawImage(int rgb) {
        BufferedImage img = new BufferedImage(360, 360, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Ten seconds of silence as a WAV (8 kHz, 16 bit, mono). */
    private static synchronized byte[] silence() {
        if (sound == null) {
            int n = 8000 * 10;
            byte[] wav = new byte[44 + n * 2];
            byte[] head = "RIFF....WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1);
            System.arraycopy(head, 0, wav, 0, head.length);
            le(wav, 4, 36 + n * 2, 4);
            le(wav, 16, 16, 4);
            le(wav, 20, 1, 2);
            le(wav, 22, 1, 2);
            le(wav, 24, 8000, 4);
            le(wav, 28, 16000, 4);
            le(wav, 32, 2, 2);
            le(wav, 34, 16, 2);
            System.arraycopy("data".getBytes(StandardCharsets.ISO_8859_1), 0, wav, 36, 4);
            le(wav, 40, n * 2, 4);
            sound = wav;
        }
        return sound;
    }

    private static void le(byte[] to, int at, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            to[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void answer(OutputStream out, int status, String type, byte[] body, boolean headOnly) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : status == 404 ? " Not Found" : status == 502 ? " Bad Gateway" : " Bad Request")
                + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!headOnly) {
            out.write(body);
        }
        out.flush();
    }

    /** The request line and header lines up to the blank line, read byte by byte (TLS may follow); null at the end. */
    private static String[] readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            head.append((char) c);
            if (head.length() >= 4 && head.lastIndexOf("\r\n\r\n") == head.length() - 4) {
                return head.substring(0, head.length() - 4).split("\r\n");
            }
        }
        return null;
    }

    private static String header(String[] head, String name) {
        for (int i = 1; i < head.length; i++) {
            int colon = head[i].indexOf(':');
            if (colon > 0 && head[i].substring(0, colon).trim().equalsIgnoreCase(name)) {
                return head[i].substring(colon + 1).trim();
            }
        }
        return null;
    }
}
