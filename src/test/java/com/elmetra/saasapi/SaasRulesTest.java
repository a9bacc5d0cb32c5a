/*
 * Runs Robolectric tests of SaasManager against a local backend that SaasBackend starts once for
 * the class and stops after the last test. Each test calls a SaasManager method, waits for the
 * reply through SaasBackend.call, and checks either the data or the ErrorType that comes back. The
 * device token and the user token in TokenHolder are cleared after every test, so each test gets
 * its tokens anew. Some tests read the backend's request count for a path before and after a call,
 * and compare the two to see how many requests the call made.
 */
package com.elmetra.saasapi;

import static com.elmetra.saasapi.SaasBackend.backend;
import static com.elmetra.saasapi.SaasBackend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elmetra.saasapi.base.error.ErrorType;
import com.elmetra.saasapi.base.token.TokenHolder;
import com.elmetra.saasapi.bean.enu.SearchType;
import com.elmetra.saasapi.util.ShellUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The rules the SaaS jobs rest on: the signed login, the mapping of each failure to its ErrorType,
 * the retry of failed calls, and the shell commands that read the device's serial.
 */
@RunWith(RobolectricTestRunner.class)
public class SaasRulesTest {

    /**
     * The column endpoint's path under which the backend counts requests; the retry test reads
     * this count before and after each call.
     */
    private static final String COLUMN = "/sp/api/device/v1/column";

    @BeforeClass
    public static void startBackend() throws IOException {
        SaasBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        SaasBackend.stop();
    }

    @After
    public void forgetTokens() {
        // Both tokens are dropped so that the next test cannot reuse a login made by this one.
        TokenHolder.getInstance().clearToken();
        TokenHolder.getInstance().clearUserToken();
    }

    /** SaasManager as PlayerApplication starts it, with other keys where given. */
    private static SaasManager saas(String productId, String secretKey) {
        // Re-initialises the shared SaasManager with the given product id and secret key, plus the
        // placeholder access, device-set and brand keys, so that a test can send keys the backend
        // does not accept.
        SaasManager.getInstance().init(new SaasManager.SaasConfig.Builder(RuntimeEnvironment.getApplication())
                .accessKey("YOUR_ACCESS_KEY").accessSecretKey(secretKey)
                .productId(productId).deviceSetId("YOUR_DEVICE_SET_ID").brandId("YOUR_BRAND_ID").build());
        return SaasManager.getInstance();
    }

    @Test
    public void loginIsSignedWithTheSecretKeyAndTheServerClock() {
        SaasManager saas = SaasManager.getInstance();
        assertNotNull(call(saas.getUserToken("viewer@example.com", "s3cret", "app")).data);

        // a stale signing time is refused; the reply's Date header sets the clock right
        TokenHolder.getInstance().setTime(System.currentTimeMillis() - 10 * 60 * 1000L);
        assertEquals(ErrorType.MAC_CHECK_FAILED, call(saas.getUserToken("viewer@example.com", "s3cret", "app")).error);
        // The same login, sent unchanged right after the refused one, has to pass, because nothing
        // else changes the signing time between the two calls.
        assertNotNull(call(saas.getUserToken("viewer@example.com", "s3cret", "app")).data);

        saas = saas("YOUR_PRODUCT_ID", "not-the-secret");
        // With the wrong secret key the signature no longer matches, so the login fails with the
        // same ErrorType as a stale signing time.
        assertEquals(ErrorType.MAC_CHECK_FAILED, call(saas.getUserToken("viewer@example.com", "s3cret", "app")).error);
        // a refused device login leaves the calls without a user token, and they still work
        forgetTokens();
        assertNotNull(call(saas.getColumn()).data);
        // After the tokens are cleared, TokenHolder reports the USER_TOKEN_IS_NULL marker instead
        // of a token, and getColumn above still returned data.
        assertEquals(TokenHolder.USER_TOKEN_IS_NULL, TokenHolder.getInstance().getUserToken());
    }

    @Test
    public void eachFailureIsReportedWithItsErrorType() {
        SaasManager saas = SaasManager.getInstance();
        int searches = backend.hits("/sp/api/device/v1/search");
        assertEquals(ErrorType.ILLEGAL_ARGUMENT_ERROR, call(saas.search(SearchType.APP, "", 5)).error);
        // The count goes up by exactly one: a reply that carries an error code is reported as it
        // is, and only failed HTTP calls are retried.
        assertEquals("a server error code is not retried", searches + 1, backend.hits("/sp/api/device/v1/search"));
        // The user token ut-unknown was never issued, so refreshing it has to come back as
        // USER_TOKEN_IS_INVALID.
        assertEquals(ErrorType.USER_TOKEN_IS_INVALID, call(saas.refreshUserToken("ut-unknown")).error);
        // A reply without data for an unknown app id counts as DATA_NULL_ERROR, not as success.
        assertEquals(ErrorType.DATA_NULL_ERROR, call(saas.getAppDetail("no-such-app")).error);
        // A query string that is not valid JSON is expected as RUNTIME_ERROR, which is a different
        // type from the argument error the server gives.
        assertEquals(ErrorType.RUNTIME_ERROR, call(saas.gptSearch("not json {")).error);

        // the device token request fails: its code comes through NullTokenRetryFunction's ErrorException
        forgetTokens();
        assertEquals(ErrorType.ILLEGAL_ARGUMENT_ERROR, call(saas("", "YOUR_SECRET_KEY").getColumn()).error);
    }

    @Test
    public void failedCallsAreRetriedThreeTimesThenReportedAsHttpErrors() {
        SaasManager saas = SaasManager.getInstance();
        call(saas.getColumn());
        // The count is taken after a warm-up call, so the differences below measure only the
        // requests of the calls under test.
        int columns = backend.hits(COLUMN);

        backend.failNext(2);
        assertNotNull(call(saas.getColumn()).data);
        // Two failures and then a success make 1 first try plus 2 retries, which is 3 column
        // requests, and the data still arrives.
        assertEquals(columns + 3, backend.hits(COLUMN));

        backend.failNext(4);
        assertEquals(ErrorType.HTTP_ERROR, call(saas.getColumn()).error);
        // Four failures use up the first try and all three retries, so 4 more requests (3 + 4 = 7
        // in all) are made and the call ends as HTTP_ERROR.
        assertEquals(columns + 7, backend.hits(COLUMN));
    }

    @Test
    public void aShellCommandThatFillsItsErrorStreamStillEnds() throws Exception {
        // The command writes 200000 bytes to the error stream before it prints done. It runs on
        // another thread with a 20-second limit, so a command that never ends fails the test with
        // a TimeoutException instead of blocking it.
        ShellUtils.CommandResult result = CompletableFuture.supplyAsync(
                () -> ShellUtils.execCommand("yes error | head -c 200000 >&2; echo done", false)).get(20, TimeUnit.SECONDS);
        assertEquals(0, result.result);
        assertEquals("done", result.successMsg);
        // Exit code 0, the output done and all 200000 error bytes show that both streams were read
        // to the end.
        assertEquals(200000, result.errorMsg.length());
    }
}
