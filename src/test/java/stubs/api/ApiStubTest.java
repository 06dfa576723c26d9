/*
 * Drives ApiStub over real HTTP with HttpURLConnection, sending the headers and URL forms the app
 * uses: login, the user lookup and its access check, paging through clients, and posting an order.
 * A single stub on a free port serves every test in the class. The static status holds the code of
 * the latest call, so each status assertion must directly follow the call it checks.
 */
package stubs.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The API stand-in over HTTP, called as the app calls it: api-key and version-code headers, %-encoded expand[], "//". */
public class ApiStubTest {
    /**
     * Shared by every test; started once before them and stopped after them.
     */
    private static ApiStub stub;
    /**
     * Overwritten by each call.
     */
    private static int status;

    @BeforeClass
    public static void start() throws IOException {
        stub = ApiStub.start(0);
    }

    @AfterClass
    public static void stop() {
        stub.stop();
    }

    /**
     * A token adds the api-key and version-code headers; without one, the stub's auth checks
     * answer 401. Error codes are read from the error stream, because getInputStream throws for
     * 4xx and 5xx. Every answer is parsed as JSON, errors included.
     */
    private static JsonElement call(String method, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(stub.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("api-key", token);
            c.setRequestProperty("version-code", "734");
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Returns the token field of a successful login.
     */
    private static String login(String email, String password) throws IOException {
        return call("POST", "login-api/1/login", null, "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getAsJsonObject().get("token").getAsString();
    }

    @Test
    public void loginChecksThePasswordAndAnswersTheSessionUser() throws IOException {
        // A wrong password gives 401 and a body with a message.
        JsonObject error = call("POST", "login-api/1/login", null, "{\"email\":\"van@autoventa.test\",\"password\":\"nope\"}").getAsJsonObject();
        assertEquals(401, status);
        assertTrue(error.has("message"));
        JsonObject user = call("POST", "login-api/1/login", null, "{\"email\":\"van@autoventa.test\",\"password\":\"van123\"}").getAsJsonObject();
        assertEquals("ROLE_SALESMAN", user.get("role").getAsString());
        assertEquals(7, user.get("company_id").getAsLong());
        assertTrue(user.get("pos").getAsBoolean());
        // With its token, a user can read their own record; reading user 11 is refused with 403.
        JsonObject again = call("GET", "api/1/companies/7/users/" + user.get("id").getAsLong(), user.get("token").getAsString(), null).getAsJsonObject();
        assertEquals(user.get("email"), again.get("email"));
        call("GET", "api/1/companies/7/users/11", user.get("token").getAsString(), null);
        assertEquals(403, status);
    }

    @Test
    public void paginatedReadStopsAsPaginatedObjectDoes() throws IOException {
        String token = login("ruta@autoventa.test", "ruta123");
        JsonArray all = new JsonArray();
        // The loop stops on an empty page or when total_count < page × items_per_page. With 3
        // clients and limit 2, page 1 gives 3 < 2, false; page 2 gives 3 < 4, true. With 4 clients
        // it would fetch an empty page 3.
        for (int page = 1; ; page++) {
            // The doubled slash and the %-encoded expand[] are sent as the app sends them.
            JsonObject p = call("GET", "api/2/companies/7//clients?expand%5B%5D=client_financial_info&limit=2&page=" + page, token, null).getAsJsonObject();
            all.addAll(p.getAsJsonArray("items"));
            if (p.getAsJsonArray("items").isEmpty() || p.get("total_count").getAsInt() < page * p.get("items_per_page").getAsInt()) break;
        }
        assertEquals(3, all.size());
        // client 2 owes 82200 - 20000 on its invoice: the financial info is computed from debts and payments
        assertEquals(437800, all.get(1).getAsJsonObject().get("available_credit").getAsDouble(), 0.5);
        // The same read without a token is refused with 401.
        call("GET", "api/2/companies/7/clients?limit=2&page=1", null, null);
        assertEquals(401, status);
    }

    @Test
    public void postedRequestShowsUpInTheClientsRequestsAndDoneVisit() throws IOException {
        String token = login("ruta@autoventa.test", "ruta123");
        // An order for client 1 at address 1 is tied to scheduled visit 101.
        JsonObject posted = call("POST", "api/2/companies/7/requests?expand%5B%5D=line_list&expand%5B%5D=line_detail", token,
                "{\"fingerprint\":\"t-1\",\"client\":1,\"dispatch_address\":1,\"prices_include_taxes\":0,\"autoventa\":false,"
                        + "\"lines\":[{\"quantity\":2.0,\"price\":1090.0,\"pmu\":1,\"discount\":0.0,\"taxes\":[],\"batches\":[]}]}").getAsJsonObject();
        assertEquals(200, status);
        assertEquals(101, posted.get("scheduled_visit_id").getAsLong());
        long id = posted.get("id").getAsLong();
        // The client's orders list the new one first, with its line's product measurement unit.
        JsonArray requests = call("GET", "api/1/companies/7/clients/1/requests?expand%5B%5D=line_detail", token, null).getAsJsonArray();
        assertEquals(id, requests.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(1, requests.get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject().get("product_measurement_unit_id").getAsLong());
        // Posting the order leaves the route's first scheduled visit marked done.
        JsonObject route = call("GET", "api/1/companies/7/salesmanroute", token, null).getAsJsonObject();
        assertTrue(route.getAsJsonArray("scheduled_visits").get(0).getAsJsonObject().get("done").getAsBoolean());
        // A client return with no lines is answered with 500.
        call("POST", "api/1/companies/7/clientreturns", token, "{\"dispatch_address_id\":1,\"lines\":[]}");
        assertEquals(500, status);
    }
}
