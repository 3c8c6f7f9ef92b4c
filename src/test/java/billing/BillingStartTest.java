/*
 * Checks how billing starts from the engine's side. With Play services ready, constInit connects
 * the client and queues one task that reaches the engine's native benefitComposition. Without them
 * the client stays disconnected, a purchase request through coSeEffi returns false, and the queued
 * status task reaches childMethod.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.teEscapeMani.progPaleSear;

import org.junit.Test;

public class BillingStartTest extends BillingTestBase {

    @Test
    public void constInitConnectsAndTellsTheEngine() throws Exception {
        engineStartsBilling();

        assertTrue(BillingManager.isConnected());
        assertEquals(1, queued("ConnectedCallback").size());
        runReachesNative(queued("ConnectedCallback").get(0), "benefitComposition");
    }

    @Test
    public void withoutPlayServicesEveryEntryPointRefuses() {
        progPaleSear.attachActivity(screen);
        progPaleSear.constInit();
        idle();

        assertFalse(BillingManager.isConnected());
        assertFalse(progPaleSear.coSeEffi("gold", ""));
        runReachesNative(queued("StatusTask").get(0), "childMethod");
    }
}
