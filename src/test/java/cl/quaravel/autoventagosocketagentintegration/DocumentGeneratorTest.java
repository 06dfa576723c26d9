/*
 * Bills an order through DocumentGenerator against an AgentServer listening on a free port, and
 * reads the JSON handed to its callback. AsyncTask work runs in place and the main looper is
 * idled, so each call to generate returns with the callback already run. The tests check that
 * folios count up per document type and that a bad receiver or a stopped agent comes back as an
 * error field.
 */
package cl.quaravel.autoventagosocketagentintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.agent.AgentServer;

/** Billing an order on the device: DocumentGenerator -> AgentJsonSocketClient -> the document agent. */
@RunWith(RobolectricTestRunner.class)
public class DocumentGeneratorTest {
    /**
     * One agent per test, so folio numbering starts afresh in each test.
     */
    private final AgentServer agent = new AgentServer();
    /**
     * Set by the DocumentGenerator callback; it stays null if the callback never runs.
     */
    private JsonObject result;

    @Before
    public void setUp() throws Exception {
        // start(0) binds a free port and returns it.
        System.setProperty("autoventa.agent.port", String.valueOf(agent.start(0)));
        // Makes AsyncTasks run on the calling thread; the idle in generate then runs whatever was
        // posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() throws Exception {
        agent.stop();
        System.clearProperty("autoventa.agent.port");
    }

    /**
     * Gson parses this leniently (unquoted keys, single quotes); the single line is 2 units at
     * 2000.
     */
    private JsonObject generate(String rut, String documentType) {
        JsonObject note = JsonParser.parseString("{client:{rut:'" + rut + "',name:'Almacén Sur',activity:'Comercio'},"
                + "dispatchAddress:{address:'Av. Uno 1',locality:'Centro'},sales_document_type:'" + documentType + "',"
                + "paymentCondition:{sii_payment_condition_id:1},"
                + "lines:[{price:2000,quantity:2,product_code:'P1',product_name:'Té'}]}").getAsJsonObject();
        result = null;
        new DocumentGenerator(jo -> result = jo).generateInvoice(note, 0.19f);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void invoiceAndReceiptGetFolioAndSignature() {
        JsonObject invoice = generate("76.123.456-k", "invoice");
        // The first invoice gets folio 1 and the second gets 2, while the first receipt starts
        // again at 1.
        assertEquals(1, invoice.get("correlative").getAsLong());
        assertFalse(invoice.get("receipt").getAsBoolean());
        assertTrue(Base64.getDecoder().decode(invoice.get("signatureCode").getAsString()).length > 0);

        assertEquals(2, generate("76.123.456-k", "invoice").get("correlative").getAsLong());
        JsonObject receipt = generate("76.123.456-k", "receipt");
        assertEquals(1, receipt.get("correlative").getAsLong());
        assertTrue(receipt.get("receipt").getAsBoolean());
    }

    @Test
    public void errorsComeBackAsError() throws Exception {
        // An empty RUT is refused with a message naming the receptor; once the agent is stopped,
        // some non-empty error still comes back.
        assertTrue(generate("", "invoice").get("error").getAsString().contains("receptor"));
        agent.stop();
        assertFalse(generate("76.123.456-k", "invoice").get("error").getAsString().isEmpty());
    }
}
