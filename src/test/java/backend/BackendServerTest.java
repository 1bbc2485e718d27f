package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BackendServerTest {
    private static final int PORT = 18911;

    @BeforeClass
    public static void up() throws Exception {
        BackendServer.start(PORT);
    }

    private static Object[] call(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Object[]{status, JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()};
        }
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndAcceptsTheSentOne() throws Exception {
        String phone = "13800000077";
        assertEquals(200, call("POST", "/login/send", "{\"phone\":\"" + phone + "\"}", null)[0]);
        String code = BackendServer.STORE.smsCodes.get(phone)[0];
        String wrong = code.equals("000000") ? "111111" : "000000";

        Object[] refused = call("POST", "/login/sms", "{\"phone\":\"" + phone + "\",\"code\":\"" + wrong + "\"}", null);
        assertEquals(400, refused[0]);
        assertEquals("验证码错误", ((JsonObject) refused[1]).get("message").getAsString());

        Object[] ok = call("POST", "/login/sms", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null);
        assertEquals(200, ok[0]);
        JsonObject data = ((JsonObject) ok[1]).getAsJsonObject("data");
        String token = data.get("token").getAsString();
        assertNotNull(token);
        assertTrue(!data.has("username"));

        assertEquals(200, call("POST", "/user/nickname/update", "{\"nickname\":\"小明\"}", token)[0]);
        JsonObject me = ((JsonObject) call("GET", "/mine/info", null, token)[1]).getAsJsonObject("data");
        assertEquals("小明", me.get("nickName").getAsString());
        assertEquals(401, call("GET", "/mine/info", null, null)[0]);
    }
}
